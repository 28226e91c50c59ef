/*
 * Lays out a full-screen pnlmask, a square panel1 at the top left, lblinstrument beside it and
 * scvselect filling the rest below. All views are first passed to LayoutBuilder.scaleAll, and the
 * explicit values written afterwards overwrite what that call set. Margins and panel size are
 * computed once as text and parsed back at each use.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_instrument {
 
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
final String marg = BA.NumberToString((8.0*scale));
final String margtop = BA.NumberToString((4.0*scale));
final String panelhei = BA.NumberToString((48.0*scale));
final String panelwid = BA.NumberToString((48.0*scale));
views.get("pnlmask").vw.setLeft((int)((0)));
views.get("pnlmask").vw.setTop((int)((0)));
views.get("pnlmask").vw.setWidth((int)((1*width)));
views.get("pnlmask").vw.setHeight((int)((1*height)));
views.get("panel1").vw.setHeight((int)((Double.parseDouble(panelhei))));
views.get("panel1").vw.setWidth((int)((Double.parseDouble(panelwid))));
views.get("panel1").vw.setLeft((int)((Double.parseDouble(marg))));
views.get("panel1").vw.setTop((int)((Double.parseDouble(margtop))));
views.get("lblreturn").vw.setHeight((int)((Double.parseDouble(panelhei))));
views.get("lblreturn").vw.setWidth((int)((Double.parseDouble(panelwid))));
views.get("lblreturn").vw.setLeft((int)((0)));
views.get("lblreturn").vw.setTop((int)((0)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblreturn").vw).setTextSize((float)((18)));
views.get("lblinstrument").vw.setHeight((int)((Double.parseDouble(panelhei))));
// With width 720 and scale 2, lblinstrument starts at 2·16 + 96 = 128 and is 720 − 48 − 96 = 576
// wide, ending 16 from the right edge.
views.get("lblinstrument").vw.setWidth((int)((1*width-3*Double.parseDouble(marg)-Double.parseDouble(panelwid))));
views.get("lblinstrument").vw.setLeft((int)((2*Double.parseDouble(marg)+Double.parseDouble(panelwid))));
views.get("lblinstrument").vw.setTop((int)((Double.parseDouble(margtop))));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblinstrument").vw).setTextSize((float)((22)));
views.get("scvselect").vw.setTop((int)((2*Double.parseDouble(margtop)+Double.parseDouble(panelhei))));
views.get("scvselect").vw.setWidth((int)((1*width)));
// This reads back the top set two lines earlier, so setTop must stay before this call. With height
// 1280 and a top of 2·8 + 96 = 112, the view is 1168 high and reaches the bottom.
views.get("scvselect").vw.setHeight((int)((1*height-views.get("scvselect").vw.getTop())));
views.get("scvselect").vw.setLeft((int)((0)));
return;
}
}
