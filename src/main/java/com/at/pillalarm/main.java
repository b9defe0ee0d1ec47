/*
 * Hosts the app's home screen and bridges Android activity callbacks to named runtime events
 * through the shared BA objects. The first onCreate in a process builds processBA. It then polls
 * with WaitForLayout until the root layout has a size, and only then does afterFirstLayout build
 * activityBA, set up process-wide and per-instance globals, and raise activity_create followed by
 * activity_resume. Later resumes are posted through ResumeMessage, and key, menu, pause and result
 * callbacks are turned into events whose names match the static underscore-prefixed handlers
 * below. Those handlers reach every view through the static mostCurrent and share the static _sql
 * connection, so they only work while an instance is current. On a first run the user is asked for
 * a name, a user row is stored, and sample users, medicines and alarms can be inserted for that
 * user.
 */
package com.at.pillalarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import com.maximus.id.id;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can hand menu items to addMenuItem; at most one instance
 * is treated as current at a time through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance in front. It is set in onCreate and onResume and cleared in onPause, and every
	 * static handler below dereferences it, so they need an instance that is created or resumed
	 * and not yet paused.
	 */
	public static main mostCurrent;
	/**
	 * True once WaitForLayout has handed the measured layout to afterFirstLayout; onCreate resets
	 * it to false for each new instance so the poll starts again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it decides whether
	 * processBA is built and is passed to the handler as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so each module's _process_globals runs at most once per
     * process, even when this activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built only on the first onCreate and kept across instance
	 * recreation; all events from this class are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to this instance's layout; it stays null until afterFirstLayout,
	 * which onResume relies on to tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is null onCreateOptionsMenu shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * With this false, onCreate requests a window without a title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it if it is another object, and onDestroy clears it. Being weak, it does not keep that
     * activity alive.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Returns the class object rather than an instance; _createactionbar passes it to the action
	 * bar initializer.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Tri-state cache: null until the first key press, then whether an activity_keypress handler
     * exists, so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
            // The first instance in the process creates processBA, registers the handlers of this
            // class and sets the device scale from the display density; a later instance instead
            // finishes a stale paused instance so two do not stay alive together.
            if (isFirst) {
				processBA = new BA(this.getApplicationContext(), null, null, "com.at.pillalarm", "com.at.pillalarm.main");
				processBA.loadHtSubs(this.getClass());
				BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
                
            }
            else if (previousOne != null) {
				Activity p = previousOne.get();
				// The identity check stops a recreated object from finishing itself.
				if (p != null && p != this) {
                    BA.LogInfo("Killing previous instance (main).");
					p.finish();
				}
			}
            processBA.runHook("oncreate", this, null);
			// The no-title feature has to be requested before setContentView adds content, which
			// Android requires, so this stays ahead of the layout lines.
			if (!includeTitle) {
        	    this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
            }
			
		mostCurrent = this;
		// Clears the weak activity context so nothing reaches the old instance's BA until
		// afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset before posting the poll so WaitForLayout does not skip this instance because of
		// the previous one's flag.
		afterFirstLayout = false;
		// The activity BA needs real pixel sizes, so creation continues only after the layout has
		// been measured; see WaitForLayout.
		BA.handler.postDelayed(new WaitForLayout(), 5);
    }
	/**
	 * Polls every 5 ms. It stops if layout was already handled or no instance is current, reposts
	 * itself while the width is still 0, and otherwise runs afterFirstLayout once.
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
			// Copies the measured pixel size into the layout params so the root layout keeps these
			// first measured dimensions from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation after the first layout. It builds activityBA, raises activity_create and
	 * then activity_resume directly, because onResume ran earlier while activityBA was still null
	 * and posted nothing.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was waiting; this older one then
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.at.pillalarm", "com.at.pillalarm.main");
        // Publishes the new context to the shared process BA; it is held weakly, so the shared
        // object does not keep the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering from 0 for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: it raises the extra SHELL and CREATE events and rebinds the activity
        // wrapper to the shell's context.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.at.pillalarm.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before the per-instance globals and before activity_create,
        // because the create handler uses _sql and the other modules' state.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Raises the event that reaches _activity_create with isFirst as its first-time flag;
        // isFirst becomes false only after the handler returns.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can run long, for example with the first-time dialog; if this
		// instance stopped being current meanwhile, no resume event is raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt so items added during activity_create
        // appear. The call goes through reflection so the code holds no direct reference to a
        // method missing on older releases; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
                    }
    }

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items keep their call order and become menu entries in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists;
            // reflection avoids direct references to ActionBar, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu building, so the runtime's items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Items are added by title only and all get the default id; clicks are routed through
			// the per-item listener set below, not through onOptionsItemSelected.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Showing an item in the bar is only tried on API 11 and later, through reflection,
            // and only for items flagged addToBar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul, so an item named mnuAbout raises
			// mnuabout_click, which reaches _mnuabout_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; it raises activity_actionbarhomeclick and consumes the
    // selection.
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
 /**
  * onStart and onStop only forward to their hooks.
  */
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
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item, holding the lower-cased event name prefix.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender, and the click is always consumed.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18+ the back key event is raised asynchronously.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously; a false result falls through to default
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the keypress handler either posted, for back on API 18 and later, or inline through
	 * runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means the key is consumed. Otherwise back finishes the
			// activity, and any other key returns false. For example, a handler returning false
			// for back gives finish() and true, while one returning false for the volume key gives
			// false.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
			
		}
		
	}
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event)  {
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance paused before afterFirstLayout never raised activity_create, so no pause
        // event is raised for it.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing(): true when the activity is finishing, false when it is only
        // being hidden or recreated.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static handlers have no current instance until onResume or onCreate
        // sets one.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so a new instance can finish it in
        // onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	public void onDestroy() {
        super.onDestroy();
		// Dropped here so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before posting so ResumeMessage can check that this instance is still current when
        // it runs.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns; during first creation activityBA is still null and afterFirstLayout raises
        	// the resume itself.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. When run, it raises activity_resume only if that same instance is
     * still current, so a resume for an instance that was paused again or replaced is dropped.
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
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result is handed to processBA first; the hook afterwards receives only the request
        // and result codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals below and gives this instance fresh view
	 * wrappers before activity_create runs.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static SQL connection shared by every handler here; _process_globals creates it, and
 * _activity_create and _activity_resume replace it with the one from _global._loadsql.
 */
public static anywheresoftware.b4a.sql.SQL _sql = null;
/**
 * Constants assigned in _process_globals: _id_home ends as 0 and _id_select_user as 1.
 */
public static int _id_home = 0;
public static int _id_select_user = 0;
/**
 * Scroll view below the action bar; its inner panel holds the Home layout with the tile panels.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _pcontent = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblabout = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaboutdesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblalarm = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblalarmdesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhomepage = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhomepagedesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmedicine = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmedicinedesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsettings = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsettingsdesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblupgrades = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblupgradesdesc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblusers = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblusersdesc = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlabout = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlalarm = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhomepage = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmedicine = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsettings = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlupgrades = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlusers = null;
/**
 * Checkbox in the first-time dialog; when checked, sample users, medicines and alarms are
 * inserted.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chksampledata = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinputyourname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtinputyourname = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactionbar = null;
/**
 * Custom action bar drawn on _pnlactionbar and configured in _createactionbar; _setanddisplayuser
 * later rewrites its subtitle.
 */
public clsactionbar _ab = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlemergencyinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblemergencyinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblemergencyinfodesc = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltoday = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltoday = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltodaydesc = null;
/**
 * Banner ad view added along the bottom edge; its height comes from _getadheight.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
/**
 * Members of the other modules are reached through these fields: _global for settings, users and
 * the SQL connection, _dbutils for inserts and queries, _utils for ids, animations and pressed
 * states, and the view modules for StartActivity targets.
 */
public aabout _aabout = null;
public global _global = null;
public viewalarmdetails _viewalarmdetails = null;
public viewnotificationsingle _viewnotificationsingle = null;
public viewmedicinedetails _viewmedicinedetails = null;
public viewalarmlist _viewalarmlist = null;
public viewmedicinelist _viewmedicinelist = null;
public viewuserdetails _viewuserdetails = null;
public viewtodaysalarm _viewtodaysalarm = null;
public utils _utils = null;
public alarmservice _alarmservice = null;
public dbutils _dbutils = null;
public viewemergencyinfo _viewemergencyinfo = null;
public viewupgrade _viewupgrade = null;
public viewsettings _viewsettings = null;
public viewuserlist _viewuserlist = null;
public moddrawables _moddrawables = null;
public adisclaimer _adisclaimer = null;
public viewerrorlogs _viewerrorlogs = null;

  /**
   * Returns true if any of the 15 listed activities currently has a non-null mostCurrent, meaning
   * it was created or resumed and has not been paused. The non-short-circuit | evaluates all of
   * them.
   */
  public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (aabout.mostCurrent != null);
vis = vis | (viewalarmdetails.mostCurrent != null);
vis = vis | (viewnotificationsingle.mostCurrent != null);
vis = vis | (viewmedicinedetails.mostCurrent != null);
vis = vis | (viewalarmlist.mostCurrent != null);
vis = vis | (viewmedicinelist.mostCurrent != null);
vis = vis | (viewuserdetails.mostCurrent != null);
vis = vis | (viewtodaysalarm.mostCurrent != null);
vis = vis | (viewemergencyinfo.mostCurrent != null);
vis = vis | (viewupgrade.mostCurrent != null);
vis = vis | (viewsettings.mostCurrent != null);
vis = vis | (viewuserlist.mostCurrent != null);
vis = vis | (adisclaimer.mostCurrent != null);
vis = vis | (viewerrorlogs.mostCurrent != null);
return vis;}
/**
 * Handles activity_create. Settings and the SQL connection are loaded first, because the
 * first-time check, the dialog and the sample inserts all need them. The screen is then built and
 * laid out in pixels from the activity's measured size.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._global._loadsettings(mostCurrent.activityBA,false);
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,false);
// The first-time dialog runs before any layout is loaded, so the new user exists by the time the
// action bar subtitle reads the last user's name.
if (mostCurrent._global._firsttimecheck(mostCurrent.activityBA)) { 
_askforfirsttime();
 };
// Clears any earlier views, loads the scrolling form into the activity and loads the Home layout
// into the scroll view's inner panel.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("ScrollingForm",mostCurrent.activityBA);
mostCurrent._pcontent.getPanel().LoadLayout("Home",mostCurrent.activityBA);
// A provisional inner height of the activity height plus 5 dip; it is replaced at the end once the
// tile positions are known.
mostCurrent._pcontent.getPanel().setHeight((int) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._pcontent.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// The content starts 53 dip from the top, just below the 50-dip action bar panel added later.
mostCurrent._pcontent.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)));
mostCurrent._pcontent.setWidth(mostCurrent._activity.getWidth());
mostCurrent._activity.setTitle("Medicine Alarm");
// The View Errors item appears only in debug mode, and ahead of the other items, which are added
// in the order shown.
if (mostCurrent._global._debug_mode) { 
mostCurrent._activity.AddMenuItem("View Errors","mnuViewErrors");};
mostCurrent._activity.AddMenuItem("Disclaimer","mnuDisclaimer");
mostCurrent._activity.AddMenuItem("Share App with Friends","mnuSend");
mostCurrent._activity.AddMenuItem("About","mnuAbout");
mostCurrent._activity.AddMenuItem("Visit Website","mnuWebsite");
mostCurrent._activity.AddMenuItem("Exit","mnuExit");
mostCurrent._pnltoday.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (30),(int) (144),(int) (255)));
mostCurrent._pnlalarm.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (20),(int) (60)));
mostCurrent._pnlmedicine.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (34),(int) (139),(int) (34)));
mostCurrent._pnlusers.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (140),(int) (1)));
mostCurrent._pnlemergencyinfo.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (138),(int) (43),(int) (226)));
// The five list rows are stacked: each is the activity width minus 20 dip wide, 60 dip high and 5
// dip below the previous one. At density 1 with a 360 px wide activity, each row is 340 px wide,
// with tops at 5, 70, 135, 200 and 265.
mostCurrent._pnltoday.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._pnlalarm.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._pnltoday.getTop()+mostCurrent._pnltoday.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._pnlmedicine.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._pnlalarm.getTop()+mostCurrent._pnlalarm.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._pnlusers.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._pnlmedicine.getTop()+mostCurrent._pnlmedicine.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._pnlemergencyinfo.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._pnlusers.getTop()+mostCurrent._pnlusers.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Each title label sits 60 dip in from the row's left edge and is the row width minus 70 dip wide;
// its description starts 20 dip lower. At 340 px that gives 270 px. All rows share one width, so
// sizing from _pnlalarm gives the same result for the medicine and user labels.
mostCurrent._lblalarm.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),(int) (0),(int) (mostCurrent._pnlalarm.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lblalarmdesc.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (mostCurrent._pnlalarm.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lblmedicine.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),(int) (0),(int) (mostCurrent._pnlalarm.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lblmedicinedesc.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (mostCurrent._pnlalarm.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lblusers.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),(int) (0),(int) (mostCurrent._pnlalarm.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lblusersdesc.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (mostCurrent._pnlalarm.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lblemergencyinfo.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),(int) (0),(int) (mostCurrent._pnlemergencyinfo.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lblemergencyinfodesc.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (mostCurrent._pnlemergencyinfo.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lbltoday.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),(int) (0),(int) (mostCurrent._pnltoday.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lbltodaydesc.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (mostCurrent._pnltoday.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The four square tiles form a two-by-two grid, each half the row width minus 5 dip wide and 120
// dip high. At 340 px: width 165, settings and homepage at left 10, upgrades and about at 10 + 165
// + 10 = 185, and grid tops at 265 + 60 + 5 = 330 and 330 + 120 + 5 = 455.
int _twobytwowidth = (int) (mostCurrent._pnlemergencyinfo.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
int _twobytwoheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120));
mostCurrent._pnlsettings.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._pnlemergencyinfo.getTop()+mostCurrent._pnlemergencyinfo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_twobytwowidth,_twobytwoheight);
mostCurrent._pnlupgrades.SetLayout((int) (mostCurrent._pnlsettings.getLeft()+mostCurrent._pnlsettings.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),mostCurrent._pnlsettings.getTop(),_twobytwowidth,_twobytwoheight);
mostCurrent._pnlhomepage.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._pnlsettings.getTop()+mostCurrent._pnlsettings.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_twobytwowidth,_twobytwoheight);
mostCurrent._pnlabout.SetLayout((int) (mostCurrent._pnlhomepage.getLeft()+mostCurrent._pnlhomepage.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),mostCurrent._pnlhomepage.getTop(),_twobytwowidth,_twobytwoheight);
// Inside each tile the icon fills the top 48 dip from 5 dip down, the title sits at 53 dip for 25
// dip, and the description sits at 78 dip for 40 dip.
mostCurrent._imageview4.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_twobytwowidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._imageview5.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_twobytwowidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._imageview6.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_twobytwowidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._imageview7.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_twobytwowidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._lblsettings.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)),_twobytwowidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._lblsettingsdesc.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),_twobytwowidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lblupgrades.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)),_twobytwowidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._lblupgradesdesc.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),_twobytwowidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lblhomepage.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)),_twobytwowidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._lblhomepagedesc.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),_twobytwowidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lblabout.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53)),_twobytwowidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._lblaboutdesc.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),_twobytwowidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The action bar panel is added across the full width at the top with a 50-dip height;
// _createactionbar then uses that height, so this must come first.
mostCurrent._pnlactionbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlactionbar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_createactionbar();
// Pressed-state visuals are applied to all nine clickable panels after their layout is final.
mostCurrent._utils._createpanelpressedstate(mostCurrent.activityBA,mostCurrent._pnltoday);
mostCurrent._utils._createpanelpressedstate(mostCurrent.activityBA,mostCurrent._pnlalarm);
mostCurrent._utils._createpanelpressedstate(mostCurrent.activityBA,mostCurrent._pnlmedicine);
mostCurrent._utils._createpanelpressedstate(mostCurrent.activityBA,mostCurrent._pnlusers);
mostCurrent._utils._createpanelpressedstate(mostCurrent.activityBA,mostCurrent._pnlemergencyinfo);
mostCurrent._utils._createpanelpressedstate(mostCurrent.activityBA,mostCurrent._pnlsettings);
mostCurrent._utils._createpanelpressedstate(mostCurrent.activityBA,mostCurrent._pnlupgrades);
mostCurrent._utils._createpanelpressedstate(mostCurrent.activityBA,mostCurrent._pnlhomepage);
mostCurrent._utils._createpanelpressedstate(mostCurrent.activityBA,mostCurrent._pnlabout);
// The visible scroll area is the activity height minus 60 dip minus the ad height. For a portrait
// phone at density 1 with a 640 px height: 640 − 60 − 50 = 530. The inner panel then ends 10 dip
// below the about tile; in the example above that is 455 + 120 + 10 = 585.
mostCurrent._pcontent.setHeight(mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))-_getadheight());
mostCurrent._pcontent.getPanel().setHeight((int) (mostCurrent._pnlabout.getTop()+mostCurrent._pnlabout.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The event prefix "Ad" routes the ad's events to the _ad_* handlers. The view is placed at the
// bottom edge, at 100%y minus the ad height, across the full width.
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000",mostCurrent._adview1.SIZE_SMART_BANNER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_getadheight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_getadheight()));
mostCurrent._adview1.LoadAd();
return "";
}
/**
 * The ad is paused only if it was initialized, since a pause can come before activity_create ran.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._adview1.IsInitialized()) { 
mostCurrent._adview1.Pause();};
return "";
}
public static String  _activity_resume() throws Exception{
// If the first-time flag is still set on resume, the connection is reloaded and the user is asked
// again.
if (mostCurrent._global._firsttimecheck(mostCurrent.activityBA)) { 
_sql = mostCurrent._global._loadsql(mostCurrent.activityBA,false);
_askforfirsttime();
 };
// Every resume re-stores and saves the last user id and refreshes the subtitle and title, so a
// user changed in another screen shows up here.
_setanddisplayuser(mostCurrent._global._getlastuserid(mostCurrent.activityBA));
// The alarm service is rescheduled on every resume.
mostCurrent._global._setalarmserviceat(mostCurrent.activityBA);
if (mostCurrent._adview1.IsInitialized()) { 
mostCurrent._adview1.Resume();};
return "";
}
/**
 * The three ad event handlers only write to the log.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ad_screen_dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ad_failed: "+_message);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ad_received");
return "";
}
/**
 * Inserts three sample alarms in tblAlarm, each with two tblAlarmFooter times, for the last user
 * id. Each parent's new row id from _insertmap2 becomes its children's ParentID. Every sample time
 * is disabled, set at 35, 40, 50, 60, 70 and 80 minutes from now.
 */
public static String  _addsamplealarm() throws Exception{
long _paracetamolid = 0L;
anywheresoftware.b4a.objects.collections.Map _v = null;
long _ofloxacinid = 0L;
long _omeprazoleid = 0L;
_paracetamolid = 0L;
_v = new anywheresoftware.b4a.objects.collections.Map();
_ofloxacinid = 0L;
_omeprazoleid = 0L;
int _userid = mostCurrent._global._getlastuserid(mostCurrent.activityBA);
// Sets the format used by every DateTime.Time call below; for example, with the clock at 10:30 AM,
// now plus 35 minutes is stored as "11:05 AM".
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
// The one map is re-initialized before each row so no keys carry over from the previous insert.
_v.Initialize();
_v.Put((Object)("AlarmName"),(Object)("Paracetamol"));
_v.Put((Object)("Description"),(Object)("Headache"));
_v.Put((Object)("Dosage"),(Object)(250));
_v.Put((Object)("StartDate"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_v.Put((Object)("RepID"),(Object)(mostCurrent._utils._generaterepid(mostCurrent.activityBA)));
_v.Put((Object)("UserID"),(Object)(_userid));
_paracetamolid = mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarm",_v);
_v.Initialize();
_v.Put((Object)("ParentID"),(Object)(_paracetamolid));
// Only the formatted time of day is stored, so a sample time past midnight keeps just its clock
// value.
_v.Put((Object)("AlarmTime"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+35*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute)));
// AlarmIndex numbers the times within one parent alarm, 1 and 2.
_v.Put((Object)("AlarmIndex"),(Object)(1));
_v.Put((Object)("EnableAlarm"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_v.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarmFooter",_v);
_v.Initialize();
_v.Put((Object)("ParentID"),(Object)(_paracetamolid));
_v.Put((Object)("AlarmTime"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+40*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute)));
_v.Put((Object)("AlarmIndex"),(Object)(2));
_v.Put((Object)("EnableAlarm"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_v.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarmFooter",_v);
_v.Initialize();
_v.Put((Object)("AlarmName"),(Object)("Ofloxacin"));
_v.Put((Object)("Description"),(Object)("Infection"));
_v.Put((Object)("Dosage"),(Object)(300));
_v.Put((Object)("StartDate"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_v.Put((Object)("RepID"),(Object)(mostCurrent._utils._generaterepid(mostCurrent.activityBA)));
_v.Put((Object)("UserID"),(Object)(_userid));
_ofloxacinid = mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarm",_v);
_v.Initialize();
_v.Put((Object)("ParentID"),(Object)(_ofloxacinid));
_v.Put((Object)("AlarmTime"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+50*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute)));
_v.Put((Object)("AlarmIndex"),(Object)(1));
_v.Put((Object)("EnableAlarm"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_v.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarmFooter",_v);
_v.Initialize();
_v.Put((Object)("ParentID"),(Object)(_ofloxacinid));
_v.Put((Object)("AlarmTime"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+60*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute)));
_v.Put((Object)("AlarmIndex"),(Object)(2));
_v.Put((Object)("EnableAlarm"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_v.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarmFooter",_v);
_v.Initialize();
_v.Put((Object)("AlarmName"),(Object)("Omeprazole"));
_v.Put((Object)("Description"),(Object)("Acidity"));
_v.Put((Object)("Dosage"),(Object)(200));
_v.Put((Object)("StartDate"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_v.Put((Object)("RepID"),(Object)(mostCurrent._utils._generaterepid(mostCurrent.activityBA)));
_v.Put((Object)("UserID"),(Object)(_userid));
_omeprazoleid = mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarm",_v);
_v.Initialize();
_v.Put((Object)("ParentID"),(Object)(_omeprazoleid));
_v.Put((Object)("AlarmTime"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+70*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute)));
_v.Put((Object)("AlarmIndex"),(Object)(1));
_v.Put((Object)("EnableAlarm"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_v.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarmFooter",_v);
_v.Initialize();
_v.Put((Object)("ParentID"),(Object)(_omeprazoleid));
_v.Put((Object)("AlarmTime"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+80*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute)));
_v.Put((Object)("AlarmIndex"),(Object)(2));
_v.Put((Object)("EnableAlarm"),(Object)(anywheresoftware.b4a.keywords.Common.False));
_v.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblAlarmFooter",_v);
return "";
}
/**
 * Inserts three sample medicine rows for the last user id, each built in its own map; their names
 * and doses match the sample alarms.
 */
public static String  _addsamplemedicine() throws Exception{
anywheresoftware.b4a.objects.collections.Map _v = null;
anywheresoftware.b4a.objects.collections.Map _v1 = null;
anywheresoftware.b4a.objects.collections.Map _v3 = null;
_v = new anywheresoftware.b4a.objects.collections.Map();
_v1 = new anywheresoftware.b4a.objects.collections.Map();
_v3 = new anywheresoftware.b4a.objects.collections.Map();
int _userid = mostCurrent._global._getlastuserid(mostCurrent.activityBA);
_v.Initialize();
_v.Put((Object)("Name"),(Object)("Paracetamol"));
_v.Put((Object)("Type"),(Object)("Tablet"));
_v.Put((Object)("Dose"),(Object)(250));
_v.Put((Object)("DoseUnit"),(Object)("mg"));
_v.Put((Object)("MedFor"),(Object)("Headache"));
_v.Put((Object)("Doctor"),(Object)("Dr. Jones"));
_v.Put((Object)("Notes"),(Object)("Maximum 4 tablets a day"));
_v.Put((Object)("RepID"),(Object)(mostCurrent._utils._generaterepid(mostCurrent.activityBA)));
_v.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblMedicines",_v);
_v1.Initialize();
_v1.Put((Object)("Name"),(Object)("Omeprazole"));
_v1.Put((Object)("Type"),(Object)("Capsule"));
_v1.Put((Object)("Dose"),(Object)(200));
_v1.Put((Object)("DoseUnit"),(Object)("mg"));
_v1.Put((Object)("MedFor"),(Object)("Acidity"));
_v1.Put((Object)("Doctor"),(Object)("Dr. Jones"));
_v1.Put((Object)("Notes"),(Object)("For my upset stomach"));
_v1.Put((Object)("RepID"),(Object)(mostCurrent._utils._generaterepid(mostCurrent.activityBA)));
_v1.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblMedicines",_v1);
_v3.Initialize();
_v3.Put((Object)("Name"),(Object)("Ofloxacin"));
_v3.Put((Object)("Type"),(Object)("Tablet"));
_v3.Put((Object)("Dose"),(Object)(300));
_v3.Put((Object)("DoseUnit"),(Object)("mg"));
_v3.Put((Object)("MedFor"),(Object)("Infection"));
_v3.Put((Object)("Doctor"),(Object)("Dr. Jones"));
_v3.Put((Object)("Notes"),(Object)("Antibiotic medicine for my infection"));
_v3.Put((Object)("RepID"),(Object)(mostCurrent._utils._generaterepid(mostCurrent.activityBA)));
_v3.Put((Object)("UserID"),(Object)(_userid));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblMedicines",_v3);
return "";
}
/**
 * Inserts two sample user rows, with gender 1 and 2, and no link to the current user.
 */
public static String  _addsampleusers() throws Exception{
anywheresoftware.b4a.objects.collections.Map _v = null;
anywheresoftware.b4a.objects.collections.Map _v1 = null;
_v = new anywheresoftware.b4a.objects.collections.Map();
_v.Initialize();
_v.Put((Object)("Name"),(Object)("John"));
_v.Put((Object)("Age"),(Object)(22));
_v.Put((Object)("Gender"),(Object)(1));
_v.Put((Object)("RepID"),(Object)(mostCurrent._utils._generaterepid(mostCurrent.activityBA)));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblUsers",_v);
_v1 = new anywheresoftware.b4a.objects.collections.Map();
_v1.Initialize();
_v1.Put((Object)("Name"),(Object)("Lucy"));
_v1.Put((Object)("Age"),(Object)(25));
_v1.Put((Object)("Gender"),(Object)(2));
_v1.Put((Object)("RepID"),(Object)(mostCurrent._utils._generaterepid(mostCurrent.activityBA)));
mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblUsers",_v1);
return "";
}
/**
 * Shows the first-run dialog, stores the entered user and clears the first-time flag. The new user
 * is made the last user before any sample data is added, because the sample inserts read the last
 * user id.
 */
public static String  _askforfirsttime() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _dlg = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _result = 0;
String _username = "";
int _newuserid = 0;
anywheresoftware.b4a.objects.collections.Map _v = null;
_dlg = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"p");
// The dialog content comes from the FirstTimeUser layout, which binds the label, text box and
// checkbox fields used below.
_p.LoadLayout("FirstTimeUser",mostCurrent.activityBA);
_dlg.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
// The three controls are stacked 5 dip apart, keeping their layout heights and using only new
// positions and widths.
mostCurrent._lblinputyourname.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._lblinputyourname.getHeight());
mostCurrent._txtinputyourname.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._lblinputyourname.getTop()+mostCurrent._lblinputyourname.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA),mostCurrent._txtinputyourname.getHeight());
mostCurrent._chksampledata.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._txtinputyourname.getTop()+mostCurrent._txtinputyourname.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA),mostCurrent._chksampledata.getHeight());
_result = 0;
_username = "";
// Blocks until the dialog closes. Only Accept gives POSITIVE; any other result stores the name
// "Default". Typed text, even empty, is stored as entered.
_result = _dlg.Show("User Details","Accept","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_username = mostCurrent._txtinputyourname.getText();
 }else {
_username = "Default";
 };
_newuserid = 0;
_v = new anywheresoftware.b4a.objects.collections.Map();
_v.Initialize();
_v.Put((Object)("Name"),(Object)(_username));
_v.Put((Object)("Gender"),(Object)(1));
_v.Put((Object)("RepID"),(Object)(mostCurrent._utils._generaterepid(mostCurrent.activityBA)));
// The new row id from _insertmap2 is narrowed to int for the last-user setting.
_newuserid = (int) (mostCurrent._dbutils._insertmap2(mostCurrent.activityBA,_sql,"tblUsers",_v));
mostCurrent._global._setfirsttimetofalse(mostCurrent.activityBA);
mostCurrent._global._setlastuserid(mostCurrent.activityBA,_newuserid);
// The settings are saved before the optional sample inserts, so the first-time flag and user id
// persist even if an insert fails.
mostCurrent._global._savesettings(mostCurrent.activityBA);
if (mostCurrent._chksampledata.getChecked()) { 
_addsampleusers();
_addsamplemedicine();
_addsamplealarm();
 };
return "";
}
/**
 * Builds the custom action bar on _pnlactionbar using that panel's height. Title and subtitle
 * start one bar height plus 5 dip from the left; with a 50-dip bar at density 1 that is 55 px. The
 * three buttons' event names lead to _home_click, _home_longclick, _userselect_click,
 * _userselect_longclick and _showmenu_click.
 */
public static String  _createactionbar() throws Exception{
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._pnlactionbar,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,mostCurrent._pnlactionbar.getHeight(),getObject());
mostCurrent._ab._setbackground(mostCurrent._global._getactionbarbackground(mostCurrent.activityBA).getObject());
mostCurrent._ab._title.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ab._title.setText("Medicine Alarm");
mostCurrent._ab._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._subtitle.setLeft((int) (mostCurrent._ab._aspanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// The subtitle shows the last user's name here; _setanddisplayuser updates it on every resume.
mostCurrent._ab._subtitle.setText("User: "+mostCurrent._global._getlastusername(mostCurrent.activityBA));
mostCurrent._ab._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ab._title.setTextSize((float) (18));
mostCurrent._ab._subtitle.setTextSize((float) (11));
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pills48x48.png").getObject()),"",(byte) (0x05),(short) (1),"Home_Click","Home_LongClick");
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_menu_friendslist.png").getObject()),"",(byte) (0x05),(short) (-1),"UserSelect_Click","UserSelect_LongClick");
// The menu button has no long-click event name.
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ab_menu.png").getObject()),"",(byte) (0x05),(short) (-1),"ShowMenu_Click","");
return "";
}
/**
 * Chooses the ad height from the approximate screen size. Below 6 it is 32 dip in landscape (100%x
 * greater than 100%y) and 50 dip otherwise; at 6 or more it is 90 dip. For example, a portrait
 * phone at density 2 gets 100 px. Each call logs the value.
 */
public static int  _getadheight() throws Exception{
int _adheight = 0;
_adheight = 0;
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_adheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
anywheresoftware.b4a.keywords.Common.Log("AdHeight: "+BA.NumberToString(_adheight));
return _adheight;
}
public static void initializeProcessGlobals() {
    // The flag is set before the calls, so if a module throws, the process globals are not run
    // again; the checked exception is rethrown unchecked.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
aabout._process_globals();
global._process_globals();
viewalarmdetails._process_globals();
viewnotificationsingle._process_globals();
viewmedicinedetails._process_globals();
viewalarmlist._process_globals();
viewmedicinelist._process_globals();
viewuserdetails._process_globals();
viewtodaysalarm._process_globals();
utils._process_globals();
alarmservice._process_globals();
dbutils._process_globals();
viewemergencyinfo._process_globals();
viewupgrade._process_globals();
viewsettings._process_globals();
viewuserlist._process_globals();
moddrawables._process_globals();
adisclaimer._process_globals();
viewerrorlogs._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates fresh view wrappers for this instance, so a recreated activity does not reuse the
 * previous instance's wrappers; the action bar object is created here but only set up in
 * _createactionbar.
 */
public static String  _globals() throws Exception{
mostCurrent._pcontent = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblabout = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblaboutdesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblalarm = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblalarmdesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhomepage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhomepagedesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmedicine = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmedicinedesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsettings = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsettingsdesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblupgrades = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblupgradesdesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblusers = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblusersdesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlabout = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlalarm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlhomepage = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlmedicine = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsettings = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlupgrades = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlusers = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._chksampledata = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._lblinputyourname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtinputyourname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnlactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ab = new clsactionbar();
mostCurrent._pnlemergencyinfo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview8 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblemergencyinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblemergencyinfodesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltoday = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview9 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbltoday = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltodaydesc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
/**
 * Home taps and long taps both show a short toast with the app name.
 */
public static String  _home_click(clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._global._app_name+" :-)",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _home_longclick(clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._global._app_name+" :-)",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The slide animation is set right after StartActivity so it applies to this transition; the other
 * tile handlers follow the same order.
 */
public static String  _mnuabout_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._aabout.getObject()));
mostCurrent._utils._setanimation(mostCurrent.activityBA,mostCurrent._utils._animation_right_left1,mostCurrent._utils._animation_right_left);
return "";
}
public static String  _mnudisclaimer_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._adisclaimer.getObject()));
mostCurrent._utils._setanimation(mostCurrent.activityBA,mostCurrent._utils._animation_right_left1,mostCurrent._utils._animation_right_left);
return "";
}
/**
 * Exits the whole application, not only this activity.
 */
public static String  _mnuexit_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _mnusend_click() throws Exception{
mostCurrent._utils._sharetext(mostCurrent.activityBA,"Check Out '"+mostCurrent._global._app_name+"' - "+mostCurrent._global._app_link);
return "";
}
/**
 * The error log screen opens without the slide animation.
 */
public static String  _mnuviewerrors_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._viewerrorlogs.getObject()));
return "";
}
public static String  _mnuwebsite_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// Opens the website through a browser intent started as an activity.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_pi.OpenBrowser("http://www.medicine-alarm.example")));
return "";
}
/**
 * The about tile reuses the About menu handler.
 */
public static String  _pnlabout_click() throws Exception{
_mnuabout_click();
return "";
}
public static String  _pnlalarm_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._viewalarmlist.getObject()));
mostCurrent._utils._setanimation(mostCurrent.activityBA,mostCurrent._utils._animation_right_left1,mostCurrent._utils._animation_right_left);
return "";
}
public static String  _pnlemergencyinfo_click() throws Exception{
// The target screen's record id is set before StartActivity, so it opens for the current user.
mostCurrent._viewemergencyinfo._recid = mostCurrent._global._getlastuserid(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._viewemergencyinfo.getObject()));
mostCurrent._utils._setanimation(mostCurrent.activityBA,mostCurrent._utils._animation_right_left1,mostCurrent._utils._animation_right_left);
return "";
}
/**
 * The homepage tile reuses the website menu handler.
 */
public static String  _pnlhomepage_click() throws Exception{
_mnuwebsite_click();
return "";
}
public static String  _pnlmedicine_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._viewmedicinelist.getObject()));
mostCurrent._utils._setanimation(mostCurrent.activityBA,mostCurrent._utils._animation_right_left1,mostCurrent._utils._animation_right_left);
return "";
}
public static String  _pnlsettings_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._viewsettings.getObject()));
mostCurrent._utils._setanimation(mostCurrent.activityBA,mostCurrent._utils._animation_right_left1,mostCurrent._utils._animation_right_left);
return "";
}
public static String  _pnltoday_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._viewtodaysalarm.getObject()));
mostCurrent._utils._setanimation(mostCurrent.activityBA,mostCurrent._utils._animation_right_left1,mostCurrent._utils._animation_right_left);
return "";
}
public static String  _pnlupgrades_click() throws Exception{
// This tile starts no activity and delegates to _global._openfbapp.
mostCurrent._global._openfbapp(mostCurrent.activityBA);
return "";
}
public static String  _pnlusers_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._viewuserlist.getObject()));
mostCurrent._utils._setanimation(mostCurrent.activityBA,mostCurrent._utils._animation_right_left1,mostCurrent._utils._animation_right_left);
return "";
}
public static String  _process_globals() throws Exception{
// The SQL object made here is only a placeholder; _activity_create replaces it with the connection
// from _global._loadsql.
_sql = new anywheresoftware.b4a.sql.SQL();
_id_home = (int) (0);
_id_home = (int) (0);
_id_select_user = (int) (0);
_id_select_user = (int) (1);
return "";
}
/**
 * Stores and saves the chosen user id, then shows the user's name in the action bar subtitle and
 * the activity title. _ab must already be set up, as it is by the time any resume handler runs.
 */
public static String  _setanddisplayuser(int _userid) throws Exception{
mostCurrent._global._setlastuserid(mostCurrent.activityBA,_userid);
mostCurrent._global._savesettings(mostCurrent.activityBA);
mostCurrent._ab._subtitle.setText("User: "+mostCurrent._global._getlastusername(mostCurrent.activityBA));
mostCurrent._activity.setTitle("Medicine Alarm "+mostCurrent._global._getlastusername(mostCurrent.activityBA));
return "";
}
public static String  _showmenu_click(clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
// Opens the options menu built from the items added in _activity_create.
mostCurrent._activity.OpenMenu();
return "";
}
/**
 * Lists every user name from tblUsers. A negative result leaves the user unchanged; otherwise the
 * returned index selects a name from _result, and that user's ID is looked up by name, with quotes
 * escaped, and made the current user.
 */
public static String  _userselect_click(clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
id _inp = null;
anywheresoftware.b4a.objects.collections.List _result = null;
int _tempuserid = 0;

_inp = new id();
_result = new anywheresoftware.b4a.objects.collections.List();
_result = mostCurrent._dbutils._executetolist(mostCurrent.activityBA,_sql,"SELECT * FROM tblUsers","Name",(int) (0),(int) (0));
int _i = _inp.InputList1(_result,"Change User",mostCurrent.activityBA);
if (_i>=0) { 
_tempuserid = (int) (BA.ObjectToNumber(mostCurrent._dbutils._executemap2(mostCurrent.activityBA,_sql,"SELECT * FROM tblUsers WHERE [Name] = '"+mostCurrent._dbutils._sqliteescape(mostCurrent.activityBA,BA.ObjectToString(_result.Get(_i)))+"'").Get((Object)("ID"))));
_setanddisplayuser(_tempuserid);
 };
return "";
}
/**
 * A long tap only shows a hint toast and does not change the user.
 */
public static String  _userselect_longclick(clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Change User...",anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
