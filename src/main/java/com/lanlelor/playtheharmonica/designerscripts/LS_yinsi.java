/*
 * Lays out a titled list with a two-button row beneath it, over one general layout. It scales all
 * views at rate 0.3, then sets the title, sizes the list and buttons from the title's geometry,
 * and places OK beside Cancel. The title must be positioned first because the rest read its
 * values.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_yinsi {
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbltop").vw.setTop((int)(16d*scale));
views.get("lbltop").vw.setLeft((int)(16d*scale));
views.get("lbltop").vw.setWidth((int)((1d*width)-(32d*scale)));
views.get("lbltop").vw.setHeight((int)(48d*scale));
((DesignerTextSizeMethod)views.get("lbltop").vw).setTextSize(22f);
// The title starts 16*scale down, so at scale 1 and height 480 the list runs from 66 to 422
// (height 356), leaving 58 for the buttons.
views.get("scvlist").vw.setTop((int)(views.get("lbltop").vw.getTop()+views.get("lbltop").vw.getHeight()+(2d*scale)));
views.get("scvlist").vw.setLeft((views.get("lbltop").vw.getLeft()));
views.get("scvlist").vw.setWidth((views.get("lbltop").vw.getWidth()));
views.get("scvlist").vw.setHeight((int)((1d*height)-views.get("scvlist").vw.getTop()-(2d*scale)-48d*scale-8d*scale));
views.get("btncancel").vw.setLeft((views.get("lbltop").vw.getLeft()));
views.get("btncancel").vw.setHeight((views.get("lbltop").vw.getHeight()));
views.get("btncancel").vw.setWidth((int)(views.get("lbltop").vw.getWidth()/2d-2d*scale));
// Button top is height - 48*scale - 8*scale (424 at scale 1), 2*scale below the list's bottom.
views.get("btncancel").vw.setTop((int)((1d*height)-views.get("btncancel").vw.getHeight()-8d*scale));
((DesignerTextSizeMethod)views.get("btncancel").vw).setTextSize(22f);
views.get("btnok").vw.setLeft((int)(views.get("btncancel").vw.getLeft()+views.get("btncancel").vw.getWidth()+4d*scale));
views.get("btnok").vw.setHeight((views.get("lbltop").vw.getHeight()));
views.get("btnok").vw.setWidth((views.get("btncancel").vw.getWidth()));
views.get("btnok").vw.setTop((views.get("btncancel").vw.getTop()));
((DesignerTextSizeMethod)views.get("btnok").vw).setTextSize(22f);
}
}
