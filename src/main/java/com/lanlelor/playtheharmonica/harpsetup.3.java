package com.lanlelor.playtheharmonica;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import smm.GDTSDKunionNoPluginwrapperpackage.InterstitialADwrapper;

public class harpsetup extends Activity implements B4AActivity{
	public static harpsetup mostCurrent;
	public static BA processBA;
    ActivityWrapper _activity;
public InterstitialADwrapper _interad = null;
public static boolean _flag_interad = false;
public com.lanlelor.playtheharmonica.main _main = null;
public com.lanlelor.playtheharmonica.kaipin _kaipin = null;
/**
 * Returns true when the text does not fit at _fsize, so a caller can step the size down until this
 * gives false.
 */
public static boolean _labelfits(LabelWrapper _lbl,float _fsize,boolean _multiline) throws Exception{
CanvasWrapper _cvs = null;
CanvasWrapper.BitmapWrapper _bmp = null;
float _tw = 0f;
float _th = 0f;
// The label keeps _fsize after the call, whatever the result.
_lbl.setTextSize(_fsize);
// A multiline label only has to fit its height; a single line has to fit its width too.
if (_multiline) { 
 if (true) return (float)(new StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText())))>_lbl.getHeight();
 }else {
_cvs = new CanvasWrapper();
_bmp = new CanvasWrapper.BitmapWrapper();
// The small bitmap only backs the canvas for measuring; its size does not affect the measured
// width.
_bmp.InitializeMutable(Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)));
_cvs.Initialize2(_bmp.getObject());
// The width is measured with the default typeface, not the label's own.
_tw = _cvs.MeasureStringWidth(_lbl.getText(),TypefaceWrapper.DEFAULT,_fsize);
_th = (float)(new StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText())));
// 8 dip of the width is left free, so a 200 dip label overflows once the text is wider than 192
// dip.
if (_tw>_lbl.getWidth()-Common.DipToCurrent((int) (8)) || _th>_lbl.getHeight()) { 
if (true) return true;};
 };
if (true) return Common.False;
return false;
}
public static String _drawseparators() throws Exception{
int _defmargin = 0;
int _right = 0;
int _h = 0;
int _y1 = 0;
int _y2 = 0;
int _y3 = 0;
int _y4 = 0;
int _y5 = 0;
int _y6 = 0;
int _y7 = 0;
int _y8 = 0;
int _y9 = 0;
int _y10 = 0;
int _y11 = 0;
int _y12 = 0;
CanvasWrapper _cvs = null;
// The side margin is half the left offset of the harp-type label, and _right mirrors it: left 20
// and panel width 400 give lines from 10 to 390.
_defmargin = (int) (mostCurrent._lblharptype.getLeft()/(double)2);
_right = (int) (mostCurrent._pnlharpsetup.getWidth()-_defmargin);
// All rows are taken to be as tall as the harp-type label.
_h = mostCurrent._lblharptype.getHeight();
// Each separator lies halfway between the bottom of one row and the top of the next.
_y1 = (int) ((mostCurrent._lblspnharptype.getTop()+_h+mostCurrent._lblharptune.getTop())/(double)2);
_y2 = (int) ((mostCurrent._lblspnharptune.getTop()+_h+mostCurrent._lblsamemode.getTop())/(double)2);
_y3 = (int) ((mostCurrent._lblspnsamemode.getTop()+_h+mostCurrent._lblmusictype.getTop())/(double)2);
_y4 = (int) ((mostCurrent._lblspnmusictype.getTop()+_h+mostCurrent._lblhinttype.getTop())/(double)2);
_y5 = (int) ((mostCurrent._lblspnhinttype.getTop()+_h+mostCurrent._lblhintstyle.getTop())/(double)2);
_y6 = (int) ((mostCurrent._lblspnhintstyle.getTop()+_h+mostCurrent._lblblowcolor.getTop())/(double)2);
// These two lines are pushed 2 dip further down than the midpoint.
_y7 = (int) ((mostCurrent._lblspnblowcolor.getTop()+_h+mostCurrent._lbldrawcolor.getTop())/(double)2+Common.DipToCurrent((int) (2)));
_y8 = (int) ((mostCurrent._lblspndrawcolor.getTop()+_h+mostCurrent._lbllanguage.getTop())/(double)2+Common.DipToCurrent((int) (2)));
_y9 = (int) ((mostCurrent._lblspnlanguage.getTop()+_h+mostCurrent._lblys.getTop())/(double)2);
// The last rows have no spinner label, so the gaps are measured from the row labels themselves.
_y10 = (int) ((mostCurrent._lblys.getTop()+_h+mostCurrent._lblyhfw.getTop())/(double)2);
_y11 = (int) ((mostCurrent._lblyhfw.getTop()+_h+mostCurrent._lblsn.getTop())/(double)2);
_y12 = (int) ((_h+mostCurrent._lblsn.getTop()+mostCurrent._lblabout.getTop())/(double)2);
_cvs = new CanvasWrapper();
// Lines are drawn onto the panel itself, so it must already be laid out with its final size.
_cvs.Initialize((android.view.View)(mostCurrent._pnlharpsetup.getObject()));
_cvs.DrawLine((float) (_defmargin),(float) (_y1),(float) (_right),(float) (_y1),Common.Colors.DarkGray,(float) (Common.DipToCurrent((int) (2))));
_cvs.DrawLine((float) (_defmargin),(float) (_y2),(float) (_right),(float) (_y2),Common.Colors.DarkGray,(float) (Common.DipToCurrent((int) (2))));
_cvs.DrawLine((float) (_defmargin),(float) (_y3),(float) (_right),(float) (_y3),Common.Colors.DarkGray,(float) (Common.DipToCurrent((int) (2))));
_cvs.DrawLine((float) (_defmargin),(float) (_y4),(float) (_right),(float) (_y4),Common.Colors.DarkGray,(float) (Common.DipToCurrent((int) (2))));
_cvs.DrawLine((float) (_defmargin),(float) (_y5),(float) (_right),(float) (_y5),Common.Colors.DarkGray,(float) (Common.DipToCurrent((int) (2))));
_cvs.DrawLine((float) (_defmargin),(float) (_y6),(float) (_right),(float) (_y6),Common.Colors.DarkGray,(float) (Common.DipToCurrent((int) (2))));
_cvs.DrawLine((float) (_defmargin),(float) (_y7),(float) (_right),(float) (_y7),Common.Colors.DarkGray,(float) (Common.DipToCurrent((int) (2))));
_cvs.DrawLine((float) (_defmargin),(float) (_y8),(float) (_right),(float) (_y8),Common.Colors.DarkGray,(float) (Common.DipToCurrent((int) (2))));
_cvs.DrawLine((float) (_defmargin),(float) (_y9),(float) (_right),(float) (_y9),Common.Colors.DarkGray,(float) (Common.DipToCurrent((int) (2))));
_cvs.DrawLine((float) (_defmargin),(float) (_y10),(float) (_right),(float) (_y10),Common.Colors.DarkGray,(float) (Common.DipToCurrent((int) (2))));
_cvs.DrawLine((float) (_defmargin),(float) (_y11),(float) (_right),(float) (_y11),Common.Colors.DarkGray,(float) (Common.DipToCurrent((int) (2))));
_cvs.DrawLine((float) (_defmargin),(float) (_y12),(float) (_right),(float) (_y12),Common.Colors.DarkGray,(float) (Common.DipToCurrent((int) (2))));
return "";
}
/**
 * The interstitial is only destroyed when the flag is set, since _interad starts out null.
 */
public static String  _end_and_jump_activity() throws Exception{
if (_flag_interad) { 
mostCurrent._interad.destroy();
 };
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(kaipin.getObject()));
return "";
}
public static String  _jumptomain() throws Exception{
if (_flag_interad) { 
mostCurrent._interad.destroy();
 };
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(main.getObject()));
return "";
}
/**
 * Builds one FontAwesome glyph in colour _c.
 */
public static CSBuilder  _getcircle_unselect(int _c) throws Exception{
CSBuilder _cs = null;
_cs = new CSBuilder();
_cs.Initialize().Color(_c).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr((int) (61708)))).PopAll();
if (true) return _cs;
return null;
}
public static String  _loadmidiinstruments() throws Exception{
JSONParser _parser = null;
Map _m = null;
new Map();
_parser = new JSONParser();
// The asset must hold a JSON object with "cn" and "en" entries.
_parser.Initialize(jm._readfile(mostCurrent.activityBA,File.getDirAssets(),jn._file_midiinstrument_m));
_m = _parser.NextObject();
harpinstrument._midiinstrument.Initialize();
// Chinese for "cn", English for everything else.
switch (BA.switchObjectToInt(starter._s_languageid,"cn","en")) {
case 0: {
harpinstrument._midiinstrument = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap)(_m.Get((Object)("cn"))));
break; }
case 1: {
harpinstrument._midiinstrument = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap)(_m.Get((Object)("en"))));
break; }
default: {
harpinstrument._midiinstrument = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap)(_m.Get((Object)("en"))));
break; }
}
;
return "";
}
public static String  _loadlangtext() throws Exception{
JSONParser _parser = null;
Map _m = null;
new Map();
_parser = new JSONParser();
// The asset must hold a JSON object with "cn" and "en" entries; the chosen one replaces all of
// starter._lang_text.
_parser.Initialize(jm._readfile(mostCurrent.activityBA,File.getDirAssets(),jn._file_lang_text_m));
_m = _parser.NextObject();
// Chinese for "cn", English for everything else.
switch (BA.switchObjectToInt(starter._s_languageid,"cn","en")) {
case 0: {
starter._lang_text = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap)(_m.Get((Object)("cn"))));
break; }
case 1: {
starter._lang_text = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap)(_m.Get((Object)("en"))));
break; }
default: {
starter._lang_text = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap)(_m.Get((Object)("en"))));
break; }
}
;
return "";
}
}
