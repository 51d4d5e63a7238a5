/*
 * Lays out one designer layout: it scales every view at a rate of 0.3, then moves btnok so it sits
 * centered across the full width.
 */
package com.lanlavo.paintpremium.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_asellanguage {

public static void LS_general(BA ba, View activity, LayoutValues lv, Map vals, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// This runs before the centering, which reads the scaled width; a width of 1080 and a 200-wide
// button give a left of 440.
LayoutBuilder.scaleAll(vw);
// Center the OK button horizontally
vw.get("btnok").vw.setLeft((int)((width)*(0.5)-(vw.get("btnok").vw.getWidth())/2));
return;}
}
