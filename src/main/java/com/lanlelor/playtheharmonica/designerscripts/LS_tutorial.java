package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_tutorial {
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
String ST = BA.NumberToString(8d*scale);
String SX = BA.NumberToString(4d*scale);
String SH = BA.NumberToString(48d*scale);
String SW = BA.NumberToString(48d*scale);
// panel1 is a 48*scale square placed ST from the left and SX from the top.
views.get("panel1").vw.setHeight((int)(Double.parseDouble(SH)));
views.get("panel1").vw.setWidth((int)(Double.parseDouble(SW)));
views.get("panel1").vw.setLeft((int)(Double.parseDouble(ST)));
views.get("panel1").vw.setTop((int)(Double.parseDouble(SX)));
views.get("lblreturn").vw.setHeight((int)(Double.parseDouble(SH)));
views.get("lblreturn").vw.setWidth((int)(Double.parseDouble(SW)));
views.get("lblreturn").vw.setLeft((int)(0d));
views.get("lblreturn").vw.setTop((int)(0d));
((DesignerTextSizeMethod)views.get("lblreturn").vw).setTextSize(18f);
views.get("lbltutorial").vw.setHeight((int)(Double.parseDouble(SH)));
views.get("lbltutorial").vw.setWidth((int)((1d*width)-3d*Double.parseDouble(ST)-Double.parseDouble(SW)));
// Starts after the square and two ST margins, and ends ST before the right edge. With scale 1 and
// width 320 it spans 64 to 312.
views.get("lbltutorial").vw.setLeft((int)(2d*Double.parseDouble(ST)+Double.parseDouble(SW)));
views.get("lbltutorial").vw.setTop((int)(Double.parseDouble(SX)));
((DesignerTextSizeMethod)views.get("lbltutorial").vw).setTextSize(24f);
// Sits SX below the header row (4 + 48 + 4 = 56 at scale 1) and fills the remaining height.
views.get("scvselect").vw.setTop((int)(2d*Double.parseDouble(SX)+Double.parseDouble(SH)));
views.get("scvselect").vw.setWidth((int)(1d*width));
views.get("scvselect").vw.setHeight((int)((1d*height)-views.get("scvselect").vw.getTop()));
views.get("scvselect").vw.setLeft((int)(0d));
views.get("pnlmask").vw.setTop((int)(0d));
views.get("pnlmask").vw.setLeft((int)(0d));
views.get("pnlmask").vw.setWidth((int)(1d*width));
views.get("pnlmask").vw.setHeight((int)(1d*height));
}
}
