// Stand-in for the runtime's BALayout: the panel that places its children absolutely, in pixels.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

public class BALayout extends AbsoluteLayout {
	private static float deviceScale = 1;

	public BALayout(Context context) {
		super(context);
	}
	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public static void setDeviceScale(float scale) {
		deviceScale = scale;
	}
	public static float getDeviceScale() {
		return deviceScale;
	}
}
