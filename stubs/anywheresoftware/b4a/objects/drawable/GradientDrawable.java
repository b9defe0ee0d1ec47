// Stand-in for the runtime's GradientDrawable wrapper.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
	/** orientation is a GradientDrawable.Orientation name such as "TOP_BOTTOM". */
	public void Initialize(String orientation, int[] colors) {
		setObject(new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.valueOf(orientation), colors));
	}
}
