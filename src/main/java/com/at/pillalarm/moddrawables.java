/*
 * Static helper that builds GradientDrawable backgrounds; callers pass Android colour ints and a
 * corner radius and get back a wrapped drawable they can assign to a view.
 */
package com.at.pillalarm;

import anywheresoftware.b4a.BA;

/**
 * Code module that builds drawables for backgrounds.
 */
public class moddrawables {
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * A gradient from the top colour to the bottom colour, with rounded corners of the given radius.
 */
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _gradienttopbottom(anywheresoftware.b4a.BA _ba,int _topcolor,int _bottomcolor,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize("TOP_BOTTOM",new int[]{_topcolor,_bottomcolor});
// The radius goes straight to setCornerRadius, which takes pixels, so callers convert from dips
// themselves.
_gd.getObject().setCornerRadius(_radius);
return _gd;
}
public static String  _process_globals() throws Exception{
return "";
}
}
