/*
 * Sets the layout builder's scale rate, then scales the views of this layout by it.
 */
package com.at.pillalarm.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_alarmdetails {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// This must run before scaleAll, which applies the rate.
LayoutBuilder.setScaleRate(0.3);
//Automatic Scale All Code:  Views scaled at 30%
LayoutBuilder.scaleAll(views);
}
}
