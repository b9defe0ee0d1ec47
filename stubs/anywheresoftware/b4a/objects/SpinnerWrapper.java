// Stand-in for the runtime's SpinnerWrapper: a Spinner of strings and its ItemClick event.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	@Override
	protected Spinner createView(Context context) {
		return new Spinner(context);
	}
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setAdapter(new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item, new ArrayList<String>()));
		if (ba.subExists(eventName + "_itemclick"))
			getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(getObject(), eventName + "_itemclick", position, GetItem(position));
				}
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
	}
	@SuppressWarnings("unchecked")
	private ArrayAdapter<String> adapter() {
		return (ArrayAdapter<String>) getObject().getAdapter();
	}
	public void Clear() {
		adapter().clear();
	}
	public void Add(String item) {
		adapter().add(item);
	}
	public void AddAll(List items) {
		for (int i = 0; i < items.getSize(); i++)
			Add(String.valueOf(items.Get(i)));
	}
	public int getSize() {
		return adapter().getCount();
	}
	public String GetItem(int index) {
		return adapter().getItem(index);
	}
	public int IndexOf(String item) {
		return adapter().getPosition(item);
	}
	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}
	public void setSelectedIndex(int index) {
		getObject().setSelection(index);
	}
	/** The selected text, "" when nothing is selected. */
	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 ? "" : GetItem(i);
	}
}
