// Stand-in for the runtime's LayoutBuilder: loads res/layout/<name>.xml into a panel, binds its views to the module's
// fields, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
	/** Scales every view by 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double s = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (750 * BALayout.getDeviceScale()) - 1);
		for (ViewWrapperAndAnchor v : views.values())
			v.vw.SetLayout((int) (v.vw.getLeft() * s), (int) (v.vw.getTop() * s), (int) (v.vw.getWidth() * s), (int) (v.vw.getHeight() * s));
	}
	public static void loadLayout(String name, final BA ba, ViewGroup parent) throws Exception {
		final Context c = ba.context;
		Resources res = c.getResources();
		String lower = name.toLowerCase(BA.cul);
		final HashMap<View, String> events = new HashMap<View, String>();
		final LayoutInflater inflater = LayoutInflater.from(c).cloneInContext(c);
		inflater.setFactory2(new LayoutInflater.Factory2() {
			public View onCreateView(View p, String tag, Context context, AttributeSet attrs) {
				return onCreateView(tag, context, attrs);
			}
			public View onCreateView(String tag, Context context, AttributeSet attrs) {
				View v = null;
				for (String prefix : tag.contains(".") ? new String[] {null} : new String[] {"android.widget.", "android.view."}) {
					try {
						v = inflater.createView(tag, prefix, attrs);
						break;
					} catch (ClassNotFoundException e) {
						// next prefix
					}
				}
				for (int i = 0; v != null && i < attrs.getAttributeCount(); i++)
					if ("eventName".equals(attrs.getAttributeName(i)))
						events.put(v, attrs.getAttributeValue(i));
				return v;
			}
		});
		// This inflates an Android XML layout resource here, while the runtime reads the
		// designer's .bal file from the assets.
		ViewGroup root = (ViewGroup) inflater.inflate(res.getIdentifier(lower, "layout", c.getPackageName()), new BALayout(c), false);
		ArrayList<View> all = new ArrayList<View>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(v);
			collect(v, all);
		}
		Object target = ba.instance != null ? ba.instance : ba.activity;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (View v : all) {
			if (v.getId() == View.NO_ID)
				continue;
			String id = res.getResourceEntryName(v.getId());
			ViewWrapper<View> w = null;
			try {
				Field f = target.getClass().getField("_" + id.toLowerCase(BA.cul));
				if (f.get(target) instanceof ViewWrapper)
					w = cast(f.get(target));
			} catch (NoSuchFieldException e) {
				// a view the module does not bind
			}
			if (w == null)
				w = cast(new ConcreteViewWrapper());
			w.setObject(v);
			w.innerInitialize(ba, (events.containsKey(v) ? events.get(v) : id).toLowerCase(BA.cul));
			views.put(id.toLowerCase(BA.cul), new ViewWrapperAndAnchor(w));
		}
		Class.forName(c.getPackageName() + ".designerscripts.LS_" + lower).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, parent.getWidth(), parent.getHeight(), BALayout.getDeviceScale());
	}
	@SuppressWarnings("unchecked")
	private static ViewWrapper<View> cast(Object o) {
		return (ViewWrapper<View>) o;
	}
	private static void collect(View v, ArrayList<View> all) {
		all.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), all);
	}
}
