/*
 * Runs the app's launch screen: it bridges Android activity callbacks into the BA event runtime
 * and, on create, loads the layout, starts a 100 ms splash timer, refreshes a cached asset, may
 * show a consent dialog and requests five permissions. Each tick of _tmrsplash_tick moves a
 * bit-flag sequence in _imagedisp_order forward through consent, validating the extracted config
 * and loading the song index, then folder, license and splash-ad setup, and finally decides when
 * to finish and open kaipin. The permission, resume, extraction and ad event handlers only write
 * static flags and counters. The tick reads them later, so the timer is what advances the flow.
 */
package com.lanlelor.playtheharmonica;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import flm.b4a.packageutils.PackageUtils;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;

import smm.GDTSDKunionNoPluginwrapperpackage.GDTSDKunionNoPluginwrapper;

/**
 * Implements B4AActivity so the runtime can add menu items and raise events on it. Most state is
 * static, so it outlives any single instance that Android destroys and recreates.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set; null means no visible instance, which isAnyActivityVisible and
	 * several guards rely on.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout sees a nonzero layout width, and reset to false by every onCreate so
	 * each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, then cleared after that first call for the
	 * life of the process.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so every module's process globals are built once per
     * process, not once per activity instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime created by the first onCreate; later instances reuse it, so its subs
	 * and hooks survive activity recreation.
	 */
	public static BA processBA;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and keep a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the runtime paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Filled lazily by decodeWithAppKey: the first three parts are computed once per process, and
     * the fourth is rebuilt on every call from its key argument.
     */
    private static byte[][] keyParts;
    ActivityWrapper _activity;
    BA activityBA;
    /**
     * Lazily cached Boolean; null means the runtime has not yet been asked whether an
     * activity_keypress handler exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Items collected by addMenuItem before the menu is built; onCreateOptionsMenu turns each into a
 * platform MenuItem.
 */
ArrayList<B4AMenuItem> menuItems;
	public Common __c = null;
	public static Timer _splashtimer = null;
public static Timer _secondtimer = null;
/**
 * Set to 100 by _process_globals, but the splash timer interval comes from _ticksmillisec instead.
 */
public static int _tickinterval = 0;
public static String _appmd5 = "";
public static boolean _privacydialogshown = false;
public static long _main_opentime = 0L;
/**
 * Together with _adtimeoutms and _splashmaxshowms this is set in _globals to 2000, 5000 and 7000
 * ms; the tick compares elapsed time against them.
 */
public static int _splashminshowms = 0;
public static int _adtimeoutms = 0;
public static int _splashmaxshowms = 0;
public static boolean _addfailed = false;
public static boolean _adexposed = false;
public static boolean _adclicked = false;
/**
 * Holds one of _run_create, _run_resume or _run_pause (0, 1, 2), so _activity_resume can tell
 * whether it follows a pause.
 */
public static int _run_mode = 0;
public static int _run_create = 0;
public static int _run_resume = 0;
public static int _run_pause = 0;
public static long _ticksmillisec = 0L;
public static int _tickstimes = 0;
public static int _remain_time = 0;
public static boolean _flag_splashad = false;
public static long _time_splashad_request = 0L;
/**
 * Counts permission results received; _rp_right collects one bit per granted permission, and both
 * are checked only once the count reaches 5.
 */
public static byte _rp_status = 0;
public static byte _rp_right = 0;
public static boolean _pr_request = false;
public static boolean _pr_intent = false;
/**
 * _f5s_task marks the extracted config as processed; _f5s_doing keeps _activity_resume from
 * starting a second extraction while one is pending.
 */
public static boolean _f5s_task = false;
public static boolean _f5s_doing = false;
/**
 * Bit set of finished startup stages (1 consent, 2 config, 4 permissions and ads); the tick
 * branches on the exact values 0, 1, 3 and 7.
 */
public static byte _imagedisp_order = 0;
public PanelWrapper _pnldialog = null;
public ButtonWrapper _btncancel = null;
public ButtonWrapper _btnok = null;
public LabelWrapper _lbltop = null;
public ScrollViewWrapper _scvlist = null;
public ImageViewWrapper _img1 = null;
public ButtonWrapper _btn_custom = null;
public LabelWrapper _lbl_custom = null;
public PanelWrapper _pnl_ad = null;
public PanelWrapper _pnl_skip = null;
public GDTSDKunionNoPluginwrapper _ad_splash = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public kaipin _kaipin = null;
public harpsetup _harpsetup = null;
public starter _starter = null;
public harpinstrument _harpinstrument = null;
public jn _jn = null;
public shop _shop = null;
public harpmusicxlist _harpmusicxlist = null;
public pr _pr = null;
public helpdoc _helpdoc = null;
public hx _hx = null;
public jm _jm = null;
public mdp _mdp = null;
public mph _mph = null;
public pid _pid = null;
public qqaderr _qqaderr = null;
public qx _qx = null;
public rsplsh _rsplsh = null;
public uskis _uskis = null;
public zwmodule _zwmodule = null;
public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first instance in a process builds processBA and the display scale. A later instance
        // instead finishes the paused one recorded in previousOne.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lanlelor.playtheharmonica", "com.lanlelor.playtheharmonica.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // The runtime is kept paused until afterFirstLayout raises the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must come before setContentView, or the platform throws; the full-screen
        // flags match the fullScreen and includeTitle constants.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the reference to the previous instance's BA until afterFirstLayout creates a new
        // one for this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout poll is handed to the starter helper. Only when that call returns true is it
        // posted here, after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

/**
 * Polls every 5 ms until the root layout has a nonzero width, then pins its layout params to the
 * measured size and calls afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        // Stops the poll when another run already completed, or when no instance is current any
        // more.
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
        } 
        else {
            // Fixing the params to the measured size keeps later layout passes from resizing the
            // root that the loaded layouts were scaled against.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
private void afterFirstLayout() {
    // A poll can fire for an instance that has already been replaced; only the current one may
    // raise the create events.
    if (this != mostCurrent)
		return;
		
	    // Builds the per-activity BA over this layout and publishes it weakly to the shared
	    // process BA, so other modules can reach it without keeping the activity alive.
	    activityBA = new BA(this, layout, processBA, "com.lanlelor.playtheharmonica", "com.lanlelor.playtheharmonica.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance's layouts will create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lanlelor.playtheharmonica.main",
					processBA, activityBA, _activity, Common.Density,
					mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals create the timers and module state, and globals create
        // the view wrappers, before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false,
			isFirst);
        isFirst = false;
        // The create handler can start or finish activities; if this instance is no longer
        // current, its resume is skipped.
        if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called through reflection so the menu is
        // rebuilt with any items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

/**
 * Items must be added before the menu is first built; later additions show up only after the menu
 * is invalidated.
 */
public void addMenuItem(B4AMenuItem item) {
			if (menuItems == null)
				menuItems = new ArrayList<B4AMenuItem>();
			menuItems.add(item);
		}
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			super.onCreateOptionsMenu(menu);
            try {
                // The action bar home button is enabled only when an activity_actionbarhomeclick
                // handler exists, and through reflection so older APIs fail quietly.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
			// A hook that returns true fully replaces the default menu building below.
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;
			// With no items queued, returning false shows no options menu at all.
			if (menuItems == null)
				return false;
			for (final B4AMenuItem bmi : menuItems) {
				MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);			
                if (Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
				            // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so flagged items go on
				            // the action bar when space allows.
				            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Event names are lowercased with the runtime's locale to match the lowercased sub
				// names the runtime looks up.
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
			
			return true;
		}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button routes to activity_actionbarhomeclick and is consumed; every other item
    // falls through to the platform.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 
}
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, which avoids an extra dispatch on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Carries one item's lowercased event name; a click raises name_click with the item title as
	 * sender and always reports it consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class that Common.StartActivity accepts, as _splash_end and the tick do with
     * kaipin.getObject().
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and the handler runs on a later
			// message loop turn through HandleKeyDelayed; other keys are handled synchronously and
			// fall through to the platform only when the handler returns false.
			if (keyCode == KeyCodes.KEYCODE_BACK && 
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
                }
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A handler that returns nothing (null) or true consumes the key-up, so the platform
			// never sees it.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest launch intent,
		// not the original one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pausing before afterFirstLayout, or a stale instance pausing, has no events to report.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;		
		// Open message boxes are dismissed so none is left attached to a window that is going
		// away.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered, so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
        
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        Msgbox.isDismissing = false;
        // activityBA is still null on the first resume, before layout; afterFirstLayout raises
        // that resume itself. Later resumes are posted so they run after the platform finishes
        // resuming.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }        
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and drops the resume when another instance has become current by
     * the time it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Logging runs in between, so currency is checked again before activity_resume is
            // raised.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The runtime delivers the result to whatever waits on it; the hook then receives only the
		// request and result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to build fresh view wrappers and reset
		// per-instance state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// A result of 0 is PackageManager.PERMISSION_GRANTED. One activity_permissionresult event
		// is raised for each permission, each carrying its name and a granted flag.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

/**
 * True when at least one of the seven listed activities has a current instance; each check reads
 * that class's mostCurrent.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (kaipin.mostCurrent != null);
vis = vis | (harpsetup.mostCurrent != null);
vis = vis | (harpinstrument.mostCurrent != null);
vis = vis | (shop.mostCurrent != null);
vis = vis | (harpmusicxlist.mostCurrent != null);
vis = vis | (helpdoc.mostCurrent != null);
return vis;}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Records where the starter was entered from, and stores create as the run mode that
// _activity_resume inspects.
starter._fromcode = starter._from_main_create;
_run_mode = _run_create;
mostCurrent._activity.LoadLayout("mainlay",mostCurrent.activityBA);
_main_opentime = DateTime.getNow();
_privacydialogshown = false;
kaipin._flag_decrypt = false;
PackageUtils.AppInfo _appinfo = kaipin._pkgutils.GetApplicationInfo(PackageUtils.GetMyPackageName());
// quit when the installed build is debuggable
if (Bit.And(_appinfo.getFlags(),2)==2) { 
_exitapp();};
// The timer raises tmrSplash, handled by _tmrsplash_tick, every _ticksmillisec (100 ms); elapsed
// time is counted as ticks times that interval.
_splashtimer.Initialize(processBA,"tmrSplash",_ticksmillisec);
_splashtimer.setEnabled(true);
_tickstimes = 0;
// Exits the app when the trial check fails, before any asset work.
_verifytrial();
// The cache copy is refreshed when it is missing or its MD5 differs from the bundled asset, so the
// copy that _activity_resume extracts from always matches the asset.
if (!File.Exists(File.getDirInternalCache(),kaipin._assetfilename)) { 
File.Copy(File.getDirAssets(),kaipin._assetfilename,File.getDirInternalCache(),kaipin._assetfilename);
 }else {
if (_filemd5(File.getDirInternalCache(),kaipin._assetfilename).equals(_filemd5(File.getDirAssets(),kaipin._assetfilename)) == false) { 
File.Copy(File.getDirAssets(),kaipin._assetfilename,File.getDirInternalCache(),kaipin._assetfilename);
 };
 };
// Consent holds only while the installed version code is at most the saved one: saved 12 with
// installed 12 keeps it, while installed 13 resets it and shows the dialog again.
if (File.Exists(File.getDirInternal(),starter._file_yinsi)) { 
starter._flag_yinsi = _islatestversion(File.ReadString(File.getDirInternal(),starter._file_yinsi));
 }else {
starter._flag_yinsi = false;
 };
if (starter._flag_yinsi==false) { 
_showprivacydialog();};
starter._pendingindex = jn._getsongcount(mostCurrent.activityBA);
_pr_request = false;
_pr_intent = false;
_rp_status = (byte) (0);
_rp_right = (byte) (0);
// The request runs only after the stored expiry has passed and a permission is missing. The expiry
// is rewritten first, so a later launch does not prompt again within the window. The tick then
// waits for all five results.
if (DateTime.getNow()>pr._readexpiretime(mostCurrent.activityBA) && _needspermissions()) { 
pr._writeexpiretime(mostCurrent.activityBA);
_pr_request = true;
starter._permissions.CheckAndRequest(processBA,"android.permission.READ_PHONE_STATE");
starter._permissions.CheckAndRequest(processBA,"android.permission.ACCESS_COARSE_LOCATION");
starter._permissions.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
starter._permissions.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
starter._permissions.CheckAndRequest(processBA,"android.permission.READ_EXTERNAL_STORAGE");
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back and Home are reported as handled, so in HandleKeyDelayed neither reaches the finish()
// branch and Back cannot close the splash.
if (true) return (_keycode==KeyCodes.KEYCODE_BACK || _keycode==KeyCodes.KEYCODE_HOME);
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
starter._fromcode = starter._from_main;
// Stopping the timer halts startup during a pause; _activity_resume re-enables it only when the
// run mode says a pause happened.
_splashtimer.setEnabled(false);
_run_mode = _run_pause;
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// each granted permission sets its own bit in _rp_right
switch (BA.switchObjectToInt(_permission,"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE","android.permission.READ_PHONE_STATE","android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION")) {
case 0: 
// Every recognised result adds 1 to the count, whether granted or not; names outside the five are
// ignored. Granting all five gives 1+2+4+8+16 = 31, while a denied fine location gives 27.
_rp_status = (byte) (_rp_status+1);
if (_result) { 
_rp_right = (byte) (Bit.Or(_rp_right,8));};
 break;
case 1: 
_rp_status = (byte) (_rp_status+1);
if (_result) { 
_rp_right = (byte) (Bit.Or(_rp_right,16));};
 break;
case 2: 
_rp_status = (byte) (_rp_status+1);
if (_result) { 
_rp_right = (byte) (Bit.Or(_rp_right,1));};
 break;
case 3: 
_rp_status = (byte) (_rp_status+1);
if (_result) { 
_rp_right = (byte) (Bit.Or(_rp_right,2));};
 break;
case 4: 
_rp_status = (byte) (_rp_status+1);
if (_result) { 
_rp_right = (byte) (Bit.Or(_rp_right,4));};
 break;
}
;
return "";
}
public static String  _activity_resume() throws Exception{
// Extraction from the cached asset starts only when none is pending. The tick later waits for
// kaipin._flag_decrypt, which _jpnkr_stringextracted sets; a failure to start exits the app.
if (_f5s_doing==false) { 
_f5s_doing = true;
try {
_f5s_task = false;
kaipin._steganotool.ExtractToString(processBA,File.getDirInternalCache()+"/"+kaipin._assetfilename,"");
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
_exitapp();
 };
 };
// After create the timer is already running, so it is re-enabled only when this resume follows a
// pause.
if (_run_mode==_run_pause) { 
_splashtimer.setEnabled(true);
 };
_run_mode = _run_resume;
return "";
}
/**
 * Tries sizes from min upward and keeps one below the first size that overflows; if none overflows
 * it uses max. With 8 and 22 and an overflow first at 15, the size is 14; an overflow already at 8
 * gives 7.
 */
public static String  _fitlabeltext(LabelWrapper _lb,String _newtext,int _minsize,int _maxsize) throws Exception{
boolean _hasbreak = false;
boolean _found = false;
float _targetsize = 0f;
_lb.setText(BA.ObjectToCharSequence(_newtext));
_hasbreak = _lb.getText().contains("\n");
final double limit86 = (float) _maxsize;
for (_targetsize = _minsize ;_targetsize <= limit86;_targetsize = _targetsize + 1) {
if (_textexceeds(_lb,_targetsize,_hasbreak)) { 
_found = true;
break;
 };
 }
if (_found) { 
_lb.setTextSize((float) (_targetsize-1));
 }else {
_lb.setTextSize((float) (_maxsize));
 };
return "";
}
/**
 * The skip button ends the splash at once.
 */
public static String  _btn_custom_click() throws Exception{
_splash_end();
return "";
}
public static String  _btncancel_click() throws Exception{
_exitapp();
return "";
}
/**
 * Saving the consent file and hiding the dialog lets the next tick see an invisible dialog with
 * consent set, so stage 0 completes.
 */
public static String  _btnok_click() throws Exception{
_saveyinsiflag();
starter._flag_yinsi = true;
mostCurrent._pnldialog.setVisible(false);
mostCurrent._pnldialog.RemoveView();
return "";
}
public static String  _updatecountdown(long _remain) throws Exception{
int _sec = 0;
String _txt = "";
// Adds half a second before rounding, so 2300 ms shows 3 and 2000 ms also shows 3; the seconds
// value is kept in the button tag as well.
_sec = (int) (Common.Round((float) (_remain/1000.0+0.5)));
_txt = BA.NumberToString(_sec)+"";
mostCurrent._lbl_custom.setText(BA.ObjectToCharSequence(_txt));
mostCurrent._btn_custom.setTag((Object)(_sec));
return "";
}
/**
 * Leaves the label at the tested size; callers such as _fitlabeltext set the final size
 * afterwards. Text with line breaks is checked only against height; single-line text is checked
 * against width less 8 dip of padding and against height.
 */
public static boolean  _textexceeds(LabelWrapper _lb,float _textsize,boolean _hasbreak) throws Exception{
CanvasWrapper _cs = null;
CanvasWrapper.BitmapWrapper _bmp = null;
float _textwidth = 0f;
float _textheight = 0f;
_lb.setTextSize(_textsize);
if (_hasbreak) { 
if (new StringUtils().MeasureMultilineTextHeight(_lb.getObject(),BA.ObjectToCharSequence(_lb.getText()))>_lb.getHeight()) { 
if (true) return true;
 };
 }else {
_cs = new CanvasWrapper();
_bmp = new CanvasWrapper.BitmapWrapper();
// A 10 dip bitmap exists only to give the canvas something to draw on; measuring never draws.
_bmp.InitializeMutable(Common.DipToCurrent(10),Common.DipToCurrent(10));
_cs.Initialize2(_bmp.getObject());
_textwidth = _cs.MeasureStringWidth(_lb.getText(),_lb.getTypeface(),_textsize);
_textheight = new StringUtils().MeasureMultilineTextHeight(_lb.getObject(),BA.ObjectToCharSequence(_lb.getText()));
if ((_textwidth>_lb.getWidth()-Common.DipToCurrent(8)) || (_textheight>_lb.getHeight())) { 
if (true) return true;
 };
 };
return false;
}
public static String  _exitapp() throws Exception{
JavaObject _ac = null;
_ac = new JavaObject();
_ac.InitializeContext(processBA);
// finishAffinity on the context closes this activity and those below it in the same task.
_ac.RunMethod("finishAffinity",(Object[])(Common.Null));
return "";
}
public static String  _continue_timer() throws Exception{
// Re-enables the splash timer only once it has been initialized.
if (_splashtimer.IsInitialized()) { 
_splashtimer.setEnabled(true);
 };
return "";
}
public static String  _cs_click(Object _tag) throws Exception{
// Tag pp opens the privacy page and the other tag set in _showprivacydialog opens the agreement
// page. The language id picks between the two URL variants of each.
switch (BA.switchObjectToInt(BA.ObjectToString(_tag),"pp","")) {
case 0: 
if ((starter._s_languageid).equals("")) { 
_openurl(jn._privateurl_cn);
 }else {
_openurl(jn._privateurl);
 };
 break;
case 1: 
if ((starter._s_languageid).equals("")) { 
_openurl(jn._agreeurl_cn);
 }else {
_openurl(jn._agreeurl);
 };
 break;
}
;
return "";
}
public static void  _ensuresongfolder() throws Exception{
// Starts the folder sub with no parent; the call returns as soon as the sub first waits for the
// media scan.
ResumableSub_EnsureSongFolder rsub = new ResumableSub_EnsureSongFolder(null);
rsub.resume(processBA, null);
}
/**
 * Handler for the scan-complete event that ResumableSub_EnsureSongFolder waits for; the waiting
 * sub receives the event's arguments.
 */
public static void  _scancompleted_event(String _path,Object[] _uri) throws Exception{
}
/**
 * Reads the whole file into memory, hashes it through this class's static getMD5_Byte via a
 * context JavaObject, and returns the digest as hex.
 */
public static String  _filemd5(String _dir,String _filename) throws Exception{
byte[] _bt = null;
JavaObject _ch = null;
byte[] _bt256 = null;
ByteConverter _loByteConverter = null;
_bt = File.ReadBytes(_dir,_filename);
_ch = new JavaObject();
_ch.InitializeContext(processBA);
_bt256 = (byte[])(_ch.RunMethod("getMD5_Byte",new Object[]{(Object)(_bt)}));
_loByteConverter = new ByteConverter();
if (true) return _loByteConverter.HexFromBytes(_bt256);
return "";
}
public static String  _checklicense() throws Exception{
// A device serial that differs from the licensed one turns ads on and the album off. A matching
// serial shows ads only after qx._ads_time and enables the album per qx._add_album.
qx._checklicense(mostCurrent.activityBA,starter._s_abcsongspath);
_appmd5 = pid._getserial(mostCurrent.activityBA);
if (_appmd5.equals(qx._currentserial)==false) { 
starter._showads = true;
starter._albumenabled = false;
 }else {
if ((DateTime.getNow()>qx._ads_time)) { 
starter._showads = true;
 }else {
starter._showads = false;
 };
if (qx._add_album==false) { 
starter._albumenabled = false;
 }else {
starter._albumenabled = true;
 };
 };
return "";
}
public static String  _loadsongindex() throws Exception{
String _assetfileasstring = "";
JSONParser _hp = null;
int _ii = 0;
String _harptype = "";
String _tunelistkey = "";
List _tunelist = null;
int _jj = 0;
String _tunename = "";
String _songname = "";
Map _songmapvalues = null;
// Returns at once when the index is already loaded, so repeated calls do not re-read or re-decrypt
// the asset.
if (starter._settingsmap.IsInitialized() && starter._harpmap.IsInitialized() && starter._harpmap.getSize()!=0) { 
if (true) return "";
 };
// Loading needs key2 to be neither empty nor the literal text null; otherwise, or when any parsing
// step throws, the app exits.
if (kaipin._key2.equals("")==false && kaipin._key2.equals("null")==false) { 
try {
_assetfileasstring = jm.readEncryptedTextWithKey(mostCurrent.activityBA,File.getDirAssets(),kaipin._songindexfile,kaipin._key2);
_hp = new JSONParser();
_hp.Initialize(_assetfileasstring);
starter._songindexmap.Initialize();
starter._songindexmap = _hp.NextObject();
starter._settingsmap.Initialize();
// Settings come from the entry stored under onlyc.json inside the decrypted index.
starter._settingsmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(starter._songindexmap.Get("onlyc.json")));
starter._harpmap.Initialize();
{
final int limit57 = starter._int32_harptypeno;
// The bound is inclusive, so harp types 0 to _int32_harptypeno are read, each through its own tune
// list key.
for (_ii = 0 ;_ii <= limit57;_ii++) {
_harptype = starter._s_harptypename[_ii];
_tunelistkey = _harptype+jn._file_tunelist;
new List().Initialize();
_tunelist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(starter._songindexmap.Get(_tunelistkey)));
{
final int limit73 = _tunelist.getSize()-1;
for (_jj = 0 ;_jj <= limit73;_jj++) {
_tunename = BA.ObjectToString(_tunelist.Get(_jj));
_songname = (_harptype+_tunename+".txt").toLowerCase();
new Map().Initialize();
_songmapvalues = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(starter._songindexmap.Get(_songname)));
starter._harpmap.Put(_harptype+_tunename,_songmapvalues.getObject());
 }
};
 }
};
 } 
       catch (Exception e105) {
			processBA.setLastException(e105);
_exitapp();
 };
 }else {
_exitapp();
 };
return "";
}
public static String  _globals() throws Exception{
// Runs for every new instance: fresh view wrappers, splash timing limits, run mode constants and
// zeroed startup flags. No stale stage bits carry into a new instance.
mostCurrent._pnldialog = new PanelWrapper();
mostCurrent._btncancel = new ButtonWrapper();
mostCurrent._btnok = new ButtonWrapper();
mostCurrent._lbltop = new LabelWrapper();
mostCurrent._scvlist = new ScrollViewWrapper();
mostCurrent._img1 = new ImageViewWrapper();
mostCurrent._btn_custom = new ButtonWrapper();
mostCurrent._lbl_custom = new LabelWrapper();
mostCurrent._pnl_ad = new PanelWrapper();
mostCurrent._pnl_skip = new PanelWrapper();
_privacydialogshown = false;
_main_opentime = 0L;
_splashminshowms = (int) (2000);
_adtimeoutms = (int) (5000);
_splashmaxshowms = (int) (7000);
mostCurrent._ad_splash = new GDTSDKunionNoPluginwrapper();
_addfailed = false;
_adexposed = false;
_adclicked = false;
_run_mode = (int) (0);
_run_create = (int) (0);
_run_resume = (int) (1);
_run_pause = (int) (2);
_ticksmillisec = (long) (100);
_tickstimes = (int) (0);
_remain_time = 0;
_flag_splashad = false;
_time_splashad_request = (long) (0);
_rp_status = (byte) (0);
_rp_right = (byte) (0);
_pr_request = false;
_pr_intent = false;
_f5s_task = false;
_f5s_doing = false;
_imagedisp_order = (byte) (0);
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
return "";
}
public static boolean  _needspermissions() throws Exception{
// True when any of the five permissions requested in _activity_create is still missing.
if (starter._permissions.Check("android.permission.READ_PHONE_STATE")==false || starter._permissions.Check("android.permission.ACCESS_COARSE_LOCATION")==false || starter._permissions.Check("android.permission.ACCESS_FINE_LOCATION")==false || starter._permissions.Check("android.permission.WRITE_EXTERNAL_STORAGE")==false || starter._permissions.Check("android.permission.READ_EXTERNAL_STORAGE")==false) { 
if (true) return true;
 }else {
if (true) return false;
 };
return false;
}
public static String  _jpnkr_stringextracted(String _extractedstring) throws Exception{
// Stores the extracted config text and sets the flag that stage 1 of the tick waits for.
kaipin._extractedtext = _extractedstring;
kaipin._flag_decrypt = true;
return "";
}
public static String  _openurl(String _url) throws Exception{
PackageManagerWrapper _pm = null;
IntentWrapper _in = null;
BA.IterableList _al = null;
String _b = "";
_pm = new PackageManagerWrapper();
_in = new IntentWrapper();
// Lists every activity that handles a browsable VIEW of the URL as HTML. The component is set to
// each in turn and stops at the stock browser when present, so otherwise the last one listed is
// used.
_in.Initialize("android.intent.action.VIEW",_url);
_in.SetType("text/html");
_in.AddCategory("android.intent.category.BROWSABLE");
_al = _pm.QueryIntentActivities(_in.getObject());
{
final int limit3 = _al.getSize();
for (int _i = 0 ;_i < limit3;_i++) {
_b = BA.ObjectToString(_al.Get(_i));
_in.SetComponent(_b);
if ((_b).equals("com.android.browser/.BrowserActivity")) { 
if (true) break;
 };
 }
};
Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Copies the config fields that the tick validates against this package, the asset name and the
 * expected key.
 */
public static String  _parsekaipinconfig(String _jsoncontent) throws Exception{
JSONParser _hp = null;
_hp = new JSONParser();
_hp.Initialize(_jsoncontent);
kaipin._configmap.Initialize();
kaipin._configmap = _hp.NextObject();
kaipin._packagename = BA.ObjectToString(kaipin._configmap.Get((Object)("packagename")));
kaipin._remotefilename = BA.ObjectToString(kaipin._configmap.Get((Object)("filename")));
kaipin._redbagurl = BA.ObjectToString(kaipin._configmap.Get((Object)("redbagurl")));
kaipin._shopurl = BA.ObjectToString(kaipin._configmap.Get((Object)("shopurl")));
kaipin._key1 = BA.ObjectToString(kaipin._configmap.Get((Object)("key1")));
kaipin._key2 = BA.ObjectToString(kaipin._configmap.Get((Object)("key2")));
kaipin._searchcode = BA.ObjectToString(kaipin._configmap.Get((Object)("searchcode")));
return "";
}
public static boolean  _islatestversion(String _json) throws Exception{
JSONParser _hp = null;
Map _m = null;
int _serverversioncode = 0;
int _localversioncode = 0;
_hp = new JSONParser();
_hp.Initialize(_json);
_m = new Map();
_m.Initialize();
_m = _hp.NextObject();
_serverversioncode = (int) (BA.ObjectToNumber(_m.Get((Object)("VersionCode"))));
// Returns true when the installed version code is at most the stored VersionCode, which
// _saveyinsiflag wrote at consent time.
_localversioncode = kaipin._pkgutils.GetPackageInfo(PackageUtils.GetMyPackageName(),21583).getVersionCode();
if (true) return _localversioncode<=_serverversioncode;
return false;
}
public static boolean  _pnldialog_touch(int _action,float _x,float _y) throws Exception{
// Consuming every touch keeps taps from reaching the views under the dialog overlay.
if (true) return true;
return false;
}
public static boolean  _pnlweb_touch(int _action,float _x,float _y) throws Exception{
if (true) return true;
return false;
}
public static void  initializeProcessGlobals() {
    // Runs each module's process globals once, this class's first. Any failure is rethrown
    // unchecked and aborts activity creation.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        _process_globals();
kaipin._process_globals();
harpsetup._process_globals();
starter._process_globals();
harpinstrument._process_globals();
jn._process_globals();
shop._process_globals();
harpmusicxlist._process_globals();
pr._process_globals();
helpdoc._process_globals();
hx._process_globals();
jm._process_globals();
mdp._process_globals();
mph._process_globals();
pid._process_globals();
qqaderr._process_globals();
qx._process_globals();
rsplsh._process_globals();
uskis._process_globals();
zwmodule._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
// XORs the bytes in place with the package name, version name, version code and a key derived from the second argument
public static String decodeWithAppKey(byte[] data, int key) throws Exception {
    // The four parts are XORed over the data in turn, each repeated by index modulo its own
    // length, so a second call with the same arguments restores the input.
    int keyVal = key / 9 + 178903;
    if (keyParts == null) {
        keyParts = new byte[4][];
        keyParts[0] = BA.packageName.getBytes("UTF8");
        keyParts[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
        if (keyParts[1].length == 0)
            keyParts[1] = "".getBytes("UTF8");
        // Only the low byte of the version code becomes part of the key.
        keyParts[2] = new byte[] {(byte)BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
    }
    // The derived int is split big-endian into four bytes.
    keyParts[3] = new byte[] {(byte)(keyVal >>> 24), (byte)(keyVal >>> 16), (byte)(keyVal >>> 8), (byte)keyVal};
    for (int k = 0; k < 4; k++) {
        try {
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte)(data[i] ^ keyParts[k][i % keyParts[k].length]);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // The caller's array is altered in place before it is turned into a string.
    return new String(data, "UTF8");
}
public static String  _process_globals() throws Exception{
// The timers are created once per process; _activity_create initializes the splash timer for each
// instance.
_splashtimer = new Timer();
_secondtimer = new Timer();
_tickinterval = (int) (100);
_appmd5 = "";
return "";
}
public static String  _reset_tmrsplash() throws Exception{
// Stopping the timer and zeroing ticks makes elapsed restart from zero if the timer is enabled
// again.
if (_splashtimer.IsInitialized()) { 
_splashtimer.setEnabled(false);
 };
_tickstimes = (int) (0);
return "";
}
public static String  _saveyinsiflag() throws Exception{
Map _m = null;
PackageUtils.PkgInfo _info = null;
JSONParser.JSONGenerator _json = null;
_m = new Map();
_m.Initialize();
// Records consent time, version code and version name as JSON in the internal consent file that
// _activity_create reads through _islatestversion.
_m.Put((Object)("time"),(Object)(DateTime.getNow()));
_info = kaipin._pkgutils.GetPackageInfo(PackageUtils.GetMyPackageName(),21583);
_m.Put((Object)("VersionCode"),(Object)(_info.getVersionCode()));
_m.Put((Object)("VersionName"),(Object)(_info.getVersionName()));
_json = new JSONParser.JSONGenerator();
_json.Initialize(_m);
File.WriteString(File.getDirInternal(),starter._file_yinsi,_json.ToString());
return "";
}
public static String  _showprivacydialog() throws Exception{
LabelWrapper _mylabel = null;
int _currentmax = 0;
int _i = 0;
int _testmax = 0;
CSBuilder _csb = null;
StringUtils _su = null;
// The overlay panel is created once and added full-screen only when it has no parent, so repeated
// calls reuse it; its previous children are cleared.
if (mostCurrent._pnldialog.IsInitialized()==false) { 
mostCurrent._pnldialog.Initialize(mostCurrent.activityBA,"pnldialog");};
if (mostCurrent._pnldialog.getParent()== null) { 
mostCurrent._activity.AddView(mostCurrent._pnldialog.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 };
mostCurrent._pnldialog.RemoveAllViews();
mostCurrent._pnldialog.setVisible(true);
// Half-transparent black (alpha 128) with raised elevation, brought to front so the dialog sits
// above the splash views.
mostCurrent._pnldialog.setColor(Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnldialog.setElevation((float) (Common.DipToCurrent((int) (10))));
mostCurrent._pnldialog.BringToFront();
_privacydialogshown = true;
// The yinsi layout supplies the scroll list, title label and both buttons that are filled below.
mostCurrent._pnldialog.LoadLayout("yinsi",mostCurrent.activityBA);
mostCurrent._scvlist.getPanel().setColor(Colors.RGB((int) (96),(int) (96),(int) (96)));
mostCurrent._scvlist.getPanel().setWidth(mostCurrent._scvlist.getWidth());
mostCurrent._scvlist.getPanel().setHeight(mostCurrent._scvlist.getHeight());
mostCurrent._scvlist.getPanel().RemoveAllViews();
mostCurrent._lbltop.setText(BA.ObjectToCharSequence(starter._lang_text.Get((Object)(""))));
mostCurrent._lbltop.setGravity(Gravity.CENTER);
mostCurrent._btncancel.setText(BA.ObjectToCharSequence(starter._lang_text.Get((Object)("exitclose"))));
mostCurrent._btnok.setText(BA.ObjectToCharSequence(starter._lang_text.Get((Object)(""))));
mostCurrent._btnok.setTextColor(-16723713);
// Title and button texts are fitted between 8 and 22; buttons are wrapped as labels because they
// are text views too.
_fitlabeltext(mostCurrent._lbltop,mostCurrent._lbltop.getText(),(int) (8),(int) (22));
_fitlabeltext((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(mostCurrent._btncancel.getObject())),mostCurrent._btncancel.getText(),(int) (8),(int) (22));
_fitlabeltext((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(mostCurrent._btnok.getObject())),mostCurrent._btnok.getText(),(int) (8),(int) (22));
_mylabel = new LabelWrapper();
_mylabel.Initialize(mostCurrent.activityBA,"");
_mylabel.setSingleLine(false);
mostCurrent._scvlist.getPanel().AddView(_mylabel.getObject(),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (2)),(int) (mostCurrent._scvlist.getPanel().getWidth()-Common.DipToCurrent((int) (4))),(int) (mostCurrent._scvlist.getPanel().getHeight()-Common.DipToCurrent((int) (4))));
_mylabel.setTextSize((float) (10));
_csb = new CSBuilder();
_csb.Initialize();
_csb.Append(BA.ObjectToCharSequence(starter._lang_text.Get((Object)("yinsi_text1")))).PopAll();
// Two underlined, clickable spans carry tags that _cs_click receives, which opens the matching
// page; EnableClickEvents below makes them respond.
_csb.Underline().Color(-16723713).Clickable(processBA,"","").Append(BA.ObjectToCharSequence(starter._lang_text.Get((Object)("yinsi_fw")))).PopAll();
_csb.Append(BA.ObjectToCharSequence(starter._lang_text.Get((Object)("yinsi_and")))).PopAll();
_csb.Underline().Color(-16723713).Clickable(processBA,"","pp").Append(BA.ObjectToCharSequence(starter._lang_text.Get((Object)("")))).PopAll();
_csb.Append(BA.ObjectToCharSequence(starter._lang_text.Get((Object)("yinsi_text2")))).PopAll();
_mylabel.setText(BA.ObjectToCharSequence(_csb.getObject()));
_su = new StringUtils();
_currentmax = (int) (10);
// grow the text size up to 18 while it still fits the label (10 stays when even that overflows)
for (_i = 0;_i <= 8 ;_i++ ) {
_mylabel.setTextSize((float) (10+_i));
_testmax = _su.MeasureMultilineTextHeight(_mylabel.getObject(),BA.ObjectToCharSequence(_mylabel.getText()));
if (_testmax<_mylabel.getHeight()-Common.DipToCurrent((int) (4))) { 
_currentmax = (int) (10+_i);
 };
if (_testmax>=_mylabel.getHeight()-Common.DipToCurrent((int) (4))) { 
_mylabel.setTextSize((float) (_currentmax));
break;};
 }
// Without this call the clickable spans would not react to touches.
_csb.EnableClickEvents(_mylabel.getObject());
return "";
}
public static String  _splash_end() throws Exception{
// Stops the timer before finishing, so no further tick runs against the finishing instance; then
// opens kaipin.
_reset_tmrsplash();
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(kaipin.getObject()));
return "";
}
public static String  _splash_onadclicked(String _extra) throws Exception{
// Only the first click is recorded, so repeated clicks count once.
if (_adclicked==false) { 
rsplsh.recordSplashClick(mostCurrent.activityBA,DateTime.getNow());
_adclicked = true;
 };
return "";
}
/**
 * A dismissed ad, whether closed, skipped or finished, ends the splash.
 */
public static String  _splash_onaddismissed() throws Exception{
_splash_end();
return "";
}
public static String  _splash_onadexposure() throws Exception{
_adexposed = true;
// Stopping the timer hands pacing to the ad's tick and dismiss callbacks, unless a resume after a
// pause enables the timer again.
_reset_tmrsplash();
return "";
}
public static String  _splash_onadloaded(long _expireinmillis) throws Exception{
return "";
}
public static String  _splash_onadpresent() throws Exception{
int _radius = 0;
ColorDrawable _btnbg = null;
ColorDrawable _lblbg = null;
_adexposed = true;
_reset_tmrsplash();
// A radius of half the button height gives pill-shaped button and label backgrounds with a 1 dip
// white border.
_radius = (int) (mostCurrent._btn_custom.getHeight()/(double)2);
_btnbg = new ColorDrawable();
_btnbg.Initialize2(Colors.Transparent,_radius,Common.DipToCurrent((int) (1)),Colors.White);
mostCurrent._btn_custom.setBackground(_btnbg.getObject());
_lblbg = new ColorDrawable();
_lblbg.Initialize2(-4144960,_radius,Common.DipToCurrent((int) (1)),Colors.White);
mostCurrent._lbl_custom.setBackground(_lblbg.getObject());
// Stores when the ad was shown, through rsplsh.
rsplsh.setSplashShowTime(mostCurrent.activityBA,DateTime.getNow());
return "";
}
public static String  _splash_onadtick(long _times) throws Exception{
// Remaining milliseconds from the ad are kept for the tick's countdown check and also shown on the
// skip label.
_remain_time = (int) (_times);
_updatecountdown(_times);
return "";
}
public static String  _splash_onnoad(int _errorcode,String _errormsg) throws Exception{
long _nextreqms = 0L;
_addfailed = true;
// Marks the ad failed and stores the next allowed request time as now plus the delay qqaderr
// returns for this error.
_nextreqms = (long) (DateTime.getNow()+qqaderr._err_noad(mostCurrent.activityBA,_errorcode,_errormsg));
rsplsh.setSplashRequestTime(mostCurrent.activityBA,_nextreqms);
return "";
}
public static CSBuilder  _text_close() throws Exception{
CSBuilder _csb = null;
_csb = new CSBuilder();
_csb.Initialize();
// Builds a 22-size icon-font glyph in aquamarine as a close mark.
_csb.Typeface(TypefaceWrapper.getFONTAWESOME()).Size((int) (22)).Color(Colors.RGB((int) (127),(int) (255),(int) (212))).Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf00d)))).PopAll();
if (true) return _csb;
return null;
}
public static String  _tmrsplash_tick() throws Exception{
IntentWrapper _in = null;
long _elapsed = 0L;
long _nowys = 0L;
// Elapsed time is ticks times 100 ms, so 20 ticks mean 2000 ms since the last reset.
_tickstimes = (int) (_tickstimes+1);
_elapsed = _tickstimes*_ticksmillisec;
// _imagedisp_order collects the finished startup steps as bits
if (_imagedisp_order==0) { 
// Stage 0 waits until a shown dialog is hidden. Hidden without consent exits the app; with no
// dialog shown, the stage completes at once.
if (_privacydialogshown==true) { 
if (mostCurrent._pnldialog.getVisible()==false) { 
if (starter._flag_yinsi==false) { 
_exitapp();};
_privacydialogshown = false;
_imagedisp_order = (byte) (Bit.Or(_imagedisp_order,1));
 };
 }else {
_imagedisp_order = (byte) (Bit.Or(_imagedisp_order,1));
 };
 }else if(_imagedisp_order==1) { 
// Stage 1 waits for the extracted text and exits if it has not arrived by 7000 ms of elapsed time.
if (kaipin._flag_decrypt==false) { 
if (_elapsed>=_splashmaxshowms) { 
_f5s_doing = false;
_exitapp();
 };
 }else {
if (_f5s_task==false) { 
_parsekaipinconfig(kaipin._extractedtext);
// The config must name this package, the bundled asset file and the expected key; any mismatch
// exits, and a full match loads the song index.
if ((PackageUtils.GetMyPackageName()).equals(kaipin._packagename)) { 
if ((kaipin._remotefilename).equals(kaipin._assetfilename)) { 
if ((kaipin._key1).equals(kaipin._expectedkey)) { 
_loadsongindex();
 }else {
_exitapp();
 };
 }else {
_exitapp();
 };
 }else {
_exitapp();
 };
_f5s_task = true;
_f5s_doing = false;
_imagedisp_order = (byte) (Bit.Or(_imagedisp_order,2));
 };
 };
 }else if(_imagedisp_order==3) { 
// Stage 3 waits for all five permission results when a request was made; without a request it goes
// straight to setup.
if (_pr_request==true) { 
if (_rp_status==5) { 
// With any permission denied (mask below 31), the app settings page is opened once. After
// returning, _pr_intent is true, so the next tick proceeds even if permissions are still denied.
if (_rp_right<31 && _pr_intent==false) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._lang_text.Get((Object)("pemissionrequest"))),true);
_in = new IntentWrapper();
_in.Initialize("android.settings.APPLICATION_DETAILS_SETTINGS","package:"+PackageUtils.GetMyPackageName());
_pr_intent = true;
Common.StartActivity(processBA,(Object)(_in.getObject()));
 }else {
_ensuresongfolder();
_checklicense();
_nowys = DateTime.getNow();
// A splash ad is requested only past the licensed ad time, past the next allowed request time, and
// while clicks are still allowed today.
if (_nowys>qx._ads_time) { 
if (_nowys>rsplsh._splash_nextrequesttime(mostCurrent.activityBA)) { 
if (rsplsh.canSplashClickToday(mostCurrent.activityBA,_nowys)) { 
mostCurrent._ad_splash.Initialize(mostCurrent.activityBA,"splash",mostCurrent._pnl_skip.getObject(),jn._splashad_posid,(int) (5000));
mostCurrent._ad_splash.fetchAndShowIn(mostCurrent._pnl_ad.getObject());
_time_splashad_request = DateTime.getNow();
rsplsh.setSplashRequestTime(mostCurrent.activityBA,_time_splashad_request);
_flag_splashad = true;
 }else {
_flag_splashad = false;
 };
 }else {
_flag_splashad = false;
 };
 }else {
_flag_splashad = false;
 };
// Resetting the count and setting bit 4 brings the stage value to 7, the waiting stage handled by
// the branches below.
_rp_status = (byte) (0);
_imagedisp_order = (byte) (Bit.Or(_imagedisp_order,4));
 };
 };
 }else {
_ensuresongfolder();
_checklicense();
_nowys = DateTime.getNow();
if (_nowys>qx._ads_time) { 
if (_nowys>rsplsh._splash_nextrequesttime(mostCurrent.activityBA)) { 
if (rsplsh.canSplashClickToday(mostCurrent.activityBA,_nowys)) { 
mostCurrent._ad_splash.Initialize(mostCurrent.activityBA,"splash",mostCurrent._pnl_skip.getObject(),jn._splashad_posid,(int) (5000));
mostCurrent._ad_splash.fetchAndShowIn(mostCurrent._pnl_ad.getObject());
_time_splashad_request = DateTime.getNow();
rsplsh.setSplashRequestTime(mostCurrent.activityBA,_time_splashad_request);
_flag_splashad = true;
 }else {
_flag_splashad = false;
 };
 }else {
_flag_splashad = false;
 };
 }else {
_flag_splashad = false;
 };
_rp_status = (byte) (0);
_imagedisp_order = (byte) (Bit.Or(_imagedisp_order,4));
 };
 }else if(_flag_splashad==false) { 
if (_elapsed>=_splashminshowms) { 
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(kaipin.getObject()));
 };
 }else if(_addfailed==true) { 
// A failed ad also waits for the minimum before ending, so the splash never flashes by.
if (_elapsed>=_splashminshowms) { 
_addfailed = false;
_reset_tmrsplash();
_splash_end();
 };
 }else if(_adexposed==true) { 
if (_adclicked==true) { 
_reset_tmrsplash();
_splash_end();
 }else {
// Elapsed counts from the reset made when the ad was exposed, and is compared with the last
// remaining time the ad reported.
if (_elapsed>=_remain_time) { 
_reset_tmrsplash();
_splash_end();
 }else {
_updatecountdown((long) (_remain_time-_elapsed));
 };
 };
 }else if(_elapsed>=_splashmaxshowms) { 
_nowys = DateTime.getNow();
if ((_nowys-_time_splashad_request)>_adtimeoutms) { 
_reset_tmrsplash();
_splash_end();
 };
 };
return "";
}
public static String  _verifytrial() throws Exception{
// Shows a message and exits when the trial check fails.
if (pid._checktrial(mostCurrent.activityBA)==false) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._lang_text.Get((Object)(""))),true);
_exitapp();
 };
return "";
}
public static String getMD5(String input) {
  String md5 = null;
  // Empty or null input, or a failed digest lookup, returns null instead of a hash.
  if(TextUtils.isEmpty(input)) return md5;

  MessageDigest digest;
  try {
       digest = MessageDigest.getInstance("");
   } catch (Exception e) {
       e.printStackTrace();
       return md5;
   }

           char[] chars = input.toCharArray();
            byte[] byteStr = new byte[chars.length];
            for(int i = 0; i < chars.length; i++) {
                // Each char is cast to a byte, keeping only its low 8 bits, so characters above
                // 255 are not encoded faithfully.
                byteStr[i] = (byte)chars[i];
            }

       byte[] digestBytes = digest.digest(byteStr);

       StringBuffer hexString = new StringBuffer();
       for (int i = 0; i < digestBytes.length; i++) {
           // Masking with 0xff avoids negative values, and single-digit results are padded so each
           // byte becomes two hex digits.
           String hex = Integer.toHexString(0xff & digestBytes[i]);
           if (hex.length() < 2) {
               hexString.append("0");
           }
           hexString.append(hex);
       }
      md5 = hexString.toString();

  return md5;
  }
public static byte[] getMD5_Byte(byte[] input) {
  MessageDigest digest = null;
  try {
       digest = MessageDigest.getInstance("");
   } catch (Exception e) {
       e.printStackTrace();
       // Returns null when the digest lookup fails, so callers receive no array.
       return null;
   }
  return digest.digest(input);
  }

/**
 * Each byte becomes two lowercase hex digits, for example bytes 0x0A and 0xFF give 0aff.
 */
public static String bytes2Hex(byte[] bts) {
    String strTmp = "";
    for (int n = 0; n < bts.length; n++) {
        String hex = Integer.toHexString(bts[n] & 0xFF);

        if (hex.length() == 1) {
            strTmp += "0" + hex;
        } else {
            strTmp += hex;
        }
    }
    return strTmp.toLowerCase(Locale.ENGLISH);
}
public static String getSHA1(String value) {
    String sha1 = null;
    if(TextUtils.isEmpty(value)){
        return sha1;
    }

    MessageDigest md = null;

    try{
        md = MessageDigest.getInstance("SHA-1");
    }catch(Exception e){
        return sha1;
    }

    // Uses the platform default charset; empty input or a missing SHA-1 provider returns null.
    byte[] valueBytes = value.getBytes();
    md.update(valueBytes,0,valueBytes.length);
    sha1 = bytes2Hex(md.digest());
    return sha1;
   }
/**
 * Picks the songs folder: an external directory when both storage permissions are granted (the
 * safe default external dir on API 28 and above, else the external root), otherwise internal
 * storage. It creates ABC Songs when missing, and every path ends by setting
 * starter._s_abcsongspath.
 */
public static class ResumableSub_EnsureSongFolder extends BA.ResumableSub {
public ResumableSub_EnsureSongFolder(main parent) {
this.parent = parent;
}
main parent;
String _dbpath = "";
JavaObject _ctxt = null;
JavaObject _mediascannerconnection = null;
Object _interface = null;
String _methodname = "";
Object[] _args = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 19;
if (starter._permissions.Check("android.permission.WRITE_EXTERNAL_STORAGE") && starter._permissions.Check("android.permission.READ_EXTERNAL_STORAGE")) { 
this.state = 3;
}else {
this.state = 14;
}if (true) break;

case 3:
this.state = 4;
_dbpath = "";
if (true) break;

case 4:
this.state = 9;
if (Phone.getSdkVersion()>=28) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_dbpath = starter._permissions.GetSafeDirDefaultExternal("");
if (true) break;

case 8:
this.state = 9;
_dbpath = File.getDirRootExternal();
if (true) break;

case 9:
this.state = 12;
if (File.Exists(_dbpath,"ABC Songs")==false) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
File.MakeDir(_dbpath,"ABC Songs");
_ctxt = new JavaObject();
_ctxt.InitializeContext(main.processBA);
_mediascannerconnection = new JavaObject();
_mediascannerconnection.InitializeStatic("android.media.MediaScannerConnection");
// A new external folder is announced to the media scanner; the listener raises ScanCompleted,
// which the sub waits on.
_interface = _mediascannerconnection.CreateEventFromUI(main.processBA,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",Common.Null);
_mediascannerconnection.RunMethod("scanFile",new Object[]{_ctxt.getObject(),new String[]{_dbpath},new String[]{"audio/mid"},_interface});
// WaitFor returns control here, and the runtime calls resume again with the event arguments,
// landing in state 20.
Common.WaitFor("scancompleted_event", main.processBA, this, null);
this.state = 20;
return;
case 20:
this.state = 12;
_methodname = (String) result[0];
_args = (Object[]) result[1];
 if (true) break;

case 12:
this.state = 19;
starter._s_abcsongspath = File.Combine(_dbpath,"ABC Songs");
 if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 18;
if (File.Exists(File.getDirInternal(),"ABC Songs")==false) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
File.MakeDir(File.getDirInternal(),"ABC Songs");
 if (true) break;

case 18:
this.state = 19;
starter._s_abcsongspath = File.Combine(File.getDirInternal(),"ABC Songs");
 if (true) break;

case 19:
this.state = -1;
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Raises activity_keypress: null or true consumes the key, and false finishes the activity for
 * Back and passes other keys to the platform.
 */
private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
		}
	}
}
