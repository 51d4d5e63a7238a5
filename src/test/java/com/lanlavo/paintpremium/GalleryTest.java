/*
 * Tests the gallery and the new-picture panel of the drawing screen. Before each test, tool 4 is
 * pressed and the resulting file name is kept in saved; tool 0 opens the gallery, whose list then
 * holds that one picture. newPicture opens the gallery and presses New, expecting the very same
 * drawing screen back. chooseSaved opens the gallery and taps row 0.
 */
package com.lanlavo.paintpremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The new picture and the gallery of saved pictures. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	private final Host host = new Host();
	private main m;
	/**
	 * The value of global._filename right after tool 4, which names the picture the gallery lists.
	 */
	private String saved;

	@Before
	public void open() throws Exception {
		m = host.drawing();
		host.click(m._btntools[4].getObject());
		saved = global._filename;
	}

	/** Opens the gallery with the New tool and chooses the saved picture. */
	private agallery chooseSaved() throws Exception {
		agallery g = (agallery) host.click(m._btntools[0].getObject());
		// Row 0 is the picture saved in open(), the only file in the folder.
		g._lvfiles.getObject().performItemClick(null, 0, 0);
		return g;
	}

	private void newPicture() throws Exception {
		agallery g = (agallery) host.click(m._btntools[0].getObject());
		// New finishes the gallery, so the drawing screen below it comes back rather than a new
		// one.
		assertSame(m, host.click(g._btnnew.getObject()));
	}

	@Test
	public void newPictureStartsBlankInChosenColour() throws Exception {
		// The brush is picked first, so the later check shows that OK resets the tool to the
		// pencil.
		host.click(m._btntools[2].getObject());
		newPicture();
		assertEquals(View.VISIBLE, m._pnewfile.getObject().getVisibility());
		// While the panel is open, the tools, palette and canvas panels are all disabled.
		assertFalse(m._ptools.getObject().isEnabled() || m._ppaleta.getObject().isEnabled() || m._plienzo.getObject().isEnabled());
		host.click(m._bgcolorbutton[5].getObject());
		assertEquals("\uf058", m._bgcolorbutton[5].getText());
		assertEquals("", m._bgcolorbutton[0].getText());
		host.click(m._btnok.getObject());
		// The canvas's last operation is a fill with background colour 5.
		assertTrue(shadowOf(m._pcanvas.canvas).getDescription().endsWith("draw color " + main._arraybgcolors[5]));
		assertEquals(main._arraybgcolors[5], global._color_fondo);
		assertNotEquals(saved, global._filename);
		assertTrue(global._filename.matches("\\d+\\.jpg"));
		assertEquals(global._tool_lapiz, global._sel_tool);
		assertEquals(View.GONE, m._pnewfile.getObject().getVisibility());
		assertTrue(m._ptools.getObject().isEnabled() && m._ppaleta.getObject().isEnabled() && m._plienzo.getObject().isEnabled());
	}

	@Test
	public void cancelKeepsPictureAndName() throws Exception {
		// Kept to show that Cancel leaves the same Canvas object in place.
		android.graphics.Canvas before = m._pcanvas.canvas;
		newPicture();
		host.click(m._btncancel.getObject());
		assertEquals(View.GONE, m._pnewfile.getObject().getVisibility());
		assertTrue(m._plienzo.getObject().isEnabled());
		assertSame(before, m._pcanvas.canvas);
		assertEquals(saved, global._filename);
	}

	@Test
	public void editDrawsChosenPictureOverCanvas() throws Exception {
		newPicture();
		// OK gives the picture a new name, so the later Edit shows that the saved name comes back
		// with the picture.
		host.click(m._btnok.getObject());
		assertNotEquals(saved, global._filename);
		agallery g = chooseSaved();
		assertSame(m, host.click(g._btnedit.getObject()));
		int w = m._plienzo.getWidth(), h = m._plienzo.getHeight();
		// The chosen picture is drawn at (0,0), scaled to the full width and height of the canvas
		// panel.
		assertTrue(shadowOf(m._pcanvas.canvas).getDescription().endsWith("Bitmap at (0,0) with height=" + h + " and width=" + w));
		assertEquals(saved, global._filename);
	}

	@Test
	public void editOfUnreadableFileKeepsNameAndShowsError() throws Exception {
		newPicture();
		host.click(m._btnok.getObject());
		String current = global._filename;
		agallery g = chooseSaved();
		// Removing the file after choosing it and before Edit makes the load fail.
		new File(host.app.getExternalFilesDir(null), saved).delete();
		host.click(g._btnedit.getObject());
		assertEquals(current, global._filename);
		assertEquals("Error.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void editWithNothingChosenDoesNothing() throws Exception {
		agallery g = (agallery) host.click(m._btntools[0].getObject());
		// Edit with no row tapped leaves the gallery on top and _modalresult at _mr_cancel.
		assertSame(g, host.click(g._btnedit.getObject()));
		assertEquals(global._mr_cancel, global._modalresult);
	}

	/** Real text measuring: each button's icon and word lay out on one line inside the button. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void buttonsShowWholeTextOnOneLine() throws Exception {
		agallery g = chooseSaved();
		for (Button b : new Button[] {g._btnedit.getObject(), g._btndelete.getObject(), g._btnshare.getObject()}) {
			// The button's text serves as the failure message, so it names the button whose text
			// wrapped.
			assertEquals(b.getText().toString(), 1, b.getLayout().getLineCount());
			assertTrue(b.getLayout().getHeight() <= b.getHeight() - b.getPaddingTop() - b.getPaddingBottom());
		}
	}

	@Test
	public void deleteRemovesFileFromList() throws Exception {
		agallery g = chooseSaved();
		// One row before Delete, none after.
		assertEquals(1, g._lvfiles.getObject().getCount());
		host.click(g._btndelete.getObject());
		assertFalse(new File(host.app.getExternalFilesDir(null), saved).exists());
		assertEquals(0, g._lvfiles.getObject().getCount());
	}

	@Test
	public void shareSendsChosenPicture() throws Exception {
		agallery g = chooseSaved();
		// Pressed without settle, so the started intent is still queued when it is read; settle
		// would take it off the queue.
		g._btnshare.getObject().performClick();
		Intent send = shadowOf(host.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared URI ends in the bare file name.
		assertEquals(saved, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
	}
}
