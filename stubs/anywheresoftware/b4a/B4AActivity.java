// Stand-in for the B4A core's B4AActivity: what every activity module offers the core.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
