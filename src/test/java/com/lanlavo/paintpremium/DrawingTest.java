/*
 * Drives the drawing screen of a freshly launched Spanish app with synthetic touches and clicks.
 * It then checks what reached the canvas through Robolectric's ShadowCanvas history of lines and
 * circles. Each touch sends a MotionEvent to the canvas panel and runs the looper for 10 ms so
 * that posted work finishes. stroke goes down at (10,10), moves to (20,20) and then (30,25), and
 * lifts there. Tools are picked by index into _btntools and colours by index into _btncolors.
 */
package com.lanlavo.paintpremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import anywheresoftware.b4a.keywords.Common;

/** Drawing with pencil, brush and eraser, the palette and the brush size. */
@RunWith(RobolectricTestRunner.class)
public class DrawingTest {
	/**
	 * JUnit builds a new test object for each test, so each test gets its own Host.
	 */
	private final Host host = new Host();
	private main m;

	@Before
	public void open() throws Exception {
		m = host.drawing();
	}

	private void touch(int action, float x, float y) {
		// The down time, event time and meta state are all 0; only the action and position matter
		// here.
		m._plienzo.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		host.idle(10);
	}

	private void stroke() {
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_MOVE, 20, 20);
		touch(MotionEvent.ACTION_MOVE, 30, 25);
		touch(MotionEvent.ACTION_UP, 30, 25);
	}

	private ShadowCanvas canvas() {
		return shadowOf(m._pcanvas.canvas);
	}

	/**
	 * A delta of 0 means that coordinates and widths must match exactly.
	 */
	private void assertLine(int i, float x1, float y1, float x2, float y2, int color, float width) {
		ShadowCanvas.LinePaintHistoryEvent line = canvas().getDrawnLine(i);
		assertEquals(x1, line.startX, 0);
		assertEquals(y1, line.startY, 0);
		assertEquals(x2, line.stopX, 0);
		assertEquals(y2, line.stopY, 0);
		assertEquals(color, line.paint.getColor());
		assertEquals(width, line.paint.getStrokeWidth(), 0);
	}

	private void assertDot(int i, float x, float y, float radius, int color) {
		ShadowCanvas.CirclePaintHistoryEvent dot = canvas().getDrawnCircle(i);
		assertEquals(x, dot.centerX, 0);
		assertEquals(y, dot.centerY, 0);
		assertEquals(radius, dot.radius, 0);
		assertEquals(color, dot.paint.getColor());
	}

	@Test
	public void toolBarSelectsToolAndMovesUnderline() throws Exception {
		// Clicks 2, then 3, then 1, so each check starts from a different previous tool.
		for (int tool : new int[] {2, 3, 1}) {
			host.click(m._btntools[tool].getObject());
			assertEquals(tool, global._sel_tool);
			assertEquals(m._btntools[tool].getLeft(), m._lblselected.getLeft());
			assertEquals(m._btntools[tool].getWidth(), m._lblselected.getWidth());
		}
	}

	@Test
	public void pencilDrawsThinSegmentsAndDots() throws Exception {
		// A move with no down before it starts no stroke, so no line is drawn.
		touch(MotionEvent.ACTION_MOVE, 5, 5); // no stroke started
		assertEquals(0, canvas().getLinePaintHistoryCount());
		host.click(m._btncolors[1].getObject());
		stroke();
		// Two moves give two segments: (10,10)-(20,20) and (20,20)-(30,25).
		assertEquals(2, canvas().getLinePaintHistoryCount());
		assertLine(0, 10, 10, 20, 20, Common.Colors.Red, Common.DipToCurrent(2));
		assertLine(1, 20, 20, 30, 25, Common.Colors.Red, Common.DipToCurrent(2));
		// There are three dots of radius 1; only the first and the third are checked.
		assertEquals(3, canvas().getCirclePaintHistoryCount());
		assertDot(0, 20, 20, 1, Common.Colors.Red);
		assertDot(2, 30, 25, 1, Common.Colors.Red);
	}

	@Test
	public void brushDrawsWideSegmentsWithRoundDots() throws Exception {
		host.click(m._btntools[2].getObject());
		stroke();
		// The brush uses the current stroke width, and its dots take half of that width as their
		// radius.
		float width = global._grosor_trazo;
		assertLine(1, 20, 20, 30, 25, Common.Colors.Black, width);
		assertDot(1, 30, 25, width / 2, Common.Colors.Black);
		assertDot(2, 30, 25, width / 2, Common.Colors.Black);
	}

	@Test
	public void eraserPaintsBackgroundColour() throws Exception {
		global._color_fondo = Common.Colors.Yellow;
		host.click(m._btntools[3].getObject());
		stroke();
		assertLine(0, 10, 10, 20, 20, Common.Colors.Yellow, global._grosor_trazo);
		// The eraser draws two dots, one fewer than the pencil.
		assertEquals(2, canvas().getCirclePaintHistoryCount());
		assertDot(1, 30, 25, global._grosor_trazo / 2f, Common.Colors.Yellow);
	}

	@Test
	public void paletteSetsLineColourAndMovesMark() throws Exception {
		host.click(m._btncolors[9].getObject());
		assertEquals(main._arrcolors[9], global._color_linea);
		// Of the 16 buttons, only index 9 shows the mark glyph; the rest show no text.
		for (int i = 0; i < 16; i++)
			assertEquals(i == 9 ? "\uf058" : "", m._btncolors[i].getText());
	}

	@Test
	public void brushSizeOverlaySetsWidthAndCloses() throws Exception {
		// A long press on a tool opens the brush size overlay and disables the canvas panel.
		m._btntools[3].getObject().performLongClick();
		host.settle();
		assertEquals(View.VISIBLE, m._pbase.getObject().getVisibility());
		assertFalse(m._plienzo.getObject().isEnabled());
		SeekBar bar = m._skbbrush_size.getObject();
		// Progress is an offset above the minimum: progress 7 sets the width to _brush_size_min +
		// 7.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 7, true);
		assertEquals(7 + global._brush_size_min, global._grosor_trazo);
		host.click(m._btnbrushsize.getObject());
		assertEquals(View.GONE, m._pbase.getObject().getVisibility());
		assertTrue(m._plienzo.getObject().isEnabled());
	}

	@Test
	public void canvasUnderOverlayDrawsNothing() throws Exception {
		// With the overlay open and the canvas disabled, the whole stroke leaves the canvas
		// untouched.
		m._btntools[2].getObject().performLongClick();
		host.settle();
		stroke();
		assertEquals(0, canvas().getLinePaintHistoryCount());
		assertEquals(0, canvas().getCirclePaintHistoryCount());
	}
}
