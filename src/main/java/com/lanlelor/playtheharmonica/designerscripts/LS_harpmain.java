/*
 * Lays out a main screen from these parts: a full-screen mask, and a 48-unit top bar split into
 * six equal slots for an image and five buttons. Below the bar are a song-info panel with two
 * stacked labels and a column of 48-unit icons on each side. A harp strip is fixed to the bottom,
 * a progress bar straddles its top edge, and a waterfall area above it holds a tips bar, with a
 * banner at the bottom. Many bounds read back values set earlier, so the top bar, song panel, harp
 * strip and waterfall panel must be placed before the views measured from them.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_harpmain{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
String topmargin = BA.NumberToString(4.0*scale);
String leftmargin = BA.NumberToString(8.0*scale);
String panelheight = BA.NumberToString(12.0*scale);

views.get("pnlmask").vw.setLeft((int)(0));
views.get("pnlmask").vw.setTop((int)(0));
views.get("pnlmask").vw.setWidth((int)(1*width));
views.get("pnlmask").vw.setHeight((int)(1*height));

views.get("pnlmenu").vw.setTop((int)(0));
views.get("pnlmenu").vw.setLeft((int)(0));
views.get("pnlmenu").vw.setWidth((int)(1*width));
// Leaves 52 units at the bottom uncovered. At height 1000 and scale 2 the menu is 1000 - 104 = 896
// tall.
views.get("pnlmenu").vw.setHeight((int)(1.0*height - (48.0+4)*scale));

views.get("pnltopmenu").vw.setTop((int)(0));
views.get("pnltopmenu").vw.setHeight((int)(48.0*scale));
views.get("pnltopmenu").vw.setWidth((int)(1*width));
views.get("pnltopmenu").vw.setLeft((int)(0));
// Six slots with five 2-unit gaps fill the width. At width 1080 and scale 2 each slot is (1080 -
// 20) / 6 ≈ 176.67. The value is kept as text, parsed back to a double at each use, then truncated
// to int.
String buttonwidth = BA.NumberToString((1.0*width - 5*2.0*scale)/6.0);

views.get("pnlinstrumentimg").vw.setTop((int)(0));
views.get("pnlinstrumentimg").vw.setLeft((int)(0));

views.get("pnlinstrumentimg").vw.setWidth((int)(Double.parseDouble(buttonwidth)));
views.get("pnlinstrumentimg").vw.setHeight((int)((48.0+0)*scale));
views.get("imginstrument").vw.setTop((int)(4.0*scale));
// The image is inset 4 units top and bottom and 2 units on each side of its slot.
views.get("imginstrument").vw.setHeight((int)((views.get("pnlinstrumentimg").vw.getHeight() - 8.0*scale)));
views.get("imginstrument").vw.setWidth((int)((views.get("pnlinstrumentimg").vw.getWidth() - 4.0*scale)));
views.get("imginstrument").vw.setLeft((int)((2.0*scale)));

views.get("btnshop").vw.setWidth((int)(Double.parseDouble(buttonwidth)));
views.get("btnshop").vw.setHeight((int)((48.0)*scale));
views.get("btnshop").vw.setTop((int)(0));
// Slot i starts at i * (buttonwidth + 2 units). At width 1080 and scale 2, the shop button (i = 1)
// starts at 180 and the setup button (i = 5) at 900.
views.get("btnshop").vw.setLeft((int)((Double.parseDouble(buttonwidth)+2.0*scale)));

views.get("btnhmxlist").vw.setWidth((int)(Double.parseDouble(buttonwidth)));
views.get("btnhmxlist").vw.setHeight((int)((48.0)*scale));
views.get("btnhmxlist").vw.setTop((int)(0));
views.get("btnhmxlist").vw.setLeft((int)(2*(Double.parseDouble(buttonwidth)+2.0*scale)));

views.get("btnhmplaypause").vw.setWidth((int)(Double.parseDouble(buttonwidth)));
views.get("btnhmplaypause").vw.setHeight((int)((48.0)*scale));
views.get("btnhmplaypause").vw.setTop((int)(0));
views.get("btnhmplaypause").vw.setLeft((int)(3*(Double.parseDouble(buttonwidth)+2.0*scale)));

views.get("btnhelp").vw.setWidth((int)(Double.parseDouble(buttonwidth)));
views.get("btnhelp").vw.setHeight((int)((48.0)*scale));
views.get("btnhelp").vw.setTop((int)(0));
views.get("btnhelp").vw.setLeft((int)(4*(Double.parseDouble(buttonwidth)+2.0*scale)));

views.get("btnhmsetup").vw.setWidth((int)(Double.parseDouble(buttonwidth)));
views.get("btnhmsetup").vw.setHeight((int)((48.0)*scale));
views.get("btnhmsetup").vw.setTop((int)(0));
views.get("btnhmsetup").vw.setLeft((int)(5*(Double.parseDouble(buttonwidth)+2.0*scale)));

views.get("pnlsonginfo").vw.setTop((int)(views.get("pnltopmenu").vw.getTop() + views.get("pnltopmenu").vw.getHeight()));
// The width leaves room for 4-unit outer margins, two 48-unit icon columns and two 8-unit gaps,
// 120 units in all. At width 1080 and scale 2 that gives 1080 - 240 = 840.
views.get("pnlsonginfo").vw.setWidth((int)(1.0*width - 4.0*scale - 8.0*scale - 48.0*scale - 8.0*scale - 48.0*scale - 4.0*scale));
views.get("pnlsonginfo").vw.setHeight((int)(63.0*scale));
views.get("pnlsonginfo").vw.setLeft((int)(4.0*scale));
// Both 30-unit labels sit 1 unit inside the 63-unit panel. The second starts at 32 units, so a
// 1-unit gap separates them and the lower one ends at 62.
views.get("lbla").vw.setWidth((int)(views.get("pnlsonginfo").vw.getWidth() - 2*1.0*scale));
views.get("lbla").vw.setHeight((int)(30.0*scale));
views.get("lbla").vw.setTop((int)(1.0*scale));
views.get("lbla").vw.setLeft((int)(1.0*scale));
views.get("lblb").vw.setWidth((int)(views.get("lbla").vw.getWidth()));
views.get("lblb").vw.setHeight((int)(30.0*scale));
views.get("lblb").vw.setTop((int)(32.0*scale));
views.get("lblb").vw.setLeft((int)(1.0*scale));

views.get("lblmenuonoff").vw.setTop((int)(views.get("pnltopmenu").vw.getTop() + views.get("pnltopmenu").vw.getHeight() + 4.0*scale));
views.get("lblmenuonoff").vw.setHeight((int)(48.0*scale));
views.get("lblmenuonoff").vw.setWidth((int)(48.0*scale));
// The right column holds 48-unit icons 4 units from the right edge, each placed 4 units below the
// one before.
views.get("lblmenuonoff").vw.setLeft((int)(1.0*width - 48.0*scale - 4.0*scale));

views.get("lblhmmode").vw.setHeight((int)(48.0*scale));
views.get("lblhmmode").vw.setWidth((int)(48.0*scale));
// The left column starts directly under the song panel, aligned with its left edge.
views.get("lblhmmode").vw.setTop((int)(views.get("pnlsonginfo").vw.getTop() + views.get("pnlsonginfo").vw.getHeight()));
views.get("lblhmmode").vw.setLeft((int)(views.get("pnlsonginfo").vw.getLeft()));

views.get("lbllock").vw.setTop((int)(views.get("lblmenuonoff").vw.getTop() + views.get("lblmenuonoff").vw.getHeight() + 4.0*scale));
views.get("lbllock").vw.setHeight((int)(48.0*scale));
views.get("lbllock").vw.setWidth((int)(48.0*scale));
views.get("lbllock").vw.setLeft((int)(views.get("lblmenuonoff").vw.getLeft()));

views.get("lblrewardedad").vw.setHeight((int)(48.0*scale));
views.get("lblrewardedad").vw.setWidth((int)(48.0*scale));
views.get("lblrewardedad").vw.setLeft((int)(views.get("lblhmmode").vw.getLeft()));
views.get("lblrewardedad").vw.setTop((int)(views.get("lblhmmode").vw.getTop() + views.get("lblhmmode").vw.getHeight() + 4.0*scale));
views.get("lblrwdnumber").vw.setHeight((int)(19.0*scale));
views.get("lblrwdnumber").vw.setWidth((int)(26.0*scale));
// The small counter overlaps the top-right corner of the reward icon, starting 13 units left of
// the icon's right edge and 3 units above its top.
views.get("lblrwdnumber").vw.setLeft((int)(views.get("lblrewardedad").vw.getLeft()+ 48.0*scale - 13.0*scale));
views.get("lblrwdnumber").vw.setTop((int)(views.get("lblrewardedad").vw.getTop() - 3.0*scale));

views.get("pnlharp").vw.setWidth((int)(1*width));
views.get("pnlharp").vw.setHeight((int)(84.0*scale));
// The strip is anchored to the bottom edge, so the progress bar, waterfall and tips bar below all
// depend on its 84-unit height.
views.get("pnlharp").vw.setTop((int)(1*height - views.get("pnlharp").vw.getHeight()));
views.get("pnlharp").vw.setLeft((int)((0)));

views.get("pnlprogress").vw.setLeft((int)((0)));
views.get("pnlprogress").vw.setHeight((int)((19.0)*scale));
// The 19-unit bar is centred on the strip's top edge, with half of it above the edge and half over
// the strip.
views.get("pnlprogress").vw.setTop((int)(1.0*height - views.get("pnlharp").vw.getHeight() - (views.get("pnlprogress").vw.getHeight())/2.0));
views.get("pnlprogress").vw.setWidth((int)(1*width));

views.get("pnlwaterfall").vw.setWidth((int)(1*width));
// The waterfall fills everything above the harp strip. The scroll view copies this size exactly,
// so it must be set after this step.
views.get("pnlwaterfall").vw.setHeight((int)(1*height - views.get("pnlharp").vw.getHeight()));
views.get("pnlwaterfall").vw.setLeft((int)(0));
views.get("pnlwaterfall").vw.setTop((int)(0));

views.get("scv_waterfall").vw.setHeight(views.get("pnlwaterfall").vw.getHeight());
views.get("scv_waterfall").vw.setWidth(views.get("pnlwaterfall").vw.getWidth());
views.get("scv_waterfall").vw.setLeft(0);
views.get("scv_waterfall").vw.setTop(0);


views.get("pnltips").vw.setHeight((int)(48.0*scale + 4.0*scale));
views.get("pnltips").vw.setWidth((int)(views.get("pnlwaterfall").vw.getWidth()));
views.get("pnltips").vw.setLeft((int)(0));
// The tips bar sits at the bottom of the waterfall, raised by half the progress bar's height so
// the bar does not cover it.
views.get("pnltips").vw.setTop((int)(views.get("pnlwaterfall").vw.getHeight() - views.get("pnltips").vw.getHeight() - (views.get("pnlprogress").vw.getHeight())/2.0));
views.get("pnlbanner").vw.setWidth((int)(50*6.4*scale));
views.get("pnlbanner").vw.setHeight((int)(50.0*scale));
views.get("pnlbanner").vw.setTop((int)(1.0*height-50.0*scale));
// The banner is 50 × 6.4 = 320 units wide, so subtracting 160 units centres it horizontally in the
// bottom 50 units of the screen.
views.get("pnlbanner").vw.setLeft((int)(0.5*width -160.0*scale));
}
}
