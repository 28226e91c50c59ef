package com.lanlelor.playtheharmonica;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Activity whose static _initial_ helpers each restyle one label on mostCurrent and take its text
 * from starter._lang_text, so rerunning them after a language change refreshes the labels.
 * mostCurrent and its labels must be set before any helper runs.
 */
public class harpsetup extends Activity implements B4AActivity{
	public static harpsetup mostCurrent;
/**
 * Both fields start at 0 and must be assigned before the helpers run; otherwise the labels get
 * color 0, which is fully transparent in ARGB, and a text size of 0.
 */
public static int _color_cyan = 0;
public static int _labeltextsize = 0;
public static String  _initial_lbllanguage() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csb = null;
mostCurrent._lbllanguage.setTextColor(_color_cyan);
mostCurrent._lbllanguage.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lbllanguage.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._lbllanguage.setTextSize((float) (_labeltextsize));
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize();
// Each Append is closed with PopAll so that no span carries over into the next piece.
_csb.Append(BA.ObjectToCharSequence("  ")).PopAll();
// This code point draws only in the FontAwesome typeface. PopAll ends that typeface so the
// language name after it uses the label's normal font.
_csb.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0ac)))).PopAll();
_csb.Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(mostCurrent._starter._lang_text.Get((Object)("language")))).PopAll();
_csb.Append(BA.ObjectToCharSequence("   ")).PopAll();
mostCurrent._lbllanguage.setText(BA.ObjectToCharSequence(_csb.getObject()));
return "";
}
public static String  _initial_lblmusictype() throws Exception{
mostCurrent._lblmusictype.setTextColor(_color_cyan);
mostCurrent._lblmusictype.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblmusictype.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._lblmusictype.setTextSize((float) (_labeltextsize));
mostCurrent._lblmusictype.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("musicsheetstyle")))+"  "));
return "";
}
public static String  _initial_lblsamemode() throws Exception{
mostCurrent._lblsamemode.setTextColor(_color_cyan);
mostCurrent._lblsamemode.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblsamemode.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._lblsamemode.setTextSize((float) (_labeltextsize));
mostCurrent._lblsamemode.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("playmode")))+"  "));
return "";
}
public static String  _initial_lblsetuptitle() throws Exception{
mostCurrent._lblsetuptitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsetuptitle.setTextSize((float) (22));
mostCurrent._lblsetuptitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblsetuptitle.setText(BA.ObjectToCharSequence(mostCurrent._starter._lang_text.Get((Object)("setup"))));
return "";
}
public static String  _initial_lblsn() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
mostCurrent._lblsn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblsn.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblsn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblsn.setTextSize((float) (_labeltextsize));
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append(" ");
_sb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("sn"))));
_sb.Append(" ");
_sb.Append(mostCurrent._pidmodule._getserialnumber(mostCurrent.activityBA)).Append(" ");
// When both end times are set, show whichever ends later
if (mostCurrent._qxmodule._ads_time>0 && mostCurrent._rsplshmodule._getbannerendtime(mostCurrent.activityBA)>0) { 
// The comparison is strict, so when both end times are equal the banner end time is shown.
if (mostCurrent._qxmodule._ads_time>mostCurrent._rsplshmodule._getbannerendtime(mostCurrent.activityBA)) { 
// Character 0x0a is a newline, which puts the end time on a second line under the serial number.
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x000a))));
_sb.Append(" ");
_sb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("adend"))));
_sb.Append(_formatdatetime(mostCurrent._qxmodule._ads_time)).Append(" ");
} else {
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x000a))));
_sb.Append(" ");
_sb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("bannerend"))));
_sb.Append(_formatdatetime(mostCurrent._rsplshmodule._getbannerendtime(mostCurrent.activityBA))).Append(" ");
}
}else if(mostCurrent._qxmodule._ads_time>0) { 
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x000a))));
_sb.Append(" ");
_sb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("adend"))));
_sb.Append(_formatdatetime(mostCurrent._qxmodule._ads_time)).Append(" ");
}else if(mostCurrent._rsplshmodule._getbannerendtime(mostCurrent.activityBA)>0) { 
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x000a))));
_sb.Append(" ");
_sb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("bannerend"))));
_sb.Append(_formatdatetime(mostCurrent._rsplshmodule._getbannerendtime(mostCurrent.activityBA))).Append(" ");
}
// Unlike lblyhfw and lblys, which pass a fixed 18, this call passes the shared _labeltextsize.
_setlabeltext(mostCurrent._lblsn,_sb.ToString(),(int) (8),_labeltextsize);
return "";
}
public static String  _initial_lblyhfw() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
mostCurrent._lblyhfw.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblyhfw.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblyhfw.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblyhfw.setTextSize((float) (_labeltextsize));
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("  ");
_sb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("agree"))));
_sb.Append("  ");
_setlabeltext(mostCurrent._lblyhfw,_sb.ToString(),(int) (8),(int) (18));
return "";
}
/**
 * This helper never calls setTextSize, so the size of lblys comes only from _setlabeltext.
 */
public static String  _initial_lblys() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
mostCurrent._lblys.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblys.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblys.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append("  ");
_sb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("privacy"))));
_sb.Append("  ");
_setlabeltext(mostCurrent._lblys,_sb.ToString(),(int) (8),(int) (18));
return "";
}
public static String  _initial_lblspnblowcolor() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The fill and the border are both transparent; only the 4 dip corner radius and the 2 dip border
// width matter here.
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblspnblowcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._lblspnblowcolor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblspnblowcolor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
// The selected color is stored as a hex string and converted to an int color by zwmodule.
mostCurrent._lblspnblowcolor.setColor(mostCurrent._zwmodule._stringhex_2_rgb(mostCurrent.activityBA,mostCurrent._starter._s_selectedblowcolor));
mostCurrent._lblspnblowcolor.setTextSize((float) (_labeltextsize));
// The index must be within the bounds of _s_blowcolorlabel, or this line throws
// ArrayIndexOutOfBoundsException.
mostCurrent._lblspnblowcolor.setText(BA.ObjectToCharSequence(_buildcolorlabel(mostCurrent._starter._s_blowcolorlabel[mostCurrent._starter._int32_blowcolorindex]).getObject()));
return "";
}
public static String  _initial_lblspndrawcolor() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblspndrawcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._lblspndrawcolor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblspndrawcolor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._lblspndrawcolor.setColor(mostCurrent._zwmodule._stringhex_2_rgb(mostCurrent.activityBA,mostCurrent._starter._s_selecteddrawcolor));
mostCurrent._lblspndrawcolor.setTextSize((float) (_labeltextsize));
// The same bounds rule applies here: _int32_drawcolorindex must be a valid index into
// _s_drawcolorlabel.
mostCurrent._lblspndrawcolor.setText(BA.ObjectToCharSequence(_buildcolorlabel(mostCurrent._starter._s_drawcolorlabel[mostCurrent._starter._int32_drawcolorindex]).getObject()));
return "";
}
}
