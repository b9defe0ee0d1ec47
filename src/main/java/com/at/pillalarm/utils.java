/*
 * Static helpers shared by the activities. The four animation fields hold res/anim resource names
 * that _process_globals fills in and that _setanimation resolves through getIdentifier. _setupform
 * builds the shared action bar with clsactionbar and a background from the global module, and
 * places the ScrollingForm content below it. The remaining helpers wrap Android calls: a
 * pressed-state drawable for panels, a share intent, spinner selection by text, UUID ids and
 * leading-number parsing.
 */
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
// The cast requires the background to be a plain ColorDrawable. Any other background, including
// the StateListDrawable that an earlier call installs, makes this throw a ClassCastException.
_color = ((android.graphics.drawable.ColorDrawable)(_pnl.getBackground())).getColor();
_sld = new android.graphics.drawable.StateListDrawable();
// Each channel is scaled by 0.7 and truncated, so 238 becomes 166. Alpha is dropped because
// Color.rgb makes the pressed colour fully opaque.
_sld.addState(new int[]{android.R.attr.state_pressed},new android.graphics.drawable.ColorDrawable(android.graphics.Color.rgb((int) (android.graphics.Color.red(_color)*0.7),(int) (android.graphics.Color.green(_color)*0.7),(int) (android.graphics.Color.blue(_color)*0.7))));
// The pressed entry must come first: StateListDrawable uses the first matching entry, and the
// empty state set matches every state.
_sld.addState(new int[]{},new android.graphics.drawable.ColorDrawable(_color));
_pnl.setBackground(_sld);
return "";
}
/**
 * Returns a random UUID string, so ids made on different devices are unlikely to collide.
 */
public static String  _generaterepid(anywheresoftware.b4a.BA _ba) throws Exception{
return java.util.UUID.randomUUID().toString();
}
public static String  _process_globals() throws Exception{
// These are assigned here and not at declaration, so the fields stay empty strings until process
// globals run.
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
// getIdentifier returns 0 for a name with no anim resource, and overridePendingTransition treats 0
// as no animation for that side. The call only affects the transition if it runs right after
// StartActivity or Finish.
_ba.activity.overridePendingTransition(_res.getIdentifier(_inanimation,"anim",_ba.context.getPackageName()),_res.getIdentifier(_outanimation,"anim",_ba.context.getPackageName()));
return "";
}
/**
 * Puts a 50 dip action bar with a back button (raising Home_Click) at the top of the activity and the
 * ScrollingForm content below it. An empty subtitle is hidden; the caller adds the other buttons.
 */
public static String  _setupform(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.ScrollViewWrapper _pcontent,anywheresoftware.b4a.objects.PanelWrapper _pnl,clsactionbar _ab,Object _module,String _title,String _subtitle) throws Exception{
// The content starts 50 dip down, under the action bar, and is 55 dip shorter than the activity,
// leaving 5 dip below it.
_pcontent.SetLayout((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_activity.getWidth(),(int) (_activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))));
_pnl.Initialize(_ba,"");
_activity.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The height passed to the bar is the 50 dip that AddView just gave the panel.
_ab._initialize(_ba,_pnl,true,_subtitle.length()>0,_pnl.getHeight(),_module);
_ab._setbackground(global._getactionbarbackground(_ba).getObject());
// The title starts one bar height plus 5 dip from the left edge, and the subtitle is aligned to
// that same edge.
_ab._title.setLeft((int) (_pnl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_ab._title.setText(_title);
_ab._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ab._title.setTextSize((float) (18));
_ab._subtitle.setLeft(_ab._title.getLeft());
_ab._subtitle.setText(_subtitle);
_ab._subtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ab._subtitle.setTextSize((float) (11));
_ab._addbutton(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_ab_back.png").getObject(),"", (byte) (5),(short) (1),"Home_Click","");
return "";
}
public static String  _sharetext(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _share = null;
_share = new anywheresoftware.b4a.objects.IntentWrapper();
_share.Initialize("android.intent.action.SEND","");
// With the text/plain type, the system offers every app that accepts shared plain text.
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
// The pattern is anchored to the start after optional spaces. It takes an optional sign, then
// digits with an optional fraction, or a fraction alone: " -2.5x" gives -2.5, ".5" gives 0.5 and
// "x5" gives 0.
_m = java.util.regex.Pattern.compile("^\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)").matcher(_text);
if (_m.find()) { 
// trim removes the leading spaces the match may include, before parseDouble reads it.
return Double.parseDouble(_m.group().trim());};
return 0;
}
}
