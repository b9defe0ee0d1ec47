// Stand-in for the runtime's AbsObjectWrapper: a wrapper around one Android or Java object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}
	public void setObject(T object) {
		this.object = object;
	}
	public boolean IsInitialized() {
		return object != null;
	}
	@SuppressWarnings("unchecked")
	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
		((AbsObjectWrapper<Object>) wrapper).setObject(o);
		return wrapper;
	}
	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
