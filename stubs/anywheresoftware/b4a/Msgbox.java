// Stand-in for the B4A core's Msgbox: the modal message box, which runs the main looper's messages
// itself until its dialog closes, so that its caller gets the answer as a return value.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog dialog;

	/** Shows the dialog and returns the DialogInterface value of the button pressed in it. */
	public static int showModal(AlertDialog d, final int[] result) {
		final boolean[] closed = {false};
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface di) {
				closed[0] = true;
			}
		});
		dialog = d;
		d.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (!closed[0]) {
				Message m = (Message) next.invoke(queue);
				m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			dialog = null;
		}
		return result[0];
	}

	public static void dismiss(boolean includeDialogs) {
		if (dialog != null) {
			isDismissing = true;
			dialog.dismiss();
		}
	}
}
