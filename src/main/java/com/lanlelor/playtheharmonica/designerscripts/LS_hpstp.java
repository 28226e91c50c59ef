/*
 * Lays out one settings screen's labels and a full-width panel, in two variants that share the
 * same view keys: a two-column arrangement and a single stacked column. Each method first runs the
 * library's global scaling over every view, then sets explicit sizes and positions that override
 * it for the views named here. Spacing values are scaled by the `scale` argument, held as strings
 * through `BA.NumberToString`, and parsed back with `Double.parseDouble` at each use. Every key
 * looked up must be present in `views`, or `get` returns null and the chained call throws a
 * `NullPointerException`.
 */
package com.lanlelor.playtheharmonica.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds only static layout methods and no state, so the caller picks which variant to run and
 * passes the same name-keyed view map to it.
 */
public class LS_hpstp {
 /**
  * Builds two columns of 48-unit rows. Left-column labels are stacked by reading the top and
  * height of the row above, so the statements must run in their present order. Moving a row means
  * updating the row that reads its geometry too. Every positioned view here is also given text
  * size 22 by casting it to `DesignerTextSizeMethod`, which assumes each view implements that
  * interface.
  */
 public static void LS_480x320_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
// Scaling runs before any explicit setter, so the sizes assigned afterwards are the final ones for
// these views; any view in the map not named below keeps only the scaled geometry.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Left margin for both the left column and the full-width rows; with scale 1.5 this is 18.
String _leftmargin = BA.NumberToString(12.0 *scale);
// Each column gets half the screen minus the left margin; for width 800 and scale 1.5 this is 400
// - 18 = 382.
String _width = BA.NumberToString(width *0.5 - Double.parseDouble(_leftmargin));
String _height48 = BA.NumberToString(48.0 *scale);
String _height8 = BA.NumberToString(8.0 *scale);
String _height4 = BA.NumberToString(4.0 *scale);
// First left-column row; its width is later copied by the other left and right rows via
// `getWidth`, so changing it here resizes them all.
views.get("lblharptype").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblharptype").vw.setHeight((int)(Double.parseDouble(_height48)));
// The first row sits 8 scaled units below the top, and the bottom of the panel later uses the same
// 8-unit padding.
views.get("lblharptype").vw.setTop((int)(Double.parseDouble(_height8)));
views.get("lblharptype").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblharptype").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblspnharptype").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblspnharptype").vw.setHeight((int)(Double.parseDouble(_height48)));
views.get("lblspnharptype").vw.setTop((int)(Double.parseDouble(_height8)));
// Right column starts 2 scaled units past the middle; for width 800 and scale 1.5 the left edge is
// 403, so a 382-wide view ends at 785. Later right-column rows copy this left edge rather than
// recomputing it.
views.get("lblspnharptype").vw.setLeft((int)(width *0.5+2.0 *scale));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblspnharptype").vw)).setTextSize((float)(Double.parseDouble("22")));
// Width is read back from the already-set int width of `lblharptype`, not from `_width`, so it
// matches that view exactly after truncation.
views.get("lblharptune").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblharptune").vw.setHeight((int)(Double.parseDouble(_height48)));
// Each left row's top is the row above's top plus its height plus a 4-unit gap; with scale 1.5, 12
// + 72 + 6 = 90, and the next row gets 90 + 72 + 6 = 168.
views.get("lblharptune").vw.setTop((int)(views.get("lblharptype").vw.getTop()+views.get("lblharptype").vw.getHeight()+Double.parseDouble(_height4)));
views.get("lblharptune").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblharptune").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblspnharptune").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblspnharptune").vw.setHeight((int)(Double.parseDouble(_height48)));
// A right-column view takes its top from the left label of the same row, so the pair stays aligned
// when the left chain shifts.
views.get("lblspnharptune").vw.setTop(views.get("lblharptune").vw.getTop());
// Copying `lblspnharptype`'s left edge keeps the whole right column aligned to the first
// right-column view.
views.get("lblspnharptune").vw.setLeft(views.get("lblspnharptype").vw.getLeft());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblspnharptune").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblsamemode").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblsamemode").vw.setHeight((int)(Double.parseDouble(_height48)));
// Chained off `lblharptune`, so this row's position depends on the two rows above having been set
// earlier in this method.
views.get("lblsamemode").vw.setTop((int)(views.get("lblharptune").vw.getTop()+views.get("lblharptune").vw.getHeight()+Double.parseDouble(_height4)));
views.get("lblsamemode").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblsamemode").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblspnsamemode").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblspnsamemode").vw.setHeight((int)(Double.parseDouble(_height48)));
views.get("lblspnsamemode").vw.setTop(views.get("lblsamemode").vw.getTop());
views.get("lblspnsamemode").vw.setLeft(views.get("lblspnharptype").vw.getLeft());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblspnsamemode").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblmusictype").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblmusictype").vw.setHeight((int)(Double.parseDouble(_height48)));
// Same chaining rule: top is the bottom of `lblsamemode` plus the 4-unit gap.
views.get("lblmusictype").vw.setTop((int)(views.get("lblsamemode").vw.getTop()+views.get("lblsamemode").vw.getHeight()+Double.parseDouble(_height4)));
views.get("lblmusictype").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblmusictype").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblspnmusictype").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblspnmusictype").vw.setHeight((int)(Double.parseDouble(_height48)));
views.get("lblspnmusictype").vw.setTop(views.get("lblmusictype").vw.getTop());
views.get("lblspnmusictype").vw.setLeft(views.get("lblspnharptype").vw.getLeft());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblspnmusictype").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblhinttype").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblhinttype").vw.setHeight((int)(Double.parseDouble(_height48)));
// Chained off `lblmusictype`; every row below this shifts if a height above changes.
views.get("lblhinttype").vw.setTop((int)(views.get("lblmusictype").vw.getTop()+views.get("lblmusictype").vw.getHeight()+Double.parseDouble(_height4)));
views.get("lblhinttype").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhinttype").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblspnhinttype").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblspnhinttype").vw.setHeight((int)(Double.parseDouble(_height48)));
views.get("lblspnhinttype").vw.setTop(views.get("lblhinttype").vw.getTop());
views.get("lblspnhinttype").vw.setLeft(views.get("lblspnharptype").vw.getLeft());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblspnhinttype").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblhintstyle").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblhintstyle").vw.setHeight((int)(Double.parseDouble(_height48)));
// Chained off `lblhinttype`, which was itself placed from the rows above.
views.get("lblhintstyle").vw.setTop((int)(views.get("lblhinttype").vw.getTop()+views.get("lblhinttype").vw.getHeight()+Double.parseDouble(_height4)));
views.get("lblhintstyle").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblhintstyle").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblspnhintstyle").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblspnhintstyle").vw.setHeight((int)(Double.parseDouble(_height48)));
views.get("lblspnhintstyle").vw.setTop(views.get("lblhintstyle").vw.getTop());
views.get("lblspnhintstyle").vw.setLeft(views.get("lblspnharptype").vw.getLeft());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblspnhintstyle").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblblowcolor").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblblowcolor").vw.setHeight((int)(Double.parseDouble(_height48)));
// Chained off `lblhintstyle`, continuing the left-column stack.
views.get("lblblowcolor").vw.setTop((int)(views.get("lblhintstyle").vw.getTop()+views.get("lblhintstyle").vw.getHeight()+Double.parseDouble(_height4)));
views.get("lblblowcolor").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblblowcolor").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblspnblowcolor").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblspnblowcolor").vw.setHeight((int)(Double.parseDouble(_height48)));
views.get("lblspnblowcolor").vw.setTop(views.get("lblblowcolor").vw.getTop());
views.get("lblspnblowcolor").vw.setLeft(views.get("lblspnharptype").vw.getLeft());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblspnblowcolor").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lbldrawcolor").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lbldrawcolor").vw.setHeight((int)(Double.parseDouble(_height48)));
// Chained off `lblblowcolor`.
views.get("lbldrawcolor").vw.setTop((int)(views.get("lblblowcolor").vw.getTop()+views.get("lblblowcolor").vw.getHeight()+Double.parseDouble(_height4)));
views.get("lbldrawcolor").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbldrawcolor").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblspndrawcolor").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblspndrawcolor").vw.setHeight((int)(Double.parseDouble(_height48)));
views.get("lblspndrawcolor").vw.setTop(views.get("lbldrawcolor").vw.getTop());
views.get("lblspndrawcolor").vw.setLeft(views.get("lblspnharptype").vw.getLeft());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblspndrawcolor").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lbllanguage").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lbllanguage").vw.setHeight((int)(Double.parseDouble(_height48)));
// Chained off `lbldrawcolor`; this is the last paired row before the two single-label rows.
views.get("lbllanguage").vw.setTop((int)(views.get("lbldrawcolor").vw.getTop()+views.get("lbldrawcolor").vw.getHeight()+Double.parseDouble(_height4)));
views.get("lbllanguage").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lbllanguage").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblspnlanguage").vw.setWidth((int)(views.get("lblharptype").vw.getWidth()));
views.get("lblspnlanguage").vw.setHeight((int)(Double.parseDouble(_height48)));
views.get("lblspnlanguage").vw.setTop(views.get("lbllanguage").vw.getTop());
views.get("lblspnlanguage").vw.setLeft(views.get("lblspnharptype").vw.getLeft());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblspnlanguage").vw)).setTextSize((float)(Double.parseDouble("22")));
// Uses `_width` directly instead of copying a sibling's width, which gives the same value.
views.get("lblys").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblys").vw.setHeight((int)(Double.parseDouble(_height48)));
// The chain continues from the right-column `lblspnlanguage`, whose top equals `lbllanguage`'s, so
// the result matches chaining from the left label as long as both heights stay equal.
views.get("lblys").vw.setTop((int)(views.get("lblspnlanguage").vw.getTop()+views.get("lblspnlanguage").vw.getHeight()+Double.parseDouble(_height4)));
views.get("lblys").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblys").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblyhfw").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblyhfw").vw.setHeight((int)(Double.parseDouble(_height48)));
views.get("lblyhfw").vw.setTop(views.get("lblys").vw.getTop());
// Recomputes the right-column offset instead of copying `lblspnharptype`'s left, so a change to
// one formula must be mirrored in the other to keep the columns aligned.
views.get("lblyhfw").vw.setLeft((int)(width *0.5 +2.0 *scale));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblyhfw").vw)).setTextSize((float)(Double.parseDouble("22")));
views.get("lblsn").vw.setWidth((int)(width *1.0 -12.0 *scale -10.0 *scale));
views.get("lblsn").vw.setHeight((int)(Double.parseDouble(_height48)));
// Chained off `lblys`, not `lblyhfw`; both share the same top and height.
views.get("lblsn").vw.setTop((int)(views.get("lblys").vw.getTop()+views.get("lblys").vw.getHeight()+Double.parseDouble(_height4)));
views.get("lblsn").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblsn").vw)).setTextSize((float)(Double.parseDouble("22")));
// Copies `lblsn`'s full width so the last two rows match.
views.get("lblabout").vw.setWidth((int)(views.get("lblsn").vw.getWidth()));
views.get("lblabout").vw.setHeight((int)(Double.parseDouble(_height48)));
views.get("lblabout").vw.setTop((int)(views.get("lblsn").vw.getTop()+views.get("lblsn").vw.getHeight()+Double.parseDouble(_height4)));
views.get("lblabout").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("lblabout").vw)).setTextSize((float)(Double.parseDouble("22")));
// The panel's height is the bottom of the last row plus 8 scaled units, so it wraps all rows with
// equal top and bottom padding. It depends on `lblabout` having been placed first.
views.get("pnlharpsetup").vw.setHeight((int)(views.get("lblabout").vw.getTop()+views.get("lblabout").vw.getHeight()+Double.parseDouble(_height8)));
// `100 * width / 100d` equals `width`, so the panel fills the full width, anchored at the origin
// below.
views.get("pnlharpsetup").vw.setWidth((int)((100*width/100d)));
views.get("pnlharpsetup").vw.setTop((int)(0));
views.get("pnlharpsetup").vw.setLeft((int)(0));
 }
/**
 * Stacks every view in one full-width column of 36-unit rows. Each top is computed directly from a
 * row index instead of read from a neighbour, so the statements could run in any order and the int
 * truncation is not carried from row to row. No text size is set in this variant.
 */
public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
// Same global scaling as the two-column method, run before the explicit geometry so that geometry
// wins.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Margin is 8 scaled units on each side.
String _leftmargin = BA.NumberToString(8.0 *scale);
// Full width minus both margins; for width 480 and scale 1 this is 480 - 16 = 464.
String _width = BA.NumberToString(1 *width -Double.parseDouble(_leftmargin)*2);
// Row height; `_height2` below is the gap unit used to separate each label/view pair.
String _height36 = BA.NumberToString(36.0 *scale);
String _height2 = BA.NumberToString(2.0 *scale);
views.get("lblharptype").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblharptype").vw.setHeight((int)(Double.parseDouble(_height36)));
// Row 0 sits one gap unit from the top.
views.get("lblharptype").vw.setTop((int)(Double.parseDouble(_height2)));
views.get("lblharptype").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblspnharptype").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblspnharptype").vw.setHeight((int)(Double.parseDouble(_height36)));
// A paired view sits directly under its label with no gap: its top, h2 + h36, is the label's
// bottom.
views.get("lblspnharptype").vw.setTop((int)(Double.parseDouble(_height2)+Double.parseDouble(_height36)));
views.get("lblspnharptype").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblharptune").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblharptune").vw.setHeight((int)(Double.parseDouble(_height36)));
// For 0-based row k, a label row (even k) has top h2 + k·(h2 + h36), and a paired view (odd k) has
// top k·(h2 + h36). With scale 1: row 0 at 2, row 1 at 38, row 2 at 78, and row 3 at 114. This
// leaves a two-unit gap (76 to 78) between each pair and none inside a pair.
views.get("lblharptune").vw.setTop((int)(Double.parseDouble(_height2)+2*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblharptune").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblspnharptune").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblspnharptune").vw.setHeight((int)(Double.parseDouble(_height36)));
// Odd row 3: 3·38 = 114 at scale 1, exactly the bottom of the label at 78 + 36.
views.get("lblspnharptune").vw.setTop((int)(3*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblspnharptune").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblsamemode").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblsamemode").vw.setHeight((int)(Double.parseDouble(_height36)));
// Even row 4 follows the label formula; renumbering rows means changing both the multiplier here
// and the parity rule.
views.get("lblsamemode").vw.setTop((int)(Double.parseDouble(_height2)+4*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblsamemode").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblspnsamemode").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblspnsamemode").vw.setHeight((int)(Double.parseDouble(_height36)));
views.get("lblspnsamemode").vw.setTop((int)(5*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblspnsamemode").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblmusictype").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblmusictype").vw.setHeight((int)(Double.parseDouble(_height36)));
views.get("lblmusictype").vw.setTop((int)(Double.parseDouble(_height2)+6*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblmusictype").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblspnmusictype").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblspnmusictype").vw.setHeight((int)(Double.parseDouble(_height36)));
views.get("lblspnmusictype").vw.setTop((int)(7*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblspnmusictype").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblhinttype").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblhinttype").vw.setHeight((int)(Double.parseDouble(_height36)));
views.get("lblhinttype").vw.setTop((int)(Double.parseDouble(_height2)+8*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblhinttype").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblspnhinttype").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblspnhinttype").vw.setHeight((int)(Double.parseDouble(_height36)));
views.get("lblspnhinttype").vw.setTop((int)(9*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblspnhinttype").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblhintstyle").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblhintstyle").vw.setHeight((int)(Double.parseDouble(_height36)));
views.get("lblhintstyle").vw.setTop((int)(Double.parseDouble(_height2)+10*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblhintstyle").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblspnhintstyle").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblspnhintstyle").vw.setHeight((int)(Double.parseDouble(_height36)));
views.get("lblspnhintstyle").vw.setTop((int)(11*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblspnhintstyle").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblblowcolor").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblblowcolor").vw.setHeight((int)(Double.parseDouble(_height36)));
views.get("lblblowcolor").vw.setTop((int)(Double.parseDouble(_height2)+12*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblblowcolor").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblspnblowcolor").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblspnblowcolor").vw.setHeight((int)(Double.parseDouble(_height36)));
views.get("lblspnblowcolor").vw.setTop((int)(13*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblspnblowcolor").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lbldrawcolor").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lbldrawcolor").vw.setHeight((int)(Double.parseDouble(_height36)));
views.get("lbldrawcolor").vw.setTop((int)(Double.parseDouble(_height2)+14*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lbldrawcolor").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblspndrawcolor").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblspndrawcolor").vw.setHeight((int)(Double.parseDouble(_height36)));
views.get("lblspndrawcolor").vw.setTop((int)(15*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblspndrawcolor").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lbllanguage").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lbllanguage").vw.setHeight((int)(Double.parseDouble(_height36)));
views.get("lbllanguage").vw.setTop((int)(Double.parseDouble(_height2)+16*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lbllanguage").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblspnlanguage").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblspnlanguage").vw.setHeight((int)(Double.parseDouble(_height36)));
// Row 17 is the last paired view; its bottom is 17·h2 + 18·h36.
views.get("lblspnlanguage").vw.setTop((int)(17*(Double.parseDouble(_height2)+Double.parseDouble(_height36))));
views.get("lblspnlanguage").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblys").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblys").vw.setHeight((int)(Double.parseDouble(_height36)));
// The four single rows break the pair pattern: each sits two gap units below the previous bottom.
// Here 19·h2 + 18·h36 is row 17's bottom plus 2·h2; with scale 1 that is 38 + 648 = 686.
views.get("lblys").vw.setTop((int)(19*Double.parseDouble(_height2)+18*Double.parseDouble(_height36)));
views.get("lblys").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblyhfw").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblyhfw").vw.setHeight((int)(Double.parseDouble(_height36)));
// Previous bottom 19·h2 + 19·h36 plus 2·h2 gives 21·h2 + 19·h36.
views.get("lblyhfw").vw.setTop((int)(21*Double.parseDouble(_height2)+19*Double.parseDouble(_height36)));
views.get("lblyhfw").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblsn").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblsn").vw.setHeight((int)(Double.parseDouble(_height36)));
// Same step again: 21·h2 + 20·h36 plus 2·h2.
views.get("lblsn").vw.setTop((int)(23*Double.parseDouble(_height2)+20*Double.parseDouble(_height36)));
views.get("lblsn").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
views.get("lblabout").vw.setWidth((int)(Double.parseDouble(_width)));
views.get("lblabout").vw.setHeight((int)(Double.parseDouble(_height36)));
// Last row at 25·h2 + 21·h36; with scale 1 that is 50 + 756 = 806, ending at 842.
views.get("lblabout").vw.setTop((int)(25*Double.parseDouble(_height2)+21*Double.parseDouble(_height36)));
views.get("lblabout").vw.setLeft((int)(Double.parseDouble(_leftmargin)));
// The panel height is the last row's bottom plus one gap unit: 22·h36 + 26·h2, or 792 + 52 = 844
// at scale 1. Adding or removing a row means updating these coefficients by hand, since nothing
// reads the rows back.
views.get("pnlharpsetup").vw.setHeight((int)(Double.parseDouble(_height36)*22+Double.parseDouble(_height2)*26));
// Full width, anchored at the origin like the two-column variant.
views.get("pnlharpsetup").vw.setWidth((int)((100*width/100d)));
views.get("pnlharpsetup").vw.setTop((int)(0));
views.get("pnlharpsetup").vw.setLeft((int)(0));
 }
}
