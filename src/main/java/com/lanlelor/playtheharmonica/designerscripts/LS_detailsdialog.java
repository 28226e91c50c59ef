/*
 * Lays out a dialog with a 48-unit label at the top, inset 16 units on each side, and a label
 * twice as tall below it, inset 8 units, with all offsets in multiples of scale.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_detailsdialog{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("albumlabel").vw.setLeft((int)(16.0*scale));
views.get("albumlabel").vw.setTop((int)(8.0*scale));
views.get("albumlabel").vw.setWidth((int)(1.0*width - 32.0*scale));
views.get("albumlabel").vw.setHeight((int)(48.0*scale));
views.get("dialogalbumlabel").vw.setLeft((int)(8.0*scale));
// The top is the first label's 8-unit top plus its 48-unit height plus an 8-unit gap. That is 64
// units, or 128 at scale 2.
views.get("dialogalbumlabel").vw.setTop((int)(8.0*scale + 48.0*scale + 8.0*scale));
views.get("dialogalbumlabel").vw.setWidth((int)(1.0*width - 2*8.0*scale));
views.get("dialogalbumlabel").vw.setHeight((int)(48.0*2*scale));
}
}
