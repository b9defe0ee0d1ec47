/*
 * Scales this layout's views by setting a builder rate first and applying it next.
 */
package com.at.pillalarm.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_settings {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before scaleAll so it takes effect.
LayoutBuilder.setScaleRate(0.3);
//Automatic Scale All Code:  Views scaled at 30%
LayoutBuilder.scaleAll(views);
}
}
