// Stand-in for the B4A core's ActivityWrapper: the activity's root BALayout, and LoadLayout, which
// loads a layout file of res/layout into it and binds its views to the module's fields.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class ActivityWrapper extends PanelWrapper {
	public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2;
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
		innerInitialize(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	public void Finish() {
		ba.activity.finish();
	}

	/**
	 * Places each view of res/layout/<name>.xml at its designed position (android:layout_x, _y),
	 * sets the module's field _<its android:tag> to a wrapper of it, wires its events under the tag
	 * and then runs the layout's designer script.
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		Context c = ba.context;
		ViewGroup designed = (ViewGroup) LayoutInflater.from(c).inflate(
				c.getResources().getIdentifier(layoutFile, "layout", c.getPackageName()), null);
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> views = new HashMap<>();
		while (designed.getChildCount() > 0) {
			View v = designed.getChildAt(0);
			AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			designed.removeViewAt(0);
			AddView(v, p.x, p.y, p.width, p.height);
			String name = ((String) v.getTag()).toLowerCase(BA.cul);
			Field f = ba.activity.getClass().getField("_" + name);
			ViewWrapper<View> w = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
			w.setObject(v);
			w.innerInitialize(ba, name);
			f.set(ba.activity, w);
			views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(w));
		}
		Class.forName(ba.packageName + ".designerscripts.LS_" + layoutFile)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, getObject(), new LayoutValues(), new HashMap<String, Object>(), views,
						getObject().getWidth(), getObject().getHeight(), Common.Density);
	}
}
