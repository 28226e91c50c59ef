/*
 * Places the labels of a help panel on a grid and then sizes the enclosing panel pnlhelp to fit
 * the rows. Label height and margins come from the scale factor, and label width also depends on
 * the screen width. Each method receives the same map of view wrappers keyed by view name, plus
 * the available width, height and scale. The layout methods write left, top, width and height
 * directly onto each wrapper's view. LS_480x320_1 arranges thirteen labels in two columns over
 * seven rows, LS_320x480_1 stacks the same thirteen labels in one column of thirteen rows, and
 * LS_general only hands the whole map to LayoutBuilder.scaleAll. No method reads another's output;
 * each computes its values from its own inputs.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_hlpdc {
 
/**
 * Two-column layout: each label is (width/2 − 9·scale) wide and 48·scale high. Left-column labels
 * start at 8·scale and right-column labels at width/2 + 1·scale. With width 800 and scale 2 a
 * label is 382 wide, the left column spans 16..398 and the right column spans 402..784, so both
 * outer margins are 16 and the gap between the columns is 4. Every key looked up must exist in
 * views, because get returns null for a missing name and the following .vw then throws
 * NullPointerException.
 */
public static void LS_480x320_1 (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set here, but unlike LS_general this method does not call scaleAll itself.
LayoutBuilder.setScaleRate(0.3);
// Each value is formatted with BA.NumberToString, parsed back with Double.parseDouble and then
// cast to int, which drops any fraction toward zero, so 382.6 becomes 382.
views.get("lblhelpapp").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width / (double)2 - 9.0*scale))))));
views.get("lblhelpapp").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblhelpapp").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
views.get("lblhelpapp").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale))))));
views.get("lblhowaddsong").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width / (double)2 - 9.0*scale))))));
views.get("lblhowaddsong").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblhowaddsong").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((width / (double)2 + 1.0*scale))))));
views.get("lblhowaddsong").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale))))));
views.get("lblrq").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width / (double)2 - 9.0*scale))))));
views.get("lblrq").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblrq").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
// Row tops follow 2·scale + n·(48·scale + 2·scale), a row pitch of 50·scale. This is row 1, so
// with scale 2 the top is 4 + 100 = 104, while row 0 sits at 4.
views.get("lblrq").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale)))))));
views.get("lblqq").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width / (double)2 - 9.0*scale))))));
views.get("lblqq").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblqq").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((width / (double)2 + 1.0*scale))))));
views.get("lblqq").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale)))))));
views.get("lblwechat").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width / (double)2 - 9.0*scale))))));
views.get("lblwechat").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblwechat").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
// Rows pair up left and right: row 2 holds lblwechat and lbld10, row 3 lblc10 and lblc12, row 4
// lblc14 and lblc16, and row 5 lblt24 and lblt28. The multiplier in setTop is the row index and
// must be the same for both labels of a row.
views.get("lblwechat").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+2*(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale)))))));
views.get("lbld10").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width / (double)2 - 9.0*scale))))));
views.get("lbld10").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lbld10").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((width / (double)2 + 1.0*scale))))));
views.get("lbld10").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+2*(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale)))))));
views.get("lblc10").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width / (double)2 - 9.0*scale))))));
views.get("lblc10").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblc10").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
views.get("lblc10").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+3*(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale)))))));
views.get("lblc12").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width / (double)2 - 9.0*scale))))));
views.get("lblc12").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblc12").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((width / (double)2 + 1.0*scale))))));
views.get("lblc12").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+3*(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale)))))));
views.get("lblc14").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width / (double)2 - 9.0*scale))))));
views.get("lblc14").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblc14").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
views.get("lblc14").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+4*(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale)))))));
views.get("lblc16").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width / (double)2 - 9.0*scale))))));
views.get("lblc16").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblc16").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((width / (double)2 + 1.0*scale))))));
views.get("lblc16").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+4*(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale)))))));
views.get("lblt24").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width / (double)2 - 9.0*scale))))));
views.get("lblt24").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblt24").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
views.get("lblt24").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+5*(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale)))))));
views.get("lblt28").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width / (double)2 - 9.0*scale))))));
views.get("lblt28").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblt28").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((width / (double)2 + 1.0*scale))))));
views.get("lblt28").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+5*(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale)))))));
views.get("lblabcmidiweb").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width / (double)2 - 9.0*scale))))));
views.get("lblabcmidiweb").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblabcmidiweb").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
// lblabcmidiweb sits alone in the left column of row 6, the last row, so the right cell of this
// row stays empty.
views.get("lblabcmidiweb").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+6*(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale)))))));

views.get("pnlhelp").vw.setWidth((int)((1*width)));
views.get("pnlhelp").vw.setTop((int)((0)));
views.get("pnlhelp").vw.setLeft((int)((0)));
// The multiplier 7 is one more than the last row index, so the height equals the top a row 7 would
// have: 2 + 7·50 = 352 units, or 704 pixels at scale 2. That is the last row's bottom edge (2 +
// 6·50 + 48 = 350) plus 2 units of padding. Adding a row means raising this multiplier too, or the
// new row extends past the panel's bottom edge.
views.get("pnlhelp").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+7*(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale)))))));
}
/**
 * Single-column layout: each label is width − 16·scale wide, starts at 8·scale and is 48·scale
 * high. With width 720 and scale 2 each label is 688 wide and leaves 16 on both sides. The row
 * index in each setTop sets the order, which differs from the two-column variant: lblabcmidiweb is
 * row 5 here, but the last row there.
 */
public static void LS_320x480_1 (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("lblhelpapp").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width*1.0-16.0*scale))))));
views.get("lblhelpapp").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblhelpapp").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
views.get("lblhelpapp").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale))))));
views.get("lblhowaddsong").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width*1.0-16.0*scale))))));
views.get("lblhowaddsong").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblhowaddsong").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
// Here the pitch is written as 2·scale + 48·scale rather than 48·scale + 2·scale. The sum is the
// same 50·scale, so lblhowaddsong lands on row 1 at 2 + 50 = 52 units.
views.get("lblhowaddsong").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+(Double.parseDouble(BA.NumberToString((2.0*scale)))+Double.parseDouble(BA.NumberToString((48.0*scale)))))));
views.get("lblrq").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width*1.0-16.0*scale))))));
views.get("lblrq").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblrq").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
views.get("lblrq").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+2*(Double.parseDouble(BA.NumberToString((2.0*scale)))+Double.parseDouble(BA.NumberToString((48.0*scale)))))));
views.get("lblqq").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width*1.0-16.0*scale))))));
views.get("lblqq").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblqq").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
views.get("lblqq").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+3*(Double.parseDouble(BA.NumberToString((2.0*scale)))+Double.parseDouble(BA.NumberToString((48.0*scale)))))));
views.get("lblwechat").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width*1.0-16.0*scale))))));
views.get("lblwechat").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblwechat").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
// From this label on, the row index is written as a trailing multiplier after the pitch. lblwechat
// is row 4, with its top at 2 + 4·50 = 202 units.
views.get("lblwechat").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale))))*4)));
views.get("lblabcmidiweb").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width*1.0-16.0*scale))))));
views.get("lblabcmidiweb").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblabcmidiweb").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
views.get("lblabcmidiweb").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale))))*5)));

views.get("lbld10").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width*1.0-16.0*scale))))));
views.get("lbld10").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lbld10").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
// lbld10 takes row 6, directly under lblabcmidiweb, and the lblc and lblt labels follow in rows 7
// through 12.
views.get("lbld10").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale))))*6)));

views.get("lblc10").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width*1.0-16.0*scale))))));
views.get("lblc10").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblc10").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
views.get("lblc10").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale))))*7)));
views.get("lblc12").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width*1.0-16.0*scale))))));
views.get("lblc12").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblc12").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
views.get("lblc12").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale))))*8)));
views.get("lblc14").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width*1.0-16.0*scale))))));
views.get("lblc14").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblc14").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
views.get("lblc14").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale))))*9)));
views.get("lblc16").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width*1.0-16.0*scale))))));
views.get("lblc16").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblc16").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
views.get("lblc16").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale))))*10)));

views.get("lblt24").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width*1.0-16.0*scale))))));
views.get("lblt24").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblt24").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
views.get("lblt24").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale))))*11)));
views.get("lblt28").vw.setWidth((int)((Double.parseDouble(BA.NumberToString((width*1.0-16.0*scale))))));
views.get("lblt28").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((48.0*scale))))));
views.get("lblt28").vw.setLeft((int)((Double.parseDouble(BA.NumberToString((8.0*scale))))));
// lblt28 is the last row, index 12, with its top at 2 + 12·50 = 602 units and its bottom edge at
// 650.
views.get("lblt28").vw.setTop((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale))))*12)));

views.get("pnlhelp").vw.setWidth((int)((1*width)));
views.get("pnlhelp").vw.setTop((int)((0)));
views.get("pnlhelp").vw.setLeft((int)((0)));
// Multiplier 13 is one past the last row index, giving 2 + 13·50 = 652 units, which is 2 units
// below lblt28's bottom edge. It must grow with any added row.
views.get("pnlhelp").vw.setHeight((int)((Double.parseDouble(BA.NumberToString((2.0*scale)))+(Double.parseDouble(BA.NumberToString((48.0*scale)))+Double.parseDouble(BA.NumberToString((2.0*scale))))*13)));

}
/**
 * Sets the rate and passes every view in the map to LayoutBuilder.scaleAll without positioning any
 * view explicitly. The other two methods of this class do not call scaleAll.
 */
public static void LS_general (LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
return;
}
}
