// Stand-in for the runtime's ListViewWrapper: a ListView of single-line rows styled by SingleLineLayout.Label.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final SingleLineLayout single = new SingleLineLayout();

	/**
	 * In this stub the layout holds only Label, and each row copies just its text size and colour,
	 * while the runtime's SingleLineLayout also has ItemHeight and Background.
	 */
	public static class SingleLineLayout {
		public final LabelWrapper Label = new LabelWrapper();
	}
	@Override
	protected ListView createView(Context context) {
		return new ListView(context);
	}
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		final Context c = getObject().getContext();
		single.Label.setObject(new TextView(c));
		getObject().setAdapter(new ArrayAdapter<String>(c, android.R.layout.simple_list_item_1, new ArrayList<String>()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView t = (TextView) super.getView(position, convertView, parent);
				t.setTextSize(single.Label.getTextSize());
				t.setTextColor(single.Label.getTextColor());
				return t;
			}
		});
		if (ba.subExists(eventName + "_itemclick"))
			getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(getObject(), eventName + "_itemclick", position, parent.getItemAtPosition(position));
				}
			});
	}
	public SingleLineLayout getSingleLineLayout() {
		return single;
	}
	@SuppressWarnings("unchecked")
	public void AddSingleLine(String text) {
		((ArrayAdapter<String>) getObject().getAdapter()).add(text);
	}
}
