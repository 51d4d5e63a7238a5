/*
 * Launches the app through Host, then prints the first screen's class name and its visible view
 * tree. Each view gets one line with its tag, its text, its position on screen and its size, and
 * children are indented two spaces under their parent. The test asserts nothing.
 */
package com.lanlavo.paintpremium;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start example: launches the app as Android does and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Activity screen = new Host().launch();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void print(View v, String indent) {
		// A view that is not visible is skipped together with all its children.
		if (v.getVisibility() != View.VISIBLE)
			return;
		int[] at = new int[2];
		// getLocationOnScreen gives absolute coordinates, unlike getLeft, which is relative to the
		// parent.
		v.getLocationOnScreen(at);
		System.out.println(indent + v.getClass().getSimpleName() + (v.getTag() != null ? " tag=" + v.getTag() : "")
				+ (v instanceof TextView ? " text=\"" + ((TextView) v).getText() + "\"" : "")
				+ " at " + at[0] + "," + at[1] + " size " + v.getWidth() + "x" + v.getHeight());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
	}
}
