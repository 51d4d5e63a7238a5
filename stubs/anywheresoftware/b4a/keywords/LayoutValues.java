// Stand-in for the B4A core's LayoutValues: the screen variant a designer script runs for. The
// project's scripts read nothing of it.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
