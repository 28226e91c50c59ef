/*
 * Positions a centred square img1, a small pnl_skip near the top right, btn_custom and lbl_custom
 * at 0,0 with pnl_skip's size, and a full-screen pnl_ad. All views are first passed to
 * LayoutBuilder.scaleAll, so the explicit values written afterwards overwrite what that call set.
 * Only LS_320x480_1 also places label1 and label2 along the bottom and raises img1 by 30·scale.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_mainlay {
 
public static void LS_320x480_1 (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("img1").vw.setWidth((int)(((0.5)*width)));
views.get("img1").vw.setHeight((int)(((0.5)*width)));
views.get("img1").vw.setLeft((int)(((0.25)*width)));
// With width 720, height 1280 and scale 2, img1 is 360 square at left 180. Its top is 640 − 60 −
// 180 = 400, which centres it vertically and then raises it by 60.
views.get("img1").vw.setTop((int)(((0.5)*height)-(30.0*scale)-((0.25)*width)));
views.get("label1").vw.setWidth((int)((1*width)));
views.get("label1").vw.setHeight((int)((24.0*scale)));
views.get("label1").vw.setLeft((int)((0)));
// label1's top is height − 30·scale, so its bottom ends 6·scale above the screen edge.
views.get("label1").vw.setTop((int)((1.0*height)-24.0*scale-6.0*scale));
views.get("label2").vw.setWidth((int)((1*width)));
views.get("label2").vw.setHeight((int)((24.0*scale)));
views.get("label2").vw.setLeft((int)((0)));
// label2 starts 24·scale higher and ends exactly where label1 begins: from 1172 to 1220 at height
// 1280 and scale 2.
views.get("label2").vw.setTop((int)((1.0*height)-24.0*scale-24.0*scale-6.0*scale));
views.get("pnl_skip").vw.setWidth((int)((36.0*scale)));
views.get("pnl_skip").vw.setHeight((int)((24.0*scale)));
// pnl_skip's right edge sits 10·scale in from the right: at width 720 and scale 2 it spans 628 to
// 700.
views.get("pnl_skip").vw.setLeft((int)((1.0*width)-(36.0*scale)-(10.0*scale)));
views.get("pnl_skip").vw.setTop((int)((16.0*scale)));
views.get("btn_custom").vw.setHeight((int)((24.0*scale)));
views.get("btn_custom").vw.setWidth((int)((36.0*scale)));
views.get("btn_custom").vw.setLeft((int)((0.0*scale)));
views.get("btn_custom").vw.setTop((int)((0.0*scale)));
views.get("lbl_custom").vw.setHeight((int)((24.0*scale)));
views.get("lbl_custom").vw.setWidth((int)((36.0*scale)));
views.get("lbl_custom").vw.setLeft((int)((0.0*scale)));
views.get("lbl_custom").vw.setTop((int)((0.0*scale)));
views.get("pnl_ad").vw.setWidth((int)((1*width)));
views.get("pnl_ad").vw.setHeight((int)((1*height)));
views.get("pnl_ad").vw.setLeft((int)((0)));
views.get("pnl_ad").vw.setTop((int)((0)));
return;
}
public static void LS_480x320_1 (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("img1").vw.setWidth((int)(((0.5)*width)));
views.get("img1").vw.setHeight((int)(((0.5)*width)));
views.get("img1").vw.setLeft((int)(((0.25)*width)));
// Unlike the 320x480 variant, img1 is centred exactly with no 30·scale lift, and label1 and label2
// keep the values scaleAll set.
views.get("img1").vw.setTop((int)(((0.5)*height)-((0.25)*width)));
views.get("pnl_skip").vw.setWidth((int)((36.0*scale)));
views.get("pnl_skip").vw.setHeight((int)((24.0*scale)));
views.get("pnl_skip").vw.setLeft((int)((1.0*width)-(36.0*scale)-(10.0*scale)));
views.get("pnl_skip").vw.setTop((int)((16.0*scale)));
views.get("btn_custom").vw.setHeight((int)((24.0*scale)));
views.get("btn_custom").vw.setWidth((int)((36.0*scale)));
views.get("btn_custom").vw.setLeft((int)((0.0*scale)));
views.get("btn_custom").vw.setTop((int)((0.0*scale)));
views.get("lbl_custom").vw.setHeight((int)((24.0*scale)));
views.get("lbl_custom").vw.setWidth((int)((36.0*scale)));
views.get("lbl_custom").vw.setLeft((int)((0.0*scale)));
views.get("lbl_custom").vw.setTop((int)((0.0*scale)));
views.get("pnl_ad").vw.setWidth((int)((1*width)));
views.get("pnl_ad").vw.setHeight((int)((1*height)));
views.get("pnl_ad").vw.setLeft((int)((0)));
views.get("pnl_ad").vw.setTop((int)((0)));
return;
}
}
