/*
 * Checks the exit question that Back raises on the drawing screen. back() presses Back and queues
 * a runnable that answers the newest dialog with the given button. It then runs the looper so that
 * the runnable fires, and checks the Spanish title, message and button texts.
 */
package com.lanlavo.paintpremium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import anywheresoftware.b4a.BA;

/** Back asks before leaving. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	private final Host host = new Host();
	/**
	 * The dialog that back() answered, kept so the tests can check it afterwards.
	 */
	private AlertDialog asked;

	/** Presses Back on the drawing screen and answers the question with the given button. */
	private main back(final int button) throws Exception {
		main m = host.drawing();
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Queued on the app's handler, so the answer is given from the looper while idle runs,
		// after the key has been handled.
		BA.handler.post(() -> {
			asked = ShadowAlertDialog.getLatestAlertDialog();
			asked.getButton(button).performClick();
		});
		host.idle(100);
		assertEquals("¡Atención!", shadowOf(asked).getTitle().toString());
		assertEquals("¿Realmente quieres salir?", shadowOf(asked).getMessage().toString());
		assertEquals("Sí", asked.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", asked.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		return m;
	}

	@Test
	public void yesEndsTheProcess() throws Exception {
		back(DialogInterface.BUTTON_POSITIVE);
		// Yes ends the app's own process rather than only finishing the screen.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void noStaysOnDrawingScreen() throws Exception {
		main m = back(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertFalse(m.isFinishing());
		// No closes the dialog and leaves the screen running.
		assertFalse(asked.isShowing());
	}

	@Test
	public void otherKeysGoToThePlatformUnasked() throws Exception {
		main m = host.drawing();
		// Closes the question, should one come, so that the key returns.
		BA.handler.post(() -> {
			if (ShadowAlertDialog.getLatestAlertDialog() != null)
				ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		});
		// False means the key was not consumed, so the platform handles volume itself.
		assertFalse(m.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		host.idle(100);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
