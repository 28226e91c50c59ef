/*
 * Applies only the library's scaling at rate 0.3 to every view and sets no explicit bounds, so
 * each view keeps whatever the scaling gives it.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_filemissdialog{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

}
}
