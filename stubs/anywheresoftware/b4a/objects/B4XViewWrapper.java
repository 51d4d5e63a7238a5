// Stand-in for the B4A core's B4XViewWrapper: only its XUI, which the project creates and does not
// call.
package anywheresoftware.b4a.objects;

public class B4XViewWrapper {
	public static class XUI {
	}
}
