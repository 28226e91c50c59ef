/*
 * Positions a four-view dialog: a title label across the top, a list view under it, and a
 * two-button row along the bottom, with one method for a 320x480 layout and one for 480x320. Each
 * method first applies the library's 0.3 scale rate to every view, then overrides the geometry.
 * Later views copy lbltop's and btncancel's geometry, so those two must be set first.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_spndialog {
/**
 * Portrait variant: the title spans the full width minus 16*scale on each side. At scale 1 and
 * width 320 it covers x 16 to 304.
 */
public static void LS_320x480_1 (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbltop").vw.setTop((int)(8d*scale));
views.get("lbltop").vw.setLeft((int)(16d*scale));
views.get("lbltop").vw.setWidth((int)((1d*width)-(32d*scale)));
views.get("lbltop").vw.setHeight((int)(48d*scale));
((DesignerTextSizeMethod)views.get("lbltop").vw).setTextSize(18f);
// The list starts 2*scale under the title. Its height leaves 2 + 48 + 8 (times scale) for the
// button row, assuming the buttons stay as tall as lbltop's 48*scale. At scale 1 and height 480:
// top 58, height 364, bottom 422.
views.get("scvlist").vw.setTop((int)(views.get("lbltop").vw.getTop()+views.get("lbltop").vw.getHeight()+(2d*scale)));
views.get("scvlist").vw.setLeft((views.get("lbltop").vw.getLeft()));
views.get("scvlist").vw.setWidth((views.get("lbltop").vw.getWidth()));
views.get("scvlist").vw.setHeight((int)((1d*height)-views.get("scvlist").vw.getTop()-(2d*scale)-48d*scale-8d*scale));
views.get("btncancel").vw.setLeft((views.get("lbltop").vw.getLeft()));
views.get("btncancel").vw.setHeight((views.get("lbltop").vw.getHeight()));
// Each button gets half the title width minus 2*scale, so the pair plus a 4*scale gap equals the
// title width. With a 288 title that is 142 each, and the bottom edge is 8*scale above the screen
// bottom (top 424 at height 480).
views.get("btncancel").vw.setWidth((int)(views.get("lbltop").vw.getWidth()/2d-2d*scale));
views.get("btncancel").vw.setTop((int)((1d*height)-views.get("btncancel").vw.getHeight()-8d*scale));
((DesignerTextSizeMethod)views.get("btncancel").vw).setTextSize(18f);
// Placed 4*scale right of cancel, so at scale 1 it spans 162 to 304 and lines up with the title's
// right edge.
views.get("btnok").vw.setLeft((int)(views.get("btncancel").vw.getLeft()+views.get("btncancel").vw.getWidth()+4d*scale));
views.get("btnok").vw.setHeight((views.get("lbltop").vw.getHeight()));
views.get("btnok").vw.setWidth((views.get("btncancel").vw.getWidth()));
views.get("btnok").vw.setTop((views.get("btncancel").vw.getTop()));
((DesignerTextSizeMethod)views.get("btnok").vw).setTextSize(18f);
}
public static void LS_480x320_1 (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbltop").vw.setTop((int)(8d*scale));
// Landscape variant: the title and everything copied from it take the middle half of the width
// (120 to 360 at width 480), and text is 22 instead of 18.
views.get("lbltop").vw.setLeft((int)(0.25d*width));
views.get("lbltop").vw.setWidth((int)(0.5d*width));
views.get("lbltop").vw.setHeight((int)(48d*scale));
((DesignerTextSizeMethod)views.get("lbltop").vw).setTextSize(22f);
views.get("scvlist").vw.setTop((int)(views.get("lbltop").vw.getTop()+views.get("lbltop").vw.getHeight()+(2d*scale)));
views.get("scvlist").vw.setLeft((views.get("lbltop").vw.getLeft()));
views.get("scvlist").vw.setWidth((views.get("lbltop").vw.getWidth()));
views.get("scvlist").vw.setHeight((int)((1d*height)-views.get("scvlist").vw.getTop()-(2d*scale)-48d*scale-8d*scale));
views.get("btncancel").vw.setLeft((views.get("lbltop").vw.getLeft()));
views.get("btncancel").vw.setHeight((views.get("lbltop").vw.getHeight()));
views.get("btncancel").vw.setWidth((int)(views.get("lbltop").vw.getWidth()/2d-2d*scale));
views.get("btncancel").vw.setTop((int)((1d*height)-views.get("btncancel").vw.getHeight()-8d*scale));
((DesignerTextSizeMethod)views.get("btncancel").vw).setTextSize(22f);
views.get("btnok").vw.setLeft((int)(views.get("btncancel").vw.getLeft()+views.get("btncancel").vw.getWidth()+4d*scale));
views.get("btnok").vw.setHeight((views.get("lbltop").vw.getHeight()));
views.get("btnok").vw.setWidth((views.get("btncancel").vw.getWidth()));
views.get("btnok").vw.setTop((views.get("btncancel").vw.getTop()));
((DesignerTextSizeMethod)views.get("btnok").vw).setTextSize(22f);
}
}
