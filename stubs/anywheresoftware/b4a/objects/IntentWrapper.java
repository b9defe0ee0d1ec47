// Stand-in for the runtime's IntentWrapper: an Intent and its extras.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;

	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
	}
	public Object GetExtra(String name) {
		return getObject().getExtras() == null ? null : getObject().getExtras().get(name);
	}
	public void PutExtra(String name, String value) {
		getObject().putExtra(name, value);
	}
}
