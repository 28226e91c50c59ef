/*
 * Bootstraps the app's shared runtime as a background service and loads the user's saved
 * preferences along with the asset lists those preferences choose from. onCreate builds one
 * processBA per process, calls main's initializeProcessGlobals by reflection, then raises
 * service_create, which runs the _load* methods in a fixed order. Each setting loader reads a
 * small file through zwmodule, resets unknown values to a default and rewrites the file. Each list
 * loader reads an encrypted asset through jm into parallel name and label arrays, choosing the
 * label row by _int32_s_languageidindex, so the language must be loaded first. Start commands run
 * service_start, which waits for an NTP sync and passes the time to pid, while reward-ad callbacks
 * are forwarded to kaipin.
 */
package com.lanlelor.playtheharmonica;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Most state is held in static fields, so activity modules read the loaded settings through
 * starter's fields rather than through a service instance.
 */
public class starter extends android.app.Service{
	/**
	 * Turns a broadcast into a start of this service, carrying the received intent as an extra
	 * under b4a_internal_intent.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            // A null intent still starts the service, just without the extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }

    }
    /**
     * Set in onCreate; the static methods below reach zwmodule, jm, jn, pid and the other module
     * fields through this instance, so they depend on onCreate having run.
     */
    static starter mostCurrent;
	/**
	 * Created only once per process because of the null check in onCreate, so it and the static
	 * fields outlive a destroyed and recreated service.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs initializeProcessGlobals and
        // registers subs; later re-creations skip this block and keep the existing static state.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.lanlelor.playtheharmonica", "com.lanlelor.playtheharmonica.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                
                // The class name is the package name plus ".main". Any reflection failure is
                // rethrown unchecked, which aborts service creation.
                Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
                cls.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
		throw new RuntimeException(e);
	    }
            // Registers this class's subs by name, so it must run before raiseEvent and before
            // handleStart looks up service_start in htSubs.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is made on every creation while processBA is reused, so processBA.service
        // is pointed at the current instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lanlelor.playtheharmonica.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Runs _service_create synchronously, so every setting and list is loaded before any start
        // command is handled.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // Runs start Runnables that onStartCommand queued through addWaitForLayout.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy callback forwards to onStartCommand with zero flags and a zero start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper returns true, only the Runnable passed to it can lead to handleStart.
    	// When it returns false, the start is queued instead.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// The queued Runnable raises service_create again before handleStart, then removes
			// itself from the wait list.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: after the system kills the process, the service is not recreated unless a
		// new start intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Raises service_taskremoved, which drops the reward ad reference.
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    /**
     * Does nothing if no service_start sub is registered. _service_start takes one IntentWrapper,
     * so for this class the first branch runs and the intent is wrapped by the helper before the
     * event is raised.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public void onDestroy() {
        // Only logs. processBA and all static fields stay in place, so the next onCreate skips the
        // one-time setup.
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Binding is not supported; clients can only start the service.
        return null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Each setting group uses the same fields: an id saved in a file, the id's index in the name
 * array, a count holding the last valid index (list length minus one), and parallel name and label
 * arrays read from an asset.
 */
public static String  _s_harpid = "";
public static int  _int32_s_harpidindex = 0;
public static int  _int32_harptypeno = 0;
public static String [] _s_harptypename = null;
public static String [] _s_harptypelabel = null;
public static String  _s_harptune = "";
public static int  _int32_s_harptuneindex = 0;
public static int  _int32_harptuneno = 0;
public static String [] _s_harptunename = null;
public static anywheresoftware.b4a.objects.collections.Map  _harpmap = null;
public static String  _s_harpsamemodeid = "";
public static int  _int32_s_harpsamemodeidindex = 0;
public static int  _int32_harpsamemodeno = 0;
public static String [] _s_harpsamemodename = null;
public static String [] _s_harpsamemodelabel = null;
public static String  _s_harpmusictypeid = "";
public static int  _int32_s_harpmusictypeidindex = 0;
public static int  _int32_harpmusictypeno = 0;
public static String [] _s_harpmusictypename = null;
public static String [] _s_harpmusictypelabel = null;
public static String  _s_harphinttypeid = "";
public static int  _int32_s_harphinttypeidindex = 0;
public static int  _int32_harphinttypeno = 0;
public static String [] _s_harphinttypename = null;
public static String [] _s_harphinttypelabel = null;
public static String  _s_harphintstyleid = "";
public static int  _int32_s_harphintstyleidindex = 0;
public static int  _int32_harphintstyleno = 0;
public static String [] _s_harphintstylename = null;
public static String [] _s_harphintstylelabel = null;
/**
 * The selected colour name is stored in a file. _blow_rgb is derived from it each time
 * _loadblowcolor runs, and the draw colour fields follow the same pattern.
 */
public static String  _selectedblowcolor = "";
public static int  _int32_blowcolorindex = 0;
public static int  _int32_blowcolorno = 0;
public static String [] _s_blowcolorname = null;
public static String [] _s_blowcolorlabel = null;
public static String  _selecteddrawcolor = "";
public static int  _int32_drawcolorindex = 0;
public static int  _int32_drawcolorno = 0;
public static String [] _s_drawcolorname = null;
public static String [] _s_drawcolorlabel = null;
public static String  _s_languageid = "";
public static int  _int32_s_languageidindex = 0;
public static int  _int32_languageno = 0;
public static String [] _s_languagename = null;
public static String [] _s_languagelabel = null;
/**
 * Text table for the current language, taken from one entry of the language JSON asset by
 * _loadlangtext.
 */
public static anywheresoftware.b4a.objects.collections.Map  _lang_text = null;
public static anywheresoftware.b4a.objects.collections.List  _songlist = null;
public static int  _int32_recentsongvalue = 0;
public static int  _int32_recentgroupvalue = 0;
public static int  _int32_s_songplaytunevalue = 0;
public static String  _s_abcsongspath = "";
public static anywheresoftware.b4a.objects.collections.Map  _settingsmap = null;
public static anywheresoftware.b4a.objects.RuntimePermissions  _permissions = null;
/**
 * Codes for the module a screen was opened from: 1 to 8 for the modules and 0 for starter.
 * _fromcode starts at 0.
 */
public static int  _from_main = 0;
public static int  _from_kaipin = 0;
public static int  _from_main_create = 0;
public static int  _from_instr = 0;
public static int  _from_xlist = 0;
public static int  _from_setup = 0;
public static int  _from_shop = 0;
public static int  _from_help = 0;
public static int  _from_starter = 0;
public static int  _fromcode = 0;
public static String  _file_yinsi = "";
public static anywheresoftware.b4a.objects.collections.Map  _songindexmap = null;
public static boolean  _flag_yinsi = false;
public static String  _albumtype_favor = "";
public static String  _albumtype_appfree = "";
public static String  _albumtype_appexample = "";
public static String  _albumtype_appshop = "";
public static String  _albumtype_user = "";
public static String  _albumtype_err_index = "";
public static String  _albumtype_err_sstmiss = "";
public static String  _albumtype_err_type = "";
/**
 * _phoneready and _netready are set in _process_globals only.
 */
public static anywheresoftware.b4a.phone.Phone  _phone = null;
public static boolean  _phoneready = false;
public static boolean  _netready = false;
public static int  _music_instrumentno = 0;
public static int  _blow_rgb = 0;
public static int  _draw_rgb = 0;
public static boolean  _flag_shifttunevalue = false;
public static boolean  _flag_harpchange_kaipin = false;
/**
 * Reward ad state: _rewardad_requested is set once a load is requested, and _rewardad_loaded is
 * true between the onadload and onadclose callbacks.
 */
public static int  _rewardad_pending_index = 0;
public static sntp _ntpclient = null;
public static smm.GDTSDKunionNoPluginwrapperpackage.RewardADwrapper  _rewardad = null;
public static boolean  _rewardad_requested = false;
public static boolean  _rewardad_loaded = false;
public static boolean  _showads = false;
public static boolean  _albumenabled = false;
public static int  _pendingindex = 0;
public static String  _flag_languagemode = "";
/**
 * Instance references to the app's other modules; the static code reaches them only through
 * mostCurrent.
 */
public com.lanlelor.playtheharmonica.main _main = null;
public com.lanlelor.playtheharmonica.kaipin _kaipin = null;
public com.lanlelor.playtheharmonica.harpsetup _harpsetup = null;
public com.lanlelor.playtheharmonica.harpinstrument _harpinstrument = null;
public com.lanlelor.playtheharmonica.jn _jn = null;
public com.lanlelor.playtheharmonica.shop _shop = null;
public com.lanlelor.playtheharmonica.harpmusicxlist _harpmusicxlist = null;
public com.lanlelor.playtheharmonica.pr _pr = null;
public com.lanlelor.playtheharmonica.helpdoc _helpdoc = null;
public com.lanlelor.playtheharmonica.hx _hx = null;
public com.lanlelor.playtheharmonica.jm _jm = null;
public com.lanlelor.playtheharmonica.mdp _mdp = null;
public com.lanlelor.playtheharmonica.mph _mph = null;
public com.lanlelor.playtheharmonica.pid _pid = null;
public com.lanlelor.playtheharmonica.qqaderr _qqaderr = null;
public com.lanlelor.playtheharmonica.qx _qx = null;
public com.lanlelor.playtheharmonica.rsplsh _rsplsh = null;
public com.lanlelor.playtheharmonica.uskis _uskis = null;
public com.lanlelor.playtheharmonica.zwmodule _zwmodule = null;
public com.lanlelor.playtheharmonica.httputils2service _httputils2service = null;
/**
 * Returns true for every uncaught error; the result goes back to the runtime's error handling.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Needs _loadblowcolorlist to have filled _s_blowcolorname and _int32_blowcolorno. With no saved
 * file it picks index 0 and writes it. Otherwise it searches for the saved name and records its
 * index.
 */
public static String  _loadblowcolor() throws Exception{
boolean _found = false;
if (mostCurrent._zwmodule._isrootdirexists(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
_selectedblowcolor = _s_blowcolorname[(int) (0)];
_int32_blowcolorindex = (int) (0);
mostCurrent._zwmodule._writerootfile(processBA,_selectedblowcolor);
 }else {
_selectedblowcolor = mostCurrent._zwmodule._readrootfile(processBA);
_found = anywheresoftware.b4a.keywords.Common.False;
{
// The bound is inclusive because the count holds the last index. For example, a list whose first
// line is 5 gives a limit of 4 and checks indices 0 to 4.
final int step4 = 1;
final int limit4 = _int32_blowcolorno;
for (int _i = (int) (0) ;_i <= limit4 ;_i = _i + step4 ) {
if (_selectedblowcolor.equals(_s_blowcolorname[_i])) { 
_int32_blowcolorindex = _i;
_found = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
// a stored colour that is no longer listed falls back to the first one
if (_found==anywheresoftware.b4a.keywords.Common.False) { 
_selectedblowcolor = _s_blowcolorname[(int) (0)];
_int32_blowcolorindex = (int) (0);
mostCurrent._zwmodule._writerootfile(processBA,_selectedblowcolor);
 };
 };
// Runs on every path, so _blow_rgb always matches _selectedblowcolor after the call.
_blow_rgb = mostCurrent._zwmodule._stringhex_2_rgb(processBA,_selectedblowcolor);
return "";
}
public static String  _loadblowcolorlist() throws Exception{
String _file_list = "";
String[] _list0 = null;
_file_list = mostCurrent._jm.readEncryptedText(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_bwcllist_m);
_list0 = new String[(int) (0)];
java.util.Arrays.fill(_list0,"");
_list0 = mostCurrent._zwmodule._splitlines(processBA,_file_list);
// The count is stored as the last index: a first line of 6 gives 5.
_int32_blowcolorno = (int) (mostCurrent._zwmodule._string_2_int(processBA,_list0[(int) (0)])-1);
_s_blowcolorname = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (1)]);
_s_blowcolorlabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (_int32_s_languageidindex+2)]);
return "";
}
/**
 * Gets the default Locale by reflection and returns its country code, which Locale gives as an
 * empty string when no country is set.
 */
public static String  _getlocalecountry() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _locale = null;
_locale = new anywheresoftware.b4a.agraham.reflection.Reflection();
_locale.Target = (Object)(_locale.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null)));
return BA.ObjectToString(_locale.RunMethod("getCountry"));
}
/**
 * Needs _loadinstrumentjson first, because the stored number is checked against
 * harpinstrument._instrumentitems. A missing file is created with 75.
 */
public static String  _loadmusicinstrument() throws Exception{
if (mostCurrent._zwmodule._isinstrumentnumfileexists(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._zwmodule._writeinstrumentnumfile(processBA,"75");
 };
// The number is parsed here and turned back into a string for the key lookup, so a saved 75 is
// looked up as the key 75.
_music_instrumentno = mostCurrent._zwmodule._string_2_int(processBA,mostCurrent._zwmodule._readinstrumentnumfile(processBA));
// an instrument that is no longer listed falls back to the first one
if (mostCurrent._harpinstrument._instrumentitems.ContainsKey((Object)(BA.NumberToString(_music_instrumentno)))==anywheresoftware.b4a.keywords.Common.False) { 
// Uses the key the map returns at position 0.
_music_instrumentno = mostCurrent._zwmodule._string_2_int(processBA,BA.ObjectToString(mostCurrent._harpinstrument._instrumentitems.GetKeyAt((int) (0))));
 };
return "";
}
/**
 * Reads the top level with NextObject, so the asset must hold a JSON object. The parsed map
 * replaces the one just initialised.
 */
public static String  _loadinstrumentjson() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(mostCurrent._jm.readEncryptedText(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_instrumentlist_m));
mostCurrent._harpinstrument._instrumentitems.Initialize();
mostCurrent._harpinstrument._instrumentitems = _json.NextObject();
return "";
}
/**
 * Mirrors _loadblowcolor, but with no saved file it picks index 1 instead of 0, so the draw colour
 * list needs at least two names. It needs _loaddrawcolorlist first.
 */
public static String  _loaddrawcolor() throws Exception{
boolean _found = false;
if (mostCurrent._zwmodule._isrootdirexists2(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
_selecteddrawcolor = _s_drawcolorname[(int) (1)];
_int32_drawcolorindex = (int) (1);
mostCurrent._zwmodule._writerootfile2(processBA,_selecteddrawcolor);
 }else {
_selecteddrawcolor = mostCurrent._zwmodule._readrootfile2(processBA);
_found = anywheresoftware.b4a.keywords.Common.False;
{
final int step4 = 1;
final int limit4 = _int32_drawcolorno;
for (int _i = (int) (0) ;_i <= limit4 ;_i = _i + step4 ) {
if (_selecteddrawcolor.equals(_s_drawcolorname[_i])) { 
_int32_drawcolorindex = _i;
_found = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
// a stored colour that is no longer listed falls back to the second one
if (_found==anywheresoftware.b4a.keywords.Common.False) { 
_selecteddrawcolor = _s_drawcolorname[(int) (1)];
_int32_drawcolorindex = (int) (1);
mostCurrent._zwmodule._writerootfile2(processBA,_selecteddrawcolor);
 };
 };
// Like _blow_rgb, recomputed on every path from the final selection.
_draw_rgb = mostCurrent._zwmodule._stringhex_2_rgb(processBA,_selecteddrawcolor);
return "";
}
/**
 * Same line layout and language row rule as _loadblowcolorlist, read from the draw colour asset.
 */
public static String  _loaddrawcolorlist() throws Exception{
String _file_list = "";
String[] _list0 = null;
_file_list = mostCurrent._jm.readEncryptedText(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_dwcllist_m);
_list0 = new String[(int) (0)];
java.util.Arrays.fill(_list0,"");
_list0 = mostCurrent._zwmodule._splitlines(processBA,_file_list);
_int32_drawcolorno = (int) (mostCurrent._zwmodule._string_2_int(processBA,_list0[(int) (0)])-1);
_s_drawcolorname = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (1)]);
_s_drawcolorlabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (_int32_s_languageidindex+2)]);
return "";
}
/**
 * A missing file is created empty. A saved tune is kept only if it matches one of the twelve
 * values in the switch; anything else is reset and the file rewritten.
 */
public static String  _loadharptune() throws Exception{
if (mostCurrent._zwmodule._isharptunefileexists(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._zwmodule._writeharptunefile(processBA,"");
_s_harptune = "";
 }else {
_s_harptune = mostCurrent._zwmodule._readharptunefile(processBA);
switch (BA.switchObjectToInt(_s_harptune,"","","","","","","","","","","","")) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11:
 break;
default:
_s_harptune = "";
mostCurrent._zwmodule._writeharptunefile(processBA,"");
 break;
}
;
 };
return "";
}
/**
 * Same pattern with seven accepted values. It must run before _loadharptypelist, which looks up
 * the index of _s_harpid.
 */
public static String  _loadharpid() throws Exception{
if (mostCurrent._zwmodule._isharptypefileexists(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
_s_harpid = "";
mostCurrent._zwmodule._writeharptypefile(processBA,_s_harpid);
 }else {
_s_harpid = mostCurrent._zwmodule._readharptypefile(processBA);
switch (BA.switchObjectToInt(_s_harpid,"","","","","","","")) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6:
 break;
default:
_s_harpid = "";
mostCurrent._zwmodule._writeharptypefile(processBA,"");
 break;
}
;
 };
return "";
}
/**
 * Fills the type arrays and finds the index of _s_harpid. If no name matches, _int32_s_harpidindex
 * keeps its earlier value, which is 0 after _process_globals.
 */
public static String  _loadharptypelist() throws Exception{
String _file_list = "";
String[] _list0 = null;
_file_list = mostCurrent._jm.readEncryptedText(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_harptypelist_m);
_list0 = new String[(int) (0)];
java.util.Arrays.fill(_list0,"");
_list0 = mostCurrent._zwmodule._splitlines(processBA,_file_list);
_int32_harptypeno = (int) (mostCurrent._zwmodule._string_2_int(processBA,_list0[(int) (0)])-1);
_s_harptypename = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (1)]);
_s_harptypelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (_int32_s_languageidindex+2)]);
{
final int step5 = 1;
final int limit5 = _int32_harptypeno;
for (int _i = (int) (0) ;_i <= limit5 ;_i = _i + step5 ) {
if (_s_harptypename[_i].equals(_s_harpid)) { 
_int32_s_harpidindex = _i;
if (true) break;
 };
 }
};
return "";
}
/**
 * Accepts aa to ee and falls back to aa, writing aa on both the missing-file path and the reset
 * path.
 */
public static String  _loadharphintstyle() throws Exception{
if (mostCurrent._zwmodule._isharphtsyfileexists(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._zwmodule._writeharphtsyfile(processBA,"aa");
_s_harphintstyleid = "aa";
 }else {
_s_harphintstyleid = mostCurrent._zwmodule._readharphtsyfile(processBA);
switch (BA.switchObjectToInt(_s_harphintstyleid,"aa","bb","cc","dd","ee")) {
case 0: case 1: case 2: case 3: case 4:
 break;
default:
_s_harphintstyleid = "aa";
mostCurrent._zwmodule._writeharphtsyfile(processBA,"aa");
 break;
}
;
 };
return "";
}
/**
 * Same layout as the other list loaders. It locates _s_harphintstyleid, so _loadharphintstyle must
 * run first. With no match the index stays unchanged.
 */
public static String  _loadharphintstylelist() throws Exception{
String _file_list = "";
String[] _list0 = null;
_file_list = mostCurrent._jm.readEncryptedText(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_htsylist_m);
_list0 = new String[(int) (0)];
java.util.Arrays.fill(_list0,"");
_list0 = mostCurrent._zwmodule._splitlines(processBA,_file_list);
_int32_harphintstyleno = (int) (mostCurrent._zwmodule._string_2_int(processBA,_list0[(int) (0)])-1);
_s_harphintstylename = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (1)]);
_s_harphintstylelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (_int32_s_languageidindex+2)]);
{
final int step5 = 1;
final int limit5 = _int32_harphintstyleno;
for (int _i = (int) (0) ;_i <= limit5 ;_i = _i + step5 ) {
if (_s_harphintstylename[_i].equals(_s_harphintstyleid)) { 
_int32_s_harphintstyleidindex = _i;
if (true) break;
 };
 }
};
return "";
}
/**
 * Accepts aa, bb or cc and falls back to aa, rewriting the file on fallback.
 */
public static String  _loadharphinttype() throws Exception{
if (mostCurrent._zwmodule._isharphttpfileexists(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._zwmodule._writeharphttpfile(processBA,"aa");
_s_harphinttypeid = "aa";
 }else {
_s_harphinttypeid = mostCurrent._zwmodule._readharphttpfile(processBA);
switch (BA.switchObjectToInt(_s_harphinttypeid,"aa","bb","cc")) {
case 0: case 1: case 2:
 break;
default:
_s_harphinttypeid = "aa";
mostCurrent._zwmodule._writeharphttpfile(processBA,"aa");
 break;
}
;
 };
return "";
}
/**
 * Locates _s_harphinttypeid in the hint type names, so _loadharphinttype must run first. With no
 * match the index stays unchanged.
 */
public static String  _loadharphinttypelist() throws Exception{
String _file_list = "";
String[] _list0 = null;
_file_list = mostCurrent._jm.readEncryptedText(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_httplist_m);
_list0 = new String[(int) (0)];
java.util.Arrays.fill(_list0,"");
_list0 = mostCurrent._zwmodule._splitlines(processBA,_file_list);
_int32_harphinttypeno = (int) (mostCurrent._zwmodule._string_2_int(processBA,_list0[(int) (0)])-1);
_s_harphinttypename = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (1)]);
_s_harphinttypelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (_int32_s_languageidindex+2)]);
{
final int step5 = 1;
final int limit5 = _int32_harphinttypeno;
for (int _i = (int) (0) ;_i <= limit5 ;_i = _i + step5 ) {
if (_s_harphinttypename[_i].equals(_s_harphinttypeid)) { 
_int32_s_harphinttypeidindex = _i;
if (true) break;
 };
 }
};
return "";
}
/**
 * Parses the encrypted instrument-name asset and wraps one entry of its top-level object as
 * harpinstrument._instrumentnames. The cast to MyMap requires that entry to be a JSON object.
 */
public static String  _loadmidiinstrument() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map0 = null;
anywheresoftware.b4a.objects.collections.JSONParser _json0 = null;
_map0 = new anywheresoftware.b4a.objects.collections.Map();
_json0 = new anywheresoftware.b4a.objects.collections.JSONParser();
_json0.Initialize(mostCurrent._jm.readEncryptedText(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_midiinstrument_m));
_map0 = _json0.NextObject();
mostCurrent._harpinstrument._instrumentnames.Initialize();
switch (BA.switchObjectToInt(_s_languageid,"","")) {
case 0:
mostCurrent._harpinstrument._instrumentnames = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_map0.Get((Object)("")))));
 break;
case 1:
mostCurrent._harpinstrument._instrumentnames = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_map0.Get((Object)("")))));
 break;
default:
mostCurrent._harpinstrument._instrumentnames = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_map0.Get((Object)("")))));
 break;
}
;
return "";
}
/**
 * Builds _lang_text the same way from the language text asset, switching on _s_languageid, so
 * _loadlanguageid must run first.
 */
public static String  _loadlangtext() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map0 = null;
anywheresoftware.b4a.objects.collections.JSONParser _json0 = null;
_map0 = new anywheresoftware.b4a.objects.collections.Map();
_json0 = new anywheresoftware.b4a.objects.collections.JSONParser();
_json0.Initialize(mostCurrent._jm.readEncryptedText(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_lang_text_m));
_map0 = _json0.NextObject();
switch (BA.switchObjectToInt(_s_languageid,"","")) {
case 0:
_lang_text = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_map0.Get((Object)("")))));
 break;
case 1:
_lang_text = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_map0.Get((Object)("")))));
 break;
default:
_lang_text = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_map0.Get((Object)("")))));
 break;
}
;
return "";
}
/**
 * With no saved file, the default locale country is used and the chosen id is written. A saved id
 * is kept only if it matches one of the two values in the switch; otherwise it is reset and
 * rewritten.
 */
public static String  _loadlanguageid() throws Exception{
if (mostCurrent._zwmodule._islanguagefileexists(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(_getlocalecountry(),"","")) {
case 0: case 1:
_s_languageid = "";
mostCurrent._zwmodule._writelanguagefile(processBA,_s_languageid);
 break;
default:
_s_languageid = "";
mostCurrent._zwmodule._writelanguagefile(processBA,_s_languageid);
 break;
}
;
 }else {
_s_languageid = mostCurrent._zwmodule._readlanguagefile(processBA);
switch (BA.switchObjectToInt(_s_languageid,"","")) {
case 0: case 1:
 break;
default:
_s_languageid = "";
mostCurrent._zwmodule._writelanguagefile(processBA,_s_languageid);
 break;
}
;
 };
return "";
}
public static String  _loadlanguagelist() throws Exception{
String _file_list = "";
String[] _list0 = null;
_file_list = mostCurrent._jm.readEncryptedText(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_languagelist_m);
_list0 = new String[(int) (0)];
java.util.Arrays.fill(_list0,"");
_list0 = mostCurrent._zwmodule._splitlines(processBA,_file_list);
_int32_languageno = (int) (mostCurrent._zwmodule._string_2_int(processBA,_list0[(int) (0)])-1);
_s_languagename = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (1)]);
_s_languagelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (2)]);
{
final int step5 = 1;
final int limit5 = _int32_languageno;
for (int _i = (int) (0) ;_i <= limit5 ;_i = _i + step5 ) {
if (_s_languagename[_i].equals(_s_languageid)) { 
_int32_s_languageidindex = _i;
if (true) break;
 };
 }
};
return "";
}
/**
 * Accepts aa or cc and falls back to cc, rewriting the file on fallback.
 */
public static String  _loadmusictype() throws Exception{
if (mostCurrent._zwmodule._ishpmsfileexists(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._zwmodule._writehpmsfile(processBA,"cc");
_s_harpmusictypeid = "cc";
 }else {
_s_harpmusictypeid = mostCurrent._zwmodule._readhpmsfile(processBA);
switch (BA.switchObjectToInt(_s_harpmusictypeid,"aa","cc")) {
case 0: case 1:
 break;
default:
_s_harpmusictypeid = "cc";
mostCurrent._zwmodule._writehpmsfile(processBA,"cc");
 break;
}
;
 };
return "";
}
/**
 * Locates _s_harpmusictypeid, so _loadmusictype must run first. With no match the index stays
 * unchanged.
 */
public static String  _loadmusictypelist() throws Exception{
String _file_list = "";
String[] _list0 = null;
_file_list = mostCurrent._jm.readEncryptedText(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_mstplist_m);
_list0 = new String[(int) (0)];
java.util.Arrays.fill(_list0,"");
_list0 = mostCurrent._zwmodule._splitlines(processBA,_file_list);
_int32_harpmusictypeno = (int) (mostCurrent._zwmodule._string_2_int(processBA,_list0[(int) (0)])-1);
_s_harpmusictypename = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (1)]);
_s_harpmusictypelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (_int32_s_languageidindex+2)]);
{
final int step5 = 1;
final int limit5 = _int32_harpmusictypeno;
for (int _i = (int) (0) ;_i <= limit5 ;_i = _i + step5 ) {
if (_s_harpmusictypename[_i].equals(_s_harpmusictypeid)) { 
_int32_s_harpmusictypeidindex = _i;
if (true) break;
 };
 }
};
return "";
}
/**
 * Accepts aa to ee and falls back to cc, not to the first value.
 */
public static String  _loadharpsamemode() throws Exception{
if (mostCurrent._zwmodule._issmmdfileexists(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._zwmodule._writesmmdfile(processBA,"cc");
_s_harpsamemodeid = "cc";
 }else {
_s_harpsamemodeid = mostCurrent._zwmodule._readsmmdfile(processBA);
switch (BA.switchObjectToInt(_s_harpsamemodeid,"aa","bb","cc","dd","ee")) {
case 0: case 1: case 2: case 3: case 4:
 break;
default:
_s_harpsamemodeid = "cc";
mostCurrent._zwmodule._writesmmdfile(processBA,"cc");
 break;
}
;
 };
return "";
}
/**
 * Locates _s_harpsamemodeid, so _loadharpsamemode must run first. With no match the index stays
 * unchanged.
 */
public static String  _loadharpsamemodelist() throws Exception{
String _file_list = "";
String[] _list0 = null;
_file_list = mostCurrent._jm.readEncryptedText(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_smmdlist_m);
_list0 = new String[(int) (0)];
java.util.Arrays.fill(_list0,"");
_list0 = mostCurrent._zwmodule._splitlines(processBA,_file_list);
_int32_harpsamemodeno = (int) (mostCurrent._zwmodule._string_2_int(processBA,_list0[(int) (0)])-1);
_s_harpsamemodename = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (1)]);
_s_harpsamemodelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_list0[(int) (_int32_s_languageidindex+2)]);
{
final int step5 = 1;
final int limit5 = _int32_harpsamemodeno;
for (int _i = (int) (0) ;_i <= limit5 ;_i = _i + step5 ) {
if (_s_harpsamemodename[_i].equals(_s_harpsamemodeid)) { 
_int32_s_harpsamemodeidindex = _i;
if (true) break;
 };
 }
};
return "";
}
/**
 * Resets every static field to its starting value. The pre-sized arrays (20, 12, 10 and 15
 * entries) are placeholders; the list loaders replace them with split results whose length comes
 * from the assets.
 */
public static String  _process_globals() throws Exception{
_s_harpid = "";
_int32_s_harpidindex = (int) (0);
_int32_harptypeno = (int) (0);
_s_harptypename = new String[(int) (20)];
java.util.Arrays.fill(_s_harptypename,"");
_s_harptypelabel = new String[(int) (20)];
java.util.Arrays.fill(_s_harptypelabel,"");
_s_harptune = "";
_int32_s_harptuneindex = (int) (0);
_int32_harptuneno = (int) (0);
_s_harptunename = new String[(int) (12)];
java.util.Arrays.fill(_s_harptunename,"");
_harpmap = new anywheresoftware.b4a.objects.collections.Map();
_s_harpsamemodeid = "";
_int32_s_harpsamemodeidindex = (int) (0);
_int32_harpsamemodeno = (int) (0);
_s_harpsamemodename = new String[(int) (10)];
java.util.Arrays.fill(_s_harpsamemodename,"");
_s_harpsamemodelabel = new String[(int) (10)];
java.util.Arrays.fill(_s_harpsamemodelabel,"");
_s_harpmusictypeid = "";
_int32_s_harpmusictypeidindex = (int) (0);
_int32_harpmusictypeno = (int) (0);
_s_harpmusictypename = new String[(int) (10)];
java.util.Arrays.fill(_s_harpmusictypename,"");
_s_harpmusictypelabel = new String[(int) (10)];
java.util.Arrays.fill(_s_harpmusictypelabel,"");
_s_harphinttypeid = "";
_int32_s_harphinttypeidindex = (int) (0);
_int32_harphinttypeno = (int) (0);
_s_harphinttypename = new String[(int) (10)];
java.util.Arrays.fill(_s_harphinttypename,"");
_s_harphinttypelabel = new String[(int) (10)];
java.util.Arrays.fill(_s_harphinttypelabel,"");
_s_harphintstyleid = "";
_int32_s_harphintstyleidindex = (int) (0);
_int32_harphintstyleno = (int) (0);
_s_harphintstylename = new String[(int) (10)];
java.util.Arrays.fill(_s_harphintstylename,"");
_s_harphintstylelabel = new String[(int) (10)];
java.util.Arrays.fill(_s_harphintstylelabel,"");
_selectedblowcolor = "";
_int32_blowcolorindex = (int) (0);
_int32_blowcolorno = (int) (0);
_s_blowcolorname = new String[(int) (10)];
java.util.Arrays.fill(_s_blowcolorname,"");
_s_blowcolorlabel = new String[(int) (10)];
java.util.Arrays.fill(_s_blowcolorlabel,"");
_selecteddrawcolor = "";
_int32_drawcolorindex = (int) (0);
_int32_drawcolorno = (int) (0);
_s_drawcolorname = new String[(int) (10)];
java.util.Arrays.fill(_s_drawcolorname,"");
_s_drawcolorlabel = new String[(int) (10)];
java.util.Arrays.fill(_s_drawcolorlabel,"");
_s_languageid = "";
_int32_s_languageidindex = (int) (0);
_int32_languageno = (int) (0);
_s_languagename = new String[(int) (15)];
java.util.Arrays.fill(_s_languagename,"");
_s_languagelabel = new String[(int) (15)];
java.util.Arrays.fill(_s_languagelabel,"");
_lang_text = new anywheresoftware.b4a.objects.collections.Map();
_songlist = new anywheresoftware.b4a.objects.collections.List();
_int32_recentsongvalue = (int) (0);
_int32_recentgroupvalue = (int) (0);
_int32_s_songplaytunevalue = (int) (0);
_s_abcsongspath = "";
_settingsmap = new anywheresoftware.b4a.objects.collections.Map();
_permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_from_main = (int) (1);
_from_kaipin = (int) (2);
_from_main_create = (int) (3);
_from_instr = (int) (4);
_from_xlist = (int) (5);
_from_setup = (int) (6);
_from_shop = (int) (7);
_from_help = (int) (8);
_from_starter = (int) (0);
_fromcode = (int) (0);
// string constants are stored encoded and decoded at start-up
_file_yinsi = main.decodeWithAppKey(new byte[]{},792206);
_songindexmap = new anywheresoftware.b4a.objects.collections.Map();
_flag_yinsi = anywheresoftware.b4a.keywords.Common.False;
_albumtype_favor = main.decodeWithAppKey(new byte[]{},98154);
_albumtype_appfree = main.decodeWithAppKey(new byte[]{},635784);
_albumtype_appexample = main.decodeWithAppKey(new byte[]{},908666);
_albumtype_appshop = main.decodeWithAppKey(new byte[]{},300313);
_albumtype_user = main.decodeWithAppKey(new byte[]{},227204);
_albumtype_err_index = main.decodeWithAppKey(new byte[]{},784653);
_albumtype_err_sstmiss = main.decodeWithAppKey(new byte[]{},522259);
_albumtype_err_type = main.decodeWithAppKey(new byte[]{},115484);
_phone = new anywheresoftware.b4a.phone.Phone();
_phoneready = anywheresoftware.b4a.keywords.Common.False;
_phoneready = anywheresoftware.b4a.keywords.Common.True;
_netready = anywheresoftware.b4a.keywords.Common.False;
_netready = anywheresoftware.b4a.keywords.Common.False;
_music_instrumentno = (int) (0);
_music_instrumentno = (int) (0);
_blow_rgb = (int) (0);
_draw_rgb = (int) (0);
_flag_shifttunevalue = anywheresoftware.b4a.keywords.Common.False;
_flag_shifttunevalue = anywheresoftware.b4a.keywords.Common.False;
_flag_harpchange_kaipin = anywheresoftware.b4a.keywords.Common.False;
_flag_harpchange_kaipin = anywheresoftware.b4a.keywords.Common.False;
_rewardad_pending_index = (int) (0);
// Only created here. The NTP client is initialised in _service_create, and the reward ad in
// _rewardad_initial_load.
_ntpclient = new sntp();
_rewardad = new smm.GDTSDKunionNoPluginwrapperpackage.RewardADwrapper();
_rewardad_requested = false;
_rewardad_loaded = false;
return "";
}
/**
 * The reward ad is initialised with the event prefix reward1, so its callbacks arrive at the
 * _reward1_* subs. Each one is forwarded by name to kaipin through CallSubDelayed, which defers
 * the call instead of running it inline.
 */
public static String  _reward1_onadclick() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._kaipin.getObject(),"rewad_onadclick");
return "";
}
public static String  _reward1_onadclose() throws Exception{
// The flag is cleared before forwarding, so kaipin already sees no loaded ad when it handles the
// close.
_rewardad_loaded = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._kaipin.getObject(),"rewad_onadclose");
return "";
}
public static String  _reward1_onadexpose() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._kaipin.getObject(),"rewad_onadexpose");
return "";
}
public static String  _reward1_onadload() throws Exception{
// Set before forwarding, so kaipin can rely on _rewardad_loaded when it handles the load.
_rewardad_loaded = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._kaipin.getObject(),"rewad_onadload");
return "";
}
public static String  _reward1_onadshow() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._kaipin.getObject(),"rewad_onadshow");
return "";
}
public static String  _reward1_onerror(int _errorcode,String _errormsg) throws Exception{
// The error code and message are passed on as the two arguments of CallSubDelayed3.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._kaipin.getObject(),"rewad_onerror",(Object)(_errorcode),(Object)(_errormsg));
return "";
}
public static String  _reward1_onreward() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._kaipin.getObject(),"rewad_onreward");
return "";
}
public static String  _reward1_onvideocomplete() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._kaipin.getObject(),"rewad_onvideocomplete");
return "";
}
public static String  _rewardad_initial_load() throws Exception{
// Binding the prefix reward1 is what routes the callbacks above. _rewardad_loaded stays false
// until _reward1_onadload, and the request time is recorded in rsplsh.
_rewardad.Initialize(processBA,"reward1",mostCurrent._jn._rewardad_posid,false);
_rewardad_requested = anywheresoftware.b4a.keywords.Common.True;
_rewardad_loaded = anywheresoftware.b4a.keywords.Common.False;
_rewardad.loadAD();
mostCurrent._rsplsh.setRewardRequestTime(processBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
return "";
}
/**
 * The order matters. The language id comes before the language list and text. Each setting id
 * comes before its list, each colour list before its colour, and the instrument JSON before the
 * saved instrument. Then the pid serial is created if missing, and the NTP client is set up.
 */
public static String  _service_create() throws Exception{
_loadlanguageid();
_loadlanguagelist();
_loadlangtext();
_loadharpid();
_loadharptypelist();
_loadharptune();
_loadharpsamemode();
_loadharpsamemodelist();
_loadmusictype();
_loadmusictypelist();
_loadharphinttype();
_loadharphinttypelist();
_loadharphintstyle();
_loadharphintstylelist();
_loadblowcolorlist();
_loadblowcolor();
_loaddrawcolorlist();
_loaddrawcolor();
_loadmidiinstrument();
_loadinstrumentjson();
_loadmusicinstrument();
if (mostCurrent._pid._serialfileexists(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pid._writeserial(processBA);
 };
// Initialised before _initntpserver sets its server.
_ntpclient._initialize(processBA);
_initntpserver();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Runs the resumable sub with a null parent. Its later parent.mostCurrent reads are static field
 * accesses, which Java resolves without an instance.
 */
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
// waits for the NTP sync and, on success, hands the server time to pid
public static class ResumableSub_Service_Start extends BA.ResumableSub {
/**
 * Holds the starting intent, though the state machine below never reads it.
 */
public ResumableSub_Service_Start(com.lanlelor.playtheharmonica.starter parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
com.lanlelor.playtheharmonica.starter parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // States: 0 starts the wait, 5 takes the result, 1 branches on it, 3 updates pid, 4 leaves
    // foreground mode, and -1 ends.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Registers this sub to resume on the complete event from the NTP sync. The return suspends it,
// and the next resume enters state 5 with the event's arguments.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _ntpclient._ntpsyncdone());
this.state = 5;
return;
case 5:
this.state = 1;
// The event's first argument is the boolean sync outcome.
_result = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Only reached when the sync reported success. It passes the NTP client's time to pid.
parent.mostCurrent._pid._updatetimestamp(processBA,_ntpclient._getntptime());
 if (true) break;

case 4:
this.state = -1;
;
// Both success and failure end in state 4, so automatic foreground mode is stopped either way.
parent.mostCurrent._service.StopAutomaticForeground();

            }
        }
    }
}
/**
 * An empty sub named after the event that the WaitFor in Service_Start listens for.
 */
public static void  _complete(boolean _result) throws Exception{
}
public static String  _service_taskremoved() throws Exception{
// Drops the static reward ad reference when the app's task is removed.
_rewardad = (smm.GDTSDKunionNoPluginwrapperpackage.RewardADwrapper) (anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Chooses the NTP server from the locale country: the two values in the switch select the Asia
 * regional pool, and every other country selects the Europe regional pool.
 */
public static String  _initntpserver() throws Exception{
switch (BA.switchObjectToInt(_getlocalecountry(),"","")) {
case 0: case 1:
_ntpclient.setServer("asia.pool.ntp.org");
 break;
default:
_ntpclient.setServer("europe.pool.ntp.org");
 break;
}
;
return "";
}
/**
 * A plain record with an initialised flag, a native object and width and height. Initialize gives
 * it a fresh placeholder Native object and zero size, and toString formats the fields through
 * BA.TypeToString.
 */
public static class _adsize{
public boolean IsInitialized;
public Object Native;
public int Width;
public int Height;
public void Initialize() {
IsInitialized = true;
Native = new Object();
Width = 0;
Height = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
