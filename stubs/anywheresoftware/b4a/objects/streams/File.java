// Stand-in for the B4A core's File: files in a folder, the app's assets (DirAssets) and its files
// folder (DirInternal); maps are kept as properties text.
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	/**
	 * For DirAssets this checks a relative folder path named by that string, not the app's assets
	 * as B4A does, so an asset is not found here.
	 */
	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static InputStream OpenInput(String dir, String fileName) throws IOException {
		if (dir.equals(ASSETS))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return out;
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		try (InputStream in = OpenInput(dirSource, fileSource);
				OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject()) {
			in.transferTo(out);
		}
	}

	/** The names in the folder, sorted. */
	public static List ListFiles(String dir) {
		// Unlike B4A, DirAssets is not listed from the app's assets here.
		List list = new List();
		list.Initialize();
		String[] names = new java.io.File(dir).list();
		Arrays.sort(names);
		list.getObject().addAll(Arrays.asList(names));
		return list;
	}

	/**
	 * Unlike B4A, DirAssets is not read from the app's assets here.
	 */
	public static Map ReadMap(String dir, String fileName) throws IOException {
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(new java.io.File(dir, fileName).toPath(), StandardCharsets.UTF_8)) {
			p.load(r);
		}
		Map map = new Map();
		map.Initialize();
		map.getObject().putAll(p);
		return map;
	}

	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		Properties p = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		try (Writer w = Files.newBufferedWriter(new java.io.File(dir, fileName).toPath(), StandardCharsets.UTF_8)) {
			p.store(w, null);
		}
	}
}
