// Stand-in for the runtime's ActivityWrapper: the activity's root panel, title, menu and layouts.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}
	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
		this.ba = ba;
		this.eventName = eventName;
	}
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject());
	}
	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}
	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
	public void AddMenuItem(String title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}
	public void setTitle(Object title) {
		ba.activity.setTitle(String.valueOf(title));
	}
	public void Finish() {
		ba.activity.finish();
	}
	public void OpenMenu() {
		ba.activity.openOptionsMenu();
	}
	public void CloseMenu() {
		ba.activity.closeOptionsMenu();
	}
	public IntentWrapper GetStartingIntent() {
		IntentWrapper i = new IntentWrapper();
		i.setObject(ba.activity.getIntent());
		return i;
	}
}
