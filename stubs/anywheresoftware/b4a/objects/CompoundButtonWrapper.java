// Stand-in for the runtime's CompoundButtonWrapper: check boxes and their CheckedChange event.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}
	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		if (ba.subExists(eventName + "_checkedchange"))
			getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					ba.raiseEvent(b, eventName + "_checkedchange", checked);
				}
			});
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override
		protected CheckBox createView(Context context) {
			return new CheckBox(context);
		}
	}
}
