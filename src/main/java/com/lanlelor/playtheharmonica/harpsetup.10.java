package com.lanlelor.playtheharmonica;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class harpsetup extends Activity implements B4AActivity{
	public static harpsetup mostCurrent;
    public static byte _interad_stage = 0;
    public static boolean _flag_interad = false;
    public static boolean _task_create = false;
    public static boolean _task_1s_adshow = false;
    public static long _create_time = 0L;
    public static boolean _task_end_adshow = false;
    public static boolean _flag_ad_close = false;
    public static long _close_deadline = 0L;
	BA activityBA;

public static String _timertask_tick() throws Exception{
long _time_now = 0L;
boolean _task_end = false;
// The timer is stopped on every tick and restarted below only if some branch set _task_end; a tick
// that leaves it false ends the polling.
mostCurrent._main._tasktimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_time_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_task_end = false;
if (_task_create==anywheresoftware.b4a.keywords.Common.False) { 
 // First tick: request an interstitial ad when the ad time and request limits allow it
if (_time_now>mostCurrent._licensecheck._ads_time) { 
long _interad_nextrequesttime = 0L;
boolean _ad_hourflag = false;
_interad_nextrequesttime = mostCurrent._adfrequencymanager._interad_nextrequesttime(mostCurrent.activityBA);
_ad_hourflag = mostCurrent._adfrequencymanager._interad_canrequest(mostCurrent.activityBA,_time_now);
// Both conditions must hold: the stored next request time has passed, and the frequency manager
// allows another request at this moment.
if (_time_now>_interad_nextrequesttime && _ad_hourflag) { 
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"intstl1",mostCurrent._activity.getObject(),mostCurrent._counterstore._interad_posid);
mostCurrent._interstitialad.setVideoOption((int) (5),(int) (60),anywheresoftware.b4a.keywords.Common.True,mostCurrent._interstitialad.AutoPlayPolicy_WIFI,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._interstitialad.setMediaListener();
mostCurrent._interstitialad.loadAD();
_interad_stage = (byte) (0);
// Marks that an ad was requested, so the next tick tries to show it.
_flag_interad = anywheresoftware.b4a.keywords.Common.True;
// Records the request time right after loadAD so the frequency limits count this request.
mostCurrent._adfrequencymanager._interad_saverequesttime(mostCurrent.activityBA,_time_now);
 };
 };
if (mostCurrent._pnlmask.IsInitialized()) { 
if (mostCurrent._pnlmask.getVisible()) { 
mostCurrent._pnlmask.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Static flag: later ticks take the show/close branches until other code clears it.
_task_create = anywheresoftware.b4a.keywords.Common.True;
_task_end = anywheresoftware.b4a.keywords.Common.True;
 }else 
{ 
if (_task_1s_adshow==anywheresoftware.b4a.keywords.Common.False) { 
if (_flag_interad==anywheresoftware.b4a.keywords.Common.True) { 
 // The loaded ad is only shown within the first second after creation
if (_time_now<_create_time+1000) { 
if (_ad_canshow(_time_now)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._adfrequencymanager._interad_saveshowtime(mostCurrent.activityBA,_time_now);
_maininapp_stoploadad();
// Set before show() so the timer keeps polling for the close that follows.
_task_end = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._interstitialad.show();
_task_1s_adshow = anywheresoftware.b4a.keywords.Common.True;
 }else {
_task_end = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
// The one-second window has passed, so showing is abandoned and ticks move on to the close branch.
_task_1s_adshow = anywheresoftware.b4a.keywords.Common.True;
_task_end = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
// No ad was requested, so the show step is skipped.
_task_1s_adshow = anywheresoftware.b4a.keywords.Common.True;
_task_end = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
 // After the ad was closed, leave the activity once a short delay has passed
if (_task_end_adshow==anywheresoftware.b4a.keywords.Common.True) { 
if (_flag_ad_close==anywheresoftware.b4a.keywords.Common.True) { 
// For example, with _close_deadline 5000 the jump happens on the first tick after 5100 ms.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_close_deadline+100) { 
// Cleared before the jump so the activity is left only once.
_task_end_adshow = anywheresoftware.b4a.keywords.Common.False;
// _task_end stays false here, so the timer is not restarted after leaving.
_end_and_jump_activity();
 }else {
_task_end = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 };
 };
 // Restart the timer for the next tick
if (_task_end==anywheresoftware.b4a.keywords.Common.True) { 
_tasktimer_start(mostCurrent._main._task_interval);
 };
return "";
}
/**
 * Reads an encrypted asset, picks one comma-separated line for the current language, splits it
 * into labels, then builds the list from them; the other label loaders follow the same steps.
 */
public static String  _loadblowcolorlabels() throws Exception{
String _text = "";
String[] _textlines = null;
_text = mostCurrent._encryptedfiles.readEncrypted(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._counterstore._file_bwcllist_m);
_textlines = new String[(int) (0)];
java.util.Arrays.fill(_textlines,"");
_textlines = mostCurrent._zwmodule.splitLines(mostCurrent.activityBA,_text);
// The line index is the language index plus 2, so index 0 reads the third line; a file with too
// few lines throws here.
mostCurrent._starter._s_blowcolorlabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_textlines[mostCurrent._starter._int32_s_languageidindex+(int) (2)]);
// Runs after the labels are stored, because the list is built from them.
_createblowcolorlist();
return "";
}
public static String  _loaddrawcolorlabels() throws Exception{
String _text = "";
String[] _textlines = null;
_text = mostCurrent._encryptedfiles.readEncrypted(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._counterstore._file_dwcllist_m);
_textlines = new String[(int) (0)];
java.util.Arrays.fill(_textlines,"");
_textlines = mostCurrent._zwmodule.splitLines(mostCurrent.activityBA,_text);
mostCurrent._starter._s_drawcolorlabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_textlines[mostCurrent._starter._int32_s_languageidindex+(int) (2)]);
_createdrawcolorlist();
return "";
}
public static String  _loadharptypelabels() throws Exception{
String _text = "";
String[] _textlines = null;
_text = mostCurrent._encryptedfiles.readEncrypted(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._counterstore._file_harptypelist_m);
_textlines = new String[(int) (0)];
java.util.Arrays.fill(_textlines,"");
_textlines = mostCurrent._zwmodule.splitLines(mostCurrent.activityBA,_text);
mostCurrent._starter._s_harptypelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_textlines[mostCurrent._starter._int32_s_languageidindex+(int) (2)]);
_createharptypelist();
return "";
}
public static String  _loadharphintstylelabels() throws Exception{
String _text = "";
String[] _textlines = null;
_text = mostCurrent._encryptedfiles.readEncrypted(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._counterstore._file_htsylist_m);
_textlines = new String[(int) (0)];
java.util.Arrays.fill(_textlines,"");
_textlines = mostCurrent._zwmodule.splitLines(mostCurrent.activityBA,_text);
mostCurrent._starter._s_harphintstylelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_textlines[mostCurrent._starter._int32_s_languageidindex+(int) (2)]);
_createharphintstylelist();
return "";
}
public static String  _loadharphinttypelabels() throws Exception{
String _text = "";
String[] _textlines = null;
_text = mostCurrent._encryptedfiles.readEncrypted(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._counterstore._file_httplist_m);
_textlines = new String[(int) (0)];
java.util.Arrays.fill(_textlines,"");
_textlines = mostCurrent._zwmodule.splitLines(mostCurrent.activityBA,_text);
mostCurrent._starter._s_harphinttypelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_textlines[mostCurrent._starter._int32_s_languageidindex+(int) (2)]);
_createharphinttypelist();
return "";
}
public static String  _loadharpmusictypelabels() throws Exception{
String _text = "";
String[] _textlines = null;
_text = mostCurrent._encryptedfiles.readEncrypted(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._counterstore._file_mstplist_m);
_textlines = new String[(int) (0)];
java.util.Arrays.fill(_textlines,"");
_textlines = mostCurrent._zwmodule.splitLines(mostCurrent.activityBA,_text);
mostCurrent._starter._s_harpmusictypelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_textlines[mostCurrent._starter._int32_s_languageidindex+(int) (2)]);
_createharpmusictypelist();
return "";
}
}
