/*
 * Turns due medicine timer rows into reminder notifications. A nested broadcast receiver starts
 * the service, and the first creation in a process builds the shared static processBA and its
 * table of subs. Creation raises service_create, which opens the shared Sql. Each start raises
 * service_start: it reads due tblTimerLogs rows, posts one persistent notification per row, and
 * sets each row's StatusID to 1. It then calls global.setalarmserviceat. Destruction raises
 * service_destroy, which closes Sql, and then clears mostCurrent.
 */
package com.at.pillalarm;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import barxdroid.advancednotification.AdvancedNotification;

import java.lang.reflect.Method;

public class alarmservice extends Service{
    /**
     * Puts the received broadcast inside the service intent under "b4a_internal_intent", so
     * handleStart can pass on the original intent and not the wrapper.
     */
    public static class alarmservice_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intent in = new Intent(context, alarmservice.class);
            // With a null broadcast intent the extra is left out, and handleStart then hands
            // service_start the service intent itself.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach _global, _dbutils and
     * _viewnotificationsingle through it, so they only work while an instance is alive.
     */
    static alarmservice mostCurrent;
	/**
	 * Static, so it outlives a single service instance; onCreate builds it only while it is null.
	 */
	public static BA processBA;
    private ServiceHelper _service;
     public static Class<?> getObject() {
		return alarmservice.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation in the process builds processBA, runs
        // main.initializeProcessGlobals through reflection and loads the sub table; later
        // creations reuse all three.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.at.pillalarm", "com.at.pillalarm.alarmservice");
            try {
                // Any reflection failure is rethrown unchecked, so service creation aborts rather
                // than running with uninitialised globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Builds processBA.htSubs, the map handleStart searches for "service_start".
            processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.at.pillalarm.alarmservice", processBA, _service);
		}
        BA.LogInfo("** Service (alarmservice) Create **");
        // Runs _service_create, which replaces the placeholder Sql with the database from
        // global.loadsql.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
    }
    @Override
   	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
	    handleStart(intent);
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
   	    // START_NOT_STICKY: if the process is killed, the service stays stopped until another
   	    // start request arrives.
   	    return android.app.Service.START_NOT_STICKY;
   }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (alarmservice) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is wrapped only when the handler declares a parameter; if the intent is
    		// null, the wrapper is passed without an object set.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = new IntentWrapper();
                if (intent != null) {
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (alarmservice) Destroy **");
		// Raised before mostCurrent and processBA.service are cleared, because _service_destroy
		// still runs against a live service.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

public Common __c = null;
/**
 * Static and shared by all subs: _process_globals creates it, _service_create replaces it and
 * _service_destroy closes it.
 */
public static SQL _sql = null;
public com.at.pillalarm.main _main = null;
public com.at.pillalarm.aabout _aabout = null;
public com.at.pillalarm.global _global = null;
public com.at.pillalarm.viewalarmdetails _viewalarmdetails = null;
public com.at.pillalarm.viewnotificationsingle _viewnotificationsingle = null;
public com.at.pillalarm.viewmedicinedetails _viewmedicinedetails = null;
public com.at.pillalarm.viewalarmlist _viewalarmlist = null;
public com.at.pillalarm.viewmedicinelist _viewmedicinelist = null;
public com.at.pillalarm.viewuserdetails _viewuserdetails = null;
public com.at.pillalarm.viewtodaysalarm _viewtodaysalarm = null;
public com.at.pillalarm.utils _utils = null;
public com.at.pillalarm.dbutils _dbutils = null;
public com.at.pillalarm.viewemergencyinfo _viewemergencyinfo = null;
public com.at.pillalarm.viewupgrade _viewupgrade = null;
public com.at.pillalarm.viewsettings _viewsettings = null;
public com.at.pillalarm.viewuserlist _viewuserlist = null;
public com.at.pillalarm.moddrawables _moddrawables = null;
public com.at.pillalarm.adisclaimer _adisclaimer = null;
public com.at.pillalarm.viewerrorlogs _viewerrorlogs = null;
/**
 * The SQL created here is not opened; _service_create swaps it for the loaded database before any
 * query runs.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 26;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 27;BA.debugLine="Private Sql As SQL";
_sql = new SQL();
 //BA.debugLineNum = 28;BA.debugLine="End Sub";
return "";
}
public static String  _service_create() throws Exception{
 //BA.debugLineNum = 31;BA.debugLine="Sub Service_Create";
 //BA.debugLineNum = 33;BA.debugLine="Sql = global.loadsql(False)";
_sql = mostCurrent._global._loadsql /*anywheresoftware.b4a.sql.SQL*/ (processBA,Common.False);
 //BA.debugLineNum = 34;BA.debugLine="End Sub";
return "";
}
/**
 * Closes the database opened in _service_create; the next creation opens it again.
 */
public static String  _service_destroy() throws Exception{
 //BA.debugLineNum = 37;BA.debugLine="Sub Service_Destroy";
 //BA.debugLineNum = 38;BA.debugLine="Sql.Close";
_sql.Close();
 //BA.debugLineNum = 39;BA.debugLine="End Sub";
return "";
}
/**
 * Picks timer rows whose AlarmTime is at or before the cutoff and whose StatusID is 0 or 99. For
 * each row it reads the parent tblAlarm record, notifies, and writes StatusID 1. Because the query
 * never selects StatusID 1, a processed row is not picked again on the next start.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
SQL.CursorWrapper _c = null;
// Cutoff in milliseconds: with the "alarm before" setting at 1 and a lead of 10 minutes, it is now
// + 10 × 60000 ms, so alarms up to 10 minutes ahead fire early; otherwise it is just now.
long _seektime = 0L;
// The tblAlarm row whose ID equals the timer row's ParentID; its AlarmName goes into the text "You
// need to take …".
Map _mmap = null;
int _i = 0;
// Built as ParentID|FooterID|timer ID, for example "5|2|17", and passed with the notification that
// targets viewnotificationsingle.
String _vdescription = "";
// The timer row's ID doubles as the notification ID, so rows with different IDs give separate
// notifications.
int _valarmid = 0;
// A new notification is made for each row. Sound and vibration follow global settings, and
// vibration uses a fixed long[] pattern. A custom sound is used only when enabled and the file
// name is non-empty. AutoCancel off and NoClear on keep it showing after a tap.
AdvancedNotification _advancednotification = null;
String _vcustomsound = "";
// Holds only StatusID = 1, written to the processed row's ID so that row leaves the query's result
// set.
Map _mvalues = null;
 //BA.debugLineNum = 43;BA.debugLine="Sub Service_Start (StartingIntent As Intent)";
 //BA.debugLineNum = 44;BA.debugLine="Dim c As Cursor";
_c = new SQL.CursorWrapper();
 //BA.debugLineNum = 46;BA.debugLine="DateTime.TimeFormat = \"hh:mm a\"";
Common.DateTime.setTimeFormat("hh:mm a");
 //BA.debugLineNum = 48;BA.debugLine="Dim SeekTime As Long";
_seektime = 0L;
 //BA.debugLineNum = 50;BA.debugLine="If global.getnotificationalarmbefore = 1 Then";
if (mostCurrent._global._getnotificationalarmbefore(processBA)==1) { 
 //BA.debugLineNum = 51;BA.debugLine="SeekTime = DateTime.Now + global.getnotification";
_seektime = (long) (Common.DateTime.getNow()+mostCurrent._global._getnotificationalarmbeforeminute(processBA)*Common.DateTime.TicksPerMinute);
 }else {
 //BA.debugLineNum = 53;BA.debugLine="SeekTime = DateTime.Now";
_seektime = Common.DateTime.getNow();
 };
 //BA.debugLineNum = 58;BA.debugLine="c = dbutils.execQuery(Sql,\"SELECT * FROM tblTimer";
_c = mostCurrent._dbutils._execquery(processBA,_sql,"SELECT * FROM tblTimerLogs WHERE AlarmTime <= "+BA.NumberToString(_seektime)+" AND (StatusID = 0 OR StatusID = 99)");
 //BA.debugLineNum = 59;BA.debugLine="For i = 0 To c.RowCount-1";
{
final int step6 = 1;
// Zero rows give a limit of -1, so the loop body never runs; 3 rows give i = 0, 1, 2.
final int limit6 = (int) (_c.getRowCount()-1);
// step6 is the constant 1, so only the first half of the condition ever applies and i rises by one
// per pass.
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
 //BA.debugLineNum = 60;BA.debugLine="c.Position = i";
_c.setPosition(_i);
 //BA.debugLineNum = 61;BA.debugLine="Dim mMap As Map";
_mmap = new Map();
 //BA.debugLineNum = 62;BA.debugLine="mMap = dbutils.executeMap2(Sql,\"SELECT * FROM t";
_mmap = mostCurrent._dbutils._executemap2(processBA,_sql,"SELECT * FROM tblAlarm WHERE ID = "+BA.NumberToString(_c.GetLong("ParentID")));
 //BA.debugLineNum = 66;BA.debugLine="Dim vDescription As String";
_vdescription = "";
 //BA.debugLineNum = 71;BA.debugLine="Dim vAlarmID As Int";
_valarmid = 0;
 //BA.debugLineNum = 72;BA.debugLine="vAlarmID = c.GetInt(\"ID\")";
_valarmid = _c.GetInt("ID");
 //BA.debugLineNum = 73;BA.debugLine="vDescription = c.GetString(\"ParentID\") & \"|\" & c";
_vdescription = _c.GetString("ParentID")+"|"+_c.GetString("FooterID")+"|"+BA.NumberToString(_valarmid);
 //BA.debugLineNum = 85;BA.debugLine="Dim advancedNotification As AdvancedNotification";
_advancednotification = new AdvancedNotification();
 //BA.debugLineNum = 86;BA.debugLine="advancedNotification.Initialize";
_advancednotification.Initialize();
 //BA.debugLineNum = 89;BA.debugLine="advancedNotification.Icon = \"icon\"";
_advancednotification.setIcon("icon");
 //BA.debugLineNum = 90;BA.debugLine="advancedNotification.SetInfo2(processBA, \"Medicin";
_advancednotification.SetInfo2(processBA,"Medicine Reminder","You need to take "+BA.ObjectToString(_mmap.Get((Object)("AlarmName")))+"...",_vdescription,mostCurrent._viewnotificationsingle.getObject());
 //BA.debugLineNum = 92;BA.debugLine="If global.getnotificationsound = 1 Then";
if (mostCurrent._global._getnotificationsound(processBA)==1) { 
 //BA.debugLineNum = 93;BA.debugLine="advancedNotification.Sound = True";
_advancednotification.setSound(Common.True);
 }else {
 //BA.debugLineNum = 95;BA.debugLine="advancedNotification.Sound = False";
_advancednotification.setSound(Common.False);
 };
 //BA.debugLineNum = 98;BA.debugLine="If global.getnotificationvibrate = 1 Then";
if (mostCurrent._global._getnotificationvibrate(processBA)==1) { 
 //BA.debugLineNum = 99;BA.debugLine="advancedNotification.Vibrate = True";
_advancednotification.setVibrate(Common.True);
 //BA.debugLineNum = 100;BA.debugLine="advancedNotification.CustomVibrate = Array As L";
_advancednotification.SetCustomVibrate(new long[]{(long) (0),(long) (400),(long) (600),(long) (800),(long) (1000)});
 }else {
 //BA.debugLineNum = 102;BA.debugLine="advancedNotification.Vibrate = False";
_advancednotification.setVibrate(Common.False);
 };
 //BA.debugLineNum = 106;BA.debugLine="Dim vCustomSound As String";
_vcustomsound = "";
 //BA.debugLineNum = 108;BA.debugLine="vCustomSound = global.getcustomsoundfile";
_vcustomsound = mostCurrent._global._getcustomsoundfile(processBA);
 //BA.debugLineNum = 110;BA.debugLine="If global.getcustomsound = 1 And Not(vCustomSound";
if (mostCurrent._global._getcustomsound(processBA)==1 && !(_vcustomsound).equals("")) { 
 //BA.debugLineNum = 111;BA.debugLine="advancedNotification.CustomSound = vCustomSound";
_advancednotification.SetCustomSound(_vcustomsound);
 };
 //BA.debugLineNum = 114;BA.debugLine="advancedNotification.AutoCancel = False";
_advancednotification.setAutoCancel(Common.False);
 //BA.debugLineNum = 115;BA.debugLine="advancedNotification.NoClear = True";
_advancednotification.setNoClear(Common.True);
 //BA.debugLineNum = 116;BA.debugLine="advancedNotification.Notify(vAlarmID)";
_advancednotification.Notify(_valarmid);
 //BA.debugLineNum = 119;BA.debugLine="Dim mValues As Map";
_mvalues = new Map();
 //BA.debugLineNum = 120;BA.debugLine="mValues.Initialize";
_mvalues.Initialize();
 //BA.debugLineNum = 121;BA.debugLine="mValues.Put(\"StatusID\",1)";
_mvalues.Put((Object)("StatusID"),(Object)(1));
 //BA.debugLineNum = 122;BA.debugLine="dbutils.updateRecord3(processBA,Sql,\"tblTimerLogs";
mostCurrent._dbutils._updaterecord3(processBA,_sql,"tblTimerLogs",_mvalues,"WHERE ID = "+BA.NumberToString(_c.GetLong("ID")));
 //BA.debugLineNum = 123;BA.debugLine="DoEvents";
Common.DoEvents();
 }
};
// The cursor is closed after every row is handled, and global.setalarmserviceat is called only
// after that, so it sees the updated StatusID values.
_c.Close();
 //BA.debugLineNum = 125;BA.debugLine="global.setalarmserviceat";
mostCurrent._global._setalarmserviceat(processBA);
 //BA.debugLineNum = 151;BA.debugLine="End Sub";
return "";
}
}
