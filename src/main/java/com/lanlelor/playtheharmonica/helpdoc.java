/*
 * Runs a help screen on top of the BA runtime. The Activity lifecycle methods build a process-wide
 * BA and a per-instance BA, wait for the first layout, and then raise named events such as
 * globals, activity_create, activity_resume and activity_pause, which reach the
 * underscore-prefixed static handlers further down. Those handlers load the layouts, fill a column
 * of labels with localized text sized by a search, and open a matching web page when a label is
 * tapped; a shared _flag_click blocks other taps while one is being handled. A timer held by _main
 * drives a staged tick: it may request an interstitial ad, may show that ad within a second of
 * creation, and after an ad shown on leaving has closed it finishes the screen and starts _kaipin.
 * Nearly all state is static, so mostCurrent must point at the live instance whenever a handler
 * runs.
 */
package com.lanlelor.playtheharmonica;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class helpdoc extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared by a real pause in onPause. The static handlers
	 * reach every view and module through it, so they assume it is non-null while the screen is in
	 * front.
	 */
	public static helpdoc mostCurrent;
    public static final boolean includeTitle = false;
    public static final boolean fullScreen = true;
    /**
     * Stays true until the first activity_create of this process has been raised. That event
     * receives it as its argument, and afterFirstLayout clears it right after.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Shared runtime for every instance of this screen. Only the first onCreate in the process
     * builds it; each later onCreate takes the else branch and reuses it.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Static, so it also guards against more than one pending WaitForLayout: once any of them has
     * run, the others return without doing anything.
     */
    static boolean afterFirstLayout;
    public static boolean dontPause;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it still exists and is not the new one, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup. Null means it has not been checked yet, so
     * subExists runs at most once per instance; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // On the first creation in the process, handler subs are loaded from this class, and the
        // display density is stored so that layout sizes given in dips scale to pixels.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lanlelor.playtheharmonica", "com.lanlelor.playtheharmonica.helpdoc");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (helpdoc).");
                p.finish();
            }
        }
        // The shared runtime stays marked as paused until afterFirstLayout has raised
        // activity_create and clears the flag before it raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView, so both window settings come
        // before the layout is installed below.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the shared runtime's link to any earlier activity BA. afterFirstLayout installs a
        // new link once the views of this instance have been measured.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The runnable is handed to the starter helper. Only when that call returns true is the
        // runnable also posted here, with a 5 ms delay.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
    /**
     * Polls every 5 ms until the root layout reports a non-zero width. It then copies the measured
     * size into the layout params and calls afterFirstLayout on whichever instance is current,
     * exactly once, because the static afterFirstLayout flag stops any later run.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured pixel height and width become fixed layout params, so the root keeps
            // that exact size for the layouts that are loaded into it afterwards.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * The two arrays are paired by index, so the grantResults entry at index i belongs to the
     * permission at index i. An empty permissions array raises no event at all.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission is reported as a name and a granted flag, one event per entry.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Builds the per-instance BA bound to the root layout and publishes it to the shared runtime.
     * It then raises the globals, activity_create and activity_resume events in that order. The
     * guard at the top drops an instance that a newer onCreate replaced while this one was still
     * waiting for its layout.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lanlelor.playtheharmonica", "com.lanlelor.playtheharmonica.helpdoc");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View id numbering restarts at zero before this instance loads any layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime receives a CREATE event carrying this instance's objects, and
        // the activity wrapper is rebound afterwards. The SHELL event is raised only on the first
        // creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
        	if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lanlelor.playtheharmonica.helpdoc", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The main module's process globals run first and this screen's globals run next. _globals
        // therefore creates fresh, empty wrappers before activity_create loads the tutorial
        // layout.
        initializeProcessGlobals();  
        initializeGlobals();

        BA.LogInfo("** Activity (helpdoc) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared before the following check, so any later creation reports isFirst = false even
		// if this instance returns early.
		isFirst = false;
		// activity_create can finish this screen and start another one, which can change
		// mostCurrent. In that case resume is skipped for this instance.
		if (this != mostCurrent)
			return;
        
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (helpdoc) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        
        // invalidateOptionsMenu is looked up by reflection and only on API 11 or later, so older
        // platform versions never reach the call. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }

    }
    @Override
    public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first add and then collects items in order.
		// onCreateOptionsMenu turns each of them into a platform menu item.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	     // The home button is enabled only when an activity_actionbarhomeclick sub exists. It is
	     // reached by reflection on getActionBar, and any exception is printed and ignored.
	     super.onCreateOptionsMenu(menu);
		   try {  
	        if (processBA.subExists("activity_actionbarhomeclick")) {
	           Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	              getClass().getMethod("getActionBar").invoke(this), true);
	        }
              }
              catch (Exception e) {
            	  e.printStackTrace();
             }
	    // A hook returning true takes over the menu completely. With no collected items the method
	    // returns false, and the platform then shows no menu.
	    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
	        return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
             // Show-as-action is applied by reflection on API 11 or later, and only to items
             // flagged addToBar.
             if (android.os.Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					} 
            }
			// Each item raises "<event name>_click", with the name lowercased using the runtime's
			// culture setting.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
              // The action-bar home item raises activity_actionbarhomeclick and consumes the
              // selection. Every other item goes to the platform default.
              if (item.getItemId() == android.R.id.home) {
                processBA.raiseEvent(null, "activity_actionbarhomeclick");
                return true;
            }
            else
                return super.onOptionsItemSelected(item); 
              }
         @Override
         public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            // The prepare hook is told about the menu, and the method always returns true so the
            // menu stays enabled.
            super.onPrepareOptionsMenu(menu);
		    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		    return true;
			
		 }
		 protected void onStart() {
		    super.onStart();
			processBA.runHook("onstart", this, null);
		}
		 protected void onStop() {
		    super.onStop();
			processBA.runHook("onstop", this, null);
		}
      public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler sub exists, so a focus change costs nothing
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
           }
	/**
	 * Carries the lowercased event name of one menu item. The clicked item's title is passed as
	 * the event sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives the runtime this screen's class, for example as the target of StartActivity.
     */
    public static Class<?> getObject() {
		return helpdoc.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any sub is consulted. A Back press on API
        // 18 or later is posted to the handler and reported as consumed at once, so
        // activity_keypress runs after this callback has returned. Other keys run the sub inline
        // and reach super.onKeyDown only when it returns false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key. A false result on Back
         * finishes the activity here, and a false result on any other key returns false so the
         * platform handles it. _activity_keypress in this class returns false for every key except
         * Back.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
		
    }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // The same consume rule as runDirectly, but with no special case for Back: false passes
        // the key on to the platform.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing until afterFirstLayout has built _activity, and nothing for an instance that is
     * no longer current. Any open message box is dismissed before activity_pause is raised with
     * the finishing state.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (helpdoc) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (helpdoc) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause false the runtime is marked as paused and mostCurrent is cleared after
        // the pause event. Static handlers must not touch views through mostCurrent until onResume
        // sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	/**
	 * Posted by onResume so that activity_resume is raised on a later message. It does nothing if
	 * a pause cleared mostCurrent first or if another instance became current meanwhile. The weak
	 * reference lets a destroyed instance be collected.
	 */
	private class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (helpdoc) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
        // mostCurrent is claimed before anything else, so the static handlers reach this instance
        // during resume.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for the first layout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, 
									android.content.Intent data) {
        // The full result goes to the shared runtime first. The hook receives only the request and
        // result codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises the globals event, which lands in _globals and builds empty wrappers and resets the
     * ad fields.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Finds the class "<package>.main" by reflection and calls its static
     * initializeProcessGlobals. Any failure, including a missing class or method, is rethrown as
     * an unchecked RuntimeException, which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The view wrappers from here to _panel1 are created empty by _globals on every new instance. The
 * handlers below use them only after the layouts have been loaded.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _lblreturn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltutorial = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvselect = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhelp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbld10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblc10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblc12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblc14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblc16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblt24 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblt28 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhowaddsong = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelpapp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblabcmidiweb = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblqq = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwechat = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmask = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrq = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
/**
 * Created in _globals, but initialized and loaded only by the first timer tick, and only when a
 * request is allowed. _flag_interad records that this happened.
 */
public smm.GDTSDKunionNoPluginwrapperpackage.InterstitialADwrapper _interstitialad = null;
/**
 * _process_globals sets these to 1, 2 and 3. _s_runstate holds one of them, or 0 before the first
 * create.
 */
public static int _create_run = 0;
public static int _pause_run = 0;
public static int _resume_run = 0;
public static int _s_runstate = 0;
public static boolean _from_help = false;
public static boolean _s_helpfromhelp = false;
/**
 * Pause timestamp in ticks. _activity_resume compares the current time against it to detect an
 * absence of 30 minutes or more.
 */
public static long _s_pausetime = 0L;
/**
 * Bit set: 1 once an ad was received or its video cached, 2 once a show has started, 16 after a
 * no-ad error. It is reset to 0 on create, in _globals and at each new request.
 */
public static byte _interad_stage = (byte)0;
public static boolean _flag_interad = false;
public static long _ad_receive_time = 0L;
/**
 * _globals sets it to 600000 ticks, so an ad received at time T may be shown until just before T +
 * 600000.
 */
public static long _ad_valid_time = 0L;
/**
 * Stage markers for _timertask_tick. _task_create means the first tick is done, _task_1s_adshow
 * means the early show window is over, and _task_end_adshow means an ad was shown on leaving, so
 * the screen must finish after that ad closes.
 */
public static boolean _task_create = false;
public static boolean _task_1s_adshow = false;
public static long _create_time = 0L;
public static boolean _task_end_adshow = false;
/**
 * Shared by every label click sub. It stays set from the tap until the page has been opened, so
 * other taps during the 10 ms sleep are ignored. Resume also clears it.
 */
public static boolean _flag_click = false;
public static boolean _flag_ad_close = false;
public static boolean _b_ad_click = false;
/**
 * Set when the ad sends the user out of the app. _activity_resume then closes the ad instead of
 * restarting the timer.
 */
public static boolean _s_returnfrombrowser = false;
public static long _adclosetime = 0L;
/**
 * _s_adshown is true between the ad's exposure or opening and its close. The two video-page flags
 * are set by the ad's page callbacks and cleared by _reset_adflags.
 */
public static boolean _s_adshown = false;
public static boolean _s_videopageopened = false;
public static boolean _s_videopageclosed = false;
public static boolean _flag_languagechange = false;
public main _main = null;
public kaipin _kaipin = null;
public harpsetup _harpsetup = null;
public starter _starter = null;
public harpinstrument _harpinstrument = null;
public jn _jn = null;
public shop _shop = null;
public harpmusicxlist _harpmusicxlist = null;
public pr _pr = null;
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
/**
 * Handles Back only. It first hides the mask if it is showing, then either shows a ready ad or
 * finishes the screen and starts _kaipin. In both cases it returns True, so runDirectly does not
 * finish the activity itself.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
long _thistime = 0L;
if (_keycode!=anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._pnlmask.IsInitialized()) { 
if (mostCurrent._pnlmask.getVisible()) { 
mostCurrent._pnlmask.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Same leave-with-ad path as _lblreturn_click. The show time is recorded through _rsplsh and stage
// bit 2 is set before show, so _shouldshowad refuses a second show.
if (_shouldshowad(anywheresoftware.b4a.keywords.Common.DateTime.getNow())) { 
_thistime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._rsplsh.setInterShowTime(mostCurrent.activityBA,_thistime);
_setstageflag2();
// Tells _intstl1_onadclosed and the timer that, once this ad closes, the screen must finish and
// move on.
_task_end_adshow = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._interstitialad.show();
 }else {
_end_and_jump_activity();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Stamps the pause time for the 30-minute check and stops the timer so no tick runs while paused.
 * It writes _from_help into _starter._fromcode, so the next resume can tell this pause apart from
 * one that went through the starter. _s_helpfromhelp is set here and cleared only in
 * _process_globals.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_s_pausetime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_tasktimer_stop();
_s_runstate = _pause_run;
mostCurrent._starter._fromcode = mostCurrent._starter._from_help;
_s_helpfromhelp = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Clearing _flag_click first means a click sub that had set it before the pause no longer blocks
 * taps.
 */
public static String  _activity_resume() throws Exception{
_flag_click = anywheresoftware.b4a.keywords.Common.False;
// A language chosen in the settings meanwhile is shown once the screen is back.
if (_flag_languagechange) { 
_flag_languagechange = anywheresoftware.b4a.keywords.Common.False;
_refreshlabeltexts();
 };
// _starter._fromcode is written by the pause handler of this activity and, by its name, by
// the starter. Its value decides where resume goes.
if (mostCurrent._starter._fromcode==mostCurrent._starter._from_starter) { 
// Any other screen's _fromcode value sends the user to _main, and the state is marked as resumed
// before leaving.
_s_runstate = _resume_run;
_end_and_jump_main();
 }else {
// Coming back after more than 30 minutes restarts from the main activity.
if (mostCurrent._starter._fromcode==mostCurrent._starter._from_help && _s_runstate==_pause_run) { 
// Measured from _s_pausetime, set in _activity_pause.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>=_s_pausetime+anywheresoftware.b4a.keywords.Common.DateTime.TicksPerMinute*30) { 
_s_runstate = _resume_run;
_end_and_jump_main();
_s_runstate = _resume_run;
if (true) return "";
 };
 };
// After a real pause with no return from an ad click and no ad showing, the timer restarts.
// Otherwise the ad is closed unless its video page opened, and the timer is not restarted here.
// From any other state, such as right after create, the timer simply starts.
if (_s_runstate==_pause_run) { 
if (_s_returnfrombrowser==anywheresoftware.b4a.keywords.Common.False && _s_adshown==anywheresoftware.b4a.keywords.Common.False) { 
_tasktimer_start(mostCurrent._main._tickinterval);
 }else 
if (_s_videopageopened==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._interstitialad.close();
 }}else {
_tasktimer_start(mostCurrent._main._tickinterval);
 };
 };
_s_runstate = _resume_run;
return "";
}
/**
 * Loads the tutorial layout, shows the mask over it, fills the frame and labels, prepares the
 * timer in a stopped state, and resets every stage and ad flag. No tick runs from here;
 * _activity_resume, raised right after by afterFirstLayout, starts the timer unless it jumps to
 * _main.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("tutorial",mostCurrent.activityBA);
_showmask();
_initial_frame();
_initial_labels();
_tasktimer_initial();
_interad_stage = (byte)(0);
_flag_interad = anywheresoftware.b4a.keywords.Common.False;
_ad_receive_time = (long)(0);
_task_create = anywheresoftware.b4a.keywords.Common.False;
_task_1s_adshow = anywheresoftware.b4a.keywords.Common.False;
_create_time = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_task_end_adshow = anywheresoftware.b4a.keywords.Common.False;
_flag_ad_close = anywheresoftware.b4a.keywords.Common.False;
_s_runstate = _create_run;
_flag_click = anywheresoftware.b4a.keywords.Common.False;
_reset_adflags();
return "";
}
/**
 * Picks the largest whole size from _minsize up to _maxsize that does not overflow. It steps
 * upward from _minsize and stops at the first size that overflows, then takes one less. If no size
 * overflows it uses _maxsize, and if _minsize already overflows the result is _minsize - 1.
 * Example with 8 and 18: a first overflow at 13 gives 12.
 */
public static String  _fitcsbuildertext(anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.CSBuilder _content,int _minsize,int _maxsize) throws Exception{
float _cursize = 0f;
boolean _decided = false;
boolean _measuremultilines = false;
_lbl.setText(BA.ObjectToCharSequence(_content.getObject()));
// Text containing a newline is judged only by its wrapped height. Single-line text is judged by
// both width and height.
_measuremultilines = (_lbl.getText().contains("\n"));
_cursize = _minsize;
_decided = anywheresoftware.b4a.keywords.Common.False;
{
final double step20 = 0+1;
final double limit20 = _maxsize;
for (_cursize = (float) (_minsize) ; (step20 > 0 && _cursize <= limit20) || (step20 < 0 && _cursize >= limit20); _cursize = (float) (_cursize + step20)) {
if (_textoverflows(_lbl,_cursize,_measuremultilines)) { 
_decided = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
// The label's size is set explicitly here because each _textoverflows call has left it at the last
// size tested.
_cursize = (_decided ? _cursize - 1 : (float) (_maxsize));
_lbl.setTextSize(_cursize);
return "";
}
/**
 * The same upward size search as _fitcsbuildertext, applied to a plain string. The text set here
 * is the label's final text.
 */
public static String  _fitstringtext(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _content,int _minsize,int _maxsize) throws Exception{
float _cursize = 0f;
boolean _decided = false;
boolean _measuremultilines = false;
_lbl.setText(BA.ObjectToCharSequence(_content));
_measuremultilines = (_lbl.getText().contains("\n"));
_cursize = _minsize;
_decided = anywheresoftware.b4a.keywords.Common.False;
{
final double step21 = 0+1;
final double limit21 = _maxsize;
for (_cursize = (float) (_minsize) ; (step21 > 0 && _cursize <= limit21) || (step21 < 0 && _cursize >= limit21); _cursize = (float) (_cursize + step21)) {
if (_textoverflows(_lbl,_cursize,_measuremultilines)) { 
_decided = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
_cursize = (_decided ? _cursize - 1 : (float) (_maxsize));
_lbl.setTextSize(_cursize);
return "";
}
/**
 * Rebuilds the localized texts after a language change and refits every label. _lblqq and
 * _lblwechat are left alone because their text does not come from _starter._lang_text.
 */
public static String  _refreshlabeltexts() throws Exception{
mostCurrent._lbltutorial.setText(BA.ObjectToCharSequence(mostCurrent._starter._lang_text.Get((Object)("help"))));
_initial_lbld10();
_initial_lblc10();
_initial_lblc12();
_initial_lblc14();
_initial_lblc16();
_initial_lblt24();
_initial_lblt28();
_initial_lblhowaddsong();
_initial_lblhelpapp();
_initial_lblabcmidiweb();
_initial_lblrq();
return "";
}
// Returns True when the label's text no longer fits at the given size.
public static boolean  _textoverflows(anywheresoftware.b4a.objects.LabelWrapper _lbl,float _size,boolean _measuremultilines) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
float _textwidth = 0f;
float _textheight = 0f;
// The trial size is applied to the label itself, so the height measured below uses it. The caller
// has to set the final size afterwards.
_lbl.setTextSize(_size);
if (_measuremultilines) { 
if (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()))>_lbl.getHeight()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
// A 10-dip mutable bitmap backs a throwaway canvas that is used only to measure string width.
// Nothing is drawn on it.
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_cvs.Initialize2(_bmp.getObject());
// Width is measured with the label's own typeface at the given size.
_textwidth = _cvs.MeasureStringWidth(_lbl.getText(),_lbl.getTypeface(),_size);
_textheight = new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText()));
// 8 dips of the label's width are kept free. Example at density 1: a 200 px wide label overflows
// once the text measures more than 192 px, or once the wrapped height exceeds the label height.
if (_textwidth>_lbl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)) || _textheight>_lbl.getHeight()) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Draws 2-dip dark gray horizontal lines across _pnlhelp at one fixed spacing, starting between
 * the help and add-song labels. It needs those labels laid out, and it is called from the first
 * timer tick.
 */
public static String  _drawdividers() throws Exception{
int _y = 0;
int _left = 0;
int _right = 0;
int _gap = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
// First line, midway between _lblhelpapp's bottom and _lblhowaddsong's top. Example: _lblhelpapp
// top 200 and height 60, _lblhowaddsong top 300, gives (300 + 200 + 60) / 2 = 280.
_y = (int) ((mostCurrent._lblhowaddsong.getTop()+mostCurrent._lblhelpapp.getTop()+mostCurrent._lblhelpapp.getHeight())/(double)2);
// The lines are inset on each side by half of _lblhelpapp's left offset. Example: a left of 40
// draws from 20 to the panel width minus 20.
_left = (int) (mostCurrent._lblhelpapp.getLeft()/(double)2);
_right = (int) (mostCurrent._pnlhelp.getWidth()-_left);
// The step is the distance from the first line to the midpoint between _lblhowaddsong's bottom and
// _lblrq's top. Example: bottom 360 and _lblrq top 400 give 380 - 280 = 100.
_gap = (int) ((mostCurrent._lblrq.getTop()+mostCurrent._lblhowaddsong.getTop()+mostCurrent._lblhowaddsong.getHeight())/(double)2-_y);
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(mostCurrent._pnlhelp.getObject()));
// Lines continue while more than half a step remains below y. Example: panel height 900, start
// 280, step 100 gives lines at 280, 380 and so on up to 780; at 880 only 20 remains, which is not
// more than 50, so drawing stops.
for (; mostCurrent._pnlhelp.getHeight()-_y>_gap/(double)2; _y = _y+_gap) {
_cvs.DrawLine((float) (_left),(float) (_y),(float) (_right),(float) (_y),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
return "";
}
/**
 * Destroys the ad only when one was requested, then finishes this screen and starts _kaipin.
 * _end_and_jump_main does the same but starts _main.
 */
public static String  _end_and_jump_activity() throws Exception{
if (_flag_interad) { 
mostCurrent._interstitialad.destroy();
 };
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._kaipin.getObject()));
return "";
}
public static String  _end_and_jump_main() throws Exception{
if (_flag_interad) { 
mostCurrent._interstitialad.destroy();
 };
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
return "";
}
/**
 * Raised through initializeGlobals before activity_create on every new instance. It creates fresh,
 * empty view and ad wrappers and resets the ad state, including the 600000 valid time.
 */
public static String  _globals() throws Exception{
mostCurrent._lblreturn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltutorial = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scvselect = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlhelp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbld10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblc10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblc12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblc14 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblc16 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblt24 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblt28 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhowaddsong = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhelpapp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblabcmidiweb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblqq = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblwechat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlmask = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblrq = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._interstitialad = new smm.GDTSDKunionNoPluginwrapperpackage.InterstitialADwrapper();
_interad_stage = (byte)(0);
_flag_interad = anywheresoftware.b4a.keywords.Common.False;
_ad_receive_time = (long)(0);
_ad_valid_time = (long)(600000);
_task_create = anywheresoftware.b4a.keywords.Common.False;
_task_1s_adshow = anywheresoftware.b4a.keywords.Common.False;
_create_time = (long)(0);
_task_end_adshow = anywheresoftware.b4a.keywords.Common.False;
_flag_click = anywheresoftware.b4a.keywords.Common.False;
_flag_ad_close = anywheresoftware.b4a.keywords.Common.False;
_b_ad_click = anywheresoftware.b4a.keywords.Common.False;
_s_returnfrombrowser = anywheresoftware.b4a.keywords.Common.False;
_adclosetime = (long)(0);
_s_adshown = anywheresoftware.b4a.keywords.Common.False;
_s_videopageopened = anywheresoftware.b4a.keywords.Common.False;
_s_videopageclosed = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Sets the help title from the "help" text, colors the scroll view's inner panel RGB 96,96,96 and
 * loads the hlpdc layout into it. The inner panel's height is then taken from _pnlhelp after that
 * load, which decides how far the view scrolls.
 */
public static String  _initial_frame() throws Exception{
mostCurrent._lbltutorial.setText(BA.ObjectToCharSequence(mostCurrent._starter._lang_text.Get((Object)("help"))));
mostCurrent._scvselect.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (96),(int) (96),(int) (96)));
mostCurrent._scvselect.getPanel().LoadLayout("hlpdc",mostCurrent.activityBA);
mostCurrent._scvselect.getPanel().setHeight(mostCurrent._pnlhelp.getHeight());
return "";
}
/**
 * Fills all thirteen help labels. Two of them use icon-and-value builders, and the rest use
 * localized text with two spaces of padding on each side.
 */
public static String  _initial_labels() throws Exception{
_initial_lbld10();
_initial_lblc10();
_initial_lblc12();
_initial_lblc14();
_initial_lblc16();
_initial_lblt24();
_initial_lblt28();
_initial_lblhowaddsong();
_initial_lblhelpapp();
_initial_lblabcmidiweb();
_initial_lblqq();
_initial_lblwechat();
_initial_lblrq();
return "";
}
/**
 * Unlike the other string labels, the localized "moreabc" text is followed directly by
 * _jn._url_moreabc before the closing padding.
 */
public static String  _initial_lblabcmidiweb() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strb.Initialize();
_strb.Append("  ");
_strb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("moreabc"))));
_strb.Append(mostCurrent._jn._url_moreabc);
_strb.Append("  ");
_fitstringtext(mostCurrent._lblabcmidiweb,_strb.ToString(),(int) (8),(int) (18));
mostCurrent._lblabcmidiweb.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
/**
 * The localized "C10" text with two spaces at each end, fitted between sizes 8 and 18 and given a
 * transparent background. The C12, C14, C16, D10, T24, T28, "JYH" and "qingqiuyuequ" builders
 * below follow the same pattern with their own keys.
 */
public static String  _initial_lblc10() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strb.Initialize();
_strb.Append("  ");
_strb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("C10"))));
_strb.Append("  ");
_fitstringtext(mostCurrent._lblc10,_strb.ToString(),(int) (8),(int) (18));
mostCurrent._lblc10.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
public static String  _initial_lblc12() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strb.Initialize();
_strb.Append("  ");
_strb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("C12"))));
_strb.Append("  ");
_fitstringtext(mostCurrent._lblc12,_strb.ToString(),(int) (8),(int) (18));
mostCurrent._lblc12.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
public static String  _initial_lblc14() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strb.Initialize();
_strb.Append("  ");
_strb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("C14"))));
_strb.Append("  ");
_fitstringtext(mostCurrent._lblc14,_strb.ToString(),(int) (8),(int) (18));
mostCurrent._lblc14.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
public static String  _initial_lblc16() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strb.Initialize();
_strb.Append("  ");
_strb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("C16"))));
_strb.Append("  ");
_fitstringtext(mostCurrent._lblc16,_strb.ToString(),(int) (8),(int) (18));
mostCurrent._lblc16.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
public static String  _initial_lbld10() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strb.Initialize();
_strb.Append("  ");
_strb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("D10"))));
_strb.Append("  ");
_fitstringtext(mostCurrent._lbld10,_strb.ToString(),(int) (8),(int) (18));
mostCurrent._lbld10.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
/**
 * Uses the same "help" key as the title label, but its size is fitted separately.
 */
public static String  _initial_lblhelpapp() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strb.Initialize();
_strb.Append("  ");
_strb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("help"))));
_strb.Append("  ");
_fitstringtext(mostCurrent._lblhelpapp,_strb.ToString(),(int) (8),(int) (18));
mostCurrent._lblhelpapp.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
public static String  _initial_lblhowaddsong() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strb.Initialize();
_strb.Append("  ");
_strb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("JYH"))));
_strb.Append("  ");
_fitstringtext(mostCurrent._lblhowaddsong,_strb.ToString(),(int) (8),(int) (18));
mostCurrent._lblhowaddsong.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
/**
 * Three white spans: two spaces of padding plus one FontAwesome glyph, a " : " separator, then
 * _jn._url_qq with trailing padding. Sizes are fitted between 8 and 18, and the text is then set
 * again from the same builder. _initial_lblwechat builds the same shape with another glyph and
 * _jn._url_wechat.
 */
public static String  _initial_lblqq() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csb = null;
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize();
_csb.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("  ")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1d6)))).PopAll();
_csb.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(" : ")).PopAll();
_csb.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._jn._url_qq)).Append(BA.ObjectToCharSequence("  ")).PopAll();
_fitcsbuildertext(mostCurrent._lblqq,_csb,(int) (8),(int) (18));
mostCurrent._lblqq.setText(BA.ObjectToCharSequence(_csb.getObject()));
mostCurrent._lblqq.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
public static String  _initial_lblrq() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strb.Initialize();
_strb.Append("  ");
_strb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("qingqiuyuequ"))));
_strb.Append("  ");
_fitstringtext(mostCurrent._lblrq,_strb.ToString(),(int) (8),(int) (18));
mostCurrent._lblrq.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
public static String  _initial_lblt24() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strb.Initialize();
_strb.Append("  ");
_strb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("T24"))));
_strb.Append("  ");
_fitstringtext(mostCurrent._lblt24,_strb.ToString(),(int) (8),(int) (18));
mostCurrent._lblt24.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
public static String  _initial_lblt28() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_strb.Initialize();
_strb.Append("  ");
_strb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("T28"))));
_strb.Append("  ");
_fitstringtext(mostCurrent._lblt28,_strb.ToString(),(int) (8),(int) (18));
mostCurrent._lblt28.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
public static String  _initial_lblwechat() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csb = null;
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize();
_csb.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("  ")).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1d7)))).PopAll();
_csb.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(" : ")).PopAll();
_csb.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._jn._url_wechat)).Append(BA.ObjectToCharSequence("  ")).PopAll();
_fitcsbuildertext(mostCurrent._lblwechat,_csb,(int) (8),(int) (18));
mostCurrent._lblwechat.setText(BA.ObjectToCharSequence(_csb.getObject()));
mostCurrent._lblwechat.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
// An ad is shown only when one has been received (bit 1) less than its valid time ago, and not yet shown (bit 2).
public static boolean  _shouldshowad(long _thistime) throws Exception{
if ((anywheresoftware.b4a.keywords.Common.Bit.And(_interad_stage,(int) (1))>0) && (anywheresoftware.b4a.keywords.Common.Bit.And(_interad_stage,(int) (2))==0)) { 
// Example: an ad received at 1,000,000 with a valid time of 600,000 returns true for a call at
// 1,500,000 and false at 1,600,000.
if (true) return _thistime<_ad_receive_time+_ad_valid_time;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Records only the first click on this screen's ad through _rsplsh. _b_ad_click stays set until
 * _reset_adflags runs on the next create.
 */
public static String  _intstl1_onadclicked(String _message) throws Exception{
if (_b_ad_click==anywheresoftware.b4a.keywords.Common.False) { 
_b_ad_click = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._rsplsh.recordInterClick(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
return "";
}
/**
 * When the ad was shown on leaving, sets the screen orientation to -1 and restarts the timer, so a
 * later tick can finish the screen once 100 ms have passed since _adclosetime.
 */
public static String  _intstl1_onadclosed() throws Exception{
if (_task_end_adshow) { 
mostCurrent._starter._phone.SetScreenOrientation(processBA,(int) (-1));
_tasktimer_start(mostCurrent._main._tickinterval);
 };
_s_adshown = anywheresoftware.b4a.keywords.Common.False;
_adclosetime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_flag_ad_close = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _intstl1_onadexposure() throws Exception{
// Exposure and opening both mark the ad as shown; only the close handler clears the mark.
_s_adshown = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _intstl1_onadleftapplication() throws Exception{
// Read by _activity_resume, which closes the ad instead of restarting the timer while this flag is
// set.
_s_returnfrombrowser = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _intstl1_onadopened() throws Exception{
_s_adshown = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Sets stage bit 1 and stamps the time from which _shouldshowad counts validity. A cached video
 * does exactly the same.
 */
public static String  _intstl1_onadreceive() throws Exception{
_setstageflag1();
_ad_receive_time = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
return "";
}
/**
 * The next allowed request time becomes now plus whatever _qqaderr._err_noad returns for this
 * error, and it is stored through _rsplsh. Stage bit 16 is set as well.
 */
public static String  _intstl1_onnoad(int _errorcode,String _message) throws Exception{
long _nexttime = 0L;
_nexttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+mostCurrent._qqaderr._err_noad(mostCurrent.activityBA,_errorcode,_message);
mostCurrent._rsplsh.setInterRequestTime(mostCurrent.activityBA,_nexttime);
_markstage16();
return "";
}
public static String  _intstl1_onvideocached() throws Exception{
_setstageflag1();
_ad_receive_time = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
return "";
}
public static String  _intstl1_onvideocomplete() throws Exception{
return "";
}
public static String  _intstl1_onvideoerror(int _errorcode,String _message) throws Exception{
return "";
}
public static String  _intstl1_onvideoinit() throws Exception{
return "";
}
public static String  _intstl1_onvideoloading() throws Exception{
return "";
}
public static String  _intstl1_onvideopageclose() throws Exception{
// Remembered so that the next video pause or start closes the ad once and clears the mark again.
_s_videopageclosed = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _intstl1_onvideopageopen() throws Exception{
_s_videopageopened = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _intstl1_onvideopause() throws Exception{
// A video pause or start after the video page has closed closes the ad. The flag is cleared first,
// so only one close is requested.
if (_s_videopageclosed) { 
_s_videopageclosed = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._interstitialad.close();
 };
return "";
}
public static String  _intstl1_onvideoready(long _videoduration) throws Exception{
return "";
}
public static String  _intstl1_onvideostart() throws Exception{
if (_s_videopageclosed) { 
_s_videopageclosed = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._interstitialad.close();
 };
return "";
}
/**
 * The sub runs with a null parent. Every member it reaches through parent is static, so those
 * accesses resolve by class.
 */
public static void  _lblabcmidiweb_click() throws Exception{
ResumableSub_lblAbcMidiWeb_Click rsub = new ResumableSub_lblAbcMidiWeb_Click(null);
rsub.resume(processBA, null);
}
/**
 * States: 1 ends at once through 4 when _flag_click is set. Otherwise 3 sets the flag, turns the
 * text RGB 255,215,0 and sleeps 10 ms, returning to the runtime with state 5. On wake, 5 opens
 * _jn._url_moreabc, restores white text and clears the flag. There is no language branch here.
 */
public static class ResumableSub_lblAbcMidiWeb_Click extends BA.ResumableSub {
public ResumableSub_lblAbcMidiWeb_Click(com.lanlelor.playtheharmonica.helpdoc parent) {
this.parent = parent;
}
com.lanlelor.playtheharmonica.helpdoc parent;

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
this.state = 4;
if (parent._flag_click==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent._flag_click = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._lblabcmidiweb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0)));
// Sleep hands control back to the runtime, which calls resume again after 10 ms. The UI thread is
// free in between, so the color change can be drawn before the browser starts.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (10));
this.state = 5;
return;

case 4:
this.state = -1;
if (true) break;

case 5:
this.state = 4;
parent._openinbrowser(parent.mostCurrent._jn._url_moreabc);
parent.mostCurrent._lblabcmidiweb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._flag_click = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

default:
if (true) break;
}}
}
}
public static void  _lblc10_click() throws Exception{
ResumableSub_lblC10_Click rsub = new ResumableSub_lblC10_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same busy check and 10 ms highlight as the page-link sub above. State 11 is only the wake point
 * after Sleep and leads to 4, which picks _jn._url_c10_cn when _starter._s_languageid equals "cn"
 * and _jn._url_c10 otherwise. State 9 restores white text and clears _flag_click.
 */
public static class ResumableSub_lblC10_Click extends BA.ResumableSub {
public ResumableSub_lblC10_Click(com.lanlelor.playtheharmonica.helpdoc parent) {
this.parent = parent;
}
com.lanlelor.playtheharmonica.helpdoc parent;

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
this.state = 10;
if (parent._flag_click==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent._flag_click = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._lblc10.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0)));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (10));
this.state = 11;
return;

case 4:
this.state = 9;
if (parent.mostCurrent._starter._s_languageid.equals("cn")) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_c10_cn);
 if (true) break;

case 8:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_c10);
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._lblc10.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._flag_click = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 10:
this.state = -1;
 if (true) break;

case 11:
this.state = 4;
 if (true) break;

default:
if (true) break;
}}
}
}
public static void  _lblc12_click() throws Exception{
ResumableSub_lblC12_Click rsub = new ResumableSub_lblC12_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine as ResumableSub_lblC10_Click, for the C12 label and its two addresses.
 */
public static class ResumableSub_lblC12_Click extends BA.ResumableSub {
public ResumableSub_lblC12_Click(com.lanlelor.playtheharmonica.helpdoc parent) {
this.parent = parent;
}
com.lanlelor.playtheharmonica.helpdoc parent;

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
this.state = 10;
if (parent._flag_click==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent._flag_click = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._lblc12.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0)));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (10));
this.state = 11;
return;

case 4:
this.state = 9;
if (parent.mostCurrent._starter._s_languageid.equals("cn")) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_c12_cn);
 if (true) break;

case 8:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_c12);
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._lblc12.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._flag_click = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 10:
this.state = -1;
 if (true) break;

case 11:
this.state = 4;
 if (true) break;

default:
if (true) break;
}}
}
}
public static void  _lblc14_click() throws Exception{
ResumableSub_lblC14_Click rsub = new ResumableSub_lblC14_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine as ResumableSub_lblC10_Click, for the C14 label and its two addresses.
 */
public static class ResumableSub_lblC14_Click extends BA.ResumableSub {
public ResumableSub_lblC14_Click(com.lanlelor.playtheharmonica.helpdoc parent) {
this.parent = parent;
}
com.lanlelor.playtheharmonica.helpdoc parent;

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
this.state = 10;
if (parent._flag_click==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent._flag_click = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._lblc14.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0)));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (10));
this.state = 11;
return;

case 4:
this.state = 9;
if (parent.mostCurrent._starter._s_languageid.equals("cn")) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_c14_cn);
 if (true) break;

case 8:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_c14);
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._lblc14.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._flag_click = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 10:
this.state = -1;
 if (true) break;

case 11:
this.state = 4;
 if (true) break;

default:
if (true) break;
}}
}
}
public static void  _lblc16_click() throws Exception{
ResumableSub_lblC16_Click rsub = new ResumableSub_lblC16_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine as ResumableSub_lblC10_Click, for the C16 label and its two addresses.
 */
public static class ResumableSub_lblC16_Click extends BA.ResumableSub {
public ResumableSub_lblC16_Click(com.lanlelor.playtheharmonica.helpdoc parent) {
this.parent = parent;
}
com.lanlelor.playtheharmonica.helpdoc parent;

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
this.state = 10;
if (parent._flag_click==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent._flag_click = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._lblc16.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0)));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (10));
this.state = 11;
return;

case 4:
this.state = 9;
if (parent.mostCurrent._starter._s_languageid.equals("cn")) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_c16_cn);
 if (true) break;

case 8:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_c16);
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._lblc16.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._flag_click = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 10:
this.state = -1;
 if (true) break;

case 11:
this.state = 4;
 if (true) break;

default:
if (true) break;
}}
}
}
public static void  _lbld10_click() throws Exception{
ResumableSub_lblD10_Click rsub = new ResumableSub_lblD10_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine as ResumableSub_lblC10_Click, for the D10 label and its two addresses.
 */
public static class ResumableSub_lblD10_Click extends BA.ResumableSub {
public ResumableSub_lblD10_Click(com.lanlelor.playtheharmonica.helpdoc parent) {
this.parent = parent;
}
com.lanlelor.playtheharmonica.helpdoc parent;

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
this.state = 10;
if (parent._flag_click==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent._flag_click = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._lbld10.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0)));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (10));
this.state = 11;
return;

case 4:
this.state = 9;
if (parent.mostCurrent._starter._s_languageid.equals("cn")) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_d10_cn);
 if (true) break;

case 8:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_d10);
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._lbld10.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._flag_click = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 10:
this.state = -1;
 if (true) break;

case 11:
this.state = 4;
 if (true) break;

default:
if (true) break;
}}
}
}
public static void  _lblhelpapp_click() throws Exception{
ResumableSub_lblHelpAPP_Click rsub = new ResumableSub_lblHelpAPP_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine, choosing between _jn._helpurl_cn and _jn._helpurl.
 */
public static class ResumableSub_lblHelpAPP_Click extends BA.ResumableSub {
public ResumableSub_lblHelpAPP_Click(com.lanlelor.playtheharmonica.helpdoc parent) {
this.parent = parent;
}
com.lanlelor.playtheharmonica.helpdoc parent;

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
this.state = 10;
if (parent._flag_click==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent._flag_click = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._lblhelpapp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0)));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (10));
this.state = 11;
return;

case 4:
this.state = 9;
if (parent.mostCurrent._starter._s_languageid.equals("cn")) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._helpurl_cn);
 if (true) break;

case 8:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._helpurl);
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._lblhelpapp.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._flag_click = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 10:
this.state = -1;
 if (true) break;

case 11:
this.state = 4;
 if (true) break;

default:
if (true) break;
}}
}
}
public static void  _lblhowaddsong_click() throws Exception{
ResumableSub_lblHowAddSong_Click rsub = new ResumableSub_lblHowAddSong_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine. A language other than "cn" opens _jn._url_addsong_en.
 */
public static class ResumableSub_lblHowAddSong_Click extends BA.ResumableSub {
public ResumableSub_lblHowAddSong_Click(com.lanlelor.playtheharmonica.helpdoc parent) {
this.parent = parent;
}
com.lanlelor.playtheharmonica.helpdoc parent;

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
this.state = 10;
if (parent._flag_click==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent._flag_click = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._lblhowaddsong.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0)));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (10));
this.state = 11;
return;

case 4:
this.state = 9;
if (parent.mostCurrent._starter._s_languageid.equals("cn")) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_addsong_cn);
 if (true) break;

case 8:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_addsong_en);
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._lblhowaddsong.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._flag_click = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 10:
this.state = -1;
 if (true) break;

case 11:
this.state = 4;
 if (true) break;

default:
if (true) break;
}}
}
}
public static String  _lblqq_click() throws Exception{
return "";
}
/**
 * Leaving the screen: a ready ad is shown first, and the timer finishes the screen after that ad
 * closes. Otherwise the screen finishes now and _kaipin starts.
 */
public static String  _lblreturn_click() throws Exception{
long _thistime = 0L;
_thistime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (_shouldshowad(_thistime)) { 
_thistime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
mostCurrent._rsplsh.setInterShowTime(mostCurrent.activityBA,_thistime);
_setstageflag2();
_task_end_adshow = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._interstitialad.show();
 }else {
_end_and_jump_activity();
 };
return "";
}
public static void  _lblrq_click() throws Exception{
ResumableSub_lblRQ_Click rsub = new ResumableSub_lblRQ_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine, except that its two addresses come from _kaipin rather than _jn.
 */
public static class ResumableSub_lblRQ_Click extends BA.ResumableSub {
public ResumableSub_lblRQ_Click(com.lanlelor.playtheharmonica.helpdoc parent) {
this.parent = parent;
}
com.lanlelor.playtheharmonica.helpdoc parent;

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
this.state = 10;
if (parent._flag_click==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent._flag_click = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._lblrq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0)));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (10));
this.state = 11;
return;

case 4:
this.state = 9;
if (parent.mostCurrent._starter._s_languageid.equals("cn")) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._kaipin._url_request_cn);
 if (true) break;

case 8:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._kaipin._url_request);
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._lblrq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._flag_click = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 10:
this.state = -1;
 if (true) break;

case 11:
this.state = 4;
 if (true) break;

default:
if (true) break;
}}
}
}
public static void  _lblt24_click() throws Exception{
ResumableSub_lblT24_Click rsub = new ResumableSub_lblT24_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine as ResumableSub_lblC10_Click, for the T24 label and its two addresses.
 */
public static class ResumableSub_lblT24_Click extends BA.ResumableSub {
public ResumableSub_lblT24_Click(com.lanlelor.playtheharmonica.helpdoc parent) {
this.parent = parent;
}
com.lanlelor.playtheharmonica.helpdoc parent;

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
this.state = 10;
if (parent._flag_click==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent._flag_click = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._lblt24.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0)));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (10));
this.state = 11;
return;

case 4:
this.state = 9;
if (parent.mostCurrent._starter._s_languageid.equals("cn")) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_t24_cn);
 if (true) break;

case 8:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_t24);
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._lblt24.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._flag_click = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 10:
this.state = -1;
 if (true) break;

case 11:
this.state = 4;
 if (true) break;

default:
if (true) break;
}}
}
}
public static void  _lblt28_click() throws Exception{
ResumableSub_lblT28_Click rsub = new ResumableSub_lblT28_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine as ResumableSub_lblC10_Click, for the T28 label and its two addresses.
 */
public static class ResumableSub_lblT28_Click extends BA.ResumableSub {
public ResumableSub_lblT28_Click(com.lanlelor.playtheharmonica.helpdoc parent) {
this.parent = parent;
}
com.lanlelor.playtheharmonica.helpdoc parent;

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
this.state = 10;
if (parent._flag_click==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent._flag_click = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._lblt28.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (215),(int) (0)));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (10));
this.state = 11;
return;

case 4:
this.state = 9;
if (parent.mostCurrent._starter._s_languageid.equals("cn")) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_t28_cn);
 if (true) break;

case 8:
this.state = 9;
parent._openinbrowser(parent.mostCurrent._jn._url_t28);
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._lblt28.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._flag_click = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 10:
this.state = -1;
 if (true) break;

case 11:
this.state = 4;
 if (true) break;

default:
if (true) break;
}}
}
}
public static String  _lblwechat_click() throws Exception{
return "";
}
/**
 * Builds a view intent for the URL, typed text/html, in the browsable category, and asks the
 * package manager which activities match it.
 */
public static String  _openinbrowser(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.objects.collections.List _availableapps = null;
String _app = "";
anywheresoftware.b4a.phone.PackageManagerWrapper _paketler = null;
_paketler = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,_url);
_in.SetType("text/html");
_in.AddCategory(_in.CATEGORY_BROWSABLE);
_availableapps = new anywheresoftware.b4a.objects.collections.List();
_availableapps = _paketler.QueryIntentActivities((android.content.Intent)(_in.getObject()));
{
final int step8 = 1;
final int limit8 = (int) (_availableapps.getSize()-1);
// Each candidate is set as the component in turn, and the loop stops early at
// com.android.browser/.BrowserActivity. Otherwise the last candidate listed stays set. With an
// empty list the limit is -1, so no component is set and the intent starts as built.
for (int _i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_app = BA.ObjectToString(_availableapps.Get(_i));
_in.SetComponent(_app);
if ((_app).equals("com.android.browser/.BrowserActivity")) { 
if (true) break;
 };
 }
};
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Clears the per-ad flags so that a new instance starts with no click, no return from an ad click,
 * no close time and no shown ad or video page.
 */
public static String  _reset_adflags() throws Exception{
_b_ad_click = anywheresoftware.b4a.keywords.Common.False;
_s_returnfrombrowser = anywheresoftware.b4a.keywords.Common.False;
_adclosetime = (long)(0);
_s_adshown = anywheresoftware.b4a.keywords.Common.False;
_s_videopageopened = anywheresoftware.b4a.keywords.Common.False;
_s_videopageclosed = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static boolean  _pnlhelp_touch(int _action,float _x,float _y) throws Exception{
// Returning True consumes every touch on the panel, so no touch passes through it.
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Runs once per process. It sets the run-state constants to 1, 2 and 3 and _s_runstate to 0, so no
 * state matches _pause_run before a real pause.
 */
public static String  _process_globals() throws Exception{
_s_runstate = (int) (0);
_create_run = (int) (1);
_pause_run = (int) (2);
_resume_run = (int) (3);
_from_help = anywheresoftware.b4a.keywords.Common.False;
_s_helpfromhelp = anywheresoftware.b4a.keywords.Common.False;
_s_pausetime = (long) (0);
return "";
}
/**
 * Bits 1, 2 and 16 together make 19, which is below 128, so the byte cast keeps every bit these
 * setters add.
 */
public static String  _markstage16() throws Exception{
_interad_stage = (byte) (anywheresoftware.b4a.keywords.Common.Bit.Or(_interad_stage,(int) (16)));
return "";
}
public static String  _setstageflag1() throws Exception{
_interad_stage = (byte) (anywheresoftware.b4a.keywords.Common.Bit.Or(_interad_stage,(int) (1)));
return "";
}
public static String  _setstageflag2() throws Exception{
_interad_stage = (byte) (anywheresoftware.b4a.keywords.Common.Bit.Or(_interad_stage,(int) (2)));
return "";
}
/**
 * The mask stays up until Back or the first timer tick hides it.
 */
public static String  _showmask() throws Exception{
mostCurrent._pnlmask.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Binds _main's shared timer to the TimerTask event of this screen, so its ticks land in
 * _timertask_tick. The timer is created disabled.
 */
public static String  _tasktimer_initial() throws Exception{
mostCurrent._main._secondtimer.Initialize(processBA,"TimerTask",mostCurrent._main._tickinterval);
mostCurrent._main._secondtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Re-creates the timer if needed, replaces a non-positive period with _main._tickinterval, and
 * enables the timer only when it is off. Example: _perio 0 with a _tickinterval of 500 sets 500.
 */
public static String  _tasktimer_start(long _perio) throws Exception{
if (mostCurrent._main._secondtimer.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_tasktimer_initial();};
if (_perio<=0) { 
_perio = mostCurrent._main._tickinterval;};
mostCurrent._main._secondtimer.setInterval(_perio);
if (mostCurrent._main._secondtimer.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._secondtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Safe to call before initialization: the timer is disabled only when it exists and is running.
 */
public static String  _tasktimer_stop() throws Exception{
if (mostCurrent._main._secondtimer.IsInitialized()) { 
if (mostCurrent._main._secondtimer.getEnabled()) { 
mostCurrent._main._secondtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
/**
 * A size-22 FontAwesome glyph span in RGB 127,255,212.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _text_close() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csb = null;
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize();
_csb.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (22)).Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (127),(int) (255),(int) (212))).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00d)))).PopAll();
if (true) return _csb;
return null;
}
/**
 * Each tick disables the timer and re-arms it only when _startflag is set, so a step that sets
 * nothing ends the sequence. The first tick may request an ad, then draws dividers and hides the
 * mask. Later ticks until the early window closes may show a ready ad. After that, only an ad
 * shown on leaving keeps ticks going until it closes.
 */
public static String  _timertask_tick() throws Exception{
long _thistime = 0L;
long _perio = 0L;
boolean _startflag = false;
long _interad_nextrequesttime = 0L;
boolean _caninterclicktoday = false;
mostCurrent._main._secondtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_thistime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_perio = (long) (0);
_startflag = anywheresoftware.b4a.keywords.Common.False;
_interad_nextrequesttime = (long) (0);
if (_task_create==anywheresoftware.b4a.keywords.Common.False) { 
// No ad request happens until the current time passes _qx._ads_time, and then only if
// the splash holder allows a request now.
if (_thistime>mostCurrent._qx._ads_time) { 
// The request happens only after the time stored by _rsplsh and only while
// _rsplsh.canInterClickToday allows it. The request time is written back through _rsplsh.
_interad_nextrequesttime = mostCurrent._rsplsh._interad_nextrequesttime(mostCurrent.activityBA);
_caninterclicktoday = mostCurrent._rsplsh.canInterClickToday(mostCurrent.activityBA,_thistime);
if (_thistime>_interad_nextrequesttime && _caninterclicktoday) { 
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"intstl1",(android.view.ViewGroup)(mostCurrent._activity.getObject()),mostCurrent._jn._interad_posid4);
mostCurrent._interstitialad.setVideoOption((int) (5),(int) (60),anywheresoftware.b4a.keywords.Common.True,mostCurrent._interstitialad.AutoPlayPolicy_WIFI,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._interstitialad.setMediaListener();
mostCurrent._interstitialad.loadAD();
// The stage is cleared as each request starts, so bits left from an earlier ad do not carry over.
_interad_stage = (byte)(0);
_flag_interad = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._rsplsh.setInterRequestTime(mostCurrent.activityBA,_thistime);
 };
 };
_drawdividers();
if (mostCurrent._pnlmask.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._pnlmask.getVisible()) { 
mostCurrent._pnlmask.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 };
_task_create = anywheresoftware.b4a.keywords.Common.True;
_perio = mostCurrent._main._tickinterval;
_startflag = anywheresoftware.b4a.keywords.Common.True;
 }else 
if (_task_1s_adshow==anywheresoftware.b4a.keywords.Common.False) { 
// Without a requested ad the early window closes on this tick.
if (_flag_interad) { 
// Example: created at 10,000. Ticks before 11,000 keep retrying while no ad is ready, and the
// first tick at or after 11,000 closes the window without a show.
if (_thistime<_create_time+1000) { 
if (_shouldshowad(_thistime)) { 
mostCurrent._rsplsh.setInterShowTime(mostCurrent.activityBA,_thistime);
_setstageflag2();
_perio = mostCurrent._main._tickinterval;
_startflag = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._interstitialad.show();
_task_1s_adshow = anywheresoftware.b4a.keywords.Common.True;
 }else {
_perio = mostCurrent._main._tickinterval;
_startflag = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_task_1s_adshow = anywheresoftware.b4a.keywords.Common.True;
_perio = mostCurrent._main._tickinterval;
_startflag = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_task_1s_adshow = anywheresoftware.b4a.keywords.Common.True;
_perio = mostCurrent._main._tickinterval;
_startflag = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
// Before the close event nothing re-arms the timer here; _intstl1_onadclosed restarts it. Without
// _task_end_adshow the timer stays off after this tick.
if (_task_end_adshow) { 
if (_flag_ad_close) { 
// Example: an ad closed at 50,000; a tick at 50,080 re-arms the timer, and one at 50,120 finishes
// the screen and starts _kaipin.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_adclosetime+100) { 
_task_end_adshow = anywheresoftware.b4a.keywords.Common.False;
_end_and_jump_activity();
 }else {
_perio = mostCurrent._main._tickinterval;
_startflag = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 };
if (_startflag==anywheresoftware.b4a.keywords.Common.True) { 
_tasktimer_start(_perio);};
return "";
}
}
