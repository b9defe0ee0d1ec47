// Stand-in for the runtime's ViewWrapper: a view, its absolute place in pixels, and its click events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	@SuppressWarnings("unchecked")
	protected T createView(Context context) {
		return (T) new View(context);
	}
	public void Initialize(BA ba, String eventName) {
		setObject(createView(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}
	/** Binds the view's events to the subs eventName_click and eventName_longclick where they exist. */
	public void innerInitialize(final BA ba, final String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		final T v = getObject();
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View x) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		if (ba.subExists(eventName + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View x) {
					ba.raiseEvent(v, eventName + "_longclick");
					return true;
				}
			});
	}
	private ViewGroup.LayoutParams lp() {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null || (!(p instanceof AbsoluteLayout.LayoutParams) && (v.getParent() == null || v.getParent() instanceof AbsoluteLayout))) {
			p = new AbsoluteLayout.LayoutParams(p == null ? v.getWidth() : p.width, p == null ? v.getHeight() : p.height, v.getLeft(), v.getTop());
			v.setLayoutParams(p);
		}
		return p;
	}
	public int getLeft() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) p).x : getObject().getLeft();
	}
	public int getTop() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) p).y : getObject().getTop();
	}
	public int getWidth() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.width >= 0 ? p.width : getObject().getWidth();
	}
	public int getHeight() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.height >= 0 ? p.height : getObject().getHeight();
	}
	public void setLeft(int left) {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof AbsoluteLayout.LayoutParams)
			((AbsoluteLayout.LayoutParams) p).x = left;
		getObject().requestLayout();
	}
	public void setTop(int top) {
		ViewGroup.LayoutParams p = lp();
		if (p instanceof AbsoluteLayout.LayoutParams)
			((AbsoluteLayout.LayoutParams) p).y = top;
		getObject().requestLayout();
	}
	public void setWidth(int width) {
		lp().width = width;
		getObject().requestLayout();
	}
	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}
	public void SetLayout(int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}
	public Drawable getBackground() {
		return getObject().getBackground();
	}
	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}
	public boolean getEnabled() {
		return getObject().isEnabled();
	}
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public Object getTag() {
		return getObject().getTag();
	}
	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
}
