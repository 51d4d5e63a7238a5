// Stand-in for AndroidX's FileProvider (served by no registry as a jar): a ContentProvider that
// gives other apps read-only access to files in the app's external files folder, by content URI.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
	/** The content URI of a file in the external files folder. */
	public static Uri getUriForFile(Context context, String authority, File file) {
		String path = relative(context, file);
		if (path == null)
			throw new IllegalArgumentException("Not in the external files folder: " + file);
		return new Uri.Builder().scheme("content").authority(authority).path(path).build();
	}

	/** The file's path under the external files folder, or null when it lies outside. */
	private static String relative(Context context, File file) {
		try {
			String root = context.getExternalFilesDir(null).getCanonicalPath() + "/", path = file.getCanonicalPath();
			return path.startsWith(root) ? path.substring(root.length()) : null;
		} catch (IOException e) {
			return null;
		}
	}

	private File file(Uri uri) throws FileNotFoundException {
		File f = new File(getContext().getExternalFilesDir(null), uri.getPath());
		if (relative(getContext(), f) == null)
			throw new FileNotFoundException(uri.toString());
		return f;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		File f;
		try {
			f = file(uri);
		} catch (FileNotFoundException e) {
			return null;
		}
		MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
		c.addRow(new Object[] {f.getName(), f.length()});
		return c;
	}

	@Override
	public String getType(Uri uri) {
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
		return type != null ? type : "application/octet-stream";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("read-only");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("read-only");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("read-only");
	}
}
