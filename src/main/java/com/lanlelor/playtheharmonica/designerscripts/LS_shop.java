/*
 * Lays out the shop screen's header row, the scroll view and a mask over the whole area, in two
 * variants: 480x320 and 320x480. Each method first has LayoutBuilder scale every view at rate 0.3.
 * It then overrides the named views using a 4 top gap, an 8 side gap and a 48 square cell, all
 * multiplied by scale. Both variants put panel1 at the header's left, give scv1 everything below
 * the header and stretch pnlmask over width by height. They differ in how lblshop, lbladtime and
 * lbldiamond share the rest of the header.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_shop{

public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LS, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(LS);
String Top,Left,Width,Height;
// The four base sizes are stored as strings and parsed back to double at each use. At scale 1 they
// are 4, 8, 48 and 48.
Top = BA.NumberToString(4.0*scale);
Left = BA.NumberToString(8.0*scale);
Height = BA.NumberToString(48.0*scale);
Width = BA.NumberToString(48.0*scale);
    //left panel 1
    LS.get("panel1").vw.setHeight((int)((Double.parseDouble(Height))));
    LS.get("panel1").vw.setWidth((int)((Double.parseDouble(Width))));
    LS.get("panel1").vw.setLeft((int)((Double.parseDouble(Left))));
    LS.get("panel1").vw.setTop((int)((Double.parseDouble(Top))));

    //lblreturn
    LS.get("lblreturn").vw.setHeight((int)((Double.parseDouble(Height))));
    LS.get("lblreturn").vw.setWidth((int)((Double.parseDouble(Width))));
    LS.get("lblreturn").vw.setLeft((int)(0));
    LS.get("lblreturn").vw.setTop((int)(0));
    ((LayoutBuilder.DesignerTextSizeMethod)(LS.get("lblreturn").vw)).setTextSize(18);
	
    //label shop/title
    LS.get("lblshop").vw.setHeight((int)((Double.parseDouble(Height))));
    // The header holds three 48 cells and five 8 gaps, and lblshop and lbladtime split what is
    // left. At width 480, scale 1: (480 - 40 - 144) / 2 = 148, so lblshop spans 64..212.
    LS.get("lblshop").vw.setWidth((int)(((((width*1.0)-5*(Double.parseDouble(Left)))-3*(Double.parseDouble(Width)))/2)));
    LS.get("lblshop").vw.setLeft((int)((2*(Double.parseDouble(Left)))+(Double.parseDouble(Width))));
    LS.get("lblshop").vw.setTop((int)((Double.parseDouble(Top))));
    ((LayoutBuilder.DesignerTextSizeMethod)(LS.get("lblshop").vw)).setTextSize(24);
	
    //ad time
    LS.get("lbladtime").vw.setHeight((int)((Double.parseDouble(Height))));
    LS.get("lbladtime").vw.setWidth((int)(((((width*1.0)-5*(Double.parseDouble(Left)))-3*(Double.parseDouble(Width)))/2)));
    // This reads lbladtime's own width, so the width must be set first. At width 480: 480 - 16 -
    // 96 - 148 = 220, giving 220..368, with an 8 gap before lbldiamond at 376..472.
    LS.get("lbladtime").vw.setLeft((int)((((width*1.0)-2*(Double.parseDouble(Left)))-2*(Double.parseDouble(Width)))-(LS.get("lbladtime").vw.getWidth())));
    LS.get("lbladtime").vw.setTop((int)((Double.parseDouble(Top))));
    ((LayoutBuilder.DesignerTextSizeMethod)(LS.get("lbladtime").vw)).setTextSize(24);
	
    //lbldiamond
    LS.get("lbldiamond").vw.setHeight((int)((Double.parseDouble(Height))));
    LS.get("lbldiamond").vw.setWidth((int)(2*(Double.parseDouble(Width))));
    LS.get("lbldiamond").vw.setLeft((int)((width*1.0)-((Double.parseDouble(Width))*2)-(Double.parseDouble(Left))));
    LS.get("lbldiamond").vw.setTop((int)((Double.parseDouble(Top))));
    ((LayoutBuilder.DesignerTextSizeMethod)(LS.get("lbldiamond").vw)).setTextSize(24);
	//scv top
	LS.get("scv1").vw.setTop((int)((Double.parseDouble(Height)+2*(Double.parseDouble(Top)))));
	LS.get("scv1").vw.setHeight((int)((height*1.0)-(LS.get("scv1").vw.getTop())-(1.0*scale)));
	LS.get("scv1").vw.setWidth((int)((width*1.0)-0));
	LS.get("scv1").vw.setLeft((int)(0));
	
	LS.get("pnlmask").vw.setTop((int)(0));
	LS.get("pnlmask").vw.setLeft((int)(0));
	LS.get("pnlmask").vw.setWidth((int)((width*1.0)));
	LS.get("pnlmask").vw.setHeight((int)((height*1.0)));
}

public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LS, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(LS);

String Top,Left,Width,Height;
Top = BA.NumberToString(4.0*scale);
Left = BA.NumberToString(8.0*scale);
Height = BA.NumberToString(48.0*scale);
Width = BA.NumberToString(48.0*scale);
    //left panel 1
    LS.get("panel1").vw.setHeight((int)((Double.parseDouble(Height))));
    LS.get("panel1").vw.setWidth((int)((Double.parseDouble(Width))));
    LS.get("panel1").vw.setLeft((int)((Double.parseDouble(Left))));
    LS.get("panel1").vw.setTop((int)((Double.parseDouble(Top))));

    //lblreturn
    LS.get("lblreturn").vw.setHeight((int)((Double.parseDouble(Height))));
    LS.get("lblreturn").vw.setWidth((int)((Double.parseDouble(Width))));
    LS.get("lblreturn").vw.setLeft((int)(0));
    LS.get("lblreturn").vw.setTop((int)(0));
    ((LayoutBuilder.DesignerTextSizeMethod)(LS.get("lblreturn").vw)).setTextSize(18);
	
    //label shop/title
    LS.get("lblshop").vw.setHeight((int)((Double.parseDouble(Height))));
    LS.get("lblshop").vw.setWidth((int)(((((width*1.0)-5*(Double.parseDouble(Left)))-3*(Double.parseDouble(Width)))/2)));
    LS.get("lblshop").vw.setLeft((int)((2*(Double.parseDouble(Left)))+(Double.parseDouble(Width))));
    LS.get("lblshop").vw.setTop((int)((Double.parseDouble(Top))));
    ((LayoutBuilder.DesignerTextSizeMethod)(LS.get("lblshop").vw)).setTextSize(22);
	
    //lbldiamond
    LS.get("lbldiamond").vw.setHeight((int)((Double.parseDouble(Height)/2)));
    // lbldiamond fills from lblshop's right edge, less two side gaps. This reads lblshop, so
    // lblshop must be placed first. At width 320, scale 1, lblshop is (320 - 40 - 144) / 2 = 68
    // wide at 64, so lbldiamond is 320 - 64 - 68 - 16 = 172 wide at 140.
    LS.get("lbldiamond").vw.setWidth((int)((width*1.0)-(LS.get("lblshop").vw.getLeft())-(LS.get("lblshop").vw.getWidth())-2*(Double.parseDouble(Left))));
    LS.get("lbldiamond").vw.setLeft((int)((width*1.0)-(Double.parseDouble(Left))-(LS.get("lbldiamond").vw.getWidth())));
    LS.get("lbldiamond").vw.setTop((int)((Double.parseDouble(Top))));
    ((LayoutBuilder.DesignerTextSizeMethod)(LS.get("lbldiamond").vw)).setTextSize(18);
	
    //lbladtime
    LS.get("lbladtime").vw.setHeight((int)((Double.parseDouble(Height)/2)));
    // lbladtime copies lbldiamond's column and sits directly under it, at 4 + 24 = 28 at scale 1.
    // lbldiamond's bounds must therefore be final before these lines run.
    LS.get("lbladtime").vw.setWidth((int)(LS.get("lbldiamond").vw.getWidth()));
    LS.get("lbladtime").vw.setLeft((int)(LS.get("lbldiamond").vw.getLeft()));
    LS.get("lbladtime").vw.setTop((int)((LS.get("lbldiamond").vw.getTop())+(LS.get("lbldiamond").vw.getHeight())));
    ((LayoutBuilder.DesignerTextSizeMethod)(LS.get("lbladtime").vw)).setTextSize(18);
	//scv top
	LS.get("scv1").vw.setTop((int)((Double.parseDouble(Height)+2*(Double.parseDouble(Top)))));
	LS.get("scv1").vw.setHeight((int)((height*1.0)-(LS.get("scv1").vw.getTop())-(1.0*scale)));
	LS.get("scv1").vw.setWidth((int)((width*1.0)-0));
	LS.get("scv1").vw.setLeft((int)(0));
	
	LS.get("pnlmask").vw.setTop((int)(0));
	LS.get("pnlmask").vw.setLeft((int)(0));
	LS.get("pnlmask").vw.setWidth((int)((width*1.0)));
	LS.get("pnlmask").vw.setHeight((int)((height*1.0)));
}
}
