package com.lanlelor.playtheharmonica;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class harpsetup extends Activity implements B4AActivity {
	public static harpsetup mostCurrent;
	public static BA processBA;
	public static boolean _dialogshown = false;
	public static long _pausetime = 0L;
	public static String _titletext = "";
	public static String _helptext = "";
	public static int _pendingaction = 0;
	public static int _create_run = 0;
	public static int _pause_run = 0;
	public static int _resume_run = 0;
	public static boolean _msgbox_flag = false;
	public static byte _interad_stage = 0;
	public static boolean _flag_interad = false;
	public static long _ad_receive_time = 0L;
	public static boolean _task_create = false;
	public static boolean _task_1s_adshow = false;
	public static long _create_time = 0L;
	public static boolean _task_end_adshow = false;
	public static boolean _flag_ad_close = false;
	public static boolean _adshowing = false;
	public static boolean _adclosed = false;
	public static boolean _adflag = false;
	BA activityBA;

public anywheresoftware.b4a.objects.PanelWrapper _pnlharpsetup = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("HarpSetup",mostCurrent.activityBA);
_loadsetupitems();
mostCurrent._scvharpsetup.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (96),(int) (96),(int) (96)));
mostCurrent._scvharpsetup.getPanel().LoadLayout("HpStp",mostCurrent.activityBA);
// The scroll panel takes the loaded layout's height, so the whole setup list can be scrolled.
mostCurrent._scvharpsetup.getPanel().setHeight(mostCurrent._pnlharpsetup.getHeight());
_setupviews();
_setupadstate();
_setuptimers();
_tasktimer_initial();
// The ad and task state is reset on every create, after the views and timers are set up, and the
// create time is stamped for the ad timing check.
_interad_stage = (byte) (0);
_flag_interad = anywheresoftware.b4a.keywords.Common.False;
_ad_receive_time = (long) (0);
_task_create = anywheresoftware.b4a.keywords.Common.False;
_task_1s_adshow = anywheresoftware.b4a.keywords.Common.False;
_create_time = DateTime.getNow();
_task_end_adshow = anywheresoftware.b4a.keywords.Common.False;
_flag_ad_close = anywheresoftware.b4a.keywords.Common.False;
_pendingaction = _create_run;
_finishcreate();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _cancel = false;
// The back key is always consumed here; every other key is passed on.
_cancel = anywheresoftware.b4a.keywords.Common.True;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Hiding the mask does not end the handling: the same press still goes on to close the help
// document, show an ad or leave.
if (mostCurrent._pnlmask.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._pnlmask.getVisible()) { 
mostCurrent._pnlmask.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._pnlhelpdoc.IsInitialized() && mostCurrent._pnlhelpdoc.getVisible()) { 
mostCurrent._pnlhelpdoc.RemoveAllViews();
mostCurrent._pnlhelpdoc.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlhelpdoc.RemoveView();
 }else {
if (_isadtime(DateTime.getNow())) { 
long _now = DateTime.getNow();
mostCurrent.splash.show(mostCurrent.activityBA, _now);
_showinterstitial();
// Records that this ad is being shown on the way out, before the interstitial is displayed.
_task_end_adshow = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._interstitial.show();
 }else {
_end_and_jump_activity();
 };
 };
 }else {
_cancel = anywheresoftware.b4a.keywords.Common.False;
 };
return _cancel;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
_pausetime = DateTime.getNow();
if (mostCurrent._pnlhelpdoc.IsInitialized() && mostCurrent._pnlhelpdoc.getVisible()) { 
mostCurrent._pnlhelpdoc.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlhelpdoc.RemoveView();
 };
_tasktimer_stop();
_pendingaction = _pause_run;
// Marks the origin as this activity, so the next resume can tell its own pause from an entry
// through the starter.
mostCurrent._starter._fromcode = mostCurrent._starter._from_setup;
_dialogshown = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _activity_resume() throws Exception{
_msgbox_flag = anywheresoftware.b4a.keywords.Common.False;
// Coming from the starter always shows the help document. Otherwise the help document returns only
// after this activity's own pause of 30 minutes or more.
if (mostCurrent._starter._fromcode!=mostCurrent._starter._from_starter) { 
if (mostCurrent._starter._fromcode==mostCurrent._starter._from_setup && _pendingaction==_pause_run) { 
// after 30 minutes in the background the help document is shown again
if (DateTime.getNow()>=_pausetime+60000L*30L) { 
_pendingaction = _resume_run;
_showhelpdoc();
_pendingaction = _resume_run;
return "";
 };
 };
if (_pendingaction==_pause_run) { 
// The task timer restarts only when no ad is showing and none has closed; otherwise the
// interstitial is closed if the ad flag is clear.
if (_adshowing==anywheresoftware.b4a.keywords.Common.False && _adclosed==anywheresoftware.b4a.keywords.Common.False) { 
_tasktimer_start(mostCurrent.mainActivity._splashstate);
 }else if(_adflag==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._interstitial.close();
 };
 }else {
_tasktimer_start(mostCurrent.mainActivity._splashstate);
 };
 }else {
_pendingaction = _resume_run;
_showhelpdoc();
 };
_pendingaction = _resume_run;
return "";
}
public static void  _addscvitem(String[] _item,int _width,int _speeckno,int _jianpuno) throws Exception{
// Started as a resumable sub with no parent, so this method returns once the sub first yields, not
// when the item is finished.
ResumableSub_AddScvItem rsub = new ResumableSub_AddScvItem(null,_item,_width,_speeckno,_jianpuno);
rsub.resume(processBA, null);
}
public static String  _fittextsize(LabelWrapper _lbl,CSBuilder _builder,int _minsize,int _maxsize) throws Exception{
_lbl.setText(BA.ObjectToCharSequence(_builder.getObject()));
boolean _multiline = _lbl.getText().contains("\n");
int _found = 0;
double _limit = (float) _maxsize;
float _size;
// steps the size up from the minimum; the first size that overflows is backed off by one
for (_size = _minsize; _size <= _limit; _size = (float) (_size + 0.0F + 1.0)) {
if (_textoverflow(_lbl, _size, _multiline)) {
_found = 1;
break;
 }
 }
// If no size up to the maximum overflows, the maximum is used; otherwise one step below the first
// overflowing size. With min 8 and max 18, a first overflow at 13 gives 12. If 8 already
// overflows, the result is 7, one below the minimum.
_lbl.setTextSize(_found == 1 ? _size - 1.0F : _maxsize);
return "";
}
public static String  _fitlabeltext(LabelWrapper _lbl,String _text,int _minsize,int _maxsize) throws Exception{
_lbl.setText(BA.ObjectToCharSequence(_text));
boolean _multiline = _lbl.getText().contains("\n");
int _found = 0;
double _limit = (float) _maxsize;
float _size;
for (_size = _minsize; _size <= _limit; _size = (float) (_size + 0.0F + 1.0)) {
if (_textoverflow(_lbl, _size, _multiline)) {
_found = 1;
break;
 }
 }
_lbl.setTextSize(_found == 1 ? _size - 1.0F : _maxsize);
return "";
}
public static int  _measurelabel(int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _title_size = 0;
CSBuilder _builder = null;
int _help_size = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"testlbl");
_lbl.setLeft((int) (0));
_lbl.setWidth(_width);
_lbl.setHeight(_height);
_lbl.setTop((int) (0));
_lbl.setTextSize((float) (18));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbl.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
// The probe label is added to the panel only while sizes are measured and is removed again before
// returning.
mostCurrent._pnlharpsetup.AddView((android.view.View)(_lbl.getObject()),_lbl.getLeft(),_lbl.getTop(),_lbl.getWidth(),_lbl.getHeight());
_builder = new CSBuilder();
_builder.Initialize();
// The two-space pads on each side are part of the measured text, so the fitted size leaves that
// margin around the title.
_builder.Append(BA.ObjectToCharSequence("  ")).PopAll();
_builder.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(_titletext)).PopAll();
_builder.Append(BA.ObjectToCharSequence("  ")).PopAll();
_lbl.setText(BA.ObjectToCharSequence(_builder.getObject()));
_fittextsize(_lbl,_builder,(int) (8),(int) (18));
_title_size = (int) _lbl.getTextSize();
_builder.Initialize();
_builder.Append(BA.ObjectToCharSequence("  ")).PopAll();
_builder.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(_helptext)).PopAll();
_builder.Append(BA.ObjectToCharSequence("  ")).PopAll();
_lbl.setText(BA.ObjectToCharSequence(_builder.getObject()));
_fittextsize(_lbl,_builder,(int) (8),(int) (18));
_help_size = (int) _lbl.getTextSize();
_lbl.RemoveView();
// Returns the smaller of the two fitted sizes, so title and help text can share one size and both
// fit the same label box.
return (int) ((_title_size>=_help_size ? _help_size : _title_size));
}
public static int  _measurebuilder(int _labelwidth,int _labelheight,CSBuilder _stb1) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl_stub = null;
int _title_size = 0;
_lbl_stub = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_stub.Initialize(mostCurrent.activityBA,"testlbl");
_lbl_stub.setLeft((int) (0));
_lbl_stub.setWidth(_labelwidth);
_lbl_stub.setHeight(_labelheight);
_lbl_stub.setTop((int) (0));
_lbl_stub.setTextSize((float) (18));
_lbl_stub.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbl_stub.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._pnlharpsetup.AddView((android.view.View)(_lbl_stub.getObject()),_lbl_stub.getLeft(),_lbl_stub.getTop(),_lbl_stub.getWidth(),_lbl_stub.getHeight());
_lbl_stub.setText(BA.ObjectToCharSequence(_stb1.getObject()));
_fittextsize(_lbl_stub,_stb1,(int) (8),(int) (18));
_title_size = (int) _lbl_stub.getTextSize();
_lbl_stub.RemoveView();
return _title_size;
}
public static String  _btncancel_click() throws Exception{
// Unlike the help cancel button, this also clears the panel's child views and does not check that
// the panel is initialized.
mostCurrent._pnlhelpdoc.RemoveAllViews();
mostCurrent._pnlhelpdoc.RemoveView();
mostCurrent._pnlhelpdoc.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btncancelhelp_click() throws Exception{
if (mostCurrent._pnlhelpdoc.IsInitialized()) { 
mostCurrent._pnlhelpdoc.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlhelpdoc.RemoveView();
 };
return "";
}
}
