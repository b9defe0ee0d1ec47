// Stand-in for the runtime's Map: an insertion-ordered map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<LinkedHashMap<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}
	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}
	public Object Get(Object key) {
		return getObject().get(key);
	}
	public Object GetDefault(Object key, Object defaultValue) {
		return getObject().containsKey(key) ? getObject().get(key) : defaultValue;
	}
	public int getSize() {
		return getObject().size();
	}
	public Object GetKeyAt(int index) {
		return new ArrayList<Object>(getObject().keySet()).get(index);
	}
	public Object GetValueAt(int index) {
		return new ArrayList<Object>(getObject().values()).get(index);
	}
}
