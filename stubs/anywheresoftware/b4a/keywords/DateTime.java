// Stand-in for the runtime's DateTime keyword: ticks are milliseconds since 1970, texts use DateFormat and TimeFormat.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTime {
	public static final long TicksPerMinute = 60000L, TicksPerHour = 3600000L;
	private String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

	public long getNow() {
		return System.currentTimeMillis();
	}
	public void setDateFormat(String f) {
		dateFormat = f;
	}
	public void setTimeFormat(String f) {
		timeFormat = f;
	}
	public String Date(long ticks) {
		return new SimpleDateFormat(dateFormat, Locale.US).format(ticks);
	}
	public String Time(long ticks) {
		return new SimpleDateFormat(timeFormat, Locale.US).format(ticks);
	}
	public long DateParse(String date) throws ParseException {
		return new SimpleDateFormat(dateFormat, Locale.US).parse(date).getTime();
	}
	/** The time of day in the text, on today's date. */
	public long TimeParse(String time) throws ParseException {
		return DateTimeParse(Date(getNow()), time);
	}
	public long DateTimeParse(String date, String time) throws ParseException {
		Calendar d = Calendar.getInstance(), t = Calendar.getInstance();
		d.setTimeInMillis(DateParse(date));
		t.setTime(new SimpleDateFormat(timeFormat, Locale.US).parse(time));
		for (int f : new int[] {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND})
			d.set(f, t.get(f));
		return d.getTimeInMillis();
	}
}
