// Stand-in for the runtime's List: a growable list.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}
	public void Add(Object item) {
		getObject().add(item);
	}
	public void AddAll(List items) {
		getObject().addAll(items.getObject());
	}
	public Object Get(int index) {
		return getObject().get(index);
	}
	public int getSize() {
		return getObject().size();
	}
	public void Clear() {
		getObject().clear();
	}
}
