/*
 * Lays out an action bar on a given panel and forwards clicks on its image buttons to the module
 * that set it up. _initialize must run first: it creates the class BA, stores the caller's BA and
 * the bar height, and adds the title and subtitle labels. _addbutton then places each button by
 * the bar height and stores both sub names in the view's tag. All buttons share the btn event
 * prefix, so _btn_click and _btn_longclick receive every click and _raisebutton picks the sub from
 * the sender's tag.
 */
package com.at.pillalarm;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The action bar drawn on a panel: a title, a subtitle, and square image buttons on the left
 * (position 1) or right (position -1). A button's click and long click raise the subs named in
 * AddButton in the module that created the bar, with the bar and the button as arguments.
 */
public class clsactionbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded once per process and shared by every bar.
     */
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // ba is built only on the first call. Later calls reuse it but still raise class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.at.pillalarm.clsactionbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.LabelWrapper _subtitle = null;
/**
 * The caller's BA; button subs are raised through it, not through the bar's own BA.
 */
public BA _callerba = null;
public int _height = 0;
/**
 * Number of left buttons so far, which sets the x of the next one.
 */
public int _leftcount = 0;
/**
 * Right buttons in the order they were added; every add repositions all of them.
 */
public anywheresoftware.b4a.objects.collections.List _rightbuttons = null;
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_subtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_height = 0;
_leftcount = 0;
_rightbuttons = new anywheresoftware.b4a.objects.collections.List();
_rightbuttons.Initialize();
return "";
}
/**
 * A pressed button is lit with translucent white. Position 1 puts the button after the left ones; -1 puts it at the right edge, moving the right
 * buttons added before it one place left.
 */
public String  _addbutton(android.graphics.Bitmap _bmp,String _text,byte _gravity,short _position,String _clickevent,String _longclickevent) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
android.graphics.drawable.StateListDrawable _sld = null;
int _i = 0;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"btn");
_iv.setBitmap(_bmp);
_sld = new android.graphics.drawable.StateListDrawable();
_sld.addState(new int[]{android.R.attr.state_pressed},new android.graphics.drawable.ColorDrawable(Common.Colors.ARGB((int) (90),(int) (255),(int) (255),(int) (255))));
_iv.setBackground(_sld);
// Two-element array read by _raisebutton: index 0 holds the click sub, index 1 the long-click sub.
_iv.setTag((Object)(new String[]{_clickevent,_longclickevent}));
if (_position==1) { 
// Example with height 50: the first left button sits at x 0 and the second at x 50.
_panel.AddView((android.view.View)(_iv.getObject()),(int) (_leftcount*_height),(int) (0),_height,_height);
_leftcount = (int) (_leftcount+1);
 }else {
_panel.AddView((android.view.View)(_iv.getObject()),(int) (0),(int) (0),_height,_height);
_rightbuttons.Add((Object)(_iv.getObject()));
// Any position other than 1 lands here. Example with panel width 400 and height 50: after two
// right buttons, the first moves to x 300 and the second to x 350.
for (_i = 0; _i <= _rightbuttons.getSize()-1; _i++) {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_rightbuttons.Get(_i)));
_iv.setLeft((int) (_panel.getWidth()-(_rightbuttons.getSize()-_i)*_height));
 }
 };
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _aspanel() throws Exception{
return _panel;
}
/**
 * Raises the clicked button's sub in the calling module; an empty name raises nothing.
 */
public String  _btn_click() throws Exception{
_raisebutton((int) (0));
return "";
}
public String  _btn_longclick() throws Exception{
_raisebutton((int) (1));
return "";
}
/**
 * The title and subtitle share the bar's height when both show. The module argument names the
 * calling module; its events are raised through the given BA.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,boolean _showtitle,boolean _showsubtitle,int _barheight,Object _module) throws Exception{
innerInitialize(_ba);
_callerba = _ba;
_panel = _parent;
_height = _barheight;
_title.Initialize(ba,"");
_subtitle.Initialize(ba,"");
_title.setGravity(android.view.Gravity.CENTER_VERTICAL);
_subtitle.setGravity(android.view.Gravity.CENTER_VERTICAL);
// Both labels start one bar height from the left. With height 50 and a subtitle, the title is 30
// tall at top 0 and the subtitle 22 tall at top 27; without a subtitle, the title takes all 50.
_panel.AddView((android.view.View)(_title.getObject()),_height,(int) (0),(int) (_panel.getWidth()-_height),(int) (_showsubtitle ? _height*0.6 : _height));
_panel.AddView((android.view.View)(_subtitle.getObject()),_height,(int) (_height*0.55),(int) (_panel.getWidth()-_height),(int) (_height*0.45));
_title.setVisible(_showtitle);
_subtitle.setVisible(_showsubtitle);
return "";
}
public String  _raisebutton(int _index) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
String _sub = "";
// The sender is the clicked ImageView, and its tag selects the sub.
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(Common.Sender(ba)));
_sub = ((String[])(_cv.getTag()))[_index];
if (_sub.length()>0) { 
_callerba.raiseEvent((Object)(this),_sub,this,_cv);};
return "";
}
public String  _setbackground(android.graphics.drawable.Drawable _background) throws Exception{
_panel.setBackground(_background);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Stores the sender in BA.senderHolder and reports that this class dispatches no sub itself.
return BA.SubDelegator.SubNotFound;
}
}
