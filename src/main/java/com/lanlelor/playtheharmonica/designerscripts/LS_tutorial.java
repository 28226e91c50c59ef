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
String margin = BA.NumberToString(8d*scale);
String topmargin = BA.NumberToString(4d*scale);
String panelheight = BA.NumberToString(48d*scale);
String panelwidth = BA.NumberToString(48d*scale);
// panel1 is a 48*scale square placed margin from the left and topmargin from the top.
views.get("panel1").vw.setHeight((int)(Double.parseDouble(panelheight)));
views.get("panel1").vw.setWidth((int)(Double.parseDouble(panelwidth)));
views.get("panel1").vw.setLeft((int)(Double.parseDouble(margin)));
views.get("panel1").vw.setTop((int)(Double.parseDouble(topmargin)));
views.get("lblreturn").vw.setHeight((int)(Double.parseDouble(panelheight)));
views.get("lblreturn").vw.setWidth((int)(Double.parseDouble(panelwidth)));
views.get("lblreturn").vw.setLeft((int)(0d));
views.get("lblreturn").vw.setTop((int)(0d));
((DesignerTextSizeMethod)views.get("lblreturn").vw).setTextSize(18f);
views.get("lbltutorial").vw.setHeight((int)(Double.parseDouble(panelheight)));
views.get("lbltutorial").vw.setWidth((int)((1d*width)-3d*Double.parseDouble(margin)-Double.parseDouble(panelwidth)));
// Starts after the square and two margins, and ends a margin before the right edge. With scale 1 and
// width 320 it spans 64 to 312.
views.get("lbltutorial").vw.setLeft((int)(2d*Double.parseDouble(margin)+Double.parseDouble(panelwidth)));
views.get("lbltutorial").vw.setTop((int)(Double.parseDouble(topmargin)));
((DesignerTextSizeMethod)views.get("lbltutorial").vw).setTextSize(24f);
// Sits topmargin below the header row (4 + 48 + 4 = 56 at scale 1) and fills the remaining height.
views.get("scvselect").vw.setTop((int)(2d*Double.parseDouble(topmargin)+Double.parseDouble(panelheight)));
views.get("scvselect").vw.setWidth((int)(1d*width));
views.get("scvselect").vw.setHeight((int)((1d*height)-views.get("scvselect").vw.getTop()));
views.get("scvselect").vw.setLeft((int)(0d));
views.get("pnlmask").vw.setTop((int)(0d));
views.get("pnlmask").vw.setLeft((int)(0d));
views.get("pnlmask").vw.setWidth((int)(1d*width));
views.get("pnlmask").vw.setHeight((int)(1d*height));
}
}
