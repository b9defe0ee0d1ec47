// Stand-in for the runtime's PanelWrapper: a BALayout that holds views placed absolutely and loads layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup createView(Context context) {
		return new BALayout(context);
	}
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject());
	}
	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
	public int getNumberOfViews() {
		return getObject().getChildCount();
	}
	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(getObject().getChildAt(index));
		return w;
	}
}
