package com.at.pillalarm;

import anywheresoftware.b4a.BA;

/**
 * Code module with small helpers shared by the activities: screen transitions, sharing text,
 * pressed states, replication ids and number parsing.
 */
public class utils {
    /**
     * Names of the res/anim transitions: right_left1 and right_left move forward to a new screen,
     * left_right and left_right1 move back.
     */
    public static String _animation_right_left = "";
    public static String _animation_right_left1 = "";
    public static String _animation_left_right = "";
    public static String _animation_left_right1 = "";
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Gives the panel a pressed state: its colour while not pressed, and a darker shade of it while
 * pressed. The panel must have a colour set.
 */
public static String  _createpanelpressedstate(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
int _color = 0;
android.graphics.drawable.StateListDrawable _sld = null;
_color = ((android.graphics.drawable.ColorDrawable)(_pnl.getBackground())).getColor();
_sld = new android.graphics.drawable.StateListDrawable();
_sld.addState(new int[]{android.R.attr.state_pressed},new android.graphics.drawable.ColorDrawable(android.graphics.Color.rgb((int) (android.graphics.Color.red(_color)*0.7),(int) (android.graphics.Color.green(_color)*0.7),(int) (android.graphics.Color.blue(_color)*0.7))));
_sld.addState(new int[]{},new android.graphics.drawable.ColorDrawable(_color));
_pnl.setBackground(_sld);
return "";
}
public static String  _generaterepid(anywheresoftware.b4a.BA _ba) throws Exception{
return java.util.UUID.randomUUID().toString();
}
public static String  _process_globals() throws Exception{
_animation_right_left = "right_left";
_animation_right_left1 = "right_left1";
_animation_left_right = "left_right";
_animation_left_right1 = "left_right1";
return "";
}
/**
 * Selects the spinner item with that text; an unknown text leaves the selection as it is.
 */
public static String  _selectspinnertext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,String _text) throws Exception{
if (_spn.IndexOf(_text)>=0) { 
_spn.setSelectedIndex(_spn.IndexOf(_text));};
return "";
}
/**
 * Runs the enter and exit animations for the activity switch that was just started or finished.
 */
public static String  _setanimation(anywheresoftware.b4a.BA _ba,String _inanimation,String _outanimation) throws Exception{
android.content.res.Resources _res = _ba.context.getResources();
_ba.activity.overridePendingTransition(_res.getIdentifier(_inanimation,"anim",_ba.context.getPackageName()),_res.getIdentifier(_outanimation,"anim",_ba.context.getPackageName()));
return "";
}
public static String  _sharetext(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _share = null;
_share = new anywheresoftware.b4a.objects.IntentWrapper();
_share.Initialize("android.intent.action.SEND","");
_share.getObject().setType("text/plain");
_share.PutExtra("android.intent.extra.TEXT",_text);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_share.getObject()));
return "";
}
/**
 * The number that the text starts with, e.g. "5 mg" gives 5; text without one, or null, gives 0.
 */
public static double  _val(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
java.util.regex.Matcher _m = null;
if (_text == null) { 
return 0;};
_m = java.util.regex.Pattern.compile("^\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)").matcher(_text);
if (_m.find()) { 
return Double.parseDouble(_m.group().trim());};
return 0;
}
}
