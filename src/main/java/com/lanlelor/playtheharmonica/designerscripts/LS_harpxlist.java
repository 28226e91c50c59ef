/*
 * Lays out a list screen in two parts. At the top are a full-screen mask, a 48-unit return square
 * and two equal-width header labels. Below them a panel holds two side-by-side tab buttons with
 * matching labels and two lists under them. Bounds inside that panel are measured from the panel's
 * own top, and later views read back heights and lefts set earlier, so the steps run in dependency
 * order.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_harpxlist{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
String leftmargin = BA.NumberToString(8.0*scale);
String topmargin = BA.NumberToString(4.0*scale);
String panelheight = BA.NumberToString(48.0*scale);
String panelwidth = BA.NumberToString(48.0*scale);
views.get("pnlmask").vw.setLeft((int)(0));
views.get("pnlmask").vw.setTop((int)(0));
views.get("pnlmask").vw.setWidth((int)(1*width));
views.get("pnlmask").vw.setHeight((int)(1*height));
views.get("panel1").vw.setHeight((int)(Double.parseDouble(panelheight)));
views.get("panel1").vw.setWidth((int)(Double.parseDouble(panelwidth)));
views.get("panel1").vw.setLeft((int)(Double.parseDouble(leftmargin)));
views.get("panel1").vw.setTop((int)(Double.parseDouble(topmargin)));
views.get("lblreturn").vw.setHeight((int)(Double.parseDouble(panelheight)));
views.get("lblreturn").vw.setWidth((int)(Double.parseDouble(panelwidth)));
views.get("lblreturn").vw.setLeft((int)(0));
views.get("lblreturn").vw.setTop((int)(0));
((LayoutBuilder.DesignerTextSizeMethod)views.get("lblreturn").vw).setTextSize(18.0f);
views.get("lblhmusic").vw.setHeight((int)(Double.parseDouble(panelheight)));
// The two headers share the width left after the square and four 8-unit margins. At width 1080 and
// scale 2 each is (1080 - 64 - 96) / 2 = 460 wide.
views.get("lblhmusic").vw.setWidth((int)((1*width - 4*Double.parseDouble(leftmargin) - Double.parseDouble(panelwidth))/2));
views.get("lblhmusic").vw.setLeft((int)(Double.parseDouble(panelwidth)+2*Double.parseDouble(leftmargin)));
views.get("lblhmusic").vw.setTop((int)(Double.parseDouble(topmargin)));
views.get("lblinfo").vw.setHeight((int)(Double.parseDouble(panelheight)));
views.get("lblinfo").vw.setWidth((int)(views.get("lblhmusic").vw.getWidth()));
// The second header starts one margin right of the first header's right edge: 128 + 460 + 16 =
// 604, so it ends at 1064.
views.get("lblinfo").vw.setLeft((int)(views.get("lblhmusic").vw.getLeft()+views.get("lblhmusic").vw.getWidth()+Double.parseDouble(leftmargin)));
views.get("lblinfo").vw.setTop((int)(Double.parseDouble(topmargin)));
// The lower panel starts 4 units below the return square, which sits 4 units from the top, and its
// height runs to the screen bottom.
views.get("pnlbtnshift").vw.setTop((int)(views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight()+Double.parseDouble(topmargin)));
views.get("pnlbtnshift").vw.setHeight((int)(1*height -views.get("pnlbtnshift").vw.getTop()));
views.get("pnlbtnshift").vw.setLeft(0);
views.get("pnlbtnshift").vw.setWidth((int)(1*width));
views.get("btnalbum").vw.setTop((int)(0));
views.get("btnalbum").vw.setLeft((int)(0));
views.get("btnalbum").vw.setHeight((int)(36.0*scale));
// Each tab takes half the width minus 2 units, leaving a 4-unit gap centred on the middle. At
// width 1080 and scale 2 the tabs span 0–536 and 544–1080.
views.get("btnalbum").vw.setWidth((int)(0.5*width - 2.0*scale));
views.get("lblalbum").vw.setTop((int)(0));
views.get("lblalbum").vw.setLeft((int)(0));
views.get("lblalbum").vw.setHeight((int)(36.0*scale));
// Each label reads its bounds back from its button, so the two stay matched if the button changes.
views.get("lblalbum").vw.setWidth((int)(views.get("btnalbum").vw.getWidth()));
views.get("btnsong").vw.setTop((int)(0));
views.get("btnsong").vw.setLeft((int)(0.5*width + 2.0*scale));
views.get("btnsong").vw.setHeight((int)(36.0*scale));
views.get("btnsong").vw.setWidth((int)(0.5*width - 2.0*scale));
views.get("lblsong").vw.setTop((int)(0));
views.get("lblsong").vw.setLeft((int)(views.get("btnsong").vw.getLeft()));
views.get("lblsong").vw.setHeight((int)(36.0*scale));
views.get("lblsong").vw.setWidth((int)(views.get("btnsong").vw.getWidth()));
// Both lists start just below the 36-unit tabs and fill the panel's remaining height. The group
// list spans 66% of the width and the music list the full width, so they overlap across the left
// 66%.
views.get("lstvwhmusicgroup").vw.setTop((int)(views.get("btnalbum").vw.getHeight()));
views.get("lstvwhmusicgroup").vw.setWidth((int)(0.66*width));
views.get("lstvwhmusicgroup").vw.setHeight((int)(views.get("pnlbtnshift").vw.getHeight() - views.get("lstvwhmusicgroup").vw.getTop()));
views.get("lstvwhmusicgroup").vw.setLeft((int)0);
views.get("lstvwmusiclist").vw.setTop((int)(views.get("btnsong").vw.getHeight()));
views.get("lstvwmusiclist").vw.setWidth((int)(1*width));
views.get("lstvwmusiclist").vw.setHeight((int)(views.get("pnlbtnshift").vw.getHeight() - views.get("lstvwmusiclist").vw.getTop()));
views.get("lstvwmusiclist").vw.setLeft((int)0);
}
}
