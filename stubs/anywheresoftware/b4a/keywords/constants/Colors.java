// Stand-in for the B4A core's Colors constants, with Android's values.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int Black = Color.BLACK, White = Color.WHITE, Red = Color.RED, Blue = Color.BLUE,
			Yellow = Color.YELLOW, Gray = Color.GRAY, DarkGray = Color.DKGRAY, Cyan = Color.CYAN,
			Magenta = Color.MAGENTA;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return Color.argb(alpha, red, green, blue);
	}
}
