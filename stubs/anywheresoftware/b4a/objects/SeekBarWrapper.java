// Stand-in for the B4A core's SeekBarWrapper: an Android SeekBar whose changes raise
// <event>_valuechanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

/**
 * Only progress changes raise the event; starting or stopping a drag raises nothing here.
 */
public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	public void Initialize(final BA ba, String eventName) {
		setObject(new SeekBar(ba.context));
		final String e = eventName + "_valuechanged";
		getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar s, int value, boolean userChanged) {
				ba.raiseEvent(s, e, value, userChanged);
			}

			public void onStartTrackingTouch(SeekBar s) {
			}

			public void onStopTrackingTouch(SeekBar s) {
			}
		});
	}

	public void setMax(int max) {
		getObject().setMax(max);
	}

	public void setValue(int value) {
		getObject().setProgress(value);
	}
}
