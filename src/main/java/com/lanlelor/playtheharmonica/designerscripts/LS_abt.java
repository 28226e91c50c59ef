/*
 * Positions the views of an about screen. A panel is centred vertically and inset 4 units on each
 * side. Inside it sit a 96-unit image centred on the width, a 48-unit close button in the panel's
 * top-right corner and five 48-unit labels stacked under the image. Every size is a multiple of
 * scale, and each label's top is read back from the view above it, so the steps must stay in this
 * order.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_abt{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale)
{
// Library scaling runs first, and every bound set afterwards replaces what it gave that view.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Fits five 48-tall rows with 2-unit gaps, a 96-unit image and 4 units of padding; at scale 2 this
// is (96+4)*5 + 192 + 8 = 700.
views.get("aboutpanel1").vw.setHeight((int)((48.0*scale + 2.0*scale) *5.0 + 48.0*2*scale+ 4.0*scale));
views.get("aboutpanel1").vw.setLeft((int)(scale*4.0));
views.get("aboutpanel1").vw.setWidth((int)(1.0*width - 4.0*scale*2));
// Centring reads back the height just set, which is the truncated int, not the raw product.
views.get("aboutpanel1").vw.setTop((int)(0.5*height - views.get("aboutpanel1").vw.getHeight()/2.0));
views.get("imageview1").vw.setTop((int)( 2.0*scale));
views.get("imageview1").vw.setHeight((int)( (48.0*2)*scale));
// The image is centred on the full width. At width 1000 and scale 2, its left is 500 - 96 = 404.
views.get("imageview1").vw.setLeft((int)(0.5*width - (48.0*2)*scale/2));
views.get("imageview1").vw.setWidth((int)( (48.0*2)*scale));
views.get("btncancelhelp").vw.setTop((int)( 2.0*scale));
views.get("btncancelhelp").vw.setHeight((int)(48.0*scale));
views.get("btncancelhelp").vw.setWidth((int)(48.0*scale));
// The right edge sits 4 units in from the panel's right. At width 1000 and scale 2 the panel is
// 992 wide, so left is 992 - 8 - 96 = 888.
views.get("btncancelhelp").vw.setLeft((int)(views.get("aboutpanel1").vw.getWidth() - 4.0*scale - 48.0*scale));
// Each label starts 2 units below the bottom of the view above it, so changing one height shifts
// every label beneath it.
views.get("label1").vw.setTop((int)(views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight() + 2.0*scale));
views.get("label1").vw.setHeight((int)(48.0*scale));
views.get("label1").vw.setLeft((int)(4.0*scale));
// The labels keep a 4-unit inset on each side of the panel width.
views.get("label1").vw.setWidth((int)(views.get("aboutpanel1").vw.getWidth() - 8.0*scale));
views.get("label2").vw.setTop((int)(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight() + 2.0*scale));
views.get("label2").vw.setHeight((int)(48.0*scale));
views.get("label2").vw.setLeft((int)(4.0*scale));
views.get("label2").vw.setWidth((int)(views.get("aboutpanel1").vw.getWidth() - 8.0*scale));
views.get("label3").vw.setTop((int)(views.get("label2").vw.getTop() + views.get("label2").vw.getHeight() + 2.0*scale));
views.get("label3").vw.setHeight((int)(48.0*scale));
views.get("label3").vw.setWidth((int)(views.get("aboutpanel1").vw.getWidth() - 8.0*scale));
views.get("label3").vw.setLeft((int)(4.0*scale));
views.get("label4").vw.setTop((int)(views.get("label3").vw.getTop() + views.get("label3").vw.getHeight() + 2.0*scale));
views.get("label4").vw.setHeight((int)(48.0*scale));
views.get("label4").vw.setWidth((int)(views.get("aboutpanel1").vw.getWidth() - 8.0*scale));
views.get("label4").vw.setLeft((int)(4.0*scale));
views.get("label5").vw.setTop((int)(views.get("label4").vw.getTop() + views.get("label4").vw.getHeight() + 2.0*scale));
views.get("label5").vw.setHeight((int)(48.0*scale));
views.get("label5").vw.setWidth((int)(views.get("aboutpanel1").vw.getWidth() - 8.0*scale));
views.get("label5").vw.setLeft((int)(4.0*scale));
}
}
