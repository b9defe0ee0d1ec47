// Stand-in for the runtime's TextViewWrapper: the text, colour and size of labels, buttons and edit texts.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return getObject().getText().toString();
	}
	public void setText(Object text) {
		getObject().setText(text == null || text instanceof CharSequence ? (CharSequence) text : String.valueOf(text));
	}
	public int getTextColor() {
		return getObject().getCurrentTextColor();
	}
	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}
	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
	}
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}
}
