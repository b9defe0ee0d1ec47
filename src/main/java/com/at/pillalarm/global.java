package com.at.pillalarm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

/**
 * Code module holding process-wide settings, the shared database handle and helpers used by the
 * activities and the alarm service. All state is static, so every caller in the process sees the
 * same values.
 */
public class global {
    /**
     * The static methods reach other modules such as dbutils, moddrawables and alarmservice
     * through the fields of this one instance.
     */
    private static global mostCurrent = new global();
    /**
     * This is the shared handle. LoadSQL, ClearAllNotification and GetLastUserName replace it.
     * SetAlarmServiceAt uses it as it stands, so it must already be opened by LoadSQL before that
     * call.
     */
    public static SQL _sql = null;
    public static anywheresoftware.b4a.phone.RingtoneManagerWrapper _ringman = null;
    /**
     * When True, SetAlarmServiceAt also shows the next alarm time as a toast. When False, the time
     * is only logged.
     */
    public static boolean _debug_mode = false;
    public static boolean _free_version = false;
    public static String _app_name = "";
    public static String _app_package_id = "";
    public static String _app_link = "";
    public static String _app_version = "";
    public static String _app_auth_website = "";
    /**
     * GetLastUserID and GetLastUserName overwrite these as a side effect of reading them.
     */
    public static int _activeuserid = 0;
    public static String _activeusername = "";
    /**
     * Each settings accessor below initializes and loads this object on first use, so any of them
     * may be called first.
     */
    public static com.at.pillalarm.appsettingsutils _appsettings = null;
    public static String _app_db_name = "";
    public static String _app_settings_name = "";
    public static anywheresoftware.b4a.objects.collections.List _notificationlist = null;
    public static anywheresoftware.b4a.objects.collections.List _notificationmap = null;
    public static int _limit_no_user_to = 0;
    public static int _limit_no_medicine_to = 0;
    public static int _limit_no_alarms_to = 0;
    /**
     * These are only stored. Nothing in this module assigns them to DateTime.DateFormat or
     * DateTime.TimeFormat; SetAlarmServiceAt sets "hh:mm a" on its own.
     */
    public static String _date_format = "";
    public static String _time_format = "";
    public anywheresoftware.b4a.keywords.Common __c = null;
    public com.at.pillalarm.main _main = null;
    public com.at.pillalarm.aabout _aabout = null;
    public com.at.pillalarm.viewalarmdetails _viewalarmdetails = null;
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
 * A code module has no instance object to hand out, so this always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Appends one entry of tag, "date time" and message to error.log, then logs the message. Every
 * failure inside is caught and only logged, so callers never get an exception from here. It always
 * returns an empty string.
 */
public static String  _addtoerrlog(anywheresoftware.b4a.BA _ba,String _tag,String _message) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.collections.List _eroorlist = null;
 //BA.debugLine="Sub AddtoErrLog(tag As String, message As String)";
 //BA.debugLine="Dim su As StringUtils";
_su = new anywheresoftware.b4a.objects.StringUtils();
 //BA.debugLine="Dim eroorlist As List";
_eroorlist = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Try";
try { //BA.debugLine="If File.Exists(File.DirInternal,\"error.log\") Then";
// With an existing log, the rows are loaded first so that the save rewrites the whole file with
// the new entry added. Otherwise a new file is written holding only this entry.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"error.log")) { 
 //BA.debugLine="eroorlist.Initialize";
_eroorlist.Initialize();
 //BA.debugLine="eroorlist=su.LoadCSV(File.DirInternal,\"error.log\",B";
_eroorlist = _su.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"error.log",BA.ObjectToChar(","));
 //BA.debugLine="eroorlist.Add(Array As String(tag,DateTime.Date(D";
_eroorlist.Add((Object)(new String[]{_tag,anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_message}));
 //BA.debugLine="su.SaveCSV(File.DirInternal,\"error.log\",BA.ObjectTo";
_su.SaveCSV(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"error.log",BA.ObjectToChar(","),_eroorlist);
 }else {
 //BA.debugLine="eroorlist.Initialize";
_eroorlist.Initialize();
 //BA.debugLine="eroorlist.Add(Array As String(tag,DateTime.Date(D";
_eroorlist.Add((Object)(new String[]{_tag,anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),_message}));
 //BA.debugLine="su.SaveCSV(File.DirInternal,\"error.log\",BA.ObjectTo";
_su.SaveCSV(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"error.log",BA.ObjectToChar(","),_eroorlist);
 };
 //BA.debugLine="Log(message)";
anywheresoftware.b4a.keywords.Common.Log(_message);
 } 
       catch (Exception e16) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e16);
 //BA.debugLine="Log(\"AddToErrLog > \" &  LastException.Message)";
anywheresoftware.b4a.keywords.Common.Log("AddToErrLog > "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 //BA.debugLine="Log(LastException.Message)";
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
 //BA.debugLine="Return \"\"";
return "";
}
/**
 * Cancels the notification whose number equals each tblTimerLogs row ID. A parentid of 0 selects
 * every row; any other value selects only rows with that ParentID. This reopens the database
 * through LoadSQL, which replaces the shared sql handle.
 */
public static String  _clearallnotification(anywheresoftware.b4a.BA _ba,long _parentid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rscmd = null;
int _i = 0;
barxdroid.advancednotification.AdvancedNotification _noti = null;
 //BA.debugLine="Sub ClearAllNotification (parentid As Long)";
 //BA.debugLine="Dim rscmd As Cursor";
_rscmd = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="sql=LoadSQL(False)";
_sql = _loadsql(_ba,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="If parentid=0 Then";
if (_parentid==0) { 
 //BA.debugLine="rscmd =  dbutils.ExecQuery(sql,\"SELECT * FROM tb";
_rscmd = mostCurrent._dbutils._execquery(_ba,_sql,"SELECT * FROM tblTimerLogs");
 }else {
 //BA.debugLine="rscmd =  dbutils.ExecQuery(sql,\"SELECT * FROM tb";
_rscmd = mostCurrent._dbutils._execquery(_ba,_sql,"SELECT * FROM tblTimerLogs WHERE ParentID = "+BA.NumberToString(_parentid));
 };
 //BA.debugLine="For i = 0 To rscmd.RowCount -1";
{
final int step8 = 1;
final int limit8 = (int) (_rscmd.getRowCount()-1);
// An empty result gives a limit of -1, so the loop body never runs and nothing is cancelled.
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
 //BA.debugLine="rscmd.Position = i";
_rscmd.setPosition(_i);
 //BA.debugLine="Dim noti As AdvancedNotification";
_noti = new barxdroid.advancednotification.AdvancedNotification();
 //BA.debugLine="noti.Initialize";
_noti.Initialize();
 //BA.debugLine="noti.Cancel(rscmd.GetInt(\"ID\"))";
_noti.Cancel(_rscmd.GetInt("ID"));
 }
};
 //BA.debugLine="rscmd.Close";
_rscmd.Close();
 //BA.debugLine="Return ''";
return "";
}
/**
 * Cancels a single notification by its number, with no database lookup.
 */
public static String  _clearnotificationnumber(anywheresoftware.b4a.BA _ba,int _notificationnumber) throws Exception{
barxdroid.advancednotification.AdvancedNotification _noti = null;
 //BA.debugLine="Sub ClearNotificationNumber (notificationnumber As";
 //BA.debugLine="Dim noti As AdvancedNotification";
_noti = new barxdroid.advancednotification.AdvancedNotification();
 //BA.debugLine="noti.Initialize";
_noti.Initialize();
 //BA.debugLine="noti.Cancel(notificationnumber)";
_noti.Cancel(_notificationnumber);
 //BA.debugLine="Return ''";
return "";
}
/**
 * Returns a new array on each call, so a caller can change its copy without affecting others.
 */
public static String[]  _dosageunits(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub DosageUnits As String()";
 //BA.debugLine="Return Array As String(\"mg\",\"ml\",\"tbsp\")";
return new String[]{"mg","ml","tbsp"};
}
/**
 * Returns True only when the stored "First Time" text equals "1" exactly; any other stored text
 * returns False. SetFirstTimeToFalse stores 0, so this returns False from then on.
 */
public static boolean  _firsttimecheck(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub FirstTimeCheck() As Boolean";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="If appsettings.GetKeyValue2(\"First Time\",1) <> 1 Then";
if ((_appsettings._getkeyvalue2("First Time",(Object)(1))).equals(BA.NumberToString(1)) == false) { 
 //BA.debugLine="Return False";
return anywheresoftware.b4a.keywords.Common.False;
 }else {
 //BA.debugLine="Return True";
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Both gradient ends use the same color, RGB(205,38,38), so the result is a uniform fill.
 */
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _getactionbarbackground(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Private Sub GetActionBarBackground As GradientDraw";
 //BA.debugLine="Return moddrawables.GradientTopBottom(RGB(205,38,38),RGB(2";
return mostCurrent._moddrawables._gradienttopbottom(_ba,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (205),(int) (38),(int) (38)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (205),(int) (38),(int) (38)),(int) (0));
}
/**
 * Stored text is parsed as a double and truncated to an int, so "2.9" gives 2. Non-numeric text
 * throws NumberFormatException. The other numeric getters below follow the same rule.
 */
public static int  _getcustomsound(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub GetCustomSound() As Int";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="Return appsettings.GetKeyValue2(\"Custom Sound\",0)";
return (int)(Double.parseDouble(_appsettings._getkeyvalue2("Custom Sound",(Object)(0))));
}
/**
 * Returns the stored text unchanged, with an empty string passed as the default.
 */
public static String  _getcustomsoundfile(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub GetCustomSoundFile() As String";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="Return appsettings.GetKeyValue2(\"Custom Sound fil";
return _appsettings._getkeyvalue2("Custom Sound file",(Object)(""));
}
/**
 * Formats now as a date and parses it back, which drops the time of day. A call at 14:30 returns
 * the ticks for 00:00 of the same day. This relies on DateTime.DateFormat holding no time fields.
 */
public static long  _getdatetoticks(anywheresoftware.b4a.BA _ba) throws Exception{
long _currentslidervalueticks = 0L;
 //BA.debugLine="Sub GetDateToTicks() As Long";
 //BA.debugLine="Dim currentslidervalueticks As Long";
_currentslidervalueticks = 0L;
 //BA.debugLine="currentslidervalueticks =  DateTime.DateParse(Dat";
_currentslidervalueticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 //BA.debugLine="Log(\"GetDateToTicks > \" & DateTime.Date(currentsli";
anywheresoftware.b4a.keywords.Common.Log("GetDateToTicks > "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_currentslidervalueticks));
 //BA.debugLine="Return currentslidervalueticks";
return _currentslidervalueticks;
}
/**
 * The text must match the current DateTime.DateFormat, otherwise DateParse throws.
 */
public static long  _getdatetoticks2(anywheresoftware.b4a.BA _ba,String _currentslidervalue) throws Exception{
long _currentslidervalueticks = 0L;
 //BA.debugLine="Sub GetDateToTicks2(currentslidervalue As String)";
 //BA.debugLine="Dim currentslidervalueticks As Long";
_currentslidervalueticks = 0L;
 //BA.debugLine="currentslidervalueticks =  DateTime.DateParse(cur";
_currentslidervalueticks = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_currentslidervalue);
 //BA.debugLine="Log(\"GetDateToTicks2 > \" & DateTime.Date(currentsl";
anywheresoftware.b4a.keywords.Common.Log("GetDateToTicks2 > "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_currentslidervalueticks));
 //BA.debugLine="Return currentslidervalueticks";
return _currentslidervalueticks;
}
/**
 * A new Label is created only to read the default text color it gets from the current theme.
 */
public static int  _getlabelcolor(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
 //BA.debugLine="Sub GetLabelColor As Int";
 //BA.debugLine="Dim Label1 As Label";
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Label1.Initialize(\"\")";
_label1.Initialize(_ba,"");
 //BA.debugLine="Return Label1.TextColor";
return _label1.getTextColor();
}
/**
 * Reads "Last User ID" with no default and stores the result in activeuserid.
 */
public static int  _getlastuserid(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub GetLastUserID() As Int";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="activeuserid = appsettings.GetKeyValue(\"Last User";
_activeuserid = (int)(Double.parseDouble(_appsettings._getkeyvalue("Last User ID")));
 //BA.debugLine="Return activeuserid";
return _activeuserid;
}
/**
 * Looks up the user named by GetLastUserID and stores the Name column in activeusername. This also
 * refreshes activeuserid and replaces the shared sql handle.
 */
public static String  _getlastusername(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _rec = null;
 //BA.debugLine="Sub GetLastUserName As String";
 //BA.debugLine="Dim rec As Map";
_rec = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="sql=LoadSQL(False)";
_sql = _loadsql(_ba,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="rec = dbutils.ExecuteMap2(sql,\"SELECT * FROM tblU";
_rec = mostCurrent._dbutils._executemap2(_ba,_sql,"SELECT * FROM tblUsers WHERE ID = "+BA.NumberToString(_getlastuserid(_ba)));
 //BA.debugLine="activeusername = rec.Get(\"Name\")";
_activeusername = BA.ObjectToString(_rec.Get((Object)("Name")));
 //BA.debugLine="Return activeusername";
return _activeusername;
}
/**
 * A generic text lookup; the caller supplies both the key and its default.
 */
public static String  _getnotification(anywheresoftware.b4a.BA _ba,String _keyname,String _default) throws Exception{
 //BA.debugLine="Sub GetNotification(keyname As String,default As S";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="Return appsettings.GetKeyValue2(keyname,default)";
return _appsettings._getkeyvalue2(_keyname,(Object)(_default));
}
/**
 * A value of 1 turns on early notice in SetAlarmServiceAt; any other value leaves alarms at their
 * own time. The default is 0.
 */
public static int  _getnotificationalarmbefore(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub GetNotificationAlarmBefore() As Int";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="Return appsettings.GetKeyValue2(\"Notification Ala";
return (int)(Double.parseDouble(_appsettings._getkeyvalue2("Notification Alarm Before",(Object)(0))));
}
/**
 * Minutes of early notice, default 1. SetAlarmServiceAt multiplies this by 60000, so 15 becomes
 * 900,000 ms.
 */
public static int  _getnotificationalarmbeforeminute(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub GetNotificationAlarmBeforeMinute() As Int";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="Return appsettings.GetKeyValue2(\"Notification Ala";
return (int)(Double.parseDouble(_appsettings._getkeyvalue2("Notification Alarm Before Minute",(Object)(1))));
}
/**
 * The default is 1 when the key is absent.
 */
public static int  _getnotificationsound(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub GetNotificationSound() As Int";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="Return appsettings.GetKeyValue2(\"Notification Sou";
return (int)(Double.parseDouble(_appsettings._getkeyvalue2("Notification Sound",(Object)(1))));
}
/**
 * The default is 1 when the key is absent.
 */
public static int  _getnotificationvibrate(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub GetNotificationVibrate() As Int";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="Return appsettings.GetKeyValue2(\"Notification Vib";
return (int)(Double.parseDouble(_appsettings._getkeyvalue2("Notification Vibrate",(Object)(1))));
}
/**
 * Returns only the date part of dateticks, in the current DateFormat; the time of day is dropped.
 */
public static String  _gettickstodate(anywheresoftware.b4a.BA _ba,long _dateticks) throws Exception{
String _currentslidervalue = "";
 //BA.debugLine="Sub GetTicksToDate(dateticks As Long) As String";
 //BA.debugLine="Dim currentslidervalue As String";
_currentslidervalue = "";
 //BA.debugLine="currentslidervalue = DateTime.Date(dateticks)";
_currentslidervalue = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dateticks);
 //BA.debugLine="Log(\"GetTicksToDate > \" & DateTime.DateParse(curre";
anywheresoftware.b4a.keywords.Common.Log("GetTicksToDate > "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_currentslidervalue)));
 //BA.debugLine="Return currentslidervalue";
return _currentslidervalue;
}
/**
 * The date comes from dateticks and the time from timeticks, so the two may come from different
 * instants. Each part uses the current DateFormat and TimeFormat.
 */
public static String  _gettickstotime(anywheresoftware.b4a.BA _ba,long _dateticks,long _timeticks) throws Exception{
String _currentdatevalue = "";
String _currenttimevalue = "";
String _currentslidervalue = "";
 //BA.debugLine="Sub GetTicksToTime(dateticks As Long,timeticks As";
 //BA.debugLine="Dim currentdatevalue,currenttimevalue,currentslid";
_currentdatevalue = "";
_currenttimevalue = "";
_currentslidervalue = "";
 //BA.debugLine="currentdatevalue = DateTime.Date(dateticks)";
_currentdatevalue = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dateticks);
 //BA.debugLine="currenttimevalue = DateTime.Time(timeticks)";
_currenttimevalue = anywheresoftware.b4a.keywords.Common.DateTime.Time(_timeticks);
 //BA.debugLine="currentslidervalue = (currentdatevalue & \" \" & cu";
_currentslidervalue = _currentdatevalue+" "+_currenttimevalue;
 //BA.debugLine="Log(\"GetTicksToTime > \" & DateTime.DateParse(curr";
anywheresoftware.b4a.keywords.Common.Log("GetTicksToTime > "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_currentdatevalue))+" "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_currenttimevalue)));
 //BA.debugLine="Return (currentslidervalue)";
return (_currentslidervalue);
}
/**
 * Formats now as a time and parses it back, which drops whatever the TimeFormat omits. With "hh:mm
 * a", 14:30:45.123 becomes 14:30:00.000 on today's date.
 */
public static long  _gettimetoticks(anywheresoftware.b4a.BA _ba) throws Exception{
String _currentslidervalue = "";
long _currentslidervalueticks = 0L;
 //BA.debugLine="Sub GetTimeToTicks() As Long";
 //BA.debugLine="Dim currentslidervalue As String";
_currentslidervalue = "";
 //BA.debugLine="Dim currentslidervalueticks As Long";
_currentslidervalueticks = 0L;
 //BA.debugLine="currentslidervalue = DateTime.Time(DateTime.Now)";
_currentslidervalue = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="currentslidervalueticks =  DateTime.TimeParse(cur";
_currentslidervalueticks = anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_currentslidervalue);
 //BA.debugLine="Log(\"GetTimeToTicks > \" & DateTime.Time(currentsl";
anywheresoftware.b4a.keywords.Common.Log("GetTimeToTicks > "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_currentslidervalueticks));
 //BA.debugLine="Return currentslidervalueticks";
return _currentslidervalueticks;
}
/**
 * Both strings must match the current DateFormat and TimeFormat, otherwise the parse throws.
 */
public static long  _gettimetoticks2(anywheresoftware.b4a.BA _ba,String _currentslidervalue,String _currenttimevalue) throws Exception{
long _currentslidervalueticks = 0L;
 //BA.debugLine="Sub GetTimeToTicks2(currentslidervalue As String,c";
 //BA.debugLine="Dim currentslidervalueticks As Long";
_currentslidervalueticks = 0L;
 //BA.debugLine="currentslidervalueticks =  DateTime.DateTimePars";
_currentslidervalueticks = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_currentslidervalue,_currenttimevalue);
 //BA.debugLine="Log(\"GetTimeToTicks2 > \" & DateTime.Time(currents";
anywheresoftware.b4a.keywords.Common.Log("GetTimeToTicks2 > "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_currentslidervalueticks));
 //BA.debugLine="Return currentslidervalueticks";
return _currentslidervalueticks;
}
/**
 * Unlike the other accessors, this always re-initializes. With reset set, the stored settings are
 * deleted and the object is initialized again before LoadSettings runs, so the load starts from an
 * empty store.
 */
public static String  _loadsettings(anywheresoftware.b4a.BA _ba,boolean _reset) throws Exception{
 //BA.debugLine="Sub LoadSettings (reset As Boolean) As String";
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="If reset=True Then";
if (_reset==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="appsettings.DeleteSettings";
_appsettings._deletesettings();
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 };
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 //BA.debugLine="Return \"\"";
return "";
}
/**
 * Opens app_db_name, stores the handle in the shared sql field and returns that same handle.
 */
public static anywheresoftware.b4a.sql.SQL  _loadsql(anywheresoftware.b4a.BA _ba,boolean _reset) throws Exception{
 //BA.debugLine="Sub LoadSQL(reset As Boolean) As SQL";
 //BA.debugLine="sql = dbutils.InitDB(app_db_name, reset)";
_sql = mostCurrent._dbutils._initdb(_ba,_app_db_name,_reset);
 //BA.debugLine="Select dbutils.GetDBVersion(sql)";
switch (mostCurrent._dbutils._getdbversion(_ba,_sql)) {
// Upgrades version 1 to version 2 by adding eight nullable columns. The version is raised only
// after all the columns are added, so a failure part-way leaves the version at 1.
case 1: {
 //BA.debugLine="dbutils.AddTableColumn(sql,\"tblMedicines\",\"DoseUni";
mostCurrent._dbutils._addtablecolumn(_ba,_sql,"tblMedicines","DoseUnit","varchar(50) NULL");
 //BA.debugLine="dbutils.AddTableColumn(sql,\"tblMedicines\",\"Hospita";
mostCurrent._dbutils._addtablecolumn(_ba,_sql,"tblMedicines","Hospital","text NULL");
 //BA.debugLine="dbutils.AddTableColumn(sql,\"tblUsers\",\"EmergencyN";
mostCurrent._dbutils._addtablecolumn(_ba,_sql,"tblUsers","EmergencyName","varchar(50) NULL");
 //BA.debugLine="dbutils.AddTableColumn(sql,\"tblUsers\",\"EmergencyA";
mostCurrent._dbutils._addtablecolumn(_ba,_sql,"tblUsers","EmergencyAddress","varchar(50) NULL");
 //BA.debugLine="dbutils.AddTableColumn(sql,\"tblUsers\",\"EmergencyP";
mostCurrent._dbutils._addtablecolumn(_ba,_sql,"tblUsers","EmergencyPhone1","varchar(50) NULL");
 //BA.debugLine="dbutils.AddTableColumn(sql,\"tblUsers\",\"EmergencyP";
mostCurrent._dbutils._addtablecolumn(_ba,_sql,"tblUsers","EmergencyPhone2","varchar(50) NULL");
 //BA.debugLine="dbutils.AddTableColumn(sql,\"tblUsers\",\"EmergencyN";
mostCurrent._dbutils._addtablecolumn(_ba,_sql,"tblUsers","EmergencyNotes","varchar(50) NULL");
 //BA.debugLine="dbutils.AddTableColumn(sql,\"tblAlarm\",\"DoseUnit\",";
mostCurrent._dbutils._addtablecolumn(_ba,_sql,"tblAlarm","DoseUnit","varchar(50) NULL");
 //BA.debugLine="dbutils.SetDBVersion(sql,2)";
mostCurrent._dbutils._setdbversion(_ba,_sql,(int) (2));
 // Each case ends with break, so only one upgrade step runs per call. Any version other than 1 is
 // returned unchanged.
 break; }
}
;
 //BA.debugLine="Return sql";
return _sql;
}
/**
 * Tries the app URI first. If StartActivity throws because nothing handles it, the catch opens the
 * web page instead.
 */
public static String  _openfbapp(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _web = null;
 //BA.debugLine="Sub OpenFBApp";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim web As Intent";
_web = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="web.Initialize(web.ACTION_VIEW, \"fb://page/10000";
_web.Initialize(_web.ACTION_VIEW,"fb://page/100000000000000");
 //BA.debugLine="StartActivity(web)";
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_web.getObject()));
 } 
       catch (Exception e6) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e6);
 //BA.debugLine="Dim web As Intent";
_web = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLine="web.Initialize(web.ACTION_VIEW, \"http://facebook";
_web.Initialize(_web.ACTION_VIEW,"http://facebook.com/examplepage");
 //BA.debugLine="StartActivity(web)";
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_web.getObject()));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * app_package_id must be assigned before app_link, which is built from it. date_format and
 * time_format are assigned twice, and the second value is the one kept.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Public sql As SQL";
_sql = new anywheresoftware.b4a.sql.SQL();
 //BA.debugLine="Public ringman As RingtoneManager";
_ringman = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
 //BA.debugLine="Public debug_mode As Boolean : debug_mode=False '";
_debug_mode = false;
 //BA.debugLine="Public free_version As Boolean : free_version=Fal";
_free_version = false;
 //BA.debugLine="Public app_name As String : app_name=\"Medicine Al";
_app_name = "Medicine Alarm";
 //BA.debugLine="Public app_package_id As String : app_package_id=";
_app_package_id = "com.at.pillalarm";
 //BA.debugLine="Public app_link As String : app_link=\"https://pla";
_app_link = "https://play.google.com/store/apps/details?id="+_app_package_id;
 //BA.debugLine="Public app_version As String : app_version=\"Version";
_app_version = "Version 1.1.0";
 //BA.debugLine="Public app_auth_website As String : app_auth_websi";
_app_auth_website = "http://www.appmaker.example";
 //BA.debugLine="Public activeuserid As Int : activeuserid=0";
_activeuserid = 0;
 //BA.debugLine="Public activeusername As String : activeusername=";
_activeusername = "";
 //BA.debugLine="Public appsettings As appsettingsutils";
_appsettings = new com.at.pillalarm.appsettingsutils();
 //BA.debugLine="Public app_db_name As String : app_db_name =\"med_a";
_app_db_name = "med_alarm_data.db";
 //BA.debugLine="Public app_settings_name As String : app_settings_";
_app_settings_name = "med_alarm_config.cfg";
 //BA.debugLine="Public notificationlist As List : notificationlist";
_notificationlist = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Public notificationmap As List : notificationmap =";
_notificationmap = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Public limit_no_user_to As Int  : limit_no_user_t";
_limit_no_user_to = 0;
 //BA.debugLine="Public limit_no_user_to As Int  : limit_no_user_t";
_limit_no_user_to = 0;
 //BA.debugLine="Public limit_no_medicine_to As Int  : limit_no_med";
_limit_no_medicine_to = 0;
 //BA.debugLine="Public limit_no_medicine_to As Int  : limit_no_med";
_limit_no_medicine_to = 0;
 //BA.debugLine="Public limit_no_alarms_to As Int  : limit_no_alarm";
_limit_no_alarms_to = 0;
 //BA.debugLine="Public limit_no_alarms_to As Int  : limit_no_alarm";
_limit_no_alarms_to = 0;
 //BA.debugLine="Public date_format As String : date_format=\"\"";
_date_format = "";
 //BA.debugLine="Public date_format As String : date_format=\"MM-dd-";
_date_format = "MM-dd-yyyy";
 //BA.debugLine="Public time_format As String : time_format=\"\"";
_time_format = "";
 //BA.debugLine="Public time_format As String : time_format=\"hh:mm";
_time_format = "hh:mm a";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Makes sure the settings are initialized and loaded before they are saved.
 */
public static String  _savesettings(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub SaveSettings() As String";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SaveSettings";
_appsettings._savesettings();
 //BA.debugLine="Return \"\"";
return "";
}
/**
 * Only does anything when tblTimerLogs has rows with StatusID 0; otherwise it neither schedules
 * nor cancels the service. Every later call to DateTime.Time in the process uses the "hh:mm a"
 * format set here. The cutoff nxttime is now, plus the early-notice minutes when that notice is
 * on. For example, at 08:00 with 15 minutes the cutoff is 08:15.
 */
public static String  _setalarmserviceat(anywheresoftware.b4a.BA _ba) throws Exception{
long _nxttime = 0L;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _idmap = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsout = null;
long _newalarmtime = 0L;
 //BA.debugLine="Sub SetAlarmServiceAt()";
 //BA.debugLine="Dim rsout As Cursor";
_rsout = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="Dim nxttime As Long";
_nxttime = 0L;
 //BA.debugLine="DateTime.TimeFormat = \"hh:mm a\"";
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm a");
 //BA.debugLine="If dbutils.ExecQuery(sql,\"SELECT * FROM tblTimerLo";
if (mostCurrent._dbutils._gettotalrecord(_ba,_sql,"SELECT * FROM tblTimerLogs WHERE StatusID = 0")!=0) { 
 //BA.debugLine="If GetNotificationAlarmBefore=1 Then";
if (_getnotificationalarmbefore(_ba)==1) { 
 //BA.debugLine="nxttime = DateTime.Now+(GetNotificationAlarmBef";
_nxttime = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(_getnotificationalarmbeforeminute(_ba)*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute));
 }else {
 //BA.debugLine="nxttime = DateTime.Now";
_nxttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
 //BA.debugLine="rsout =  dbutils.ExecQuery(sql,\"SELECT * FROM tb";
_rsout = mostCurrent._dbutils._execquery(_ba,_sql,"SELECT * FROM tblTimerLogs WHERE StatusID = 0 AND AlarmTime <= "+BA.NumberToString(_nxttime)+" ORDER BY AlarmTime ASC");
 //BA.debugLine="If rsout.RowCount = 0 Then";
if (_rsout.getRowCount()==0) { 
_rsout.Close();
 //BA.debugLine="rsout =  dbutils.ExecQuery(sql,\"SELECT * FROM tb";
_rsout = mostCurrent._dbutils._execquery(_ba,_sql,"SELECT * FROM tblTimerLogs WHERE StatusID = 0 AND AlarmTime >= "+BA.NumberToString(_nxttime)+" ORDER BY AlarmTime ASC LIMIT 1");
 //BA.debugLine="If rsout.RowCount = 0 Then";
if (_rsout.getRowCount()==0) { 
 //BA.debugLine="CancelScheduledService(alarmservice)";
anywheresoftware.b4a.keywords.Common.CancelScheduledService(_ba,(Object)(mostCurrent._alarmservice.getObject()));
 }else {
 //BA.debugLine="For i = 0 To rsout.RowCount-1";
{
final int step30 = 1;
final int limit30 = (int) (_rsout.getRowCount()-1);
// The query uses LIMIT 1, so this runs at most once, for the earliest alarm after the cutoff. With
// early notice the start time is moved earlier: an alarm at 09:00 with 15 minutes starts the
// service at 08:45. The True argument asks StartServiceAt to wake the device from sleep.
for (_i = (int) (0) ; (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30)) ) {
 //BA.debugLine="rsout.Position = i";
_rsout.setPosition(_i);
 //BA.debugLine="If GetNotificationAlarmBefore=1 Then";
if (_getnotificationalarmbefore(_ba)==1) { 
 //BA.debugLine="newalarmtime = rsout.GetLong(\"AlarmTime\")-(GetNo";
_newalarmtime = (long) (_rsout.GetLong("AlarmTime")-(_getnotificationalarmbeforeminute(_ba)*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute));
 }else {
 //BA.debugLine="newalarmtime = rsout.GetLong(\"AlarmTime\")";
_newalarmtime = _rsout.GetLong("AlarmTime");
 };
 //BA.debugLine="If debug_mode=True Then";
if (_debug_mode==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="ToastMessageShow(\"Medicine Alarm Info\" & CRLF & \"Next Alarm";
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Medicine Alarm Info\nNext Alarm will be @ "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_newalarmtime)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_newalarmtime),anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="Log(\"Next Alarm will be @ \" & DateTime.Date(newal";
anywheresoftware.b4a.keywords.Common.Log("Next Alarm will be @ "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_newalarmtime)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_newalarmtime));
 //BA.debugLine="StartServiceAt(alarmservice,newalarmtime,True)";
anywheresoftware.b4a.keywords.Common.StartServiceAt(_ba,(Object)(mostCurrent._alarmservice.getObject()),_newalarmtime,anywheresoftware.b4a.keywords.Common.True);
 }
};
 };
 }else {
 // alarms already due are marked as handled and the service is started at nxttime
 //BA.debugLine="For i = 0 To rsout.RowCount-1";
{
final int step20 = 1;
final int limit20 = (int) (_rsout.getRowCount()-1);
// Rows at or before the cutoff get StatusID 99, so they drop out of the StatusID 0 queries on the
// next call. DoEvents between updates lets queued messages run. After the loop the service is
// started once, at the cutoff itself.
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
 //BA.debugLine="rsout.Position = i";
_rsout.setPosition(_i);
 //BA.debugLine="Log(\"Alarm time past>\" & DateTime.Date(rsout.GetL";
anywheresoftware.b4a.keywords.Common.Log("Alarm time past>"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_rsout.GetLong("AlarmTime"))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_rsout.GetLong("AlarmTime")));
 //BA.debugLine="Dim idmap As Map";
_idmap = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="idmap.Initialize";
_idmap.Initialize();
 //BA.debugLine="idmap.Put(\"StatusID\",99)";
_idmap.Put((Object)("StatusID"),(Object)(99));
 //BA.debugLine="dbutils.updaterecord3(sql,\"tblTimerLogs\",idmap,$";
mostCurrent._dbutils._updaterecord3(_ba,_sql,"tblTimerLogs",_idmap,("WHERE ID = "+BA.NumberToString(_rsout.GetLong("ID"))+""));
 //BA.debugLine="DoEvents";
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
 //BA.debugLine="If debug_mode=True Then";
if (_debug_mode==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="ToastMessageShow(\"Medicine Alarm Info\" & CRLF & \"Next Alarm";
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Medicine Alarm Info\nNext Alarm will be @ "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_nxttime)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_nxttime),anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="Log(\"Next Alarm will be @ \" & DateTime.Date(nxttim";
anywheresoftware.b4a.keywords.Common.Log("Next Alarm will be @ "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_nxttime)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_nxttime));
 //BA.debugLine="StartServiceAt(alarmservice,nxttime,True)";
anywheresoftware.b4a.keywords.Common.StartServiceAt(_ba,(Object)(mostCurrent._alarmservice.getObject()),_nxttime,anywheresoftware.b4a.keywords.Common.True);
 };
_rsout.Close();
 };
 //BA.debugLine="Return ''";
return "";
}
/**
 * The value is stored as text, for example "3". The other Set methods below store their values the
 * same way.
 */
public static String  _setcustomsound(anywheresoftware.b4a.BA _ba,int _value) throws Exception{
 //BA.debugLine="Sub SetCustomSound(value As Int) As String";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SetKeyValue(\"Custom Sound\",value)";
_appsettings._setkeyvalue("Custom Sound",BA.NumberToString(_value));
 //BA.debugLine="Return \"\"";
return "";
}
public static String  _setcustomsoundfile(anywheresoftware.b4a.BA _ba,String _value) throws Exception{
 //BA.debugLine="Sub SetCustomSoundFile(value As String) As String";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SetKeyValue(\"Custom Sound file\",value)";
_appsettings._setkeyvalue("Custom Sound file",_value);
 //BA.debugLine="Return \"\"";
return "";
}
/**
 * Stores 0, which makes FirstTimeCheck return False.
 */
public static String  _setfirsttimetofalse(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLine="Sub SetFirstTimeToFalse";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SetKeyValue(\"First Time\",0)";
_appsettings._setkeyvalue("First Time",BA.NumberToString(0));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only the stored key changes; activeuserid keeps its value until GetLastUserID runs.
 */
public static String  _setlastuserid(anywheresoftware.b4a.BA _ba,int _value) throws Exception{
 //BA.debugLine="Sub SetLastUserID(value As Int) As String";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SetKeyValue(\"Last User ID\",value)";
_appsettings._setkeyvalue("Last User ID",BA.NumberToString(_value));
 //BA.debugLine="Return \"\"";
return "";
}
public static String  _setlastusername(anywheresoftware.b4a.BA _ba,String _value) throws Exception{
 //BA.debugLine="Sub SetLastUserName(value As String) As String";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SetKeyValue(\"Last User Name\",value)";
_appsettings._setkeyvalue("Last User Name",_value);
 //BA.debugLine="Return \"\"";
return "";
}
/**
 * Adds a fixed number of milliseconds to the given ticks; one day is 86,400,000 ms. The frequency
 * text must match one of the six names exactly, including case. Any other text returns 0.
 */
public static long  _setnextalarmdate(anywheresoftware.b4a.BA _ba,String _frequency,long _currentslidervalueticks) throws Exception{
long _nextalarmdate = 0L;
 //BA.debugLine="Sub SetNextAlarmDate(frequency As String,currentsl";
 //BA.debugLine="Dim nextalarmdate As Long";
_nextalarmdate = 0L;
 //BA.debugLine="Select Case frequency";
switch (BA.switchObjectToInt(_frequency,"Daily","Alternate Days","2 Days a Week","Weekly","15 Days","Monthly")) {
case 0:
 //BA.debugLine="nextalarmdate = currentslidervalueticks + (1*24*";
_nextalarmdate = (long) (_currentslidervalueticks+(1*24*60*60*1000L));
 break;
// Adds 2 days, which is 172,800,000 ms.
case 1:
 //BA.debugLine="nextalarmdate = currentslidervalueticks + (2*24*";
_nextalarmdate = (long) (_currentslidervalueticks+(2*24*60*60*1000L));
 break;
// Adds 3 days, which is 259,200,000 ms.
case 2:
 //BA.debugLine="nextalarmdate = currentslidervalueticks + (3*24*";
_nextalarmdate = (long) (_currentslidervalueticks+(3*24*60*60*1000L));
 break;
// Adds 7 days, which is 604,800,000 ms.
case 3:
 //BA.debugLine="nextalarmdate = currentslidervalueticks + (7*24*";
_nextalarmdate = (long) (_currentslidervalueticks+(7*24*60*60*1000L));
 break;
// Adds 15 days, which is 1,296,000,000 ms.
case 4:
 //BA.debugLine="nextalarmdate = currentslidervalueticks + (15*24";
_nextalarmdate = (long) (_currentslidervalueticks+(15*24*60*60*1000L));
 break;
// Adds a fixed 30 days, which is 2,592,000,000 ms, whatever the length of the calendar month.
case 5:
 //BA.debugLine="nextalarmdate = currentslidervalueticks + (30*24";
_nextalarmdate = (long) (_currentslidervalueticks+(30*24*60*60*1000L));
 break;
}
;
 //BA.debugLine="Log(\"SetNextAlarmDate>\" & DateTime.Date(nextalarm";
anywheresoftware.b4a.keywords.Common.Log("SetNextAlarmDate>"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_nextalarmdate)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_nextalarmdate));
 //BA.debugLine="Return nextalarmdate";
return _nextalarmdate;
}
public static String  _setnotificationalarmbefore(anywheresoftware.b4a.BA _ba,int _value) throws Exception{
 //BA.debugLine="Sub SetNotificationAlarmBefore(value As Int) As St";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SetKeyValue(\"Notification Alarm Befor";
_appsettings._setkeyvalue("Notification Alarm Before",BA.NumberToString(_value));
 //BA.debugLine="Return \"\"";
return "";
}
public static String  _setnotificationalarmbeforeminute(anywheresoftware.b4a.BA _ba,int _value) throws Exception{
 //BA.debugLine="Sub SetNotificationAlarmBeforeMinute(value As Int)";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SetKeyValue(\"Notification Alarm Befor";
_appsettings._setkeyvalue("Notification Alarm Before Minute",BA.NumberToString(_value));
 //BA.debugLine="Return \"\"";
return "";
}
public static String  _setnotificationsound(anywheresoftware.b4a.BA _ba,int _value) throws Exception{
 //BA.debugLine="Sub SetNotificationSound(value As Int) As String";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SetKeyValue(\"Notification Sound\",valu";
_appsettings._setkeyvalue("Notification Sound",BA.NumberToString(_value));
 //BA.debugLine="Return \"\"";
return "";
}
public static String  _setnotificationvibrate(anywheresoftware.b4a.BA _ba,int _value) throws Exception{
 //BA.debugLine="Sub SetNotificationVibrate(value As Int) As String";
 //BA.debugLine="If appsettings.IsInitialized = False Then";
if (_appsettings.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="appsettings.Initialize(Application,app_settings_n";
_appsettings._initialize(_ba.processBA == null ? _ba : _ba.processBA,_app_settings_name);
 //BA.debugLine="appsettings.LoadSettings";
_appsettings._loadsettings();
 };
 //BA.debugLine="appsettings.SetKeyValue(\"Notification Vibrate\",va";
_appsettings._setkeyvalue("Notification Vibrate",BA.NumberToString(_value));
 //BA.debugLine="Return \"\"";
return "";
}
/**
 * Opens app_auth_website in a browser, the same address VisitAuthorPage opens.
 */
public static String  _upgradeapppage(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
 //BA.debugLine="Sub UpgradeAppPage";
 //BA.debugLine="Dim pi As PhoneIntents";
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
 //BA.debugLine="StartActivity(pi.OpenBrowser(app_auth_website))";
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_pi.OpenBrowser(_app_auth_website)));
 //BA.debugLine="End Sub";
return "";
}
public static String  _visitauthorpage(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
 //BA.debugLine="Sub VisitAuthorPage";
 //BA.debugLine="Dim pi As PhoneIntents";
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
 //BA.debugLine="StartActivity(pi.OpenBrowser(app_auth_website))";
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_pi.OpenBrowser(_app_auth_website)));
 //BA.debugLine="End Sub";
return "";
}
}
