/*
 * Shows the emergency-contact columns of one tblUsers row in editable text fields and writes them
 * back when the action-bar save button is pressed. Android lifecycle callbacks are turned into
 * named events on the shared processBA, which reach the static underscore methods below. onCreate
 * posts WaitForLayout, and once the layout has a width, afterFirstLayout runs globals, then
 * activity_create, then activity_resume, in that order. The static mostCurrent is how those static
 * methods find the live instance's views: onPause sets it to null and onResume restores it.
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
public class viewemergencyinfo extends Activity implements B4AActivity{
	/**
	 * The instance every static event method reads its views from; set by onCreate and onResume
	 * and set to null by onPause, so code that runs between a pause and a resume sees null.
	 */
	public static viewemergencyinfo mostCurrent;
	/**
	 * Static and reset to false by each onCreate; it becomes true once WaitForLayout sees a
	 * measured layout, which keeps a pending poll from running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout in the process completes; onCreate uses it to
	 * decide whether to build processBA, and it is passed to activity_create as the first-time
	 * flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher created by the first onCreate only and reused by every later
	 * instance for events and hooks.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to layout; it stays null until the first layout pass, and onResume
     * relies on that.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
/**
 * ID of the tblUsers row this screen reads and updates, used both as the query parameter and in
 * the save WHERE clause.
 */
public static int _recid = 0;
public static anywheresoftware.b4a.sql.SQL _sql = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _pcontent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public clsactionbar _ab = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtemergencyname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtemergencyaddress = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtemergencyphone1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtemergencyphone2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtemergencynotes = null;
public com.at.pillalarm.global _global = null;
public com.at.pillalarm.utils _utils = null;
public com.at.pillalarm.dbutils _dbutils = null;
/**
 * Views report zero size before the first layout pass, so this polls every 5 ms until the layout
 * has a width and only then starts the create sequence.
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
		// Copies the measured size into the layout params so the root keeps these fixed dimensions
		// from now on.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA and loads the event table; later
        // instances reuse it and instead finish an older paused instance if one is still alive.
        if (isFirst) {
        	processBA = new BA(this.getApplicationContext(), null, null, "com.at.pillalarm", "com.at.pillalarm.viewemergencyinfo");
        	processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (viewemergencyinfo).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Must come before setContentView below, because Android rejects window features
        	// requested after content is added.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
		// Clears the old activity BA reference so nothing reaches a previous instance's BA until
		// afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private void afterFirstLayout() {
        // A newer instance may have been created while this one waited for layout; the stale one
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.at.pillalarm", "com.at.pillalarm.viewemergencyinfo");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.at.pillalarm.viewemergencyinfo", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: globals creates the view wrappers that activity_create then reads, and
        // both must run before the resume event.
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (viewemergencyinfo) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, the resume steps are
		// skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (viewemergencyinfo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 and is called through reflection; it
        // rebuilds the menu so items added during create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Items are only collected here; they reach the screen when onCreateOptionsMenu next runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // reflection keeps this working below API 11.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items, false tells Android to show no menu.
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
			// The click event name is the item's event name in lower case plus "_click", so an
			// item named "Save" raises "save_click".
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
		return viewemergencyinfo.class;
	}
    /**
     * Cached results of the subExists lookups; null until the first key event asks.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // On API 18 and later, Back is posted to the handler and consumed at once, so the
        // handler's return value cannot change this key-down; other keys run synchronously and
        // fall through to default handling when the event returns false.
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
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        /**
         * A null or true result consumes the key; a false result for Back finishes the activity
         * here. With this screen's handler, Back returns true after finishing itself, while a
         * volume key returns false and gets default handling.
         */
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
		// Stores the new intent so later getIntent calls return it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A null _activity means the first layout never completed, so no pause event is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (viewemergencyinfo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a pause that is not finishing is remembered, so a relaunch can close this instance.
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
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Before the first layout, afterFirstLayout raises the resume event itself, so posting one
        // here as well would resume twice.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and resumes only if that same instance is still current when the
     * handler runs it; a pause in between cancels it.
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
            BA.LogInfo("** Activity (viewemergencyinfo) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // Hooks receive only the request and result codes, not the intent, which
        // processBA.onActivityResult has already handled.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Looks up the package's main class by reflection and runs its process-global setup; any failure,
 * including a missing class, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } 
}
/**
 * Shows the Emergency* columns of user _recid, which main sets before starting this activity.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
// The layouts below fill _pcontent and the text fields, which must already exist from _globals.
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,false);
mostCurrent._activity.LoadLayout("ScrollingForm",mostCurrent.activityBA);
mostCurrent._pcontent.getPanel().LoadLayout("EmergencyInfo",mostCurrent.activityBA);
// Sizes the scroll content to the bottom of the notes field plus 5 dip, for example top 400 px
// plus height 120 px plus 10 px at density 2 gives 530 px.
mostCurrent._pcontent.getPanel().setHeight((int) (mostCurrent._txtemergencynotes.getTop()+mostCurrent._txtemergencynotes.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// _recid is passed as a bound parameter after conversion to text.
_cur = _sql.ExecQuery2("SELECT * FROM tblUsers WHERE ID = ?",new String[]{BA.NumberToString(_recid)});
// Moves to the first row; the reads below assume the query returned at least one row, and they use
// only the first.
_cur.setPosition((int) (0));
mostCurrent._utils._setupform(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._pcontent,mostCurrent._pnlactionbar,mostCurrent._ab,viewemergencyinfo.getObject(),"Emergency Info","User: "+_cur.GetString("Name"));
// The save button raises SaveInfo_Click, which reaches _saveinfo_click.
mostCurrent._ab._addbutton(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_save.png").getObject(),"", (byte) (5),(short) (-1),"SaveInfo_Click","");
mostCurrent._txtemergencyname.setText(_cur.GetString("EmergencyName"));
mostCurrent._txtemergencyaddress.setText(_cur.GetString("EmergencyAddress"));
mostCurrent._txtemergencyphone1.setText(_cur.GetString("EmergencyPhone1"));
mostCurrent._txtemergencyphone2.setText(_cur.GetString("EmergencyPhone2"));
mostCurrent._txtemergencynotes.setText(_cur.GetString("EmergencyNotes"));
// The cursor is closed only after every column has been read into the fields.
_cur.Close();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back finishes the screen and sets the left-right transition; returning true makes runDirectly
// consume the key, and every other key returns false for default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
mostCurrent._utils._setanimation(mostCurrent.activityBA,mostCurrent._utils._animation_left_right,mostCurrent._utils._animation_left_right1);
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Gives each create fresh, empty wrappers for this instance's views before activity_create loads
// its layouts.
mostCurrent._pcontent = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new clsactionbar();
mostCurrent._txtemergencyname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtemergencyaddress = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtemergencyphone1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtemergencyphone2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtemergencynotes = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * The action-bar home button takes the same path as the Back key.
 */
public static String  _home_click(clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Resets _recid to 0 and creates a new SQL object; activity_create later replaces _sql with the
 * result of _loadsql.
 */
public static String  _process_globals() throws Exception{
_recid = 0;
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Maps each Emergency column name to its field's current text and updates the matching tblUsers
 * row, with the WHERE clause built from _recid, e.g. "WHERE ID = 7". The toast appears whenever
 * _updaterecord3 returns without throwing.
 */
public static String  _saveinfo_click(clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.objects.collections.Map _rafr = null;
_rafr = new anywheresoftware.b4a.objects.collections.Map();
_rafr.Initialize();
_rafr.Put("EmergencyName",mostCurrent._txtemergencyname.getText());
_rafr.Put("EmergencyAddress",mostCurrent._txtemergencyaddress.getText());
_rafr.Put("EmergencyPhone1",mostCurrent._txtemergencyphone1.getText());
_rafr.Put("EmergencyPhone2",mostCurrent._txtemergencyphone2.getText());
_rafr.Put("EmergencyNotes",mostCurrent._txtemergencynotes.getText());
mostCurrent._dbutils._updaterecord3(mostCurrent.activityBA,_sql,"tblUsers",_rafr,"WHERE ID = "+BA.NumberToString(_recid));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Emergency info was saved successfully!",false);
return "";
}
}
