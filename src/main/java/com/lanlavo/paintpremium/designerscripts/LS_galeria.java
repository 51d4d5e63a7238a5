/*
 * Lays out one designer layout by scaling all of its views at a rate of 0.3, with no placement of
 * single views.
 */
package com.lanlavo.paintpremium.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_galeria {

public static void LS_general(BA ba, View activity, LayoutValues lv, Map vals, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(vw);
return;}
}
