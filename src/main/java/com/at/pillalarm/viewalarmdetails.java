/*
 * Lets the user create, edit or delete one alarm record: a tblAlarm row (name, description,
 * dosage, dose unit, start date, repeat mode) plus six tblAlarmFooter slots, each pairing an
 * enable check box with a time button. The first onCreate builds a process-wide BA, WaitForLayout
 * polls until the layout is measured, and afterFirstLayout then raises globals, activity_create
 * and activity_resume. _activity_create reads the static _isedit and _recid to fill the form
 * through _displaydata or reset it through _newalarm_click. Saving runs _updatedata then
 * _updatetimertable. That and deleting both end by calling global._setalarmserviceat.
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
import anywheresoftware.b4a.sql.SQL;

import com.maximus.id.id;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One Android activity class holds both the lifecycle plumbing and the static event subs. The subs
 * keep no state of their own: they reach widgets through mostCurrent and keep record state in the
 * static fields, so that state outlives any single instance.
 */
public class viewalarmdetails extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static handler below dereferences
	 * it, so they rely on an instance being between resume and pause while they run.
	 */
	public static viewalarmdetails mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the layout has a width.
	 * Because WaitForLayout returns early while it is true, afterFirstLayout runs at most once per
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. It decides whether onCreate builds
	 * processBA, and it is passed to activity_create as its FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once in the first onCreate and kept for the process. Every event, hook and sub lookup
	 * in this class goes through it, including those made after an instance is recreated.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to the layout. It is null until afterFirstLayout creates it, and
     * onResume relies on that null to tell a first resume, which afterFirstLayout raises itself,
     * from a later one.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem, which the three AddMenuItem calls in _activity_create reach,
     * and turned into real menu entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing. The next non-first onCreate finishes it so
     * that only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * ID of the tblAlarm row shown on screen. _newalarm_click sets it to 0, and the insert in
     * _updatedata replaces it with the new row's ID.
     */
    public static long _recid = 0L;
/**
 * Chooses between edit mode (load, update and delete _recid) and new mode (insert on save). It is
 * static, so its value is still there when _activity_create reads it.
 */
public static boolean _isedit = false;
/**
 * Starts as an empty wrapper from _process_globals and is replaced in _activity_create by whatever
 * global._loadsql returns.
 */
public static SQL _sql = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The widget wrappers below are created empty in _globals before activity_create runs. Check box N
 * pairs with time button N: check box N enables button N, and button N's text is saved as
 * AlarmTime for AlarmIndex N.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _pcontent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
public com.at.pillalarm.clsactionbar _ab = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnalarm1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnalarm2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnalarm3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnalarm4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndate = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cborepeat = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkalarm1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkalarm2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkalarm3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkalarm4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblalarms = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldescription = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldose = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrepeat = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdescription = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdosage = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkalarm5 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkalarm6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnalarm5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnalarm6 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public com.at.pillalarm.main _main = null;
public com.at.pillalarm.aabout _aabout = null;
public com.at.pillalarm.global _global = null;
public com.at.pillalarm.viewnotificationsingle _viewnotificationsingle = null;
public com.at.pillalarm.viewmedicinedetails _viewmedicinedetails = null;
public com.at.pillalarm.viewalarmlist _viewalarmlist = null;
public com.at.pillalarm.viewmedicinelist _viewmedicinelist = null;
public com.at.pillalarm.viewuserdetails _viewuserdetails = null;
public com.at.pillalarm.viewtodaysalarm _viewtodaysalarm = null;
public com.at.pillalarm.utils _utils = null;
public com.at.pillalarm.alarmservice _alarmservice = null;
public com.at.pillalarm.dbutils _dbutils = null;
public com.at.pillalarm.viewemergencyinfo _viewemergencyinfo = null;
public com.at.pillalarm.viewupgrade _viewupgrade = null;
public com.at.pillalarm.viewsettings _viewsettings = null;
public com.at.pillalarm.viewuserlist _viewuserlist = null;
public com.at.pillalarm.moddrawables _moddrawables = null;
public com.at.pillalarm.adisclaimer _adisclaimer = null;
public com.at.pillalarm.viewerrorlogs _viewerrorlogs = null;

/**
 * Polls on the UI handler every 5 ms until the layout reports a nonzero width, then fixes its
 * layout params to the measured size and calls afterFirstLayout. It stops quietly if the layout
 * has already been handled or no instance is current (for example after onPause).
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
		// Copies the measured pixel size into the layout params so the root layout keeps that size
		// from here on.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
	/**
	 * On the first creation it builds processBA, loads the subs and sets the device scale. On
	 * later ones it finishes a paused previous instance instead. In both cases the screen is shown
	 * without a title, and the rest of creation is deferred to WaitForLayout.
	 */
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
        	processBA = new BA(this.getApplicationContext(), null, null, "com.at.pillalarm", "com.at.pillalarm.viewalarmdetails");
        	processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (viewalarmdetails).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android only accepts requestFeature before content is added, so this must stay ahead
        	// of setContentView below.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        mostCurrent = this;
		// Drops the old activity BA reference, so nothing reaches a BA from an earlier instance
		// until afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Runs only for the current instance. It creates the activity BA and wrapper, runs process and
	 * activity globals, and raises activity_create with isFirst before clearing isFirst. It then
	 * raises activity_resume directly, because onResume skips its own resume message while
	 * activityBA is still null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.at.pillalarm", "com.at.pillalarm.viewalarmdetails");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.at.pillalarm.viewalarmdetails", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before activity globals and before activity_create, because
        // _activity_create already reads _sql and the other modules.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (viewalarmdetails) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can end with this instance no longer current (onPause clears
		// mostCurrent), and in that case the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (viewalarmdetails) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called reflectively on API 11 and later so the menu gets
        // rebuilt from the items added during activity_create. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Collects menu items in the order they are added. Nothing here removes them, so each
	 * instance's list grows only through activity_create.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the home button when an activity_actionbarhomeclick sub exists, and lets a hook take
	 * over entirely. It returns false when no items were added. Each item raises its lowercased
	 * event name plus "_click": "mnuSave" becomes "mnusave_click", which is handled by
	 * _mnusave_click below.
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
                    // Only items flagged addToBar ask to be shown in the action bar when there is
                    // room; the rest stay in the overflow menu.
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
    // The system home button is turned into the activity_actionbarhomeclick event rather than into
    // a menu item click.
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
		/**
		 * The item title is passed as the event sender, and returning true marks the click as
		 * handled.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return viewalarmdetails.class;
	}
    /**
     * These cache whether the key subs exist, so each is looked up once on the first key event
     * instead of on every press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Because _activity_keypress exists, key presses go through it. On API 18 and later, Back is
	 * posted to the handler and reported as consumed at once, and the sub runs afterwards. Other
	 * keys run the sub synchronously, and its result decides whether the press is passed on to
	 * super.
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
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        /**
         * A null or true result from the sub means consumed. A false result for Back finishes the
         * activity; any other false result returns false. Example: a volume key makes
         * _activity_keypress return False, so onKeyDown falls through to super.onKeyDown.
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
        // Same lazy cache as onKeySubExist, for the key-up sub.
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
		// Replaces the stored intent, so later getIntent calls see the newest one rather than the
		// one that created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	/**
	 * Skips everything if the pause arrives before afterFirstLayout, when _activity is still null.
	 * Otherwise it dismisses any message box, raises activity_pause with isFinishing as
	 * UserClosed, and clears mostCurrent so pending WaitForLayout or ResumeMessage runs do
	 * nothing.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (viewalarmdetails) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // Only an instance that is not finishing is remembered. A later onCreate can then finish
        // it so two copies are never left alive.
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
     * Makes this instance current again. A resume message is posted only if creation has already
     * completed (activityBA non-null).
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same instance is still
     * current when the message runs, so a resume queued before a pause or replacement is dropped.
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
            BA.LogInfo("** Activity (viewalarmdetails) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results are forwarded to processBA first; the hook receives only the request and result
		// codes, without the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals to give this instance fresh, empty
		// widget wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Looks up the main class reflectively by package name and calls its initializeProcessGlobals. Any
 * failure is rethrown as a RuntimeException, which stops creation.
 */
public static void initializeProcessGlobals() {
    
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } 
    
}

/**
 * Loads the scrolling frame and the AlarmDetails form into it, adds three menu items, sizes the
 * scroll area, fills both spinners, adds a 50 dip action bar panel at the top, and then chooses
 * edit or new mode from _isedit.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.LoadLayout("ScrollingForm",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem("Save","mnuSave");
mostCurrent._activity.AddMenuItem("Delete","mnuDelete");
mostCurrent._activity.AddMenuItem("Alarm Info","mnuViewAlarms");
mostCurrent._pcontent.getPanel().LoadLayout("AlarmDetails",mostCurrent.activityBA);
mostCurrent._pcontent.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The scroll area starts 50 dip down, below the action bar panel added further on, and its height
// leaves 115 dip in the free version or 55 dip otherwise. Example at density 1 with an 800 px
// activity: 685 px free, 745 px full.
mostCurrent._pcontent.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._pcontent.setWidth(mostCurrent._activity.getWidth());
if (mostCurrent._global._free_version) { 
mostCurrent._pcontent.setHeight((int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (115))));
 }else {
mostCurrent._pcontent.setHeight((int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))));
 };
// The inner panel ends 5 dip below the repeat spinner, so the scroll range covers exactly the
// form. Example: spinner top 400 and height 40 at density 1 give a panel 445 px tall.
mostCurrent._pcontent.getPanel().setHeight((int) (mostCurrent._cborepeat.getTop()+mostCurrent._cborepeat.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// The order of these entries matters: index 0, "Daily", is what _newalarm_click selects. The
// chosen text itself is saved as Repeat and passed to global._setnextalarmdate.
mostCurrent._cborepeat.Clear();
mostCurrent._cborepeat.Add("Daily");
mostCurrent._cborepeat.Add("Alternate Days");
mostCurrent._cborepeat.Add("Weekly");
mostCurrent._cborepeat.Add("15 Days");
mostCurrent._cborepeat.Add("Monthly");
mostCurrent._spinner1.Clear();
mostCurrent._spinner1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(mostCurrent._global._dosageunits(mostCurrent.activityBA)));
mostCurrent._spinner1.setSelectedIndex((int) (0));
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_createactionbar();
// In new mode _newalarm_click is called with Null sender and view; it never reads them, and it
// clears the form and the record state.
if (_isedit==anywheresoftware.b4a.keywords.Common.True) { 
_displaydata();
 }else {
_newalarm_click((com.at.pillalarm.clsactionbar)(anywheresoftware.b4a.keywords.Common.Null),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(anywheresoftware.b4a.keywords.Common.Null))));
 };
return "";
}
/**
 * Back finishes the activity with the left-right animation and returns True, which
 * HandleKeyDelayed treats as consumed. Every other key returns False so Android handles it.
 * _home_click reuses this path.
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
/**
 * Shows a date-only dialog without a calendar. New mode starts it at the current time. Edit mode
 * starts it from the button's text, which must parse with DateTime's current date format, and
 * Accept writes the chosen date back in that same format.
 */
public static String  _btndate_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dd = null;
int _result = 0;
_dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_dd.setShowCalendar(anywheresoftware.b4a.keywords.Common.False);
if (_isedit==anywheresoftware.b4a.keywords.Common.False) { 
_dd.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 }else {
_dd.setDateTicks(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._btndate.getText()));
 };
_result = _dd.Show("","Start Date","Accept","Cancel","",mostCurrent.activityBA, (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._btndate.setText((Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(_dd.getDateTicks())));
 };
return "";
}
/**
 * Handler shared by all six alarm buttons: Sender identifies the button that was tapped. Its Tag
 * fills the title, so a tag of 3 gives "Alarm 3 Time". The time format is set to "hh:mm a"
 * process-wide before the button text (for example "07:30 PM") is parsed and before the accepted
 * value is written back.
 */
public static String  _btnshowalarm_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog _td = null;
int _result = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_td = new anywheresoftware.b4a.agraham.dialogs.InputDialog.TimeDialog();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
_td.setIs24Hours(anywheresoftware.b4a.keywords.Common.False);
_td.setTimeTicks(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_btn.getText()));
_result = _td.Show("","Alarm "+BA.ObjectToString(_btn.getTag())+" Time","Accept","Cancel","",mostCurrent.activityBA, (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_btn.setText((Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(_td.getTimeTicks())));
 };
return "";
}
/**
 * Offers the current user's medicines and copies the chosen one's name, notes, dose and unit into
 * the form. It does not touch the database beyond these reads.
 */
public static String  _button1_click() throws Exception{
int _userid = 0;
long _totalrecord = 0L;
id _inp = null;
anywheresoftware.b4a.objects.collections.List _ilist = null;
anywheresoftware.b4a.objects.collections.List _idlist = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _rs = 0;
int _ei = 0;
int _ix = 0;
int _lst = 0;
anywheresoftware.b4a.objects.collections.Map _rafm = null;
_userid = 0;
_totalrecord = 0L;
_userid = mostCurrent._global._getlastuserid(mostCurrent.activityBA);
_totalrecord = mostCurrent._dbutils._gettotalrecord(mostCurrent.activityBA,_sql,"SELECT * FROM tblMedicines WHERE UserID = "+BA.NumberToString(_userid));
// A count of zero ends the handler with a toast, so the list dialog is never shown empty.
if (_totalrecord==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No medicines available",anywheresoftware.b4a.keywords.Common.False);
 }else {
_inp = new id();
_ilist = new anywheresoftware.b4a.objects.collections.List();
_idlist = new anywheresoftware.b4a.objects.collections.List();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = mostCurrent._dbutils._execquery(mostCurrent.activityBA,_sql,"SELECT * FROM tblMedicines WHERE UserID = "+BA.NumberToString(_userid));
_ilist.Initialize();
_idlist.Initialize();
_rs = (int) (0);
// The loop runs from 0 to row count minus one, so an empty cursor (limit -1) adds nothing.
_ei = (int) (_cur.getRowCount()-1);
{
final int step13 = 1;
final int limit13 = _ei;
_ix = _rs ;
for (;_ix <= limit13 ;_ix = _ix + step13 ) {
_cur.setPosition(_ix);
// Builds the label text. A dose whose Val is 0 gives "Name (Type)"; otherwise it gives "Name 2 ml
// (Type)", or "Name 2 (Type)" when DoseUnit is null.
if (mostCurrent._utils._val(mostCurrent.activityBA,_cur.GetString("Dose"))==0) { 
_ilist.Add((Object)(_cur.GetString("Name")+" ("+_cur.GetString("Type")+")"));
 }else 
{ 
if (_cur.GetString("DoseUnit")!= null) { 
_ilist.Add((Object)(_cur.GetString("Name")+" "+_cur.GetString("Dose")+" "+_cur.GetString("DoseUnit")+" ("+_cur.GetString("Type")+")"));
 }else {
_ilist.Add((Object)(_cur.GetString("Name")+" "+_cur.GetString("Dose")+" ("+_cur.GetString("Type")+")"));
 };
 };
// _ilist and _idlist grow in step, so the index of the chosen label is also the index of that
// medicine's ID.
_idlist.Add((Object)(_cur.GetLong("ID")));
 }
};
_cur.Close();
_lst = _inp.InputList1(_ilist,"Select Medicine",mostCurrent.activityBA);
// A negative selection ends the handler without changing the form.
if (_lst<0) { 
return "";};
_rafm = new anywheresoftware.b4a.objects.collections.Map();
_rafm = mostCurrent._dbutils._executemap2(mostCurrent.activityBA,_sql,"SELECT * FROM tblMedicines WHERE ID = "+BA.ObjectToString(_idlist.Get(_lst)));
mostCurrent._txtname.setText(_rafm.GetDefault("Name",(Object)("")));
mostCurrent._txtdescription.setText(_rafm.GetDefault("Notes",(Object)("")));
mostCurrent._txtdosage.setText(_rafm.GetDefault("Dose",(Object)("")));
// The dose unit is selected only when the medicine row has one, by finding the same text among the
// spinner entries.
if (_rafm.Get((Object)("DoseUnit"))!= null) { 
mostCurrent._spinner1.setSelectedIndex(mostCurrent._spinner1.IndexOf(BA.ObjectToString(_rafm.Get((Object)("DoseUnit")))));};
 };
return "";
}
/**
 * Each of the six check box handlers enables or disables only its own time button. The checked
 * state and the time text are read back separately when saving.
 */
public static String  _chkalarm1_checkedchange(boolean _checked) throws Exception{
mostCurrent._btnalarm1.setEnabled(_checked);
return "";
}
public static String  _chkalarm2_checkedchange(boolean _checked) throws Exception{
mostCurrent._btnalarm2.setEnabled(_checked);
return "";
}
public static String  _chkalarm3_checkedchange(boolean _checked) throws Exception{
mostCurrent._btnalarm3.setEnabled(_checked);
return "";
}
public static String  _chkalarm4_checkedchange(boolean _checked) throws Exception{
mostCurrent._btnalarm4.setEnabled(_checked);
return "";
}
public static String  _chkalarm5_checkedchange(boolean _checked) throws Exception{
mostCurrent._btnalarm5.setEnabled(_checked);
return "";
}
public static String  _chkalarm6_checkedchange(boolean _checked) throws Exception{
mostCurrent._btnalarm6.setEnabled(_checked);
return "";
}
/**
 * Builds the top bar in the pnlactionbar panel as a clsactionbar with white title and subtitle and
 * three asset-icon buttons whose events reach _home_click, _savealarm_click and _deletealarm_click
 * below. The text starts at the bar height plus 5 dip, for example 55 px for a 50 px bar at
 * density 1.
 */
public static String  _createactionbar() throws Exception{
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._pnlactionbar,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,mostCurrent._pnlactionbar.getHeight(),viewalarmdetails.getObject());
mostCurrent._ab._setbackground(mostCurrent._global._getactionbarbackground(mostCurrent.activityBA).getObject());
mostCurrent._ab._title.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._title.setText((Object)("Alarm Details"));
mostCurrent._ab._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._subtitle.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._title.setTextSize((float) (18));
mostCurrent._ab._subtitle.setTextSize((float) (11));
mostCurrent._ab._addbutton(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_ab_back.png").getObject(),"", (byte) (5),(short) (1),"Home_Click","Home_LongClick");
mostCurrent._ab._addbutton(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_save.png").getObject(),"", (byte) (5),(short) (-1),"SaveAlarm_Click","SaveAlarm_LongClick");
mostCurrent._ab._addbutton(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_delete.png").getObject(),"", (byte) (5),(short) (-1),"DeleteAlarm_Click","DeleteAlarm_LongClick");
return "";
}
/**
 * In new mode there is no stored row yet, so this does nothing.
 */
public static String  _deletealarm_click(com.at.pillalarm.clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
if (_isedit==anywheresoftware.b4a.keywords.Common.True) { 
_deletedata();
 };
return "";
}
public static String  _deletealarm_longclick(com.at.pillalarm.clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Delete Alarm",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Asks for confirmation, then for the captured ID clears its notifications and deletes the
 * tblAlarm row, its tblAlarmFooter slots and its tblTimerLogs rows. It then calls
 * global._setalarmserviceat with those rows gone, and finally closes the screen. Cancel leaves
 * everything as it was.
 */
public static String  _deletedata() throws Exception{
long _lrecid = 0L;
int _result = 0;
_lrecid = 0L;
_lrecid = _recid;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure you want to delete this reading?","Delete reading","Delete","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._global._clearallnotification(mostCurrent.activityBA,_lrecid);
mostCurrent._dbutils._execnonquery(mostCurrent.activityBA,_sql,"DELETE FROM tblAlarm WHERE ID = "+BA.NumberToString(_lrecid));
mostCurrent._dbutils._execnonquery(mostCurrent.activityBA,_sql,"DELETE FROM tblAlarmFooter WHERE ParentID = "+BA.NumberToString(_lrecid));
mostCurrent._dbutils._execnonquery(mostCurrent.activityBA,_sql,"DELETE FROM tblTimerLogs WHERE ParentID = "+BA.NumberToString(_lrecid));
mostCurrent._global._setalarmserviceat(mostCurrent.activityBA);
mostCurrent._activity.Finish();
mostCurrent._utils._setanimation(mostCurrent.activityBA,mostCurrent._utils._animation_left_right,mostCurrent._utils._animation_left_right1);
 };
return "";
}
/**
 * Fills the form from the tblAlarm row with ID _recid, then from its six footer slots (AlarmIndex
 * 1 to 6), and sets the subtitle to "Edit Alarm".
 */
public static String  _displaydata() throws Exception{
anywheresoftware.b4a.objects.collections.Map _rafr = null;
anywheresoftware.b4a.objects.collections.Map _rafr1 = null;
anywheresoftware.b4a.objects.collections.Map _rafr2 = null;
anywheresoftware.b4a.objects.collections.Map _rafr3 = null;
anywheresoftware.b4a.objects.collections.Map _rafr4 = null;
anywheresoftware.b4a.objects.collections.Map _rafr5 = null;
anywheresoftware.b4a.objects.collections.Map _rafr6 = null;
_rafr = new anywheresoftware.b4a.objects.collections.Map();
_rafr = mostCurrent._dbutils._executemap2(mostCurrent.activityBA,_sql,"SELECT * FROM tblAlarm WHERE ID = "+BA.NumberToString(_recid));
// Each field is copied only when the column is non-null and not "", so empty columns leave the
// widget as the layout set it.
if (_rafr.Get((Object)("AlarmName"))!= null && _rafr.Get((Object)("AlarmName")).equals((Object)(""))== anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtname.setText(_rafr.Get((Object)("AlarmName")));
 };
if (_rafr.Get((Object)("Description"))!= null && _rafr.Get((Object)("Description")).equals((Object)(""))== anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtdescription.setText(_rafr.Get((Object)("Description")));
 };
if (_rafr.Get((Object)("Dosage"))!= null && _rafr.Get((Object)("Dosage")).equals((Object)(""))== anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._txtdosage.setText(_rafr.Get((Object)("Dosage")));
 };
if (_rafr.Get((Object)("StartDate"))!= null && _rafr.Get((Object)("StartDate")).equals((Object)(""))== anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btndate.setText(_rafr.Get((Object)("StartDate")));
 };
if (_rafr.Get((Object)("Repeat"))!= null && _rafr.Get((Object)("Repeat")).equals((Object)(""))== anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._utils._selectspinnertext(mostCurrent.activityBA,mostCurrent._cborepeat,BA.ObjectToString(_rafr.Get((Object)("Repeat"))));
 };
// RepID is only logged; nothing on the form shows it.
if (_rafr.Get((Object)("RepID"))!= null && _rafr.Get((Object)("RepID")).equals((Object)(""))== anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("RepID: "+BA.ObjectToString(_rafr.Get((Object)("RepID"))));
 };
if (_rafr.Get((Object)("DoseUnit"))!= null && _rafr.Get((Object)("DoseUnit")).equals((Object)(""))== anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._spinner1.setSelectedIndex(mostCurrent._spinner1.IndexOf(BA.ObjectToString(_rafr.Get((Object)("DoseUnit")))));
 };
_rafr1 = new anywheresoftware.b4a.objects.collections.Map();
// For each slot, an EnableAlarm whose Val is 1 checks the box; any other value disables the
// button. The button shows the stored AlarmTime if present. Each of the six blocks has its own
// try, so an exception disables just that button, is recorded as the last exception, and loading
// continues with the next slot.
_rafr1 = mostCurrent._dbutils._executemap2(mostCurrent.activityBA,_sql,"SELECT * FROM tblAlarmFooter WHERE ParentID = "+BA.NumberToString(_recid)+" AND AlarmIndex = 1");
try {
if (mostCurrent._utils._val(mostCurrent.activityBA,BA.ObjectToString(_rafr1.Get((Object)("EnableAlarm"))))==1) { 
mostCurrent._chkalarm1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnalarm1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_rafr1.Get((Object)("AlarmTime"))!= null && _rafr1.Get((Object)("AlarmTime")).equals((Object)(""))== anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnalarm1.setText(_rafr1.Get((Object)("AlarmTime")));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._btnalarm1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_rafr2 = new anywheresoftware.b4a.objects.collections.Map();
_rafr2 = mostCurrent._dbutils._executemap2(mostCurrent.activityBA,_sql,"SELECT * FROM tblAlarmFooter WHERE ParentID = "+BA.NumberToString(_recid)+" AND AlarmIndex = 2");
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_rafr2));
try {
if (mostCurrent._utils._val(mostCurrent.activityBA,BA.ObjectToString(_rafr2.Get((Object)("EnableAlarm"))))==1) { 
mostCurrent._chkalarm2.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnalarm2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_rafr2.Get((Object)("AlarmTime"))!= null && _rafr2.Get((Object)("AlarmTime")).equals((Object)(""))== anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnalarm2.setText(_rafr2.Get((Object)("AlarmTime")));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._btnalarm2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_rafr3 = new anywheresoftware.b4a.objects.collections.Map();
_rafr3 = mostCurrent._dbutils._executemap2(mostCurrent.activityBA,_sql,"SELECT * FROM tblAlarmFooter WHERE ParentID = "+BA.NumberToString(_recid)+" AND AlarmIndex = 3");
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_rafr3));
try {
if (mostCurrent._utils._val(mostCurrent.activityBA,BA.ObjectToString(_rafr3.Get((Object)("EnableAlarm"))))==1) { 
mostCurrent._chkalarm3.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnalarm3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_rafr3.Get((Object)("AlarmTime"))!= null && _rafr3.Get((Object)("AlarmTime")).equals((Object)(""))== anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnalarm3.setText(_rafr3.Get((Object)("AlarmTime")));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._btnalarm3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_rafr4 = new anywheresoftware.b4a.objects.collections.Map();
_rafr4 = mostCurrent._dbutils._executemap2(mostCurrent.activityBA,_sql,"SELECT * FROM tblAlarmFooter WHERE ParentID = "+BA.NumberToString(_recid)+" AND AlarmIndex = 4");
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_rafr4));
try {
if (mostCurrent._utils._val(mostCurrent.activityBA,BA.ObjectToString(_rafr4.Get((Object)("EnableAlarm"))))==1) { 
mostCurrent._chkalarm4.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnalarm4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_rafr4.Get((Object)("AlarmTime"))!= null && _rafr4.Get((Object)("AlarmTime")).equals((Object)(""))== anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnalarm4.setText(_rafr4.Get((Object)("AlarmTime")));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._btnalarm4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_rafr5 = new anywheresoftware.b4a.objects.collections.Map();
_rafr5 = mostCurrent._dbutils._executemap2(mostCurrent.activityBA,_sql,"SELECT * FROM tblAlarmFooter WHERE ParentID = "+BA.NumberToString(_recid)+" AND AlarmIndex = 5");
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_rafr5));
try {
if (mostCurrent._utils._val(mostCurrent.activityBA,BA.ObjectToString(_rafr5.Get((Object)("EnableAlarm"))))==1) { 
mostCurrent._chkalarm5.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnalarm5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_rafr5.Get((Object)("AlarmTime"))!= null && _rafr5.Get((Object)("AlarmTime")).equals((Object)(""))== anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnalarm5.setText(_rafr5.Get((Object)("AlarmTime")));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._btnalarm5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_rafr6 = new anywheresoftware.b4a.objects.collections.Map();
_rafr6 = mostCurrent._dbutils._executemap2(mostCurrent.activityBA,_sql,"SELECT * FROM tblAlarmFooter WHERE ParentID = "+BA.NumberToString(_recid)+" AND AlarmIndex = 6");
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_rafr6));
try {
if (mostCurrent._utils._val(mostCurrent.activityBA,BA.ObjectToString(_rafr6.Get((Object)("EnableAlarm"))))==1) { 
mostCurrent._chkalarm6.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnalarm6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_rafr6.Get((Object)("AlarmTime"))!= null && _rafr6.Get((Object)("AlarmTime")).equals((Object)(""))== anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnalarm6.setText(_rafr6.Get((Object)("AlarmTime")));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent._btnalarm6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ab._subtitle.setText((Object)("Edit Alarm"));
return "";
}
/**
 * Runs for every new instance through initializeGlobals, before activity_create, and replaces each
 * widget field with a fresh, empty wrapper, so no wrapper carries over from a previous instance.
 */
public static String  _globals() throws Exception{
mostCurrent._pcontent = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new com.at.pillalarm.clsactionbar();
mostCurrent._btnalarm1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnalarm2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnalarm3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnalarm4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cborepeat = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._chkalarm1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkalarm2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkalarm3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkalarm4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lblalarms = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldescription = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldose = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrepeat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtdescription = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtdosage = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._chkalarm5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._chkalarm6 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btnalarm5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnalarm6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
public static String  _home_click(com.at.pillalarm.clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
// Goes through the same path as the hardware Back key, including the exit animation.
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
public static String  _home_longclick(com.at.pillalarm.clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Back",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The menu is closed and pending messages are processed before the confirmation dialog in
 * _deletedata opens.
 */
public static String  _mnudelete_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
_deletedata();
return "";
}
public static String  _mnusave_click() throws Exception{
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
_updatedata();
return "";
}
/**
 * Edit mode only. It opens a dialog listing the scheduled times from tblTimerLogs for _recid in
 * ascending order, inside a panel sized by screen percentages. In new mode it shows a toast
 * instead.
 */
public static String  _mnuviewalarms_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _cd = null;
anywheresoftware.b4a.objects.ListViewWrapper _lv = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
int _ei = 0;
mostCurrent._activity.CloseMenu();
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_isedit==anywheresoftware.b4a.keywords.Common.True) { 
_cd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_lv = new anywheresoftware.b4a.objects.ListViewWrapper();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lv.Initialize(mostCurrent.activityBA,"");
_pnl.Initialize(mostCurrent.activityBA,"");
_cd.AddView(_pnl.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
_pnl.AddView((android.view.View)(_lv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
_lv.getSingleLineLayout().Label.setTextSize((float) (13));
_lv.getSingleLineLayout().Label.setTextColor(mostCurrent._global._getlabelcolor(mostCurrent.activityBA));
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = mostCurrent._dbutils._execquery(mostCurrent.activityBA,_sql,"SELECT * FROM tblTimerLogs WHERE ParentID = "+BA.NumberToString(_recid)+" ORDER BY AlarmTime ASC");
_i = (int) (0);
_ei = (int) (_cur.getRowCount()-1);
{
final int step13 = 1;
final int limit13 = _ei;
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_cur.setPosition(_i);
// AlarmTime is read as text and parsed as a double before truncating to long ticks, so both "123"
// and "123.0" forms are accepted. Each row shows its date and time joined by " @ ".
_lv.AddSingleLine(anywheresoftware.b4a.keywords.Common.DateTime.Date((long)(Double.parseDouble(_cur.GetString("AlarmTime"))))+" @ "+anywheresoftware.b4a.keywords.Common.DateTime.Time((long)(Double.parseDouble(_cur.GetString("AlarmTime")))));
// Pending UI messages are processed after every row while the list is filled.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
_cur.Close();
_cd.Show("Alarm Info","OK","","",mostCurrent.activityBA, (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No alarm info available!",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Resets the form for a new record. The time format is set first, so each of the six buttons shows
 * the current time as, for example, "09:05 AM". All boxes are unchecked and all buttons disabled,
 * the date is today and repeat is "Daily". Clearing _recid and _isedit makes the next save insert
 * a new row.
 */
public static String  _newalarm_click(com.at.pillalarm.clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
mostCurrent._txtname.setText((Object)(""));
mostCurrent._txtdescription.setText((Object)(""));
mostCurrent._txtdosage.setText((Object)(""));
mostCurrent._btndate.setText((Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._chkalarm1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnalarm1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnalarm1.setText((Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._chkalarm2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnalarm2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnalarm2.setText((Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._chkalarm3.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnalarm3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnalarm3.setText((Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._chkalarm4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnalarm4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnalarm4.setText((Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._chkalarm5.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnalarm5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnalarm5.setText((Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._chkalarm6.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnalarm6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnalarm6.setText((Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._cborepeat.setSelectedIndex((int) (0));
_recid = (long) (0);
_isedit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._txtname.RequestFocus();
mostCurrent._ab._subtitle.setText((Object)("Add Record"));
return "";
}
public static String  _newalarm_longclick(com.at.pillalarm.clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("New Alarm",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Process-wide defaults: no record and new mode. _sql gets a fresh wrapper here that
 * _activity_create later replaces.
 */
public static String  _process_globals() throws Exception{
_recid = 0L;
_isedit = false;
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}
public static String  _savealarm_click(com.at.pillalarm.clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
_updatedata();
return "";
}
public static String  _savealarm_longclick(com.at.pillalarm.clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Save Alarm",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Saves the form. A blank or spaces-only name shows a toast, focuses the field and saves nothing.
 * Otherwise it updates row _recid or inserts a new row, then rebuilds that row's alarm slots and
 * schedule through _updatetimertable.
 */
public static String  _updatedata() throws Exception{
anywheresoftware.b4a.objects.collections.Map _rafr = null;
int _userid = 0;
long _recordcount = 0L;
_rafr = new anywheresoftware.b4a.objects.collections.Map();
_userid = 0;
_userid = mostCurrent._global._getlastuserid(mostCurrent.activityBA);
if (mostCurrent._txtname.getText().trim().length()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Medicine name is required!",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtname.RequestFocus();
 }else {
if (_isedit==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._global._free_version) { 
// The limit applies only to inserts in the free version with a nonzero limit: with a limit of 5, a
// table holding 5 rows blocks the save and one holding 4 allows it.
if (mostCurrent._global._limit_no_alarms_to !=0) { 
_recordcount = 0L;
_recordcount = mostCurrent._dbutils._gettotalrecord(mostCurrent.activityBA,_sql,"SELECT id FROM tblAlarm");
if (mostCurrent._global._limit_no_alarms_to ==_recordcount) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Free version is limited to "+BA.NumberToString(mostCurrent._global._limit_no_alarms_to)+" entries only!",anywheresoftware.b4a.keywords.Common.False);
return "";
 };
 };
 };
 };
_rafr.Initialize();
_rafr.Put((Object)("AlarmName"),(Object)(mostCurrent._txtname.getText()));
_rafr.Put((Object)("Description"),(Object)(mostCurrent._txtdescription.getText()));
_rafr.Put((Object)("Dosage"),(Object)(mostCurrent._txtdosage.getText()));
// The spinners store their visible text, which _displaydata later matches back to select the same
// entries.
_rafr.Put((Object)("DoseUnit"),(Object)(mostCurrent._spinner1.getSelectedItem()));
_rafr.Put((Object)("StartDate"),(Object)(mostCurrent._btndate.getText()));
_rafr.Put((Object)("Repeat"),(Object)(mostCurrent._cborepeat.getSelectedItem()));
_rafr.Put((Object)("UserID"),(Object)(_userid));
if (_isedit==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._dbutils._updaterecord3(mostCurrent.activityBA,_sql,"tblAlarm",_rafr,"WHERE ID = "+BA.NumberToString(_recid));
_updatetimertable(_recid);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Alarm details was updated successfully!",anywheresoftware.b4a.keywords.Common.False);
 }else {
// Only new rows receive a RepID. The ID returned by the insert becomes _recid, and switching to
// edit mode makes a second save update that row instead of inserting another.
_rafr.Put((Object)("RepID"),(Object)(mostCurrent._utils._generaterepid(mostCurrent.activityBA)));
_recid = mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarm",_rafr);
_updatetimertable(_recid);
_isedit = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Alarm was added successfully!",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ab._subtitle.setText((Object)("Edit Alarm"));
 };
return "";
}
/**
 * Rebuilds all schedule data for one alarm row. It deletes its footer slots and timer logs, writes
 * six fresh slots from the check boxes and buttons, adds one tblTimerLogs row per enabled slot,
 * and calls global._setalarmserviceat last. The "hh:mm a" time format is set first so the stored
 * button texts parse.
 */
public static String  _updatetimertable(long _lrecid) throws Exception{
anywheresoftware.b4a.objects.collections.Map _rafr = null;
int _userid = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _ix = 0;
int _ei = 0;
_rafr = new anywheresoftware.b4a.objects.collections.Map();
_userid = 0;
_userid = mostCurrent._global._getlastuserid(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
mostCurrent._dbutils._execnonquery(mostCurrent.activityBA,_sql,"DELETE FROM tblAlarmFooter WHERE ParentID = "+BA.NumberToString(_lrecid));
mostCurrent._dbutils._execnonquery(mostCurrent.activityBA,_sql,"DELETE FROM tblTimerLogs WHERE ParentID = "+BA.NumberToString(_lrecid));
// Reindex and vacuum failures are only logged, so the slots and logs are still rebuilt even if
// this maintenance fails.
try {
mostCurrent._dbutils._reindex(mostCurrent.activityBA,_sql,"tblAlarmFooter");
mostCurrent._dbutils._vacuum(mostCurrent.activityBA,_sql,"tblAlarmFooter");
mostCurrent._dbutils._reindex(mostCurrent.activityBA,_sql,"tblTimerLogs");
mostCurrent._dbutils._vacuum(mostCurrent.activityBA,_sql,"tblTimerLogs");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
_rafr.Initialize();
_rafr.Put((Object)("ParentID"),(Object)(_lrecid));
// Every slot is written, enabled or not, so _displaydata always finds the rows for AlarmIndex 1 to
// 6 with their times.
_rafr.Put((Object)("EnableAlarm"),(Object)(mostCurrent._chkalarm1.getChecked()));
_rafr.Put((Object)("AlarmTime"),(Object)(mostCurrent._btnalarm1.getText()));
_rafr.Put((Object)("AlarmIndex"),(Object)(1));
_rafr.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarmFooter",_rafr);
_rafr.Initialize();
_rafr.Put((Object)("ParentID"),(Object)(_lrecid));
_rafr.Put((Object)("EnableAlarm"),(Object)(mostCurrent._chkalarm2.getChecked()));
_rafr.Put((Object)("AlarmTime"),(Object)(mostCurrent._btnalarm2.getText()));
_rafr.Put((Object)("AlarmIndex"),(Object)(2));
_rafr.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarmFooter",_rafr);
_rafr.Initialize();
_rafr.Put((Object)("ParentID"),(Object)(_lrecid));
_rafr.Put((Object)("EnableAlarm"),(Object)(mostCurrent._chkalarm3.getChecked()));
_rafr.Put((Object)("AlarmTime"),(Object)(mostCurrent._btnalarm3.getText()));
_rafr.Put((Object)("AlarmIndex"),(Object)(3));
_rafr.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarmFooter",_rafr);
_rafr.Initialize();
_rafr.Put((Object)("ParentID"),(Object)(_lrecid));
_rafr.Put((Object)("EnableAlarm"),(Object)(mostCurrent._chkalarm4.getChecked()));
_rafr.Put((Object)("AlarmTime"),(Object)(mostCurrent._btnalarm4.getText()));
_rafr.Put((Object)("AlarmIndex"),(Object)(4));
_rafr.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarmFooter",_rafr);
_rafr.Initialize();
_rafr.Put((Object)("ParentID"),(Object)(_lrecid));
_rafr.Put((Object)("EnableAlarm"),(Object)(mostCurrent._chkalarm5.getChecked()));
_rafr.Put((Object)("AlarmTime"),(Object)(mostCurrent._btnalarm5.getText()));
_rafr.Put((Object)("AlarmIndex"),(Object)(5));
_rafr.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarmFooter",_rafr);
_rafr.Initialize();
_rafr.Put((Object)("ParentID"),(Object)(_lrecid));
_rafr.Put((Object)("EnableAlarm"),(Object)(mostCurrent._chkalarm6.getChecked()));
_rafr.Put((Object)("AlarmTime"),(Object)(mostCurrent._btnalarm6.getText()));
_rafr.Put((Object)("AlarmIndex"),(Object)(6));
_rafr.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarmFooter",_rafr);
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only slots whose EnableAlarm reads 1 are selected here, so unchecked alarms get no timer log
// row.
_cur = mostCurrent._dbutils._execquery(mostCurrent.activityBA,_sql,"SELECT * FROM tblAlarmFooter WHERE ParentID = "+BA.NumberToString(_lrecid)+" AND EnableAlarm = 1");
_ix = (int) (0);
_ei = (int) (_cur.getRowCount()-1);
{
final int step50 = 1;
final int limit50 = _ei;
_ix = (int) (0) ;
for (;_ix <= limit50 ;_ix = _ix + step50 ) {
_cur.setPosition(_ix);
_rafr.Initialize();
_rafr.Put((Object)("ParentID"),(Object)(_lrecid));
// FooterID records which slot (AlarmIndex 1 to 6) this log row belongs to.
_rafr.Put((Object)("FooterID"),(Object)(_cur.GetLong("AlarmIndex")));
_rafr.Put((Object)("UserID"),(Object)(_userid));
// First alarm: on the start date if it lies ahead, otherwise today if the time is still to come, otherwise the next repeat.
if (mostCurrent._global._getdatetoticks(mostCurrent.activityBA)<anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._btndate.getText())) { 
// The start date text and the slot's time text are combined, so both must match DateTime's current
// formats.
_rafr.Put((Object)("AlarmTime"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(mostCurrent._btndate.getText(),_cur.GetString("AlarmTime"))));
 }else {
if (mostCurrent._global._gettimetoticks(mostCurrent.activityBA)<anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_cur.GetString("AlarmTime"))) { 
_rafr.Put((Object)("AlarmTime"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_cur.GetString("AlarmTime"))));
 }else {
// The repeat text, such as "Weekly", and the parsed time go to global._setnextalarmdate. This
// branch is reached, for example, when an "08:00 AM" slot is saved after 8 in the morning on or
// after the start date.
_rafr.Put((Object)("AlarmTime"),(Object)(mostCurrent._global._setnextalarmdate(mostCurrent.activityBA,mostCurrent._cborepeat.getSelectedItem(),anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_cur.GetString("AlarmTime")))));
 };
 };
// Every new log row starts with StatusID 0.
_rafr.Put((Object)("StatusID"),(Object)(0));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblTimerLogs",_rafr);
 }
};
_cur.Close();
// Runs only after all log rows have been written, so it works from the rebuilt schedule.
mostCurrent._global._setalarmserviceat(mostCurrent.activityBA);
return "";
}
}
