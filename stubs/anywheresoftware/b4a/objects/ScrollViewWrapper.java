// Stand-in for the runtime's ScrollViewWrapper: a vertical ScrollView around one panel.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	/** The inner panel, made on first use. */
	public PanelWrapper getPanel() {
		if (getObject().getChildCount() == 0)
			getObject().addView(new BALayout(getObject().getContext()), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		PanelWrapper p = new PanelWrapper();
		p.setObject((BALayout) getObject().getChildAt(0));
		return p;
	}
}
