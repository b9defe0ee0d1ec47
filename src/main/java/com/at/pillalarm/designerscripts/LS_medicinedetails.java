/*
 * Scales this layout's views by setting the builder's rate and then applying it.
 */
package com.at.pillalarm.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_medicinedetails {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// A rate of 0.3 scales views at 30%.
LayoutBuilder.setScaleRate(0.3);
// This uses the rate set just above.
LayoutBuilder.scaleAll(views);
}
}
