// Stand-in for the B4A core's PanelWrapper: a BALayout whose touches raise <event>_touch(action,
// x, y) and which takes every touch that reaches it.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	public void Initialize(BA ba, String eventName) {
		setObject(new BALayout(ba.context));
		innerInitialize(ba, eventName);
	}

	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		final String e = eventName + "_touch";
		getObject().setOnTouchListener((v, ev) -> {
			ba.raiseEvent(v, e, ev.getActionMasked(), ev.getX(), ev.getY());
			return true;
		});
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
}
