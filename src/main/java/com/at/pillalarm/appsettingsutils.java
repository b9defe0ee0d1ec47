package com.at.pillalarm;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A string key/value store kept in memory and written to a file under File.DirInternal. Edits stay
 * in memory until SaveSettings.
 */
public class appsettingsutils extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance and loaded only by the first one.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * The BA object is created only on the first call, but class_globals is raised on every
	 * non-shell call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.at.pillalarm.appsettingsutils");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "com.at.pillalarm.appsettingsutils", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public Map _settingstable = null;
public String _mvarfilename = "";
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
public com.at.pillalarm.alarmservice _alarmservice = null;
public com.at.pillalarm.dbutils _dbutils = null;
public com.at.pillalarm.viewemergencyinfo _viewemergencyinfo = null;
public com.at.pillalarm.viewupgrade _viewupgrade = null;
public com.at.pillalarm.viewsettings _viewsettings = null;
public com.at.pillalarm.viewuserlist _viewuserlist = null;
public com.at.pillalarm.moddrawables _moddrawables = null;
public com.at.pillalarm.adisclaimer _adisclaimer = null;
public com.at.pillalarm.viewerrorlogs _viewerrorlogs = null;
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 6;BA.debugLine="Public Sub Class_Globals";
 //BA.debugLineNum = 8;BA.debugLine="Public SettingsTable As Map";
_settingstable = new Map();
 //BA.debugLineNum = 9;BA.debugLine="Private mvarFileName As String";
_mvarfilename = "";
 //BA.debugLineNum = 10;BA.debugLine="End Sub";
return "";
}
/**
 * Deletes only the file. SettingsTable in memory is left as it is, so a later SaveSettings writes
 * it back.
 */
public boolean  _deletesettings() throws Exception{
 //BA.debugLineNum = 15;BA.debugLine="Public Sub DeleteSettings";
 //BA.debugLineNum = 17;BA.debugLine="If File.Exists(File.DirInternal,mvarFileName) The";
if (__c.File.Exists(__c.File.getDirInternal(),_mvarfilename)) { 
 //BA.debugLineNum = 18;BA.debugLine="Log(\"<File setting was deleted>\")";
__c.Log("<File setting was deleted>");
 //BA.debugLineNum = 19;BA.debugLine="Return File.Delete(File.DirInternal,mvarFileName)";
if (true) return __c.File.Delete(__c.File.getDirInternal(),_mvarfilename);
 }else {
 //BA.debugLineNum = 22;BA.debugLine="Log(\"<File setting does not exist>\")";
__c.Log("<File setting does not exist>");
 //BA.debugLineNum = 23;BA.debugLine="Return False";
if (true) return __c.False;
 };
 //BA.debugLineNum = 25;BA.debugLine="End Sub";
return false;
}
/**
 * A missing key returns "", the same as a key stored with an empty value. Every read is logged
 * with its value.
 */
public String  _getkeyvalue(String _key) throws Exception{
String _retval = "";
 //BA.debugLineNum = 35;BA.debugLine="Public Sub GetKeyValue(key As String) As String";
 //BA.debugLineNum = 37;BA.debugLine="Dim RetVal As String";
_retval = "";
 //BA.debugLineNum = 38;BA.debugLine="RetVal = SettingsTable.GetDefault(key,\"\")";
_retval = BA.ObjectToString(_settingstable.GetDefault((Object)(_key),(Object)("")));
 //BA.debugLineNum = 40;BA.debugLine="Log(\"<\" & key & \" = \" & RetVal & \">\")";
__c.Log("<"+_key+" = "+_retval+">");
 //BA.debugLineNum = 42;BA.debugLine="Return RetVal";
if (true) return _retval;
 //BA.debugLineNum = 44;BA.debugLine="End Sub";
return "";
}
/**
 * The default is turned into a string, so callers always get a String back, never the original
 * object.
 */
public String  _getkeyvalue2(String _key,Object _defaultval) throws Exception{
String _retval = "";
 //BA.debugLineNum = 46;BA.debugLine="Public Sub GetKeyValue2(key As String, DefaultVal";
 //BA.debugLineNum = 48;BA.debugLine="Dim RetVal As String";
_retval = "";
 //BA.debugLineNum = 49;BA.debugLine="RetVal = SettingsTable.GetDefault(key, DefaultVal";
_retval = BA.ObjectToString(_settingstable.GetDefault((Object)(_key),_defaultval));
 //BA.debugLineNum = 51;BA.debugLine="Log(\"<\" & key & \" = \" & RetVal & \">\")";
__c.Log("<"+_key+" = "+_retval+">");
 //BA.debugLineNum = 53;BA.debugLine="Return RetVal";
if (true) return _retval;
 //BA.debugLineNum = 55;BA.debugLine="End Sub";
return "";
}
/**
 * Must be called before Load, Save or Delete. The name is a file name inside DirInternal, not a
 * full path.
 */
public String  _initialize(BA _ba,String _filename) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 29;BA.debugLine="Public Sub Initialize(fileName As String)";
 //BA.debugLineNum = 30;BA.debugLine="mvarFileName = fileName";
_mvarfilename = _filename;
 //BA.debugLineNum = 31;BA.debugLine="Log(\"<File setting name was set to:\" & fileName";
__c.Log("<File setting name was set to:"+_filename+">");
 //BA.debugLineNum = 32;BA.debugLine="End Sub";
return "";
}
/**
 * Replaces SettingsTable completely with the file contents. When the file is missing, the table is
 * emptied and false is returned.
 */
public boolean  _loadsettings() throws Exception{
 //BA.debugLineNum = 58;BA.debugLine="Public Sub LoadSettings";
 //BA.debugLineNum = 60;BA.debugLine="If File.Exists(File.DirInternal,mvarFileName) The";
if (__c.File.Exists(__c.File.getDirInternal(),_mvarfilename)) { 
 //BA.debugLineNum = 61;BA.debugLine="SettingsTable = File.ReadMap(File.DirInternal,mv";
_settingstable = __c.File.ReadMap(__c.File.getDirInternal(),_mvarfilename);
 //BA.debugLineNum = 62;BA.debugLine="Log(\"<File setting was loaded>\")";
__c.Log("<File setting was loaded>");
 //BA.debugLineNum = 63;BA.debugLine="Return True";
if (true) return __c.True;
 }else {
 //BA.debugLineNum = 65;BA.debugLine="SettingsTable.Initialize";
_settingstable.Initialize();
 //BA.debugLineNum = 66;BA.debugLine="Log(\"<File setting was not found>\")";
__c.Log("<File setting was not found>");
 //BA.debugLineNum = 67;BA.debugLine="Return False";
if (true) return __c.False;
 };
 //BA.debugLineNum = 69;BA.debugLine="End Sub";
return false;
}
/**
 * Overwrites the whole file with the current table, so keys removed from memory disappear from the
 * file.
 */
public String  _savesettings() throws Exception{
 //BA.debugLineNum = 71;BA.debugLine="Public Sub SaveSettings";
 //BA.debugLineNum = 72;BA.debugLine="File.WriteMap(File.DirInternal,mvarFileName,Setti";
__c.File.WriteMap(__c.File.getDirInternal(),_mvarfilename,_settingstable);
 //BA.debugLineNum = 73;BA.debugLine="Log(\"<File setting was saved>\")";
__c.Log("<File setting was saved>");
 //BA.debugLineNum = 75;BA.debugLine="End Sub";
return "";
}
/**
 * Changes memory only; nothing is persisted until SaveSettings.
 */
public String  _setkeyvalue(String _key,String _newvalue) throws Exception{
 //BA.debugLineNum = 77;BA.debugLine="Public Sub SetKeyValue(key As String, NewValue As";
 //BA.debugLineNum = 78;BA.debugLine="SettingsTable.Put(key, NewValue)";
_settingstable.Put((Object)(_key),(Object)(_newvalue));
 //BA.debugLineNum = 79;BA.debugLine="Log(\"<\" & key & \" = \" & NewValue & \">\")";
__c.Log("<"+_key+" = "+_newvalue+">");
 //BA.debugLineNum = 80;BA.debugLine="End Sub";
return "";
}
/**
 * Records the sender and always reports SubNotFound; no sub is dispatched here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
