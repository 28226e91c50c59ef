/*
 * Stacks four equal rows, pnlalbum, pnlday, pnladdsong and pnlsong, down the given width. It then
 * lays the same title, price, description and buy controls inside each of the first three rows.
 * Row geometry is derived once into strings and parsed back at each use; item geometry is derived
 * the same way from titletop, titleleft, lineheight, titlewidth, moneyleft, moneywidth and
 * dscrbtop. Each buy button shares its exact rectangle with the matching lblbuy label. pnlsong
 * gets only lblsong, which is sized from pnlsong's width after that panel is set.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_shopscv_dianshu{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> LS, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(LS);
String Top,Left;

Top = BA.NumberToString(6.0*scale);
Left = BA.NumberToString(8.0*scale);
    //pnl 每一项。
    String top1,top2,top3,top4,w,h;
    // Rows repeat every Top + h, with half a gap above the first, so row n starts at (n - 1)(Top +
    // h) + Top / 2. At scale 1 the rows start at 3, 93, 183 and 273, each 84 tall with 6 between
    // them, and the last ends at 357.
    top1 = BA.NumberToString((Double.parseDouble(Top)/2));
	h = BA.NumberToString(84.0*scale);
	w = BA.NumberToString((1.0*width)-(2*(Double.parseDouble(Left))));
	top2 = BA.NumberToString((((1.0*(Double.parseDouble(Top)))+(Double.parseDouble(h)))+(Double.parseDouble(Top)/2)));
	top3 = BA.NumberToString(((2*(Double.parseDouble(Top)))+(2*(Double.parseDouble(h)))+(Double.parseDouble(Top)/2)));
	top4 = BA.NumberToString(((3*(Double.parseDouble(Top)))+(3*(Double.parseDouble(h)))+(Double.parseDouble(Top)/2)));
    LS.get("pnlalbum").vw.setTop((int)((Double.parseDouble(top1))));
   	LS.get("pnlalbum").vw.setLeft((int)(Double.parseDouble(Left)));
   	LS.get("pnlalbum").vw.setWidth((int)(Double.parseDouble(w)));
   	LS.get("pnlalbum").vw.setHeight((int)(Double.parseDouble(h)));
    LS.get("pnlday").vw.setTop((int)((Double.parseDouble(top2))));
   	LS.get("pnlday").vw.setLeft((int)(Double.parseDouble(Left)));
   	LS.get("pnlday").vw.setWidth((int)(Double.parseDouble(w)));
   	LS.get("pnlday").vw.setHeight((int)(Double.parseDouble(h)));
    LS.get("pnladdsong").vw.setTop((int)((Double.parseDouble(top3))));
   	LS.get("pnladdsong").vw.setLeft((int)(Double.parseDouble(Left)));
   	LS.get("pnladdsong").vw.setWidth((int)(Double.parseDouble(w)));
   	LS.get("pnladdsong").vw.setHeight((int)(Double.parseDouble(h)));
    LS.get("pnlsong").vw.setTop((int)((Double.parseDouble(top4))));
   	LS.get("pnlsong").vw.setLeft((int)(Double.parseDouble(Left)));
   	LS.get("pnlsong").vw.setWidth((int)(Double.parseDouble(w)));
   	LS.get("pnlsong").vw.setHeight((int)(Double.parseDouble(h)));
    String titleleft,titletop,lineheight,dscrbtop,titlewidth,moneyleft,moneywidth;
    titletop = BA.NumberToString(4.0*scale);//top offset
    lineheight = BA.NumberToString(36.0*scale);//title height
    //label title
    titleleft = BA.NumberToString(8.0*scale);//left offset
    // titlewidth is also the width of each description label. moneyleft below restates titleleft +
    // titlewidth in full rather than reading them, so a change to the 8 offset, the 8 gap or the
    // 96 column must be made in both formulas.
    titlewidth = BA.NumberToString(Double.parseDouble(w)-(96.0*scale)-(2.0*(8.0*scale)));//width of title
    // The title ends where the money column starts. At width 320, scale 1: the row is 304, the
    // title spans 8..200, the money column spans 200..296, and 8 is left at the row's edge.
    moneyleft = BA.NumberToString((8.0*scale)+(Double.parseDouble(w))-(96.0*scale)-(2.0*(8.0*scale)));//left of money
    moneywidth = BA.NumberToString(96.0*scale);//width of money
    dscrbtop = BA.NumberToString((4.0*scale)+(36.0*scale)+(4.0*scale));//top of description
    
    LS.get("lblalbumtitle").vw.setTop((int)(Double.parseDouble(titletop)));
   	LS.get("lblalbumtitle").vw.setLeft((int)(Double.parseDouble(titleleft)));
   	LS.get("lblalbumtitle").vw.setHeight((int)(Double.parseDouble(lineheight)));
   	LS.get("lblalbumtitle").vw.setWidth((int)(Double.parseDouble(titlewidth)));
    LS.get("lblalbummoney").vw.setTop((int)(Double.parseDouble(titletop)));
   	LS.get("lblalbummoney").vw.setLeft((int)(Double.parseDouble(moneyleft)));
   	LS.get("lblalbummoney").vw.setHeight((int)(Double.parseDouble(lineheight)));
   	LS.get("lblalbummoney").vw.setWidth((int)(Double.parseDouble(moneywidth)));
    LS.get("lblalbumdscrb").vw.setTop((int)(Double.parseDouble(dscrbtop)));
   	LS.get("lblalbumdscrb").vw.setLeft((int)(Double.parseDouble(titleleft)));
   	LS.get("lblalbumdscrb").vw.setHeight((int)(Double.parseDouble(lineheight)));
   	LS.get("lblalbumdscrb").vw.setWidth((int)(Double.parseDouble(titlewidth)));
    //btnbuyalbum	
    LS.get("btnbuyalbum").vw.setTop((int)(Double.parseDouble(dscrbtop)+(2.0*scale)));
   	LS.get("btnbuyalbum").vw.setLeft((int)(Double.parseDouble(moneyleft)));
   	LS.get("btnbuyalbum").vw.setHeight((int)((Double.parseDouble(lineheight)-(4.0*scale))));
   	LS.get("btnbuyalbum").vw.setWidth((int)(Double.parseDouble(moneywidth)));
    
    //lblbuyalbum
    LS.get("lblbuyalbum").vw.setTop((int)(Double.parseDouble(dscrbtop)+(2.0*scale)));
   	LS.get("lblbuyalbum").vw.setLeft((int)(Double.parseDouble(moneyleft)));
   	LS.get("lblbuyalbum").vw.setHeight((int)((Double.parseDouble(lineheight)-(4.0*scale))));
   	LS.get("lblbuyalbum").vw.setWidth((int)(Double.parseDouble(moneywidth)));

    // pnlday
    //label title
    LS.get("lbldaytitle").vw.setTop((int)(Double.parseDouble(titletop)));
   	LS.get("lbldaytitle").vw.setLeft((int)(Double.parseDouble(titleleft)));
   	LS.get("lbldaytitle").vw.setHeight((int)(Double.parseDouble(lineheight)));
   	LS.get("lbldaytitle").vw.setWidth((int)(Double.parseDouble(titlewidth)));
    LS.get("lbldaymoney").vw.setTop((int)(Double.parseDouble(titletop)));
   	LS.get("lbldaymoney").vw.setLeft((int)(Double.parseDouble(moneyleft)));
   	LS.get("lbldaymoney").vw.setHeight((int)(Double.parseDouble(lineheight)));
   	LS.get("lbldaymoney").vw.setWidth((int)(Double.parseDouble(moneywidth)));
    LS.get("lbldaydscrb").vw.setTop((int)(Double.parseDouble(dscrbtop)));
   	LS.get("lbldaydscrb").vw.setLeft((int)(Double.parseDouble(titleleft)));
   	LS.get("lbldaydscrb").vw.setHeight((int)(Double.parseDouble(lineheight)));
   	LS.get("lbldaydscrb").vw.setWidth((int)(Double.parseDouble(titlewidth)));
    //btnbuyday
    LS.get("btnbuyday").vw.setTop((int)(Double.parseDouble(dscrbtop)+(2.0*scale)));
   	LS.get("btnbuyday").vw.setLeft((int)(Double.parseDouble(moneyleft)));
   	LS.get("btnbuyday").vw.setHeight((int)((Double.parseDouble(lineheight)-(4.0*scale))));
   	LS.get("btnbuyday").vw.setWidth((int)(Double.parseDouble(moneywidth)));
    
    //lblbuyday
    LS.get("lblbuyday").vw.setTop((int)(Double.parseDouble(dscrbtop)+(2.0*scale)));
   	LS.get("lblbuyday").vw.setLeft((int)(Double.parseDouble(moneyleft)));
   	LS.get("lblbuyday").vw.setHeight((int)((Double.parseDouble(lineheight)-(4.0*scale))));
   	LS.get("lblbuyday").vw.setWidth((int)(Double.parseDouble(moneywidth)));

    // pnladdsong
    //label title
    LS.get("lbladdsongtitle").vw.setTop((int)(Double.parseDouble(titletop)));
   	LS.get("lbladdsongtitle").vw.setLeft((int)(Double.parseDouble(titleleft)));
   	LS.get("lbladdsongtitle").vw.setHeight((int)(Double.parseDouble(lineheight)));
   	LS.get("lbladdsongtitle").vw.setWidth((int)(Double.parseDouble(titlewidth)));
    LS.get("lbladdsongmoney").vw.setTop((int)(Double.parseDouble(titletop)));
   	LS.get("lbladdsongmoney").vw.setLeft((int)(Double.parseDouble(moneyleft)));
   	LS.get("lbladdsongmoney").vw.setHeight((int)(Double.parseDouble(lineheight)));
   	LS.get("lbladdsongmoney").vw.setWidth((int)(Double.parseDouble(moneywidth)));
    LS.get("lbladdsongdscrb").vw.setTop((int)(Double.parseDouble(dscrbtop)));
   	LS.get("lbladdsongdscrb").vw.setLeft((int)(Double.parseDouble(titleleft)));
   	LS.get("lbladdsongdscrb").vw.setHeight((int)(Double.parseDouble(lineheight)));
   	LS.get("lbladdsongdscrb").vw.setWidth((int)(Double.parseDouble(titlewidth)));
    //btnbuyaddsong
    LS.get("btnbuyaddsong").vw.setTop((int)(Double.parseDouble(dscrbtop)+(2.0*scale)));
   	LS.get("btnbuyaddsong").vw.setLeft((int)(Double.parseDouble(moneyleft)));
   	LS.get("btnbuyaddsong").vw.setHeight((int)((Double.parseDouble(lineheight)-(4.0*scale))));
   	LS.get("btnbuyaddsong").vw.setWidth((int)(Double.parseDouble(moneywidth)));
    
    //lblbuyaddsong
    LS.get("lblbuyaddsong").vw.setTop((int)(Double.parseDouble(dscrbtop)+(2.0*scale)));
   	LS.get("lblbuyaddsong").vw.setLeft((int)(Double.parseDouble(moneyleft)));
   	LS.get("lblbuyaddsong").vw.setHeight((int)((Double.parseDouble(lineheight)-(4.0*scale))));
   	LS.get("lblbuyaddsong").vw.setWidth((int)(Double.parseDouble(moneywidth)));

    // pnlsong
    //label title
    
    LS.get("lblsong").vw.setTop((int)(4.0*scale));
   	LS.get("lblsong").vw.setLeft((int)(8.0*scale));
   	LS.get("lblsong").vw.setHeight((int)(36.0*scale));
   	LS.get("lblsong").vw.setWidth((int)((LS.get("pnlsong").vw.getWidth())-(16.0*scale)));
}
}
