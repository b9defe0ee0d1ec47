// Stand-in for the runtime's BA: one per module, activity instance or class instance; raises events by sub name.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final Object instance;
	public Service service;
	private boolean paused = true;
	private Exception lastException;
	private final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}
	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}
	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent intent);
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.instance = null;
		applicationContext = context.getApplicationContext();
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		htSubs = processBA == null ? null : processBA.htSubs;
	}
	/** A class module's BA: events go to the instance's subs. */
	public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String className) {
		this.processBA = parent.processBA == null ? parent : parent.processBA;
		this.context = parent.context;
		this.vg = parent.vg;
		this.activity = parent.activity;
		this.sharedProcessBA = processBA.sharedProcessBA;
		this.htSubs = htSubs;
		this.instance = instance;
	}
	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<String, Method>();
		for (Method m : c.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}
	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	/** Runs the sub named event (lower case) with params; null when there is none. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		// The allowDuringPause and throwErrorIfMissingSub arguments are ignored here, so events
		// run while the activity is paused and a missing sub always gives null; the runtime skips
		// events during a pause unless allowDuringPause is true, and throws for a missing sub when
		// throwErrorIfMissingSub is true.
		Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
		if (m == null)
			return null;
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : instance, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(old);
		}
	}
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}
	public void setActivityPaused(boolean value) {
		paused = value;
	}
	public BA getProcessBA() {
		return processBA == null ? this : processBA;
	}
	/** Starts intent for a result that comes back to callback through onActivityResult. */
	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		int code = (getProcessBA().results.size() + 1) & 0xffff;
		getProcessBA().results.put(code, callback);
		activity.startActivityForResult(intent, code);
	}
	/** The result is handed on once the activity has resumed, as it arrives before onResume. */
	public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
		final IOnActivityResult c = getProcessBA().results.remove(requestCode);
		if (c != null)
			handler.post(new Runnable() {
				public void run() {
					c.ResultArrived(resultCode, data);
				}
			});
	}
	public void setLastException(Exception e) {
		lastException = e;
	}
	public Exception getLastException() {
		return getProcessBA().lastException;
	}
	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static String NumberToString(double d) {
		return d == (long) d ? Long.toString((long) d) : Double.toString(d);
	}
	public static String NumberToString(long l) {
		return Long.toString(l);
	}
	public static String NumberToString(int i) {
		return Integer.toString(i);
	}
	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
	}
	public static char ObjectToChar(Object o) {
		return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
	}
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(test))
				return i;
		return -1;
	}
}
