// Stand-in for the runtime's Common keywords: units, logging, toasts, activities, services, bitmaps and modal message boxes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	/**
	 * This is always 1 here, while the runtime's Density is the device's display scale, such as 2
	 * on a 320 dpi screen.
	 */
	public static float Density = 1;
	public static final Colors Colors = new Colors();
	public static final DateTime DateTime = new DateTime();
	public static final File File = new File();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
	public static class LayoutValues {
		public int Width, Height;
		public float Scale;

		/** The diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.sqrt(Math.pow(Width, 2) + Math.pow(Height, 2)) / 160 / Scale;
		}
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}
	public static int DipToCurrent(int dip) {
		return (int) (dip * BALayout.getDeviceScale());
	}
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * size(ba, true));
	}
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * size(ba, false));
	}
	private static int size(BA ba, boolean width) {
		ViewGroup.LayoutParams lp = ba.vg == null ? null : ba.vg.getLayoutParams();
		if (lp != null && (width ? lp.width : lp.height) > 0)
			return width ? lp.width : lp.height;
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		return width ? dm.widthPixels : dm.heightPixels;
	}
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues v = new LayoutValues();
		v.Width = dm.widthPixels;
		v.Height = dm.heightPixels;
		v.Scale = dm.density;
		return v;
	}
	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	/** o is an activity's class (a module's getObject), an Intent, or a module name. */
	public static void StartActivity(BA ba, Object o) throws ClassNotFoundException {
		Context c = ba.activity != null ? ba.activity : ba.context;
		Intent i = o instanceof Intent ? (Intent) o : new Intent(c, o instanceof Class ? (Class<?>) o
				: Class.forName(c.getPackageName() + "." + String.valueOf(o).toLowerCase(BA.cul)));
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}
	/** Ends the process, as the runtime does. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	private static PendingIntent serviceAlarm(BA ba, Object service) throws ClassNotFoundException {
		Class<?> c = (Class<?>) service;
		Intent i = new Intent(ba.context, Class.forName(c.getName() + "$" + c.getSimpleName() + "_BR"));
		return PendingIntent.getBroadcast(ba.context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	/** Schedules the service's receiver, which starts the service, exactly at time. */
	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		((AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE)).setExact(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, serviceAlarm(ba, service));
	}
	public static void CancelScheduledService(BA ba, Object service) throws ClassNotFoundException {
		((AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE)).cancel(serviceAlarm(ba, service));
	}
	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		BitmapWrapper b = new BitmapWrapper();
		InputStream in = File.OpenInput(dir, fileName);
		try {
			b.setObject(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
		return b;
	}
	public static void DoEvents() {
		Msgbox.runDue();
	}
	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}
	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		// The icon is not shown here, while the runtime draws it beside the title.
		return Msgbox.showModal(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message), positive, cancel, negative);
	}
}
