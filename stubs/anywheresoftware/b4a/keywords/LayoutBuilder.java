// Stand-in for the B4A core's LayoutBuilder: what the designer scripts call to scale a loaded
// layout from the designer's 320 x 480 dip screen to the real one.
package anywheresoftware.b4a.keywords;

import android.view.View;

import java.util.Map;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view's position and size by 1 + rate x (screen size / designer size - 1). */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			View parent = (View) v.vw.getObject().getParent();
			double x = 1 + scaleRate * (parent.getWidth() / (320 * Common.Density) - 1);
			double y = 1 + scaleRate * (parent.getHeight() / (480 * Common.Density) - 1);
			v.vw.setLeft((int) (v.vw.getLeft() * x));
			v.vw.setWidth((int) (v.vw.getWidth() * x));
			v.vw.setTop((int) (v.vw.getTop() * y));
			v.vw.setHeight((int) (v.vw.getHeight() * y));
		}
	}
}
