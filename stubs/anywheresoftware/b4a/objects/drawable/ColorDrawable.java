// Stand-in for the B4A core's ColorDrawable wrapper: a solid colour with round corners and an
// optional border, drawn by an Android GradientDrawable.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ColorDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
	public void Initialize(int color, int cornerRadius) {
		Initialize2(color, cornerRadius, 0, 0);
	}

	public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
		setObject(new android.graphics.drawable.GradientDrawable());
		getObject().setColor(color);
		getObject().setCornerRadius(cornerRadius);
		getObject().setStroke(borderWidth, borderColor);
	}
}
