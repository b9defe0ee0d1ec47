// Stand-in for the InputDialog library: modal custom, date and time dialogs that return the DialogResponse.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.DatePicker;
import android.widget.TimePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;

import java.util.Calendar;

public class InputDialog {
	public static class CustomDialog {
		private View view;
		private int left, top, width, height;

		public void AddView(View view, int left, int top, int width, int height) {
			this.view = view;
			this.left = left;
			this.top = top;
			this.width = width;
			this.height = height;
		}
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			if (view.getParent() != null)
				((ViewGroup) view.getParent()).removeView(view);
			BALayout holder = new BALayout(ba.context);
			holder.addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
			// The icon is not shown here, while the library draws it beside the title.
			return Msgbox.showModal(new AlertDialog.Builder(ba.context).setTitle(title).setView(holder), positive, cancel, negative);
		}
	}

	public static class DateDialog {
		private long ticks;

		/**
		 * This does nothing here; in the library it chooses whether the calendar is shown with the
		 * date fields.
		 */
		public void setShowCalendar(boolean show) {
		}
		public void setDateTicks(long ticks) {
			this.ticks = ticks;
		}
		public long getDateTicks() {
			return ticks;
		}
		public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			DatePicker p = new DatePicker(ba.context);
			p.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			int r = Msgbox.showModal(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(p), positive, cancel, negative);
			c.set(p.getYear(), p.getMonth(), p.getDayOfMonth(), 0, 0, 0);
			c.set(Calendar.MILLISECOND, 0);
			ticks = c.getTimeInMillis();
			return r;
		}
	}

	public static class TimeDialog {
		private long ticks;
		private boolean is24;

		public void setIs24Hours(boolean is24) {
			this.is24 = is24;
		}
		public void setTimeTicks(long ticks) {
			this.ticks = ticks;
		}
		public long getTimeTicks() {
			return ticks;
		}
		public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			TimePicker p = new TimePicker(ba.context);
			p.setIs24HourView(is24);
			p.setHour(c.get(Calendar.HOUR_OF_DAY));
			p.setMinute(c.get(Calendar.MINUTE));
			int r = Msgbox.showModal(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(p), positive, cancel, negative);
			c.set(Calendar.HOUR_OF_DAY, p.getHour());
			c.set(Calendar.MINUTE, p.getMinute());
			ticks = c.getTimeInMillis();
			return r;
		}
	}
}
