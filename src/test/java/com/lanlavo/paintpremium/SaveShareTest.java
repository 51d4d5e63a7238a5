/*
 * Robolectric tests of the drawing screen's save tool, the fifth tool button, and its share tool,
 * the sixth. Before each test, open loads the drawing screen and drags over the canvas so that
 * there is a stroke to save. It also points saved at the file named by global._filename in the
 * app's external files dir, which both tools are expected to write.
 */
package com.lanlavo.paintpremium;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Saving the picture as a JPEG and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
	private final Host host = new Host();
	private main m;
	private File saved;

	@Before
	public void open() throws Exception {
		m = host.drawing();
		// A down at 10,10 and then a move to 50,40 make one drag across the canvas.
		m._plienzo.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		m._plienzo.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 40, 0));
		saved = new File(host.app.getExternalFilesDir(null), global._filename);
	}

	@Test
	public void saveWritesJpegAndTellsName() throws Exception {
		host.click(m._btntools[4].getObject());
		byte[] jpeg = Files.readAllBytes(saved.toPath());
		// A JPEG starts with the bytes FF D8; & 0xff turns Java's signed bytes into 0 to 255
		// before they are compared.
		assertTrue(jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
		assertEquals("Imagen guardada como " + global._filename, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveThatCannotWriteShowsError() throws Exception {
		// A directory in place of the file makes the write fail, so the error toast must show
		// instead of the saved message.
		saved.mkdirs();
		host.click(m._btntools[4].getObject());
		assertEquals("No se pudo guardar.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsStreamThatReadsBackTheFile() throws Exception {
		host.click(m._btntools[5].getObject());
		host.idle(1000);
		Intent send = shadowOf(host.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The app that receives the intent can only read the stream if the intent grants read
		// permission on the URI.
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// Reading through the content resolver must give exactly the bytes of the saved JPEG.
		try (InputStream in = host.app.getContentResolver().openInputStream(uri)) {
			assertArrayEquals(Files.readAllBytes(saved.toPath()), in.readAllBytes());
		}
		// A file with the same name must also exist in the provider's shared folder.
		assertTrue(new File(starter._provider._sharedfolder, global._filename).exists());
	}
}
