/*
 * Lists one user's alarm log entries due today, one 60 dip row each with the alarm name, the
 * description and a 12-hour time, and shows a toast when there are none. The Activity subclass
 * drives it. onCreate makes a process-wide dispatcher once and sets a bare layout. WaitForLayout
 * waits for that layout to get a size, then afterFirstLayout builds the per-instance dispatcher
 * and raises globals, activity_create and activity_resume by name. The static underscore methods
 * reach views only through mostCurrent, so they assume an instance is current. Back and the action
 * bar home button both close the screen with a left-right transition.
 */
package com.at.pillalarm;
import android.app.Activity;
import android.os.Bundle;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
public class viewtodaysalarm extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static subs reach every view
	 * through it, and the posted runnables compare against it to drop work meant for an instance
	 * no longer in front.
	 */
	public static viewtodaysalarm mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised, and passed to it as
	 * the first-time flag. In onCreate it also chooses between building processBA and finishing a
	 * stale instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built only on the first create and reused by later instances, so the whole process shares
	 * one dispatcher.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next create can finish it and
     * at most one stays alive.
     */
    public static WeakReference<Activity> previousOne;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _pcontent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public com.at.pillalarm.clsactionbar _ab = null;
/**
 * _additem writes these right after loading a row layout, so at that moment they must refer to the
 * labels of the newest row.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblitemtitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblitemdesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbliteminfo = null;
public com.at.pillalarm.global _global = null;
public com.at.pillalarm.utils _utils = null;
/**
 * Retries every 5 ms on the shared handler until the root layout has a nonzero width, then runs
 * the rest of setup once. It gives up quietly if setup already ran or no instance is current.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first create in the process builds processBA, loads the handler methods and
        // records the screen density. Later creates reuse it and instead finish a paused instance
        // left in previousOne, unless that is this one.
        if (isFirst) {
        	processBA = new BA(this.getApplicationContext(), null, null, "com.at.pillalarm", "com.at.pillalarm.viewtodaysalarm");
        	processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (viewtodaysalarm).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Must come before setContentView below, since the window refuses feature requests once
		// content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Setup waits for a measured layout. Until then activityBA and _activity stay null, which
		// onPause checks for.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.at.pillalarm", "com.at.pillalarm.viewtodaysalarm");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.at.pillalarm.viewtodaysalarm", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then this screen's globals, so _globals has put fresh wrappers in
        // place before activity_create loads layouts into them. A failure in the reflective call
        // is rethrown and stops setup.
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (viewtodaysalarm) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (viewtodaysalarm) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is looked up by reflection.
        // Rebuilding the menu picks up items added during create, and a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The home button is enabled by reflection only when an activity_actionbarhomeclick handler
	 * exists. A hook returning true takes over the menu. Otherwise each stored item becomes an
	 * entry whose click raises the lower-cased event name plus _click, so mnuRefresh gives
	 * mnurefresh_click. With no items it returns false and no menu appears.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return viewtodaysalarm.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * With an activity_keypress handler, Back on API 18 and above is posted to run after this
	 * callback and is reported handled at once. Other keys, and Back on older versions, run the
	 * handler inline. Such a key reaches the platform only when the handler returns false and the
	 * key is not Back. Without a handler every key goes to the platform.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Reads the handler's answer: true or null means handled, false on Back finishes the activity
     * here, and false on any other key returns false. _activity_keypress in this class already
     * finishes and returns true for Back.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (viewtodaysalarm) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // Raised before mostCurrent is cleared, so a pause handler can still reach this instance's
        // views. The flag tells whether the activity is finishing.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. Resume is posted only when setup already ran, since on a
     * first start afterFirstLayout raises it.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly, and when run skips resume unless that same instance is still
     * current, for example if it paused again before the post ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (viewtodaysalarm) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Calls initializeProcessGlobals on the class named by the package plus .main. Any failure, such
 * as a missing class or method, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } 
}
/**
 * Runs on every create, not just the first. It loads the shared scrolling form, has _setupform
 * build the form from this class, the title and today's date text, then fills the list.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ScrollingForm",mostCurrent.activityBA);
mostCurrent._utils._setupform(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._pcontent,mostCurrent._pnlactionbar,mostCurrent._ab,viewtodaysalarm.getObject(),"Today's Alarms",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_loadlist();
return "";
}
/**
 * Back finishes the screen, sets the left-right transition and returns true so the key is
 * consumed. Any other key returns false and passes on.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
mostCurrent._utils._setanimation(mostCurrent.activityBA,mostCurrent._utils._animation_left_right,mostCurrent._utils._animation_left_right1);
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _additem(String _title,String _desc,String _info) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _top = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
// Rows are 60 dip high on a 62 dip pitch, leaving a 2 dip gap. With 3 rows present the new one
// starts at 186 dip and the panel grows to 248 dip. The position comes from the child count, so
// any other view in the panel would shift the rows.
_top = (int) (mostCurrent._pcontent.getPanel().getNumberOfViews()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)));
mostCurrent._pcontent.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,mostCurrent._pcontent.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_pnl.LoadLayout("ListingViewItems",mostCurrent.activityBA);
mostCurrent._lblitemtitle.setText((Object)(_title));
mostCurrent._lblitemdesc.setText((Object)(_desc));
mostCurrent._lbliteminfo.setText((Object)(_info));
mostCurrent._pcontent.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62))));
return "";
}
/**
 * Raised on each create, so a new instance never writes into the previous one's views.
 */
public static String  _globals() throws Exception{
mostCurrent._pcontent = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new com.at.pillalarm.clsactionbar();
mostCurrent._lblitemtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblitemdesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbliteminfo = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _home_click(com.at.pillalarm.clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * The next midnight is the date 36 hours on, parsed back, so it holds on a day with a clock change.
 */
public static String  _loadlist() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
long _today = 0L;
int _i = 0;
_today = mostCurrent._global._getdatetoticks(mostCurrent.activityBA);
// DateTime.Time below formats with this, so 14:05 shows as 02:05 PM. The setting is shared
// DateTime state and stays in effect after this screen.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
// Selects entries for the user from _getlastuserid in the half-open range from _today up to the
// next midnight. Each is joined to its alarm for the name and description and sorted earliest
// first. All parameters are passed as number strings.
_cur = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False).ExecQuery2("SELECT a.AlarmName, a.Description, t.AlarmTime FROM tblTimerLogs t INNER JOIN tblAlarm a ON a.ID = t.ParentID WHERE t.UserID = ? AND t.AlarmTime >= ? AND t.AlarmTime < ? ORDER BY t.AlarmTime ASC",new String[]{BA.NumberToString(mostCurrent._global._getlastuserid(mostCurrent.activityBA)),BA.NumberToString(_today),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(_today+anywheresoftware.b4a.keywords.Common.DateTime.TicksPerHour*36)))});
// With no rows the loop does not run and the toast below is shown.
for (_i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
_additem(_cur.GetString("AlarmName"),_cur.GetString("Description"),anywheresoftware.b4a.keywords.Common.DateTime.Time(_cur.GetLong("AlarmTime")));
 }
if (_cur.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No alarms for today!",anywheresoftware.b4a.keywords.Common.False);};
_cur.Close();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
