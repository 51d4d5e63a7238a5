// Stand-in for the B4A core's AbsObjectWrapper: a B4A type that wraps one Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
