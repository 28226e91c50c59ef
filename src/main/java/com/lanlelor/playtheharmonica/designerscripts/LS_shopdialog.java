/*
 * Lays out a dialog with a title label, a close button to its right and a scroll list below, in
 * 320x480 and 480x320 variants. After LayoutBuilder scales all views, scvlist and btncancel are
 * placed from lbltop's final top and height, so lbltop is set first.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_shopdialog{

public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LS, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(LS);
//label top
	LS.get("lbltop").vw.setTop((int)((16.0*scale)));
	LS.get("lbltop").vw.setLeft((int)((16.0*scale)));
	// This leaves 16 margins on both sides plus a 48 slot for btncancel. At width 320, scale 1 the
	// width is 240, so lbltop spans 16..256 and btncancel spans 256..304.
	LS.get("lbltop").vw.setWidth((int)((width*1.0)-(16.0*scale)-(16.0*scale)-(48.0*scale)));
	LS.get("lbltop").vw.setHeight((int)((48.0*scale)));
	((LayoutBuilder.DesignerTextSizeMethod)(LS.get("lbltop").vw)).setTextSize(18);
//scvlist
	LS.get("scvlist").vw.setTop((int)((LS.get("lbltop").vw.getTop())+(LS.get("lbltop").vw.getHeight())+(2.0*scale)));
	LS.get("scvlist").vw.setLeft((int)(LS.get("lbltop").vw.getLeft()));
	LS.get("scvlist").vw.setWidth((int)((width*1.0)-(16.0*scale)-(16.0*scale)));
	LS.get("scvlist").vw.setHeight((int)((height*1.0)-(LS.get("scvlist").vw.getTop())-(16.0*scale)));
//btn cancel
	LS.get("btncancel").vw.setLeft((int)((width*1.0)-(48.0*scale)-(16.0*scale)));
	LS.get("btncancel").vw.setHeight((int)((LS.get("lbltop").vw.getHeight())));
	LS.get("btncancel").vw.setWidth((int)((48.0*scale)));
	LS.get("btncancel").vw.setTop((int)((LS.get("lbltop").vw.getTop())));
	((LayoutBuilder.DesignerTextSizeMethod)(LS.get("btncancel").vw)).setTextSize(18);
}

public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LS, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(LS);
//label top
	LS.get("lbltop").vw.setTop((int)((8.0*scale)));
	// This variant narrows the content to a column from 17% to 83% of the width. At width 480,
	// scale 1, lbltop starts at 81 and is (int)(316.8 - 56) = 260 wide.
	LS.get("lbltop").vw.setLeft((int)((0.17*width)));
	LS.get("lbltop").vw.setWidth((int)((0.66*width)-(8.0*scale)-(48.0*scale)));
	LS.get("lbltop").vw.setHeight((int)((48.0*scale)));
	((LayoutBuilder.DesignerTextSizeMethod)(LS.get("lbltop").vw)).setTextSize(22);
//scvlist
	LS.get("scvlist").vw.setTop((int)((LS.get("lbltop").vw.getTop())+(LS.get("lbltop").vw.getHeight())+(2.0*scale)));
	LS.get("scvlist").vw.setLeft((int)(LS.get("lbltop").vw.getLeft()));
	LS.get("scvlist").vw.setWidth((int)((0.66*width)));
	LS.get("scvlist").vw.setHeight((int)((height*1.0)-(LS.get("scvlist").vw.getTop())-(8.0*scale)));
//btn cancel
	LS.get("btncancel").vw.setLeft((int)((0.83*width)-(48.0*scale)));
	LS.get("btncancel").vw.setHeight((int)((LS.get("lbltop").vw.getHeight())));
	LS.get("btncancel").vw.setWidth((int)((48.0*scale)));
	LS.get("btncancel").vw.setTop((int)((LS.get("lbltop").vw.getTop())));
	((LayoutBuilder.DesignerTextSizeMethod)(LS.get("btncancel").vw)).setTextSize(22);
}
}
