/*
 * Lays out a settings screen: a 48-unit square holding a return label at the top-left, a title
 * label filling the rest of the top row, a scroll view taking all the height below that row, and a
 * full-screen mask. Margins and sizes are computed once from scale, kept as text, and parsed back
 * to doubles where used.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_harpsetup{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
String topmargin = BA.NumberToString(4.0*scale);
String leftmargin = BA.NumberToString(8.0*scale);
String panelheight = BA.NumberToString(48.0*scale);
String panelwidth = BA.NumberToString(48.0*scale);
views.get("panel1").vw.setHeight((int)(Double.parseDouble(panelheight)));
views.get("panel1").vw.setWidth((int)(Double.parseDouble(panelwidth)));
views.get("panel1").vw.setLeft((int)(Double.parseDouble(leftmargin)));
views.get("panel1").vw.setTop((int)(Double.parseDouble(topmargin)));
views.get("lblreturn").vw.setHeight((int)(Double.parseDouble(panelheight)));
views.get("lblreturn").vw.setWidth((int)(Double.parseDouble(panelwidth)));
views.get("lblreturn").vw.setLeft((int)(0));
views.get("lblreturn").vw.setTop((int)(0));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblreturn").vw).setTextSize(18.0f);
views.get("lblsetuptitle").vw.setHeight((int)(Double.parseDouble(panelheight)));
// The title fills the width left after three 8-unit margins and the 48-unit square. At width 1080
// and scale 2 it starts at 128 and is 1080 - 48 - 96 = 936 wide, ending 16 from the right.
views.get("lblsetuptitle").vw.setWidth((int)(1*width - 3*Double.parseDouble(leftmargin) - Double.parseDouble(panelwidth)));
views.get("lblsetuptitle").vw.setLeft((int)(Double.parseDouble(panelwidth)+2*Double.parseDouble(leftmargin)));
views.get("lblsetuptitle").vw.setTop((int)(Double.parseDouble(topmargin)));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsetuptitle").vw).setTextSize(24.0f);
views.get("scvharpsetup").vw.setWidth((int)(1*width));
// The scroll view begins below the top row and a 4-unit margin above and below it, which is 56
// units or 112 at scale 2, and its height takes the rest of the screen.
views.get("scvharpsetup").vw.setTop((int)((Double.parseDouble(panelheight))+2*Double.parseDouble(topmargin)));
views.get("scvharpsetup").vw.setHeight((int)(1*height - views.get("scvharpsetup").vw.getTop()));
views.get("scvharpsetup").vw.setLeft(0);
views.get("pnlmask").vw.setTop((int)(0));
views.get("pnlmask").vw.setLeft((int)(0));
views.get("pnlmask").vw.setWidth((int)(1*width));
views.get("pnlmask").vw.setHeight((int)(1*height));
}
}
