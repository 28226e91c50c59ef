/*
 * Runs the harp settings screen: a tap on a setting row opens a list dialog built by _addscvitem,
 * _lblspn_click moves the mark inside that list, and _btnok_click writes the chosen index back to
 * starter, saves it through zwmodule and raises change flags here and on other modules. The
 * Android lifecycle overrides pass events to the BA runtime, which raises activity_create,
 * activity_resume, activity_pause and the view events as calls to the static underscore methods,
 * and these reach the views through mostCurrent. A timer kept in main._secondtimer drives the
 * interstitial ad in steps: the first tick may request one, ticks in the first second may show it,
 * and after an ad shown on the way out is closed, a tick ends the activity and starts kaipin.
 * _interad_stage records the ad's progress as bits that _isadtime reads. A language change reloads
 * every label list and the language table and then reruns _setupviews.
 */
package com.lanlelor.playtheharmonica;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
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
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import smm.GDTSDKunionNoPluginwrapperpackage.InterstitialADwrapper;

/**
 * Settings screen for the harp, where each setting is picked from a spinner panel. The static
 * helpers always act on the instance held in mostCurrent. The static _flag_* fields record which
 * settings changed; _process_globals clears them.
 * The static _initial_ helpers each restyle one label on mostCurrent and take its text from
 * starter._lang_text, so rerunning them after a language change refreshes the labels.
 * mostCurrent and its labels must be set before any helper runs.
 */
public class harpsetup extends Activity implements B4AActivity {
	/**
	 * The instance the static helpers work on; onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set.
	 */
	public static harpsetup mostCurrent;
	/**
	 * Created by the first onCreate of the process and reused by every later instance; it
	 * dispatches the events that reach the static handlers.
	 */
	public static BA processBA;
	/**
	 * Set by WaitForLayout once the layout has a real size, and reset in each onCreate so a new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event as the first-time argument.
	 */
	static boolean isFirst = true;
	/**
	 * Kept by onPause when the activity is not finishing, so that the next onCreate can finish the
	 * older instance; onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but leaves the activity marked as running and
	 * mostCurrent in place.
	 */
	public static boolean dontPause;
	BALayout layout;
	BA activityBA;
    ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Filled on the first key press with whether an activity_keypress handler exists; null means
	 * it was not checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public static boolean _dialogshown = false;
	/**
	 * Time of the last activity_pause in ticks; _activity_resume compares now with it for the
	 * 30-minute return to main.
	 */
	public static long _pausetime = 0L;
	public static String _titletext = "";
	public static String _helptext = "";
	/**
	 * Last lifecycle step that ran, one of _create_run, _pause_run or _resume_run;
	 * _activity_resume uses _pause_run to tell a return from this screen's own pause from a return
	 * after a create.
	 */
	public static int _pendingaction = 0;
	/**
	 * _globals gives these three constants the values 1, 2 and 3, so the steps stay distinct only
	 * after the globals have run.
	 */
	public static int _create_run = 0;
	public static int _pause_run = 0;
	public static int _resume_run = 0;
	public static boolean _msgbox_flag = false;
	/**
	 * Progress bits of the interstitial: 1 once an ad was received or its video cached, 2 once it
	 * was shown, 16 after a no-ad error. The first tick's request and each create reset it to 0.
	 */
	public static byte _interad_stage = 0;
	/**
	 * True once the interstitial was initialized and asked to load; leaving this screen destroys
	 * the ad only when this is set.
	 */
	public static boolean _flag_interad = false;
	/**
	 * Time the current ad arrived; adding _ad_valid_time gives the end of the window in which
	 * _isadtime allows showing it.
	 */
	public static long _ad_receive_time = 0L;
	/**
	 * False until the first timer tick has done its one-time work of requesting an ad and hiding
	 * the mask.
	 */
	public static boolean _task_create = false;
	/**
	 * Set once the first-second phase of the tick is over, whether or not an ad was shown during
	 * it.
	 */
	public static boolean _task_1s_adshow = false;
	/**
	 * Start of the one-second window after create in which the tick may show a loaded ad.
	 */
	public static long _create_time = 0L;
	/**
	 * Set when an ad is shown on the way out by the back key or the return button; the close
	 * handler then restarts the timer and the tick leaves the screen.
	 */
	public static boolean _task_end_adshow = false;
	/**
	 * Set by the close handler; together with _close_deadline it lets the tick leave once more
	 * than 100 ms have passed since the close.
	 */
	public static boolean _flag_ad_close = false;
	public static boolean _flag_samemodechange = false;
	public static boolean _flag_musictypechange = false;
	public static boolean _flag_hinttypechange = false;
	public static boolean _flag_hintstylechange = false;
	public static boolean _flag_colorchange = false;
	public static boolean _flag_harpchange = false;
	public static boolean _flag_harptunechange = false;
	public static boolean _flag_setupchange = false;
	public static boolean _flag_refreshneeded = false;
	public static long _lasttick = 0L;
    /**
     * Setting that the open list dialog belongs to, 1 to 9 in the order harp type, harp tune, same
     * mode, music type, hint type, hint style, blow color, draw color, language. _addscvitem sets
     * it; _lblspn_click and _btnok_click switch on it.
     */
    public static int _spinnertype = 0;
    /**
     * Index of the item chosen in the open spinner. It is used directly as an index into the name
     * and label arrays of the matching setting, so it must be in range for that setting's arrays.
	 * _lblspn_click uses it to reset the label drawn as selected, then overwrites it with the
	 * tapped index.
	 */
	public static int _spn_preitemindex = 0;
	public static boolean _b_ad_click = false;
	public static boolean _b_ad_shown = false;
	public static long _ad_time = 0L;
	public static boolean _b_ad_ready = false;
	public static boolean _b_ad_closed = false;
	public static boolean _b_ad_done = false;
public static int _color_cyan = 0;
/**
 * Text size of the setting rows; _globals sets it to 18, and _initial_lblsn uses it as the upper
 * bound of its fit.
 */
public static int _labeltextsize = 0;
public static String samekeymodename = "";
public static String samekeymodename_cn = "";
public static String chromaticmodename = "";
public static String chromaticmodename_cn = "";
public static int spnselectedindex = 0;
public static int pendingaction = 0;
/**
 * How long a received ad may still be shown, in milliseconds; _globals sets 600000, which is 10
 * minutes.
 */
public static long _ad_valid_time = 0L;
public static boolean _ad_ready = false;
public static long _ad_show_time = 0L;
public static boolean _ad_loading = false;
public static boolean _ad_shown = false;
public static boolean _ad_error = false;
	/**
	 * Set when the interstitial reports it opened or was exposed and cleared when it closes; while
	 * it or adLeftApp is set, a resume after a pause does not restart the task timer.
	 */
	public static boolean adOpened = false;
     public static boolean adLeftApp = false;  // 广告是否已引导用户离开应用
     // 关闭时间戳
    public static long _close_deadline = 0L;
	/**
	 * Set when the video page closes; the next video pause or video start event closes the
	 * interstitial and clears it again.
	 */
	public static boolean pendingVideoClose = false;
	// 视频广告页面是否已打开
	public static boolean videoPageOpened = false;
/**
 * The view fields from here on are bound when a layout loaded into this activity holds a view of
 * the same name; _globals first puts an empty wrapper into each.
 */
public ButtonWrapper _lblreturn = null;
public LabelWrapper _lblsetuptitle = null;
public ScrollViewWrapper _scvharpsetup = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlharpsetup = null;
public LabelWrapper _lblharptype = null;
public LabelWrapper _lblspnharptype = null;
public LabelWrapper _lblharptune = null;
public LabelWrapper _lblspnharptune = null;
public LabelWrapper _lblsamemode = null;
public LabelWrapper _lblspnsamemode = null;
public LabelWrapper _lblmusictype = null;
public LabelWrapper _lblspnmusictype = null;
public LabelWrapper _lblhinttype = null;
public LabelWrapper _lblspnhinttype = null;
public LabelWrapper _lblhintstyle = null;
public LabelWrapper _lblspnhintstyle = null;
public LabelWrapper _lblblowcolor = null;
public LabelWrapper _lblspnblowcolor = null;
public LabelWrapper _lbldrawcolor = null;
public LabelWrapper _lblspndrawcolor = null;
public LabelWrapper _lbllanguage = null;
public LabelWrapper _lblspnlanguage = null;
public LabelWrapper _lblyhfw = null;
public LabelWrapper _lblys = null;
public LabelWrapper _lblsn = null;
public LabelWrapper _lblabout = null;
public PanelWrapper _pnlmask = null;
public PanelWrapper _panel1 = null;
public ButtonWrapper _btncancelhelp = null;
public PanelWrapper _aboutpanel1 = null;
public ImageViewWrapper _imageview1 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
	public PanelWrapper _pnldialog = null;
	public LabelWrapper _lbltop = null;
	public ScrollViewWrapper _scvlist = null;
	public ButtonWrapper _btncancel = null;
	public ButtonWrapper _btnok = null;
/**
 * Interstitial wrapper; _globals creates an empty one, and the first timer tick initializes it
 * with the event prefix intstl1, which routes its events to the _intstl1_ handlers below.
 */
public InterstitialADwrapper _interad = null;
public com.lanlelor.playtheharmonica.main _main = null;
public com.lanlelor.playtheharmonica.kaipin _kaipin = null;
	public starter _starter = null;
	public harpmusicxlist _harpmusicxlist = null;
	public zwmodule _zwmodule = null;
	public jn _jn = null;
	public jm _jm = null;
	public pid _pid = null;
	public qx _qx = null;
	public rsplsh _rsplsh = null;
	public harpinstrument _harpinstrument = null;
	public shop _shop = null;
	public helpdoc _helpdoc = null;
	public hx _hx = null;

    /**
     * Makes this instance current, creates the process BA on first use, finishes an older
     * instance, installs a full-screen BALayout and then waits for its first layout before any
     * activity event is raised.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process creates processBA and loads this class's handlers
        // into it; later instances reuse it.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lanlelor.playtheharmonica", "com.lanlelor.playtheharmonica.harpsetup");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (harpsetup).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView, which follows below.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the previous activity BA; afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper as well, and is posted here after 5 ms only when the
        // call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
/**
 * Polls every 5 ms until the layout has a nonzero width, writes the measured width and height into
 * its layout params and calls afterFirstLayout; it stops when the layout was already handled or no
 * instance is current.
 */
static class WaitForLayout implements Runnable {
        public void run() {
      		if (afterFirstLayout || mostCurrent == null)
               return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            } else {
            	mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
 	            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
 	            afterFirstLayout = true;
 	            ((harpsetup)mostCurrent).afterFirstLayout();
            }
        }
}

    /**
     * Builds the activity BA and wrapper, runs the process and activity globals, raises
     * activity_create and then activity_resume; it returns early if another instance became
     * current meanwhile.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lanlelor.playtheharmonica", "com.lanlelor.playtheharmonica.harpsetup");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals come first, then the globals event, which runs _globals and creates the
        // empty wrappers that the LoadLayout calls in activity_create fill.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (harpsetup) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have finished this activity or let another instance take over, so
        // resume is raised only while this one is still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (harpsetup) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu from the items that activity_create added.
        invalidateOptionsMenu();
    }

    /**
     * Collects menu items while the screen is created; onCreateOptionsMenu turns them into Android
     * menu entries.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * A hook may take over the menu; otherwise each collected item becomes an entry whose click
     * raises its lower-cased event name plus _click, and with no items no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem mi : menuItems) {
            MenuItem menuitem = menu.add(mi.title);
            if (mi.drawable != null)
                menuitem.setIcon(mi.drawable);
            if (mi.addToBar)
                menuitem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            menuitem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }
	/**
	 * Raises the item's click event from the UI, with the item title as the event's sender.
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
     * Returns the class object, the form in which this file hands main and kaipin to
     * StartActivity.
     */
    public static Class<?> getObject() {
        return harpsetup.class;
    }

    /**
     * Runs a hook first; with an activity_keypress handler the back key is posted to the message
     * loop and reported as handled at once, while other keys go to the handler directly. Without a
     * handler the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
/**
 * Raises activity_keypress; a true or missing result counts as handled, and a false result on the
 * back key finishes the activity.
 */
private class HandleKeyDelayed implements Runnable {
		 int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(harpsetup.this._activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
            	harpsetup.this.finish();
            	return true;
            }
            return false;
		}
	}

    /**
     * Runs a hook first, then activity_keyup when such a handler exists; a true or missing result
     * consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Raises activity_pause with whether the activity is finishing, then marks it paused and
     * clears mostCurrent unless dontPause is set. An instance that is not current, or that never
     * got past create, ignores the pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Any open message box is dismissed before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (harpsetup) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (harpsetup) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused but unfinished instance is kept as previousOne, so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    /**
     * Forgets the older instance and runs the destroy hook.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Makes this instance current again; after the first layout, activity_resume is posted and so
     * runs after onResume has returned.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still the
     * current one when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
        public void run() {
			harpsetup mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (harpsetup) Resume **");
            if (mc == mostCurrent)
                processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
        }
    }

    /**
     * The globals event runs _globals, which creates the view wrappers on mostCurrent.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Reaches main's initializeProcessGlobals by reflection through the package name; any failure
     * is rethrown unchecked, which stops the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Loads the HarpSetup layout, puts the HpStp rows into the scroll panel, fills the rows and
 * readies the ad and timer state. _setupviews needs the HpStp labels, so it comes after that
 * layout loads. The task timer is left disabled here; _activity_resume starts it because
 * _pendingaction holds _create_run.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("HarpSetup",mostCurrent.activityBA);
_loadsetupitems();
// Gray 96,96,96 is also the fill of the list panel in the setting dialog.
mostCurrent._scvharpsetup.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (96),(int) (96),(int) (96)));
mostCurrent._scvharpsetup.getPanel().LoadLayout("HpStp",mostCurrent.activityBA);
// The scroll panel takes the height HpStp gave _pnlharpsetup, so the whole settings list can
// scroll.
mostCurrent._scvharpsetup.getPanel().setHeight(mostCurrent._pnlharpsetup.getHeight());
_setupviews();
_setupadstate();
_setuptimers();
_tasktimer_initial();
// Ad state starts over for this create; _create_time opens the one-second window the tick uses to
// show a loaded ad.
_interad_stage = (byte) (0);
_flag_interad = anywheresoftware.b4a.keywords.Common.False;
_ad_receive_time = (long) (0);
_task_create = anywheresoftware.b4a.keywords.Common.False;
_task_1s_adshow = anywheresoftware.b4a.keywords.Common.False;
_create_time = DateTime.getNow();
_task_end_adshow = anywheresoftware.b4a.keywords.Common.False;
_flag_ad_close = anywheresoftware.b4a.keywords.Common.False;
// _create_run tells the following activity_resume that a create ran, so it starts the task timer.
_pendingaction = _create_run;
_finishcreate();
return "";
}
/**
 * Consumes only the back key: it closes an open dialog if there is one, otherwise shows a due
 * interstitial before leaving or leaves at once. Every other key returns false, so the default
 * handling runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _cancel = false;
_cancel = anywheresoftware.b4a.keywords.Common.True;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Hiding the mask does not end the handling: the same press still goes on to close the help
// dialog, show an ad or leave.
if (mostCurrent._pnlmask.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._pnlmask.getVisible()) { 
mostCurrent._pnlmask.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The dialog is emptied and detached, so the next opening of a list adds it to the activity again.
if (mostCurrent._pnldialog.IsInitialized() && mostCurrent._pnldialog.getVisible()) { 
mostCurrent._pnldialog.RemoveAllViews();
mostCurrent._pnldialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnldialog.RemoveView();
 }else {
// Showing the ad sets bit 2 and _task_end_adshow; the close handler then restarts the timer, and
// its tick leaves the screen.
if (_isadtime(DateTime.getNow())) { 
long _now = DateTime.getNow();
mostCurrent._rsplsh.setInterShowTime(mostCurrent.activityBA, _now);
_interad_setstage2();
_task_end_adshow = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._interad.show();
 }else {
_end_and_jump_activity();
 };
 };
 }else {
_cancel = anywheresoftware.b4a.keywords.Common.False;
 };
return _cancel;
}
/**
 * Records the pause time, closes an open dialog, stops the task timer and marks the pause in
 * _pendingaction and in starter._fromcode, both of which _activity_resume reads.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_pausetime = DateTime.getNow();
if (mostCurrent._pnldialog.IsInitialized() && mostCurrent._pnldialog.getVisible()) { 
mostCurrent._pnldialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnldialog.RemoveView();
 };
_tasktimer_stop();
_pendingaction = _pause_run;
// from_setup tells the next resume that the app left from this screen, which enables the 30-minute
// check.
mostCurrent._starter._fromcode = mostCurrent._starter._from_setup;
_dialogshown = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Chooses what a resume does: start over from main, restart the task timer, or close a lingering
 * interstitial. Every path ends with _pendingaction set to _resume_run.
 */
public static String  _activity_resume() throws Exception{
_msgbox_flag = anywheresoftware.b4a.keywords.Common.False;
// Coming from the starter always starts over from main. Otherwise main is shown again only
// after this activity's own pause of 30 minutes or more.
if (mostCurrent._starter._fromcode!=mostCurrent._starter._from_starter) { 
if (mostCurrent._starter._fromcode==mostCurrent._starter._from_setup && _pendingaction==_pause_run) { 
// after 30 minutes in the background the app starts over from main
if (DateTime.getNow()>=_pausetime+DateTime.TicksPerMinute*30L) { 
// Paused at tick T, a resume at T plus 29 minutes stays on this screen, and one at T plus 30
// minutes or later goes to main.
_pendingaction = _resume_run;
_jumptomain();
_pendingaction = _resume_run;
return "";
 };
 };
if (_pendingaction==_pause_run) { 
// The task timer restarts only when no ad is open and none sent the user out of the app; otherwise the
// interstitial is closed if its video page is not open.
if (adOpened==anywheresoftware.b4a.keywords.Common.False && adLeftApp==anywheresoftware.b4a.keywords.Common.False) { 
_tasktimer_start(mostCurrent._main._tickinterval);
 }else if(videoPageOpened==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._interad.close();
 };
 }else {
// After a create the timer always starts, so the first tick can request an ad and hide the mask.
_tasktimer_start(mostCurrent._main._tickinterval);
 };
 }else {
_pendingaction = _resume_run;
_jumptomain();
 };
_pendingaction = _resume_run;
return "";
}
/**
 * Opens the list dialog for one setting. _item_num is the last index, not the count: both loops
 * run from 0 to _item_num inclusive. _select_index marks the item drawn as selected, and _itemtype
 * becomes _spinnertype.
 */
public static void  _addscvitem(String[] _itemtext,int _item_num,int _select_index,int _itemtype) throws Exception{
ResumableSub_AddScvItem rsub = new ResumableSub_AddScvItem(null,_itemtext,_item_num,_select_index,_itemtype);
rsub.resume(processBA, null);
}
// Fills the dialog's scroll list with the item texts and scrolls to the selected item.
public static class ResumableSub_AddScvItem extends BA.ResumableSub {
public ResumableSub_AddScvItem(com.lanlelor.playtheharmonica.harpsetup parent,String[] _itemtext,int _item_num,int _select_index,int _itemtype) {
this.parent = parent;
this._itemtext = _itemtext;
this._item_num = _item_num;
this._select_index = _select_index;
this._itemtype = _itemtype;
}
com.lanlelor.playtheharmonica.harpsetup parent;
String[] _itemtext;
int _item_num;
int _select_index;
int _itemtype;
int _i = 0;
String _maxstring = "";
CSBuilder _csx = null;
int _itemwidth = 0;
int _itemheight = 0;
int _itemtextsize = 0;
int _selectposition = 0;
LabelWrapper _lbl1 = null;
int _lbl1left = 0;
int _lbl1width = 0;
int _lbl1height = 0;
int _lbl1top = 0;
String _blowcolor1 = "";
String _drawcolor1 = "";
String _s1 = "";
CSBuilder _cs = null;
int _gap = 0;
/**
 * Step and bound of both loops are fields so they survive the jumps between states.
 */
int step10;
int limit10;
int step16;
int limit16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step; a break re-enters the switch at the new state, and a return suspends
    // the sub until Sleep resumes it.
    while (true) {
        switch (state) {
            case -1:
return;

// States 0 to 7 make sure the dialog panel exists and is attached full-screen, then empty it and
// load spnDialog into it.
case 0:
//C
this.state = 1;
_i = (int) (0);
if (true) break;

case 1:
//if
this.state = 4;
// The panel is created once and reused; closing a dialog detaches it, so it is added to the
// activity again here.
if (parent.mostCurrent._pnldialog.IsInitialized()==false) { 
this.state = 3;
} if (true) break;

case 3:
//C
this.state = 4;
parent.mostCurrent._pnldialog.Initialize(parent.mostCurrent.activityBA,"pnldialog");
if (true) break;

case 4:
//if
this.state = 7;
if (parent.mostCurrent._pnldialog.getParent()== null) { 
this.state = 6;
} if (true) break;

case 6:
//C
this.state = 7;
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._pnldialog.getObject()), (int) (0), (int) (0), Common.PerXToCurrent((float) (100),mostCurrent.activityBA), Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if (true) break;

case 7:
//C
this.state = 8;
parent.mostCurrent._pnldialog.RemoveAllViews();
parent.mostCurrent._pnldialog.setVisible(true);
// Black at alpha 0x80 dims the settings behind the list.
parent.mostCurrent._pnldialog.setColor(Common.Colors.ARGB((int) (0x80),(int) (0),(int) (0),(int) (0)));
// Elevation and BringToFront put the dialog above the settings views.
parent.mostCurrent._pnldialog.setElevation(Common.DipToCurrent((int) (10)));
parent.mostCurrent._pnldialog.BringToFront();
parent.mostCurrent._pnldialog.LoadLayout("spnDialog",mostCurrent.activityBA);
parent.mostCurrent._scvlist.getPanel().setColor(Common.Colors.RGB((int) (96),(int) (96),(int) (96)));
parent.mostCurrent._scvlist.getPanel().setWidth(parent.mostCurrent._scvlist.getWidth());
parent.mostCurrent._scvlist.getPanel().setHeight(parent.mostCurrent._scvlist.getHeight());
// Emptying the scroll panel keeps each child index equal to its item index, which _lblspn_click
// relies on when it finds the previous item with GetView.
parent.mostCurrent._scvlist.getPanel().RemoveAllViews();
// Set before the title switch, which reads it.
parent._spinnertype = _itemtype;
if (true) break;

case 8:
//Select
this.state = 29;
// Types 1 to 9 take the dialog title from starter._lang_text; any other type leaves the title the
// layout gives it.
switch (parent._spinnertype) {
case 1: {
this.state = 10;
break;
}
case 2: {
this.state = 12;
break;
}
case 3: {
this.state = 14;
break;
}
case 4: {
this.state = 16;
break;
}
case 5: {
this.state = 18;
break;
}
case 6: {
this.state = 20;
break;
}
case 7: {
this.state = 22;
break;
}
case 8: {
this.state = 24;
break;
}
case 9: {
this.state = 26;
break;
}
default: {
this.state = 28;
break;
}
}
if (true) break;

case 10:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("harptype")))));
if (true) break;

case 12:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("harptune")))));
if (true) break;

case 14:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("playmode")))));
if (true) break;

case 16:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("musicsheetstyle")))));
if (true) break;

case 18:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("hintmode")))));
if (true) break;

case 20:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("notenamestyle")))));
if (true) break;

case 22:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("colorblow")))));
if (true) break;

case 24:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("colordraw")))));
if (true) break;

case 26:
//C
this.state = 29;
parent.mostCurrent._lbltop.setText(BA.ObjectToCharSequence("  "+BA.ObjectToString(harpsetup.mostCurrent._starter._lang_text.Get((Object)("language")))));
if (true) break;

case 28:
//C
this.state = 29;
break;

case 29:
//C
this.state = 30;
parent.mostCurrent._btncancel.setText(BA.ObjectToCharSequence(harpsetup.mostCurrent._starter._lang_text.Get((Object)("cancel"))));
parent.mostCurrent._btnok.setText(BA.ObjectToCharSequence(harpsetup.mostCurrent._starter._lang_text.Get((Object)("ok"))));
if (true) break;

case 30:
//if
this.state = 33;
// On screens narrower than 640 dip the title and both buttons are refit between sizes 8 and 18.
if (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)<Common.DipToCurrent((int) (640))) { 
this.state = 32;
} if (true) break;

case 32:
//C
this.state = 33;
_fitlabeltext(parent.mostCurrent._lbltop,parent.mostCurrent._lbltop.getText(),(int) (8),(int) (18));
// The buttons are wrapped as labels because _fitlabeltext takes a LabelWrapper and a button's view
// is a TextView.
_fitlabeltext((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(parent.mostCurrent._btncancel.getObject()))),parent.mostCurrent._btncancel.getText(),(int) (8),(int) (18));
_fitlabeltext((LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(parent.mostCurrent._btnok.getObject()))),parent.mostCurrent._btnok.getText(),(int) (8),(int) (18));
if (true) break;

case 33:
//C
this.state = 34;
// _maxstring starts as one character, and the loop keeps the longest item text by character count;
// with all texts empty, "a" is measured.
_maxstring = "";
_maxstring = "a";
if (true) break;

case 34:
//C
this.state = 41;
// States 64 and 65 are the loop test and increment of the longest-text scan, and state 36 its
// body.
step10 = 1;
limit10 = _item_num;
_i = (int) (0) ;
this.state = 64;
if (true) break;

case 36:
//C
this.state = 37;
if (true) break;

case 37:
//if
this.state = 40;
// Only a strictly longer text replaces the current one, so the first of several equally long texts
// is kept.
if ((_itemtext[_i]).length()>_maxstring.length()) { 
this.state = 39;
}if (true) break;

case 39:
//C
this.state = 40;
_maxstring = _itemtext[_i];
if (true) break;

case 40:
//C
this.state = 65;
if (true) break;

case 41:
//C
this.state = 42;
// The longest text is built with the same spacing and selection glyph as an item, and the size
// measured for it is applied to every item.
_csx = new CSBuilder();
_csx.Initialize();
_csx.Append(BA.ObjectToCharSequence("   ")).PopAll();
_csx.Append(BA.ObjectToCharSequence(harpsetup.mostCurrent._zwmodule._getcircle_select(mostCurrent.activityBA,harpsetup.mostCurrent._harpmusicxlist._accentcolor).getObject())).PopAll();
_csx.Append(BA.ObjectToCharSequence("   ")).PopAll();
_csx.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(_maxstring)).PopAll();
_itemwidth = (int) (0);
// Item labels are 8 dip narrower than the scroll panel and 36 dip tall.
_itemwidth = (int) (parent.mostCurrent._scvlist.getPanel().getWidth()-Common.DipToCurrent((int) (8)));
_itemheight = (int) (0);
_itemheight = (int) (Common.DipToCurrent((int) (36)));
_itemtextsize = (int) (0);
// _measurebuilder fits the sample between 8 and 18 on a throwaway label of item size and returns
// the size found.
_itemtextsize = (int) (_measurebuilder(_itemwidth,_itemheight,_csx));
_selectposition = (int) (0);
if (true) break;

case 42:
//C
this.state = 59;
// Second loop, again 0 to _item_num inclusive, creates one label per item; states 66 and 67 test
// and step it, state 44 is its body.
step16 = 1;
limit16 = _item_num;
_i = (int) (0) ;
this.state = 66;
if (true) break;

case 44:
//C
this.state = 45;
_lbl1 = new LabelWrapper();
// The event prefix lblspn routes each item's click to _lblspn_click.
_lbl1.Initialize(mostCurrent.activityBA,"lblspn");
_lbl1left = (int) (0);
_lbl1left = (int) (Common.DipToCurrent((int) (4)));
_lbl1width = (int) (0);
_lbl1width = (int) (parent.mostCurrent._scvlist.getPanel().getWidth());
_lbl1width = (int) (_lbl1width-Common.DipToCurrent((int) (8)));
_lbl1height = (int) (0);
_lbl1height = (int) (Common.DipToCurrent((int) (36)));
_lbl1top = (int) (0);
// Rows are 36 dip tall with 2 dip gaps, starting 2 dip down: item i sits at 2 + 38 × i dip, so
// item 3 starts at 116 dip.
_lbl1top = (int) (Common.DipToCurrent((int) (2))+((Common.DipToCurrent((int) (36)))+Common.DipToCurrent((int) (2)))*_i);
if (true) break;

case 45:
//Select
this.state = 52;
// The blow and draw color lists fill each item with its own color, taken by index from the hex
// name array; the other lists use gray 144.
if (_itemtype == 7) {
this.state = 47;
} else if (_itemtype == 8) {
this.state = 49;
} else {
this.state = 51;
}
if (true) break;

case 47:
//C
this.state = 52;
_blowcolor1 = "";
_blowcolor1 = harpsetup.mostCurrent._starter._s_blowcolorname[_i];
_lbl1.setColor(harpsetup.mostCurrent._zwmodule._stringhex_2_rgb(mostCurrent.activityBA,_blowcolor1));
if (true) break;

case 49:
//C
this.state = 52;
_drawcolor1 = "";
_drawcolor1 = harpsetup.mostCurrent._starter._s_drawcolorname[_i];
_lbl1.setColor(harpsetup.mostCurrent._zwmodule._stringhex_2_rgb(mostCurrent.activityBA,_drawcolor1));
if (true) break;

case 51:
//C
this.state = 52;
_lbl1.setColor(Common.Colors.RGB((int) (144),(int) (144),(int) (144)));
if (true) break;

case 52:
//C
this.state = 53;
_lbl1.setTextColor(Common.Colors.White);
_lbl1.setTextSize((float) (_itemtextsize));
_lbl1.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.LEFT));
_lbl1.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_s1 = "";
_s1 = BA.NumberToString(_i);
// The index is stored as text in the tag, and _lblspn_click parses it back.
_lbl1.setTag((Object)(_s1));
_cs = new CSBuilder();
_cs.Initialize();
if (true) break;

case 53:
//if
this.state = 58;
// A _select_index outside 0 to _item_num marks no item and leaves _spn_preitemindex as it was.
if (_i==_select_index) { 
this.state = 55;
}else {
this.state = 57;
}if (true) break;

case 55:
//C
this.state = 58;
_cs.Append(BA.ObjectToCharSequence("   ")).PopAll();
_cs.Append(BA.ObjectToCharSequence(harpsetup.mostCurrent._zwmodule._getcircle_select(mostCurrent.activityBA,harpsetup.mostCurrent._harpmusicxlist._accentcolor).getObject())).PopAll();
_cs.Append(BA.ObjectToCharSequence("   ")).PopAll();
_cs.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(_itemtext[_i])).PopAll();
// The selected item's top is kept so the list can scroll to it at the end.
_selectposition = _lbl1top;
parent._spn_preitemindex = _i;
if (true) break;

case 57:
//C
this.state = 58;
_cs.Append(BA.ObjectToCharSequence("   ")).PopAll();
_cs.Append(BA.ObjectToCharSequence(_getcircle_unselect(Common.Colors.White).getObject())).PopAll();
_cs.Append(BA.ObjectToCharSequence("   ")).PopAll();
_cs.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(_itemtext[_i])).PopAll();
if (true) break;

case 58:
//C
this.state = 67;
_lbl1.setText(BA.ObjectToCharSequence(_cs.getObject()));
parent.mostCurrent._scvlist.getPanel().AddView((android.view.View)(_lbl1.getObject()),_lbl1left,_lbl1top,_lbl1width,_lbl1height);
if (true) break;

case 59:
//C
this.state = 60;
// The panel height covers _item_num + 1 rows plus the top margin: for _item_num 4 it is 5 × 38 + 2
// = 192 dip.
parent.mostCurrent._scvlist.getPanel().setHeight((_item_num+1)*((Common.DipToCurrent((int) (36)))+Common.DipToCurrent((int) (2)))+Common.DipToCurrent((int) (2)));
if (true) break;

case 60:
//if
this.state = 63;
// When the items need less room than the scroll view has, the view shrinks to fit and the title,
// list and buttons are centered again in the dialog.
if (parent.mostCurrent._scvlist.getPanel().getHeight()<parent.mostCurrent._scvlist.getHeight()) { 
this.state = 62;
} if (true) break;

case 62:
//C
this.state = 63;
parent.mostCurrent._scvlist.setHeight(parent.mostCurrent._scvlist.getPanel().getHeight());
_gap = (int) (0);
// gap is half the free height: a 600 px dialog with a 60 px title, 60 px buttons, a 200 px list
// and 4 dip taken as 8 px gives (600 − 60 − 60 − 200 − 8) / 2 = 136.
_gap = (int) ((parent.mostCurrent._pnldialog.getHeight()-parent.mostCurrent._lbltop.getHeight()-parent.mostCurrent._btnok.getHeight()-parent.mostCurrent._scvlist.getHeight()-Common.DipToCurrent((int) (4)))/(double)2);
parent.mostCurrent._lbltop.setTop(_gap);
// Title, list and buttons are stacked with 2 dip between them, and OK shares Cancel's top.
parent.mostCurrent._scvlist.setTop(parent.mostCurrent._lbltop.getTop()+parent.mostCurrent._lbltop.getHeight()+Common.DipToCurrent((int) (2)));
parent.mostCurrent._btncancel.setTop(parent.mostCurrent._scvlist.getTop()+parent.mostCurrent._scvlist.getHeight()+Common.DipToCurrent((int) (2)));
parent.mostCurrent._btnok.setTop(parent.mostCurrent._btncancel.getTop());
if (true) break;

case 63:
//C
this.state = -1;
// Sleep(0) suspends the sub and resumes it at state 68 once the messages already queued have run;
// the scroll position is set only then.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 68;
return;

case 64:
//C
this.state = 41;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 36;
if (true) break;

case 65:
//C
this.state = 64;
_i = ((int)(0 + _i + step10)) ;
if (true) break;

case 66:
//C
this.state = 59;
if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) this.state = 44;
if (true) break;

case 67:
//C
this.state = 66;
_i = ((int)(0 + _i + step16)) ;
if (true) break;

case 68:
//C
this.state = -1;
// Scrolls so the selected item comes to the top, as far as the list length allows.
parent.mostCurrent._scvlist.setScrollPosition(_selectposition);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 69;
return;

case 69:
//C
this.state = -1;

}
}
}
}
/**
 * _labelfits returns true when the text overflows, so the upward loop stops at the first size that
 * does not fit. With 8 to 18 and the first overflow at 13 the label gets 12; if nothing overflows
 * up to 18 it gets 18. The label keeps the text and the chosen size.
 */
public static String  _fittextsize(LabelWrapper _lbl,CSBuilder _builder,int _minsize,int _maxsize) throws Exception{
_lbl.setText(BA.ObjectToCharSequence(_builder.getObject()));
// A newline in the text switches _labelfits to a height-only check.
boolean _multiline = _lbl.getText().contains("\n");
int _found = 0;
double _limit = (float) _maxsize;
float _size;
// steps the size up from the minimum; the first size that overflows is backed off by one
for (_size = _minsize; _size <= _limit; _size = (float) (_size + 0.0F + 1.0)) {
if (_labelfits(_lbl, _size, _multiline)) {
_found = 1;
break;
 }
 }
_lbl.setTextSize(_found == 1 ? _size - 1.0F : _maxsize);
return "";
}
/**
 * Same search as _fittextsize, for plain text; the label keeps the text and the size found.
 */
public static String  _fitlabeltext(LabelWrapper _lbl,String _text,int _minsize,int _maxsize) throws Exception{
_lbl.setText(BA.ObjectToCharSequence(_text));
boolean _multiline = _lbl.getText().contains("\n");
int _found = 0;
double _limit = (float) _maxsize;
float _size;
for (_size = _minsize; _size <= _limit; _size = (float) (_size + 0.0F + 1.0)) {
if (_labelfits(_lbl, _size, _multiline)) {
_found = 1;
break;
 }
 }
_lbl.setTextSize(_found == 1 ? _size - 1.0F : _maxsize);
return "";
}
/**
 * Fits _titletext and then _helptext on one throwaway label of the given size and returns the
 * smaller of the two sizes, so one size serves both texts; the label is removed again at the end.
 */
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
// The test label is attached to _pnlharpsetup, so that panel must already be loaded.
mostCurrent._pnlharpsetup.AddView((android.view.View)(_lbl.getObject()),_lbl.getLeft(),_lbl.getTop(),_lbl.getWidth(),_lbl.getHeight());
_builder = new CSBuilder();
_builder.Initialize();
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
// A title fit of 16 and a help fit of 12 return 12.
return (int) ((_title_size>=_help_size ? _help_size : _title_size));
}
/**
 * Fits one rich text on a throwaway label of the given width and height inside _pnlharpsetup and
 * returns the size _fittextsize chose, removing the label again.
 */
public static int  _measurebuilder(int _labelwidth,int _labelheight,CSBuilder _builder) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _text_size = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"testlbl");
_lbl.setLeft((int) (0));
_lbl.setWidth(_labelwidth);
_lbl.setHeight(_labelheight);
_lbl.setTop((int) (0));
_lbl.setTextSize((float) (18));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbl.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._pnlharpsetup.AddView((android.view.View)(_lbl.getObject()),_lbl.getLeft(),_lbl.getTop(),_lbl.getWidth(),_lbl.getHeight());
_lbl.setText(BA.ObjectToCharSequence(_builder.getObject()));
_fittextsize(_lbl,_builder,(int) (8),(int) (18));
// The cast drops any fraction of the label's size.
_text_size = (int) _lbl.getTextSize();
_lbl.RemoveView();
return _text_size;
}
/**
 * Closes the list dialog without touching starter; only _btnok_click applies a choice.
 */
public static String  _btncancel_click() throws Exception{
mostCurrent._pnldialog.RemoveAllViews();
mostCurrent._pnldialog.RemoveView();
mostCurrent._pnldialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Closes the about dialog; its views stay in the panel until the next opening empties it.
 */
public static String  _btncancelhelp_click() throws Exception{
if (mostCurrent._pnldialog.IsInitialized()) { 
mostCurrent._pnldialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnldialog.RemoveView();
 };
return "";
}
	// Creates the view wrappers and resets the activity's globals to their defaults.
	public static String _globals() throws Exception{
		mostCurrent._lblreturn = new ButtonWrapper();
		mostCurrent._lblsetuptitle = new LabelWrapper();
		mostCurrent._scvharpsetup = new ScrollViewWrapper();
		mostCurrent._pnlharpsetup = new PanelWrapper();
		mostCurrent._lblharptype = new LabelWrapper();
		mostCurrent._lblspnharptype = new LabelWrapper();
		mostCurrent._lblharptune = new LabelWrapper();
		mostCurrent._lblspnharptune = new LabelWrapper();
		mostCurrent._lblsamemode = new LabelWrapper();
		mostCurrent._lblspnsamemode = new LabelWrapper();
		mostCurrent._lblmusictype = new LabelWrapper();
		mostCurrent._lblspnmusictype = new LabelWrapper();
		mostCurrent._lblhinttype = new LabelWrapper();
		mostCurrent._lblspnhinttype = new LabelWrapper();
		mostCurrent._lblhintstyle = new LabelWrapper();
		mostCurrent._lblspnhintstyle = new LabelWrapper();
		mostCurrent._lblblowcolor = new LabelWrapper();
		mostCurrent._lblspnblowcolor = new LabelWrapper();
		mostCurrent._lbldrawcolor = new LabelWrapper();
		mostCurrent._lblspndrawcolor = new LabelWrapper();
		mostCurrent._lbllanguage = new LabelWrapper();
		mostCurrent._lblspnlanguage = new LabelWrapper();
		mostCurrent._lblyhfw = new LabelWrapper();
		mostCurrent._lblys = new LabelWrapper();
		mostCurrent._lblsn = new LabelWrapper();
		mostCurrent._lblabout = new LabelWrapper();
		mostCurrent._pnldialog = new PanelWrapper();
		mostCurrent._lbltop = new LabelWrapper();
		mostCurrent._scvlist = new ScrollViewWrapper();
		mostCurrent._btncancel = new ButtonWrapper();
		mostCurrent._btnok = new ButtonWrapper();
		mostCurrent._btncancelhelp = new ButtonWrapper();
		mostCurrent._pnlmask = new PanelWrapper();
		mostCurrent._panel1 = new PanelWrapper();
		// Text color of the setting names.
		_color_cyan = Colors.RGB(127, 255, 212);
		samekeymodename = "Same Key Play Mode";
		samekeymodename_cn = "\u4e00\u97f3\u591a\u5439\u6a21\u5f0f";
		chromaticmodename = "Chromatic 16 Holes";
		chromaticmodename_cn = "\u534a\u97f3\u963616\u5b54\u53e3\u7434";
		spnselectedindex = 0;
		_spn_preitemindex = 0;
		_labeltextsize = 18;
		pendingaction = 0;
		pendingaction = 0;
		// Each run constant is set to 0 and then to its value: create 1, pause 2, resume 3.
		_create_run = 0;
		_create_run = 1;
		_pause_run = 0;
		_pause_run = 2;
		_resume_run = 0;
		_resume_run = 3;
		_msgbox_flag = false;
		mostCurrent._interad = new InterstitialADwrapper();
		_interad_stage = 0;
		_flag_interad = false;
		_ad_receive_time = 0L;
		// 600000 ms is 10 minutes of validity for a received ad.
		_ad_valid_time = 600000L;
		_task_create = false;
		_task_1s_adshow = false;
		_create_time = 0L;
		_task_end_adshow = false;
		_flag_ad_close = false;
		_b_ad_click = false;
		_ad_ready = false;
		_ad_show_time = 0L;
		_ad_loading = false;
		_ad_shown = false;
		_ad_error = false;
		mostCurrent._imageview1 = new ImageViewWrapper();
		mostCurrent._label1 = new LabelWrapper();
		mostCurrent._label2 = new LabelWrapper();
		mostCurrent._label3 = new LabelWrapper();
		mostCurrent._label4 = new LabelWrapper();
		mostCurrent._label5 = new LabelWrapper();
		mostCurrent._aboutpanel1 = new PanelWrapper();
		return "";
	}

	/**
	 * Clears the change flags and _lasttick for the process.
	 */
	public static String _process_globals() throws Exception {
		_flag_samemodechange = false;
		_flag_samemodechange = false;
		_flag_musictypechange = false;
		_flag_musictypechange = false;
		_flag_hinttypechange = false;
		_flag_hinttypechange = false;
		_flag_hintstylechange = false;
		_flag_hintstylechange = false;
		_flag_colorchange = false;
		_flag_colorchange = false;
		_flag_harpchange = false;
		_flag_harpchange = false;
		_flag_harptunechange = false;
		_flag_harptunechange = false;
		_flag_setupchange = false;
		_flag_setupchange = false;
		_flag_refreshneeded = false;
		_flag_refreshneeded = false;
		_lasttick = 0L;
		return "";
	}

    /** Closes the open spinner and applies the chosen item to the setting that belongs to the spinner type. */
    public static String _btnok_click() throws Exception {
        mostCurrent._pnldialog.RemoveView();
        mostCurrent._pnldialog.setVisible(false);
        mostCurrent._activity.Invalidate();
        switch (_spinnertype) {
            case 1: // harp type
                {
                    // In every case nothing happens when the chosen index equals the stored one;
                    // otherwise the index, the name at that index and the saved file are updated,
                    // and then the row label.
                    if (mostCurrent._starter._int32_s_harpidindex != _spn_preitemindex) {
                        mostCurrent._starter._flag_harpchange_kaipin = true;
                        mostCurrent._starter._int32_s_harpidindex = _spn_preitemindex;
                        mostCurrent._starter._s_harpid = mostCurrent._starter._s_harptypename[mostCurrent._starter._int32_s_harpidindex];
                        mostCurrent._zwmodule._writeharptypefile(mostCurrent.activityBA, mostCurrent._starter._s_harpid);
                        mostCurrent._lblspnharptype.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_harptypelabel[mostCurrent._starter._int32_s_harpidindex])
                                .getObject()));
                        // reload the tune names of the new harp type
                        String tuneListKey = mostCurrent._starter._s_harpid + mostCurrent._jn._file_tunelist;
                        // The List created first is replaced by a wrapper around the map entry
                        // stored under the new harp id joined with jn._file_tunelist.
                        List tuneList = new List();
                        tuneList.Initialize();
                        tuneList = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                (java.util.List) mostCurrent._starter._songindexmap.Get(tuneListKey));
                        // _int32_harptuneno is the last index, one less than the list size: a list
                        // of 12 tunes gives 11.
                        mostCurrent._starter._int32_harptuneno = tuneList.getSize() - 1;
                        int lastTune = mostCurrent._starter._int32_harptuneno;
                        // Names go into the existing _s_harptunename array, which must have a slot
                        // for every list entry; slots past the list keep older names.
                        for (int i = 0; i <= lastTune; i++) {
                            mostCurrent._starter._s_harptunename[i] = BA.ObjectToString(tuneList.Get(i));
                        }
                        // keep the current tune if the new harp type has it, else fall back to the first one
                        lastTune = mostCurrent._starter._int32_harptuneno;
                        boolean tuneFound = false;
                        // Without a break, the last matching index wins when a tune name repeats.
                        for (int i = 0; i <= lastTune; i++) {
                            if (mostCurrent._starter._s_harptune.equals(mostCurrent._starter._s_harptunename[i])) {
                                mostCurrent._starter._int32_s_harptuneindex = i;
                                tuneFound = true;
                            }
                        }
                        // A tune the new type lacks falls back to index 0, is saved and relabels
                        // the tune row; a found tune leaves the tune row text as it was.
                        if (!tuneFound) {
                            mostCurrent._kaipin._flag_harptunechange = true;
                            mostCurrent._starter._int32_s_harptuneindex = 0;
                            mostCurrent._starter._s_harptune = mostCurrent._starter._s_harptunename[mostCurrent._starter._int32_s_harptuneindex];
                            mostCurrent._zwmodule._writeharptunefile(mostCurrent.activityBA, mostCurrent._starter._s_harptune);
                            mostCurrent._lblspnharptune.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_harptune)
                                    .getObject()));
                        }
                        // The tune value is reset on every harp type change, whether or not the
                        // tune stayed.
                        mostCurrent._starter._int32_s_songplaytunevalue = 0;
                    }
                    break;
                }
            case 2: // harp tune
                {
                    // The index refers to the list opened with _s_harptunename, so the name is
                    // read from that same array.
                    if (mostCurrent._starter._int32_s_harptuneindex != _spn_preitemindex) {
                        mostCurrent._kaipin._flag_harptunechange = true;
                        mostCurrent._starter._int32_s_harptuneindex = _spn_preitemindex;
                        mostCurrent._starter._s_harptune = mostCurrent._starter._s_harptunename[mostCurrent._starter._int32_s_harptuneindex];
                        mostCurrent._zwmodule._writeharptunefile(mostCurrent.activityBA, mostCurrent._starter._s_harptune);
                        mostCurrent._lblspnharptune.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_harptune)
                                .getObject()));
                        mostCurrent._starter._int32_s_songplaytunevalue = 0;
                    }
                    break;
                }
            case 3: // same mode
                {
                    if (mostCurrent._starter._int32_s_harpsamemodeidindex != _spn_preitemindex) {
                        _flag_samemodechange = true;
                        mostCurrent._starter._int32_s_harpsamemodeidindex = _spn_preitemindex;
                        mostCurrent._starter._s_harpsamemodeid = mostCurrent._starter._s_harpsamemodename[mostCurrent._starter._int32_s_harpsamemodeidindex];
                        mostCurrent._zwmodule._writesmmdfile(mostCurrent.activityBA, mostCurrent._starter._s_harpsamemodeid);
                        mostCurrent._lblspnsamemode.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_harpsamemodelabel[mostCurrent._starter._int32_s_harpsamemodeidindex])
                                .getObject()));
                    }
                    break;
                }
            case 4: // music type
                {
                    if (mostCurrent._starter._int32_s_harpmusictypeidindex != _spn_preitemindex) {
                        _flag_musictypechange = true;
                        mostCurrent._starter._int32_s_harpmusictypeidindex = _spn_preitemindex;
                        mostCurrent._starter._s_harpmusictypeid = mostCurrent._starter._s_harpmusictypename[mostCurrent._starter._int32_s_harpmusictypeidindex];
                        mostCurrent._zwmodule._writehpmsfile(mostCurrent.activityBA, mostCurrent._starter._s_harpmusictypeid);
                        mostCurrent._lblspnmusictype.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_harpmusictypelabel[mostCurrent._starter._int32_s_harpmusictypeidindex])
                                .getObject()));
                    }
                    break;
                }
            case 5: // hint type
                {
                    if (mostCurrent._starter._int32_s_harphinttypeidindex != _spn_preitemindex) {
                        _flag_hinttypechange = true;
                        mostCurrent._starter._int32_s_harphinttypeidindex = _spn_preitemindex;
                        mostCurrent._starter._s_harphinttypeid = mostCurrent._starter._s_harphinttypename[mostCurrent._starter._int32_s_harphinttypeidindex];
                        mostCurrent._zwmodule._writeharphttpfile(mostCurrent.activityBA, mostCurrent._starter._s_harphinttypeid);
                        mostCurrent._lblspnhinttype.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_harphinttypelabel[mostCurrent._starter._int32_s_harphinttypeidindex])
                                .getObject()));
                    }
                    break;
                }
            case 6: // hint style
                {
                    if (mostCurrent._starter._int32_s_harphintstyleidindex != _spn_preitemindex) {
                        _flag_hintstylechange = true;
                        mostCurrent._starter._int32_s_harphintstyleidindex = _spn_preitemindex;
                        mostCurrent._starter._s_harphintstyleid = mostCurrent._starter._s_harphintstylename[mostCurrent._starter._int32_s_harphintstyleidindex];
                        mostCurrent._zwmodule._writeharphtsyfile(mostCurrent.activityBA, mostCurrent._starter._s_harphintstyleid);
                        mostCurrent._lblspnhintstyle.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_harphintstylelabel[mostCurrent._starter._int32_s_harphintstyleidindex])
                                .getObject()));
                    }
                    break;
                }
            case 7: // blow color
                {
                    // The blow color row also takes the new color as its fill, from
                    // zwmodule._stringhex_2_rgb of the hex name.
                    if (mostCurrent._starter._int32_blowcolorindex != _spn_preitemindex) {
                        _flag_colorchange = true;
                        mostCurrent._starter._int32_blowcolorindex = _spn_preitemindex;
                        mostCurrent._starter._selectedblowcolor = mostCurrent._starter._s_blowcolorname[mostCurrent._starter._int32_blowcolorindex];
                        mostCurrent._zwmodule._writerootfile(mostCurrent.activityBA, mostCurrent._starter._selectedblowcolor);
                        mostCurrent._starter._blow_rgb = mostCurrent._zwmodule._stringhex_2_rgb(mostCurrent.activityBA, mostCurrent._starter._selectedblowcolor);
                        mostCurrent._lblspnblowcolor.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_blowcolorlabel[mostCurrent._starter._int32_blowcolorindex])
                                .getObject()));
                        mostCurrent._lblspnblowcolor.setColor(mostCurrent._starter._blow_rgb);
                    }
                    break;
                }
            case 8: // draw color
                {
                    if (mostCurrent._starter._int32_drawcolorindex != _spn_preitemindex) {
                        _flag_colorchange = true;
                        mostCurrent._starter._int32_drawcolorindex = _spn_preitemindex;
                        mostCurrent._starter._selecteddrawcolor = mostCurrent._starter._s_drawcolorname[mostCurrent._starter._int32_drawcolorindex];
                        mostCurrent._zwmodule._writerootfile2(mostCurrent.activityBA, mostCurrent._starter._selecteddrawcolor);
                        mostCurrent._starter._draw_rgb = mostCurrent._zwmodule._stringhex_2_rgb(mostCurrent.activityBA, mostCurrent._starter._selecteddrawcolor);
                        mostCurrent._lblspndrawcolor.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_drawcolorlabel[mostCurrent._starter._int32_drawcolorindex])
                                .getObject()));
                        mostCurrent._lblspndrawcolor.setColor(mostCurrent._starter._draw_rgb);
                    }
                    break;
                }
            case 9: // language
                {
                    if (mostCurrent._starter._int32_s_languageidindex != _spn_preitemindex) {
                        mostCurrent._starter._int32_s_languageidindex = _spn_preitemindex;
                        mostCurrent._starter._s_languageid = mostCurrent._starter._s_languagename[mostCurrent._starter._int32_s_languageidindex];
                        mostCurrent._zwmodule._writelanguagefile(mostCurrent.activityBA, mostCurrent._starter._s_languageid);
                        mostCurrent._lblspnlanguage.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_languagelabel[mostCurrent._starter._int32_s_languageidindex])
                                .getObject()));
                        // Order: new texts first, then every list reloads for the new language
                        // index, then the other modules are flagged, and the language table is
                        // loaded once more before _languagechange_label redraws the rows from it.
                        _updatelanguagetexts();
                        _updatelanguagelists();
                        // tell the other screens that the language changed
                        mostCurrent._kaipin._flag_languagechange = true;
                        mostCurrent._harpmusicxlist._flag_languagechange = true;
                        mostCurrent._harpinstrument._flag_languagechange = true;
                        mostCurrent._shop._flag_languagechange = true;
                        mostCurrent._helpdoc._flag_languagechange = true;
                        // This table replaces the one _loadlangtext loaded, and the rows are drawn
                        // from it.
                        mostCurrent._starter._lang_text = mostCurrent._hx._loadlanguagetable(mostCurrent.activityBA,
                                mostCurrent._starter._flag_languagemode, mostCurrent._starter._s_languageid);
                        _languagechange_label();
                    }
                    break;
                }
            default:
                // A type outside 1 to 9 only logs; no setting changes.
                Common.LogImpl("042074268", "spntype error", 0);
                break;
        }
        return "";
    }

/**
 * Returns true when the text overflows at _fsize, not when it fits; _fittextsize and _fitlabeltext
 * stop at the first true. The label is left at _fsize.
 */
public static boolean _labelfits(LabelWrapper _lbl,float _fsize,boolean _multiline) throws Exception{
CanvasWrapper _cvs = null;
CanvasWrapper.BitmapWrapper _bmp = null;
float _tw = 0f;
float _th = 0f;
_lbl.setTextSize(_fsize);
// A multiline label only has to fit its height; a single line has to fit its width too.
if (_multiline) { 
 if (true) return (float)(new StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText())))>_lbl.getHeight();
 }else {
_cvs = new CanvasWrapper();
_bmp = new CanvasWrapper.BitmapWrapper();
// A 10 dip bitmap is enough because the canvas only measures width.
_bmp.InitializeMutable(Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)));
_cvs.Initialize2(_bmp.getObject());
// The width is measured with the label's own typeface.
_tw = _cvs.MeasureStringWidth(_lbl.getText(),_lbl.getTypeface(),_fsize);
_th = (float)(new StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_lbl.getText())));
// With a 300 px label and 8 dip taken as 16 px, a text wider than 284 px counts as overflowing.
if (_tw>_lbl.getWidth()-Common.DipToCurrent((int) (8)) || _th>_lbl.getHeight()) { 
if (true) return true;};
 };
if (true) return Common.False;
return false;
}
/**
 * Draws twelve dark gray 2 dip lines across _pnlharpsetup between the rows, indented by half the
 * left offset of lblharptype at both ends. Every row is taken as tall as lblharptype.
 */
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
// lblharptype at left 20 gives lines running from 10 to the panel width minus 10.
_defmargin = (int) (mostCurrent._lblharptype.getLeft()/(double)2);
_right = (int) (mostCurrent._pnlharpsetup.getWidth()-_defmargin);
_h = mostCurrent._lblharptype.getHeight();
// Each separator lies halfway between the bottom of one row and the top of the next.
_y1 = (int) ((mostCurrent._lblspnharptype.getTop()+_h+mostCurrent._lblharptune.getTop())/(double)2);
// A spinner label at top 100 with height 40 and the next row at 160 give a line at (100 + 40 +
// 160) / 2 = 150.
_y2 = (int) ((mostCurrent._lblspnharptune.getTop()+_h+mostCurrent._lblsamemode.getTop())/(double)2);
_y3 = (int) ((mostCurrent._lblspnsamemode.getTop()+_h+mostCurrent._lblmusictype.getTop())/(double)2);
_y4 = (int) ((mostCurrent._lblspnmusictype.getTop()+_h+mostCurrent._lblhinttype.getTop())/(double)2);
_y5 = (int) ((mostCurrent._lblspnhinttype.getTop()+_h+mostCurrent._lblhintstyle.getTop())/(double)2);
_y6 = (int) ((mostCurrent._lblspnhintstyle.getTop()+_h+mostCurrent._lblblowcolor.getTop())/(double)2);
// The two lines around the color rows sit 2 dip below the midpoint.
_y7 = (int) ((mostCurrent._lblspnblowcolor.getTop()+_h+mostCurrent._lbldrawcolor.getTop())/(double)2+Common.DipToCurrent((int) (2)));
_y8 = (int) ((mostCurrent._lblspndrawcolor.getTop()+_h+mostCurrent._lbllanguage.getTop())/(double)2+Common.DipToCurrent((int) (2)));
// The last rows are taken in the order lblspnlanguage, lblys, lblyhfw, lblsn, lblabout from top to
// bottom.
_y9 = (int) ((mostCurrent._lblspnlanguage.getTop()+_h+mostCurrent._lblys.getTop())/(double)2);
_y10 = (int) ((mostCurrent._lblys.getTop()+_h+mostCurrent._lblyhfw.getTop())/(double)2);
_y11 = (int) ((mostCurrent._lblyhfw.getTop()+_h+mostCurrent._lblsn.getTop())/(double)2);
_y12 = (int) ((_h+mostCurrent._lblsn.getTop()+mostCurrent._lblabout.getTop())/(double)2);
_cvs = new CanvasWrapper();
// The canvas draws on the panel's background, so the lines lie behind the row views.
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
 * The interstitial is only destroyed when the flag is set, since _interad is initialized only
 * when an ad is requested.
 */
public static String  _end_and_jump_activity() throws Exception{
if (_flag_interad) { 
mostCurrent._interad.destroy();
 };
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(kaipin.getObject()));
return "";
}
/**
 * Like _end_and_jump_activity, but starts main; the resume paths use it.
 */
public static String  _jumptomain() throws Exception{
if (_flag_interad) { 
mostCurrent._interad.destroy();
 };
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(main.getObject()));
return "";
}
/**
 * Returns one glyph of the FontAwesome typeface in color _c, placed in front of unmarked list
 * items.
 */
public static CSBuilder  _getcircle_unselect(int _c) throws Exception{
CSBuilder _cs = null;
_cs = new CSBuilder();
_cs.Initialize().Color(_c).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr((int) (61708)))).PopAll();
if (true) return _cs;
return null;
}
/**
 * Parses the JSON object in the text jm.readEncryptedText returns for the instrument asset and
 * keeps the entry under the language key in harpinstrument._instrumentnames.
 */
public static String  _loadmidiinstruments() throws Exception{
JSONParser _parser = null;
Map _m = null;
_parser = new JSONParser();
_parser.Initialize(jm.readEncryptedText(mostCurrent.activityBA,File.getDirAssets(),jn._file_midiinstrument_m));
_m = _parser.NextObject();
harpinstrument._instrumentnames.Initialize();
// Chinese for "cn", English for everything else.
switch (BA.switchObjectToInt(starter._s_languageid,"cn","en")) {
case 0: {
harpinstrument._instrumentnames = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap)(_m.Get((Object)("cn"))));
break; }
case 1: {
harpinstrument._instrumentnames = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap)(_m.Get((Object)("en"))));
break; }
default: {
harpinstrument._instrumentnames = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap)(_m.Get((Object)("en"))));
break; }
}
;
return "";
}
/**
 * Same as _loadmidiinstruments for the language table, which goes into starter._lang_text.
 */
public static String  _loadlangtext() throws Exception{
JSONParser _parser = null;
Map _m = null;
_parser = new JSONParser();
_parser.Initialize(jm.readEncryptedText(mostCurrent.activityBA,File.getDirAssets(),jn._file_lang_text_m));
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
	/**
	 * Centered white text on a transparent fill, padded with two spaces at each end.
	 */
	public static String _initial_lblabout() throws Exception{
		mostCurrent._lblabout.setTextColor(Colors.White);
		mostCurrent._lblabout.setColor(Colors.Transparent);
		mostCurrent._lblabout.setGravity(Gravity.CENTER);
		mostCurrent._lblabout.setTextSize(_labeltextsize);
		StringBuilderWrapper sb = new StringBuilderWrapper();
		sb.Initialize();
		sb.Append("  ");
		sb.Append(BA.ObjectToString(starter._lang_text.Get("about")));
		sb.Append("  ");
		mostCurrent._lblabout.setText(BA.ObjectToCharSequence(sb.getObject()));
		return "";
	}

	public static String _initial_lblblowcolor() throws Exception{
		mostCurrent._lblblowcolor.setTextColor(_color_cyan);
		mostCurrent._lblblowcolor.setColor(Colors.Transparent);
		mostCurrent._lblblowcolor.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
		mostCurrent._lblblowcolor.setTextSize(_labeltextsize);
		mostCurrent._lblblowcolor.setText(BA.ObjectToCharSequence("  " + BA.ObjectToString(starter._lang_text.Get("colorblow")) + "  "));
		return "";
	}

	public static String _initial_lbldrawcolor() throws Exception{
		mostCurrent._lbldrawcolor.setTextColor(_color_cyan);
		mostCurrent._lbldrawcolor.setColor(Colors.Transparent);
		mostCurrent._lbldrawcolor.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
		mostCurrent._lbldrawcolor.setTextSize(_labeltextsize);
		mostCurrent._lbldrawcolor.setText(BA.ObjectToCharSequence("  " + BA.ObjectToString(starter._lang_text.Get("colordraw")) + "  "));
		return "";
	}

	public static String _initial_lblharptune() throws Exception{
		mostCurrent._lblharptune.setTextColor(_color_cyan);
		mostCurrent._lblharptune.setColor(Colors.Transparent);
		mostCurrent._lblharptune.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
		mostCurrent._lblharptune.setTextSize(_labeltextsize);
		mostCurrent._lblharptune.setText(BA.ObjectToCharSequence("  " + BA.ObjectToString(starter._lang_text.Get("harptune")) + "  "));
		return "";
	}

	public static String _initial_lblharptype() throws Exception{
		mostCurrent._lblharptype.setTextColor(_color_cyan);
		mostCurrent._lblharptype.setColor(Colors.Transparent);
		mostCurrent._lblharptype.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
		mostCurrent._lblharptype.setTextSize(_labeltextsize);
		mostCurrent._lblharptype.setText(BA.ObjectToCharSequence("  " + BA.ObjectToString(starter._lang_text.Get("harptype")) + "  "));
		return "";
	}

	public static String _initial_lblhintstyle() throws Exception{
		mostCurrent._lblhintstyle.setTextColor(_color_cyan);
		mostCurrent._lblhintstyle.setColor(Colors.Transparent);
		mostCurrent._lblhintstyle.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
		mostCurrent._lblhintstyle.setTextSize(_labeltextsize);
		mostCurrent._lblhintstyle.setText(BA.ObjectToCharSequence("  " + BA.ObjectToString(starter._lang_text.Get("notenamestyle")) + "  "));
		return "";
	}

	public static String _initial_lblhinttype() throws Exception{
		mostCurrent._lblhinttype.setTextColor(_color_cyan);
		mostCurrent._lblhinttype.setColor(Colors.Transparent);
		mostCurrent._lblhinttype.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
		mostCurrent._lblhinttype.setTextSize(_labeltextsize);
		mostCurrent._lblhinttype.setText(BA.ObjectToCharSequence("  " + BA.ObjectToString(starter._lang_text.Get("hintmode")) + "  "));
		return "";
	}
/**
 * Built with a CSBuilder so that a FontAwesome glyph can stand before the text from the "language"
 * key.
 */
public static String  _initial_lbllanguage() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csb = null;
mostCurrent._lbllanguage.setTextColor(_color_cyan);
mostCurrent._lbllanguage.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lbllanguage.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._lbllanguage.setTextSize((float) (_labeltextsize));
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_csb.Initialize();
_csb.Append(BA.ObjectToCharSequence("  ")).PopAll();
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
/**
 * The title uses size 22 and no padding spaces.
 */
public static String  _initial_lblsetuptitle() throws Exception{
mostCurrent._lblsetuptitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblsetuptitle.setTextSize((float) (22));
mostCurrent._lblsetuptitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblsetuptitle.setText(BA.ObjectToCharSequence(mostCurrent._starter._lang_text.Get((Object)("setup"))));
return "";
}
/**
 * Shows the text pid._getserial returns after the "sn" text and, on a second line, at most one end
 * time: the later of qx._ads_time and the rsplsh free time when both are positive, otherwise
 * whichever one is positive.
 */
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
_sb.Append(mostCurrent._pid._getserial(mostCurrent.activityBA)).Append(" ");
// When both end times are set, show whichever ends later
if (mostCurrent._qx._ads_time>0 && mostCurrent._rsplsh.getFreeTime(mostCurrent.activityBA)>0) { 
// Equal times show the banner end.
if (mostCurrent._qx._ads_time>mostCurrent._rsplsh.getFreeTime(mostCurrent.activityBA)) { 
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x000a))));
_sb.Append(" ");
_sb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("adend"))));
_sb.Append(_formatdatetime(mostCurrent._qx._ads_time)).Append(" ");
} else {
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x000a))));
_sb.Append(" ");
_sb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("bannerend"))));
_sb.Append(_formatdatetime(mostCurrent._rsplsh.getFreeTime(mostCurrent.activityBA))).Append(" ");
}
}else if(mostCurrent._qx._ads_time>0) { 
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x000a))));
_sb.Append(" ");
_sb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("adend"))));
_sb.Append(_formatdatetime(mostCurrent._qx._ads_time)).Append(" ");
}else if(mostCurrent._rsplsh.getFreeTime(mostCurrent.activityBA)>0) { 
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x000a))));
_sb.Append(" ");
_sb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object)("bannerend"))));
_sb.Append(_formatdatetime(mostCurrent._rsplsh.getFreeTime(mostCurrent.activityBA))).Append(" ");
}
// The newline makes the fit height-only; it runs from 8 up to _labeltextsize, 18 after _globals.
_fitlabeltext(mostCurrent._lblsn,_sb.ToString(),(int) (8),_labeltextsize);
return "";
}
/**
 * The size set first is then replaced by the fit between 8 and 18.
 */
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
_fitlabeltext(mostCurrent._lblyhfw,_sb.ToString(),(int) (8),(int) (18));
return "";
}
/**
 * This helper never calls setTextSize, so the size of lblys comes only from _fitlabeltext.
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
_fitlabeltext(mostCurrent._lblys,_sb.ToString(),(int) (8),(int) (18));
return "";
}
/**
 * Gives the row a transparent background with 4 dip corners and a 2 dip border, then sets its
 * color to the saved blow color, so the row shows the color it selects. _int32_blowcolorindex must
 * be a valid index into _s_blowcolorlabel.
 */
public static String  _initial_lblspnblowcolor() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblspnblowcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._lblspnblowcolor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblspnblowcolor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._lblspnblowcolor.setColor(mostCurrent._zwmodule._stringhex_2_rgb(mostCurrent.activityBA,mostCurrent._starter._selectedblowcolor));
mostCurrent._lblspnblowcolor.setTextSize((float) (_labeltextsize));
mostCurrent._lblspnblowcolor.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_blowcolorlabel[mostCurrent._starter._int32_blowcolorindex]).getObject()));
return "";
}
/**
 * Same as _initial_lblspnblowcolor for the draw color row and its fields.
 */
public static String  _initial_lblspndrawcolor() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblspndrawcolor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._lblspndrawcolor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblspndrawcolor.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._lblspndrawcolor.setColor(mostCurrent._zwmodule._stringhex_2_rgb(mostCurrent.activityBA,mostCurrent._starter._selecteddrawcolor));
mostCurrent._lblspndrawcolor.setTextSize((float) (_labeltextsize));
mostCurrent._lblspndrawcolor.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_drawcolorlabel[mostCurrent._starter._int32_drawcolorindex]).getObject()));
return "";
}
	/**
	 * Redraws every row and then the title from the current language table.
	 */
	public static String _languagechange_label() throws Exception{
        _setupviews();
        _initial_lblsetuptitle();
        return "";
}

/**
 * Replaces the label's background with a rounded fill and border and sets its text color; the
 * press handlers call it twice, first with gold and gray, then with the resting colors.
 */
public static String _styleLabel(LabelWrapper lbl, int brdColor, int fillColor, int textColor) throws Exception{
ColorDrawable cd = new ColorDrawable();
 //(fillColor, 圆角, 描边宽, 描边颜色)
 cd.Initialize2(fillColor,
 Common.DipToCurrent(4), // 圆角半径
 Common.DipToCurrent(2), // 描边宽度
 brdColor // 描边颜色
 );
 lbl.setBackground(cd.getObject());
 // 文字颜色
 lbl.setTextColor(textColor);
   return "";
}
	/**
	 * Runs when the interstitial closes. Only an ad shown on the way out restarts the timer, after
	 * the screen orientation is released; the close time and flag then let the tick leave the
	 * screen. An ad shown in the first second closes without restarting anything.
	 */
	public static String _intstl1_onadclosed() throws Exception{
		if (_task_end_adshow) {
		    // -1 hands the orientation back to the system.
		    Phone.SetScreenOrientation(processBA, -1);
		    _tasktimer_start(main._tickinterval);
		}
		adOpened = false;																							   
 _close_deadline = DateTime.getNow(); 
    _flag_ad_close = true;
 return "";
}
	/**
	 * Exposure counts the same as opening.
	 */
	public static String _intstl1_onadexposure() throws Exception{
		  adOpened = true;
	return "";
}
	/**
	 * Checked on resume: while set, the task timer is not restarted.
	 */
	public static String _intstl1_onadleftapplication() throws Exception{
		adLeftApp=true;
return "";
}
	public static String _intstl1_onadopened() throws Exception{
		adOpened = true;
	return "";
}

	/**
	 * Receiving an ad sets bit 1 and starts its validity window.
	 */
	public static String _intstl1_onadreceive() throws Exception{
		_interad_setstage1();
 _ad_receive_time=DateTime.getNow();
	return "";
}
	/**
	 * Sets the request time to now plus the value qqaderr._err_noad returns for this error, and
	 * sets bit 16; bit 1 is not set here, so this ad never makes _isadtime true.
	 */
	public static String _intstl1_onnoad(int errorCode, String errorMessage) throws Exception{
		
	rsplsh.setInterRequestTime(mostCurrent.activityBA, DateTime.getNow() + qqaderr._err_noad(mostCurrent.activityBA, errorCode, errorMessage));
	  
					_interad_setstage16();
					
	return "";
}
	/**
	 * A cached video counts as a received ad, as in the receive handler.
	 */
	public static String _intstl1_onvideocached() throws Exception{
		_interad_setstage1();
    _ad_receive_time=DateTime.getNow();
	return "";
}
	/**
	 * The remaining video events need no action on this screen.
	 */
	public static String _intstl1_onvideocomplete() throws Exception{
return "";
}
	public static String _intstl1_onvideoerror(int errorCode, String errorMessage) throws Exception{
	return "";
}
	public static String _intstl1_onvideoinit() throws Exception{
	return "";
}
	public static String _intstl1_onvideoloading() throws Exception{
		return "";
}
	
	public static String _intstl1_onvideopageclose() throws Exception{
				   pendingVideoClose = true;
	return "";
}
	/**
	 * Checked on resume: while the video page is open, a resume does not close the interstitial.
	 */
	public static String _intstl1_onvideopageopen() throws Exception{
				 videoPageOpened=true;
   
	return "";
}
	/**
	 * A page close only sets pendingVideoClose, and the next pause or start event closes
	 * the interstitial. The flag is cleared before closing, so a second event does not close it again.
	 */
	public static String _intstl1_onvideopause() throws Exception{
		if (pendingVideoClose) {
			pendingVideoClose = false;
			mostCurrent._interad.close();
		}
	return "";
}
	public static String _intstl1_onvideoready(long videoDuration) throws Exception{
return "";
}
	public static String _intstl1_onvideostart() throws Exception{
		if (pendingVideoClose) {
			pendingVideoClose = false;
			mostCurrent._interad.close();
		}
	return "";
}
	/**
	 * Only the first click on the ad is recorded; _resetadflags clears _b_ad_click again.
	 */
	public static String _intstl1_onadclicked(String _from) throws Exception{
		if (!_b_ad_click) {
			_b_ad_click = true;
			mostCurrent._rsplsh.recordInterClick(mostCurrent.activityBA, DateTime.getNow());
		}
	return "";
}
	// Shows the "about" dialog on a dimmed full-screen panel.
	public static String _lblabout_click() throws Exception {
		_shakelabeltextcolor(mostCurrent._lblabout);
		if (!mostCurrent._pnldialog.IsInitialized()) {
			mostCurrent._pnldialog.Initialize(mostCurrent.activityBA, "pnldialog");
		}
		if (mostCurrent._pnldialog.getParent() == null) {
			mostCurrent._activity.AddView(mostCurrent._pnldialog.getObject(), 0, 0,
					Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
					Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
		}
		mostCurrent._pnldialog.RemoveAllViews();
		mostCurrent._pnldialog.setVisible(true);
		mostCurrent._pnldialog.setColor(Colors.ARGB(190, 0, 0, 0));
		mostCurrent._pnldialog.setElevation(Common.DipToCurrent(10));
		mostCurrent._pnldialog.BringToFront();
		mostCurrent._pnldialog.LoadLayout("abt", mostCurrent.activityBA);

		mostCurrent._aboutpanel1.setColor(Colors.RGB(96, 96, 96));
		// The panel is 96 dip plus five rows of 50 dip plus 4 dip, 350 dip in all; on an 800 dip
		// screen its top is 400 − 175 = 225 dip.
		mostCurrent._aboutpanel1.setHeight(Common.DipToCurrent(96) + Common.DipToCurrent(50) * 5
				+ Common.DipToCurrent(4));
		// Center the about panel vertically.
		mostCurrent._aboutpanel1.setTop((int) (Common.PerYToCurrent(50.0F, mostCurrent.activityBA)
				- mostCurrent._aboutpanel1.getHeight() / 2.0));
		mostCurrent._btncancelhelp.setText(BA.ObjectToCharSequence(_text_close().getObject()));
		mostCurrent._btncancelhelp.setColor(Colors.Transparent);
		mostCurrent._imageview1.setColor(Colors.Transparent);
		// The bitmap is resized to the view's size, keeping its aspect ratio.
		mostCurrent._imageview1.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "harmonica.png",
				mostCurrent._imageview1.getWidth(), mostCurrent._imageview1.getHeight(), true).getObject());
		mostCurrent._label1.setColor(Colors.Transparent);
		mostCurrent._label2.setColor(Colors.Transparent);
		mostCurrent._label3.setColor(Colors.Transparent);
		mostCurrent._label4.setColor(Colors.Transparent);
		mostCurrent._label5.setColor(Colors.Transparent);

		// "cn" picks the Chinese text lines and any other language the default lines; the version
		// line adds the app's version name, and the fifth line is shared.
		if (mostCurrent._starter._s_languageid.equals("cn")) {
			mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line1_cn));
			mostCurrent._label2.setText(BA.ObjectToCharSequence(
					mostCurrent._jn._about_version_cn + B4AApplication.getVersionName()));
			mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line3_cn));
			mostCurrent._label4.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line4_cn));
		} else {
			mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line1));
			mostCurrent._label2.setText(BA.ObjectToCharSequence(
					mostCurrent._jn._about_version + B4AApplication.getVersionName()));
			mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line3));
			mostCurrent._label4.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line4));
		}
		mostCurrent._label5.setText(BA.ObjectToCharSequence(mostCurrent._jn._about_line5));

		// Each about line fits between sizes 10 and 18.
		_fitlabeltext(mostCurrent._label1, mostCurrent._label1.getText(), 10, 18);
		_fitlabeltext(mostCurrent._label2, mostCurrent._label2.getText(), 10, 18);
		_fitlabeltext(mostCurrent._label3, mostCurrent._label3.getText(), 10, 18);
		_fitlabeltext(mostCurrent._label4, mostCurrent._label4.getText(), 10, 18);
		_fitlabeltext(mostCurrent._label5, mostCurrent._label5.getText(), 10, 18);

		// Draw a dark gray separator line above each label.
		int left = Common.DipToCurrent(4);
		int right = mostCurrent._aboutpanel1.getWidth() - Common.DipToCurrent(4);
		CanvasWrapper canvas = new CanvasWrapper();
		canvas.Initialize(mostCurrent._aboutpanel1.getObject());
		canvas.DrawLine(left, mostCurrent._label1.getTop(), right, mostCurrent._label1.getTop(), Colors.DarkGray,
				Common.DipToCurrent(2));
		canvas.DrawLine(left, mostCurrent._label2.getTop(), right, mostCurrent._label2.getTop(), Colors.DarkGray,
				Common.DipToCurrent(2));
		canvas.DrawLine(left, mostCurrent._label3.getTop(), right, mostCurrent._label3.getTop(), Colors.DarkGray,
				Common.DipToCurrent(2));
		canvas.DrawLine(left, mostCurrent._label4.getTop(), right, mostCurrent._label4.getTop(), Colors.DarkGray,
				Common.DipToCurrent(2));
		canvas.DrawLine(left, mostCurrent._label5.getTop(), right, mostCurrent._label5.getTop(), Colors.DarkGray,
				Common.DipToCurrent(2));
		return "";
	}

	// Shows an ad first when it is due, otherwise leaves the activity directly.
	public static String _lblreturn_click() throws Exception {
		// Same choice as the back key: show a due ad and leave after it closes, or leave at once.
		if (_isadtime(DateTime.getNow())) {
			long now = DateTime.getNow();
			mostCurrent._rsplsh.setInterShowTime(mostCurrent.activityBA, now);
			_interad_setstage2();
			_task_end_adshow = true;
			mostCurrent._interad.show();
		} else {
			_end_and_jump_activity();
		}
		return "";
	}

	/**
	 * Starts the press sequence for the serial number row; the call returns when the sub first
	 * sleeps.
	 */
	public static void _lblsn_click() throws Exception {
		new ResumableSub_lblSN_Click(null).resume(processBA, null);
	}

/**
 * Same press sequence as the same-mode click, then refreshes the serial number label.
 */
public static class ResumableSub_lblSN_Click extends BA.ResumableSub {
public ResumableSub_lblSN_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_styleLabel(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_styleLabel(_lbl1,Common.Colors.Transparent,Common.Colors.Transparent,Common.Colors.White);
_updatesnlabel();
if (true) break;

            }
        }
    }
}

	/**
	 * Message box results need no action here.
	 */
	public static void _msgbox_result(int result) throws Exception {}

	// Marks the tapped spinner item as selected and resets the previously selected one.
	public static String _lblspn_click() throws Exception {
		LabelWrapper label = new LabelWrapper();
		label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				(TextView) Common.Sender(mostCurrent.activityBA));
		// The tag holds the item index as text, set when _addscvitem created the label.
		String tag = BA.ObjectToString(label.getTag());
		int i = mostCurrent._zwmodule._string_2_int(mostCurrent.activityBA, tag);
		// Tapping the item that is already marked changes nothing.
		if (i != _spn_preitemindex) {
			CSBuilder builder = new CSBuilder();
			builder.Initialize();
			builder.Append(BA.ObjectToCharSequence("   ")).PopAll();
			builder.Append(BA.ObjectToCharSequence(mostCurrent._zwmodule._getcircle_select(mostCurrent.activityBA,
					mostCurrent._harpmusicxlist._accentcolor).getObject())).PopAll();
			builder.Append(BA.ObjectToCharSequence("   ")).PopAll();
			// The previously marked label is found by child index in the same panel, which equals
			// its item index because _addscvitem adds the labels in order to an emptied panel.
			PanelWrapper parentPanel = new PanelWrapper();
			parentPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
					(ViewGroup) label.getParent());
			LabelWrapper prevLabel = new LabelWrapper();
			prevLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
					(TextView) parentPanel.GetView(_spn_preitemindex).getObject());
			CSBuilder prevBuilder = new CSBuilder();
			prevBuilder.Initialize();
			prevBuilder.Append(BA.ObjectToCharSequence("   ")).PopAll();
			prevBuilder.Append(BA.ObjectToCharSequence(_getcircle_unselect(Common.Colors.White).getObject())).PopAll();
			prevBuilder.Append(BA.ObjectToCharSequence("   ")).PopAll();
			// _spinnertype picks which label array both labels read from. Both i and _spn_preitemindex
			// must be valid indexes into that array, or the lookup throws.
			switch (_spinnertype) {
				case 1:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harptypelabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harptypelabel[_spn_preitemindex])).PopAll();
					break;
				case 2:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harptunename[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harptunename[_spn_preitemindex])).PopAll();
					break;
				case 3:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harpsamemodelabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harpsamemodelabel[_spn_preitemindex])).PopAll();
					break;
				case 4:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harpmusictypelabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harpmusictypelabel[_spn_preitemindex])).PopAll();
					break;
				case 5:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harphinttypelabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harphinttypelabel[_spn_preitemindex])).PopAll();
					break;
				case 6:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harphintstylelabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_harphintstylelabel[_spn_preitemindex])).PopAll();
					break;
				case 7:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_blowcolorlabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_blowcolorlabel[_spn_preitemindex])).PopAll();
					break;
				case 8:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_drawcolorlabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_drawcolorlabel[_spn_preitemindex])).PopAll();
					break;
				case 9:
					builder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_languagelabel[i])).PopAll();
					prevBuilder.Color(Common.Colors.White).Append(BA.ObjectToCharSequence(mostCurrent._starter._s_languagelabel[_spn_preitemindex])).PopAll();
					break;
				default:
					Common.LogImpl("042008640", "spntype error", 0);
					break;
			}
			label.setText(BA.ObjectToCharSequence(builder.getObject()));
			prevLabel.setText(BA.ObjectToCharSequence(prevBuilder.getObject()));
			// Only the index changes here; the setting is written when OK is pressed.
			_spn_preitemindex = i;
		}
		return "";
	}

	public static void _lblspnblowcolor_click() throws Exception {
		new ResumableSub_lblspnBlowColor_Click(null).resume(processBA, null);
	}

/**
 * Same press sequence as the same-mode click, using the blow color fields. The label keeps its color.
 */
public static class ResumableSub_lblspnBlowColor_Click extends BA.ResumableSub {
public ResumableSub_lblspnBlowColor_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_styleLabel(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_styleLabel(_lbl1,Common.Colors.Transparent,mostCurrent._starter._blow_rgb,Common.Colors.White);
// _int32_blowcolorno is passed as the last index of the list.
_addscvitem(mostCurrent._starter._s_blowcolorlabel,mostCurrent._starter._int32_blowcolorno,mostCurrent._starter._int32_blowcolorindex,(int)(7));
if (true) break;

            }
        }
    }
}

	public static void _lblspndrawcolor_click() throws Exception {
		new ResumableSub_lblspnDrawColor_Click(null).resume(processBA, null);
	}

/**
 * Same press sequence as the same-mode click, using the draw color fields. The label keeps its color.
 */
public static class ResumableSub_lblspnDrawColor_Click extends BA.ResumableSub {
public ResumableSub_lblspnDrawColor_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_styleLabel(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_styleLabel(_lbl1,Common.Colors.Transparent,mostCurrent._starter._draw_rgb,Common.Colors.White);
_addscvitem(mostCurrent._starter._s_drawcolorlabel,mostCurrent._starter._int32_drawcolorno,mostCurrent._starter._int32_drawcolorindex,(int)(8));
if (true) break;

            }
        }
    }
}

	public static void _lblspnharptune_click() throws Exception {
		new ResumableSub_lblspnHarpTune_Click(null).resume(processBA, null);
	}

/**
 * Same press sequence as the same-mode click, using the harp tune fields.
 */
public static class ResumableSub_lblspnHarpTune_Click extends BA.ResumableSub {
public ResumableSub_lblspnHarpTune_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_styleLabel(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_styleLabel(_lbl1,Common.Colors.Transparent,Common.Colors.Transparent,Common.Colors.White);
_addscvitem(mostCurrent._starter._s_harptunename,mostCurrent._starter._int32_harptuneno,mostCurrent._starter._int32_s_harptuneindex,(int)(2));
if (true) break;

            }
        }
    }
}

	public static void _lblspnharptype_click() throws Exception {
		new ResumableSub_lblspnHarpType_Click(null).resume(processBA, null);
	}

/**
 * Same press sequence as the same-mode click, using the harp type fields.
 */
public static class ResumableSub_lblspnHarpType_Click extends BA.ResumableSub {
public ResumableSub_lblspnHarpType_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_styleLabel(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_styleLabel(_lbl1,Common.Colors.Transparent,Common.Colors.Transparent,Common.Colors.White);
_addscvitem(mostCurrent._starter._s_harptypelabel,mostCurrent._starter._int32_harptypeno,mostCurrent._starter._int32_s_harpidindex,(int)(1));
if (true) break;

            }
        }
    }
}

	public static void _lblspnhintstyle_click() throws Exception {
		new ResumableSub_lblspnHintStyle_Click(null).resume(processBA, null);
	}

/**
 * Same press sequence as the same-mode click, using the hint style fields.
 */
public static class ResumableSub_lblspnHintStyle_Click extends BA.ResumableSub {
public ResumableSub_lblspnHintStyle_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_styleLabel(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_styleLabel(_lbl1,Common.Colors.Transparent,Common.Colors.Transparent,Common.Colors.White);
_addscvitem(mostCurrent._starter._s_harphintstylelabel,mostCurrent._starter._int32_harphintstyleno,mostCurrent._starter._int32_s_harphintstyleidindex,(int)(6));
if (true) break;

            }
        }
    }
}

	public static void _lblspnhinttype_click() throws Exception {
		new ResumableSub_lblspnHintType_Click(null).resume(processBA, null);
	}

/**
 * Same press sequence as the same-mode click, using the hint type fields.
 */
public static class ResumableSub_lblspnHintType_Click extends BA.ResumableSub {
public ResumableSub_lblspnHintType_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_styleLabel(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_styleLabel(_lbl1,Common.Colors.Transparent,Common.Colors.Transparent,Common.Colors.White);
_addscvitem(mostCurrent._starter._s_harphinttypelabel,mostCurrent._starter._int32_harphinttypeno,mostCurrent._starter._int32_s_harphinttypeidindex,(int)(5));
if (true) break;

            }
        }
    }
}

	public static void _lblspnlanguage_click() throws Exception {
		new ResumableSub_lblspnLanguage_Click(null).resume(processBA, null);
	}

/**
 * Same press sequence as the same-mode click, using the language fields.
 */
public static class ResumableSub_lblspnLanguage_Click extends BA.ResumableSub {
public ResumableSub_lblspnLanguage_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_styleLabel(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_styleLabel(_lbl1,Common.Colors.Transparent,Common.Colors.Transparent,Common.Colors.White);
_addscvitem(mostCurrent._starter._s_languagelabel,mostCurrent._starter._int32_languageno,mostCurrent._starter._int32_s_languageidindex,(int)(9));
if (true) break;

            }
        }
    }
}

	public static void _lblspnmusictype_click() throws Exception {
		new ResumableSub_lblspnMusicType_Click(null).resume(processBA, null);
	}

/**
 * Same press sequence as the same-mode click, using the music type fields.
 */
public static class ResumableSub_lblspnMusicType_Click extends BA.ResumableSub {
public ResumableSub_lblspnMusicType_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_styleLabel(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_styleLabel(_lbl1,Common.Colors.Transparent,Common.Colors.Transparent,Common.Colors.White);
_addscvitem(mostCurrent._starter._s_harpmusictypelabel,mostCurrent._starter._int32_harpmusictypeno,mostCurrent._starter._int32_s_harpmusictypeidindex,(int)(4));
if (true) break;

            }
        }
    }
}

	public static void _lblspnsamemode_click() throws Exception {
		new ResumableSub_lblspnSameMode_Click(null).resume(processBA, null);
	}

/**
 * Handles a click on the same-mode label: applies a gold and grey press style for 10 ms, clears
 * it, then calls _addscvitem with the same-mode fields.
 */
public static class ResumableSub_lblspnSameMode_Click extends BA.ResumableSub {
public ResumableSub_lblspnSameMode_Click(harpsetup parent) {
this.parent = parent;
}
harpsetup parent;
LabelWrapper _lbl1 = null;
int _presscolor = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
;
_lbl1 = new LabelWrapper();
_lbl1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_presscolor = 0;
_presscolor = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
_styleLabel(_lbl1,_presscolor,Common.Colors.RGB((int)(144),(int)(144),(int)(144)),_presscolor);
// Sleep ends this call, and the runtime resumes the sub at state 1 after 10 ms, so the press style
// shows for that long.
Common.Sleep(mostCurrent.activityBA,this,(int)(10));
this.state = 1;
return;
case 1:
this.state = -1;
;
_styleLabel(_lbl1,Common.Colors.Transparent,Common.Colors.Transparent,Common.Colors.White);
_addscvitem(mostCurrent._starter._s_harpsamemodelabel,mostCurrent._starter._int32_harpsamemodeno,mostCurrent._starter._int32_s_harpsamemodeidindex,(int)(3));
if (true) break;

            }
        }
    }
}

	/**
	 * Colors the text gold, opens the agreement page for the current language and puts the old
	 * color back before returning.
	 */
	public static String _lblyhfw_click() throws Exception {
		int highlight = Common.Colors.RGB(255, 215, 0);
		int textColor = mostCurrent._lblyhfw.getTextColor();
		mostCurrent._lblyhfw.setTextColor(highlight);
		if (mostCurrent._starter._s_languageid.equals("cn")) {
			_openurl(mostCurrent._jn._agreeurl_cn);
		} else {
			_openurl(mostCurrent._jn._agreeurl);
		}
		mostCurrent._lblyhfw.setTextColor(textColor);
		return "";
	}

	/**
	 * Same as _lblyhfw_click for the privacy page.
	 */
	public static String _lblys_click() throws Exception {
		int highlight = Common.Colors.RGB(255, 215, 0);
		int textColor = mostCurrent._lblys.getTextColor();
		mostCurrent._lblys.setTextColor(highlight);
		if (mostCurrent._starter._s_languageid.equals("cn")) {
			_openurl(mostCurrent._jn._privateurl_cn);
		} else {
			_openurl(mostCurrent._jn._privateurl);
		}
		mostCurrent._lblys.setTextColor(textColor);
		return "";
	}

	/**
	 * The mask stays until the first timer tick or a back press hides it.
	 */
	public static String _showmask() throws Exception {
		mostCurrent._pnlmask.setVisible(true);
		return "";
	}

	// Opens the URL in a browser, preferring the stock Android browser when it is installed.
	public static String _openurl(String url) throws Exception {
		PackageManagerWrapper packageManager = new PackageManagerWrapper();
		IntentWrapper intent = new IntentWrapper();
		intent.Initialize("android.intent.action.VIEW", url);
		intent.SetType("text/html");
		intent.AddCategory("android.intent.category.BROWSABLE");
		// Each activity that can view the page is set as the component in turn; the loop stops at
		// the stock browser, so without it the last one listed is used, and with an empty list no
		// component is set.
		BA.IterableList list = new List();
		list = packageManager.QueryIntentActivities(intent.getObject());
		int size = list.getSize();
		for (int i = 0; i < size; i++) {
			String component = BA.ObjectToString(list.Get(i));
			intent.SetComponent(component);
			if (component.equals("com.android.browser/.BrowserActivity")) {
				break;
			}
		}
		Common.StartActivity(processBA, intent.getObject());
		return "";
	}

	/**
	 * Clears the _b_ad_ flags and _ad_time; _setupadstate calls it on each create.
	 */
	public static String _resetadflags() throws Exception {
		_b_ad_click = false;
		_b_ad_shown = false;
		_ad_time = 0L;
		_b_ad_ready = false;
		_b_ad_closed = false;
		_b_ad_done = false;
		return "";
	}

	// Consumes touches so they do not reach the views behind the dialog panel.
	public static boolean _pnldialog_touch(int _action, float _x, float _y) throws Exception {
		return true;
	}

    // Shows the current harp type and tune; falls back to the first tune if the current one
    // is not available for the selected harp type.
    public static String _showharpselection() throws Exception {
        _flag_harpchange = false;
        _flag_harptunechange = false;
        // The row sizes are read first and set again after the new text.
        float typeTextSize = mostCurrent._lblspnharptype.getTextSize();
        float tuneTextSize = mostCurrent._lblspnharptune.getTextSize();
        String typeLabel = "";
        // The type is found by matching starter._s_harpid against the name array; with no match
        // the row text is empty and the stored index stays.
        int lastType = starter._s_harptypename.length - 1;
        for (int i = 0; i <= lastType; i++) {
            if (starter._s_harpid.equals(starter._s_harptypename[i])) {
                typeLabel = starter._s_harptypelabel[i];
                starter._int32_s_harpidindex = i;
                break;
            }
        }
        mostCurrent._lblspnharptype.setText(BA.ObjectToCharSequence(_text_dropdown(typeLabel).getObject()));
        mostCurrent._lblspnharptype.setTextSize(typeTextSize);
        // Main loads the tune lists. After a process restart it has not run yet, and resume goes to main.
        if (!starter._songindexmap.IsInitialized()) {
            return "";
        }
        String tuneListKey = starter._s_harpid + jn._file_tunelist;
        // The tune list is looked up under the harp id joined with jn._file_tunelist, so every
        // harp type needs its own entry in starter._songindexmap.
        List tuneList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) starter._songindexmap.Get(tuneListKey));
        // A list of 8 tunes gives a last index of 7.
        starter._int32_harptuneno = tuneList.getSize() - 1;
        int lastTuneNo = starter._int32_harptuneno;
        for (int i = 0; i <= lastTuneNo; i++) {
            starter._s_harptunename[i] = BA.ObjectToString(tuneList.Get(i));
        }
        starter._int32_s_harptuneindex = 0;
        // Only the entries of this harp type's list count: later slots are filler or left from another type.
        int lastTune = starter._int32_harptuneno;
        boolean found = false;
        for (int i = 0; i <= lastTune; i++) {
            if (starter._s_harptune.equals(starter._s_harptunename[i])) {
                starter._int32_s_harptuneindex = i;
                found = true;
                break;
            }
        }
        // A missing tune falls back to the first one, resets the tune value, saves it and flags
        // kaipin.
        if (!found) {
            kaipin._flag_harptunechange = true;
            starter._int32_s_harptuneindex = 0;
            starter._s_harptune = starter._s_harptunename[0];
            starter._int32_s_songplaytunevalue = 0;
            zwmodule._writeharptunefile(mostCurrent.activityBA, starter._s_harptune);
        }
        mostCurrent._lblspnharptune.setText(BA.ObjectToCharSequence(_text_dropdown(starter._s_harptune).getObject()));
        mostCurrent._lblspnharptune.setTextSize(tuneTextSize);
        return "";
    }

    // Shows the serial number and, if set, the ad end time.
    public static String _updatesnlabel() throws Exception {
        StringBuilderWrapper wrapper = new StringBuilderWrapper();
        wrapper.Initialize();
        wrapper.Append(BA.ObjectToString(starter._lang_text.Get("sn"))).Append(" ");
        wrapper.Append(pid._getserial(mostCurrent.activityBA));
        if (qx._ads_time > 0L) {
            wrapper.Append(" ");
            wrapper.Append(BA.ObjectToString(starter._lang_text.Get("adend")));
            wrapper.Append(_formatdatetime(qx._ads_time));
        }
        // The label is refit only when the text differs, with a minimum size of 12 rather than 8.
        if (!wrapper.ToString().equals(mostCurrent._lblsn.getText())) {
            _fitlabeltext(mostCurrent._lblsn, wrapper.ToString(), 12, 18);
        }
        return "";
    }

    /**
     * Each setter ORs one bit into _interad_stage and keeps the others: stage 1 followed by stage
     * 2 gives 3, and adding 16 gives 19, which still fits the byte.
     */
    public static String _interad_setstage16() throws Exception {
        _interad_stage = (byte) Bit.Or(_interad_stage, 16);
        return "";
    }

    public static String _interad_setstage1() throws Exception {
        _interad_stage = (byte) Bit.Or(_interad_stage, 1);
        return "";
    }

    public static String _interad_setstage2() throws Exception {
        _interad_stage = (byte) Bit.Or(_interad_stage, 2);
        return "";
    }

// An ad is shown only when one has been received (bit 1) less than its valid time ago, and not yet shown (bit 2).
public static boolean _isadtime(long _now) throws Exception{
// Received at T with bit 1 set and bit 2 clear, _isadtime(T + 599999) is true and _isadtime(T +
// 600000) is false.
return Bit.And(_interad_stage, 1) > 0 && Bit.And(_interad_stage, 2) == 0 && _now < _ad_receive_time + _ad_valid_time;
}

    /**
     * Starts a 10 ms gold flash of the label's text; the call returns before the old color is put
     * back.
     */
    public static void _shakelabeltextcolor(LabelWrapper wrapper) throws Exception {
        new ResumableSub_ShakeLabelTextColor(null, wrapper).resume(processBA, null);
    }

	// Briefly shows the label text in gold, then restores its former color.
	public static class ResumableSub_ShakeLabelTextColor extends BA.ResumableSub {
		public ResumableSub_ShakeLabelTextColor(harpsetup parent,LabelWrapper _lblx) {
			this.parent = parent;
			this._lblx = _lblx;
		}
		harpsetup parent;
		LabelWrapper _lblx;
		int _color1 = 0;
		int _color2 = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
		switch (state) {
			case -1:
				return;

			case 0:
				this.state = -1;
				_color1 = 0;
		_color1 = Common.Colors.RGB((int)(255),(int)(215),(int)(0));
		_color2 = 0;
		_color2 = _lblx.getTextColor();
		_lblx.setTextColor(_color1);
        // The sub resumes at state 1 after 10 ms and puts back the color read in state 0.
        Common.Sleep(mostCurrent.activityBA,this,(int)(10));
        this.state = 1;
		return;
case 1:
this.state = -1;
;
_lblx.setTextColor(_color2);
if (true) break;

			}
        }

        }
	}

    // Label text with a drop-down arrow in front of it.
    public static CSBuilder _text_dropdown(String s) throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Append(BA.ObjectToCharSequence("  ")).PopAll();
        builder.Color(Colors.White).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61560))).PopAll();
        builder.Append(BA.ObjectToCharSequence("  ")).PopAll();
        builder.Color(Colors.White).Append(BA.ObjectToCharSequence(s)).PopAll();
        builder.Append(BA.ObjectToCharSequence("  ")).PopAll();
        return builder;
    }

    /**
     * Binds main._secondtimer to the TimerTask event, which runs _timertask_tick, at main's tick
     * interval and leaves it disabled until _tasktimer_start.
     */
    public static String _tasktimer_initial() throws Exception {
        main._secondtimer.Initialize(processBA, "TimerTask", main._tickinterval);
        main._secondtimer.setEnabled(false);
        return "";
    }

    /**
     * Initializes the timer when needed, replaces a zero or negative interval with
     * main._tickinterval, and enables the timer only if it is off.
     */
    public static String _tasktimer_start(long interval) throws Exception {
        if (!main._secondtimer.IsInitialized()) {
            _tasktimer_initial();
        }
        if (interval <= 0L) {
            interval = main._tickinterval;
        }
        main._secondtimer.setInterval(interval);
        if (!main._secondtimer.getEnabled()) {
            main._secondtimer.setEnabled(true);
        }
        return "";
    }

    /**
     * Does nothing when the timer was never initialized or is already off.
     */
    public static String _tasktimer_stop() throws Exception {
        if (main._secondtimer.IsInitialized()) {
            if (main._secondtimer.getEnabled()) {
                main._secondtimer.setEnabled(false);
            }
        }
        return "";
    }

    /**
     * One FontAwesome glyph at size 22 in the same cyan as _color_cyan; the about dialog uses it
     * as its close button text.
     */
    public static CSBuilder _text_close() throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22).Color(Colors.RGB(127, 255, 212)).Append(BA.ObjectToCharSequence(Common.Chr(61453))).PopAll();
        return builder;
    }

    /**
     * The same glyph as _text_close in opaque black, since -16777216 is 0xFF000000.
     */
    public static CSBuilder _text_close_black() throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22).Color(-16777216).Append(BA.ObjectToCharSequence(Common.Chr(61453))).PopAll();
        return builder;
    }

    /**
     * The glyph _text_dropdown uses, alone at size 22 in a fixed color.
     */
    public static CSBuilder _text_down() throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22).Color(-8388652)
                .Append(BA.ObjectToCharSequence(Common.Chr(61560))).PopAll();
        return builder;
    }

    /**
     * A single white FontAwesome glyph at size 22, like _text_right with its own code.
     */
    public static CSBuilder _text_left() throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22).Color(Colors.White).Append(BA.ObjectToCharSequence(Common.Chr(61523))).PopAll();
        return builder;
    }

    public static CSBuilder _text_right() throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        builder.Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22).Color(Colors.White).Append(BA.ObjectToCharSequence(Common.Chr(61524))).PopAll();
        return builder;
    }

    // Formats a tick value as "  yyyy/MM/dd HH:mm  ".
    public static String _formatdatetime(long ticks) throws Exception {
        int year = DateTime.GetYear(ticks);
        int month = DateTime.GetMonth(ticks);
        int day = DateTime.GetDayOfMonth(ticks);
        int hour = DateTime.GetHour(ticks);
        int minute = DateTime.GetMinute(ticks);
        StringBuilderWrapper wrapper = new StringBuilderWrapper();
        wrapper.Initialize();
        wrapper.Append("  ");
        wrapper.Append(BA.NumberToString(year)).Append("/");
        // Month, day, hour and minute below 10 get a leading zero, so month 3 and minute 5 become
        // 03 and 05; the year is written as it is.
        if (month < 10) {
            wrapper.Append("0").Append(BA.NumberToString(month)).Append("/");
        } else {
            wrapper.Append(BA.NumberToString(month)).Append("/");
        }
        if (day < 10) {
            wrapper.Append("0").Append(BA.NumberToString(day)).Append(" ");
        } else {
            wrapper.Append(BA.NumberToString(day)).Append(" ");
        }
        if (hour < 10) {
            wrapper.Append("0").Append(BA.NumberToString(hour)).Append(":");
        } else {
            wrapper.Append(BA.NumberToString(hour)).Append(":");
        }
        if (minute < 10) {
            wrapper.Append("0").Append(BA.NumberToString(minute));
        } else {
            wrapper.Append(BA.NumberToString(minute));
        }
        wrapper.Append("  ");
        return wrapper.ToString();
    }
/**
 * Each tick disables the timer first and enables it again only when _task_end is set, so the steps
 * run one at a time. The first tick requests an ad and hides the mask; ticks in the first second
 * after create may show the ad; after an ad shown on the way out is closed, a tick leaves the
 * screen. When no step asks for another tick, the timer stays off.
 */
public static String _timertask_tick() throws Exception{
long _time_now = 0L;
boolean _task_end = false;
mostCurrent._main._secondtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_time_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_task_end = false;
if (_task_create==anywheresoftware.b4a.keywords.Common.False) { 
 // First tick: request an interstitial ad when the ad time and request limits allow it
if (_time_now>mostCurrent._qx._ads_time) { 
long _interad_nextrequesttime = 0L;
boolean _ad_hourflag = false;
_interad_nextrequesttime = mostCurrent._rsplsh._interad_nextrequesttime(mostCurrent.activityBA);
_ad_hourflag = mostCurrent._rsplsh.canInterClickToday(mostCurrent.activityBA,_time_now);
// The request also waits for the next request time from rsplsh and for rsplsh.canInterClickToday
// to allow it.
if (_time_now>_interad_nextrequesttime && _ad_hourflag) { 
mostCurrent._interad.Initialize(mostCurrent.activityBA,"intstl1",mostCurrent._activity.getObject(),mostCurrent._jn._interad_posid);
mostCurrent._interad.setVideoOption((int) (5),(int) (60),anywheresoftware.b4a.keywords.Common.True,mostCurrent._interad.AutoPlayPolicy_WIFI,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._interad.setMediaListener();
mostCurrent._interad.loadAD();
// The stage starts over at 0 for this request, and the request time is recorded with rsplsh.
_interad_stage = (byte) (0);
_flag_interad = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._rsplsh.setInterRequestTime(mostCurrent.activityBA,_time_now);
 };
 };
if (mostCurrent._pnlmask.IsInitialized()) { 
if (mostCurrent._pnlmask.getVisible()) { 
mostCurrent._pnlmask.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
_task_create = anywheresoftware.b4a.keywords.Common.True;
_task_end = anywheresoftware.b4a.keywords.Common.True;
 }else 
{ 
if (_task_1s_adshow==anywheresoftware.b4a.keywords.Common.False) { 
if (_flag_interad==anywheresoftware.b4a.keywords.Common.True) { 
 // The loaded ad is only shown within the first second after creation
if (_time_now<_create_time+1000) { 
// Created at C, a tick at C + 800 ms may show the ad, while a tick at C + 1200 ms ends the phase
// without it.
if (_isadtime(_time_now)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._rsplsh.setInterShowTime(mostCurrent.activityBA,_time_now);
_interad_setstage2();
_task_end = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._interad.show();
// This ad was not shown on the way out, so _task_end_adshow stays false and closing it does not
// leave the screen.
_task_1s_adshow = anywheresoftware.b4a.keywords.Common.True;
 }else {
_task_end = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_task_1s_adshow = anywheresoftware.b4a.keywords.Common.True;
_task_end = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_task_1s_adshow = anywheresoftware.b4a.keywords.Common.True;
_task_end = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
 // After the ad was closed, leave the activity once a short delay has passed
if (_task_end_adshow==anywheresoftware.b4a.keywords.Common.True) { 
// Until the ad closes, _task_end stays false and the timer stays off; the close handler starts it
// again.
if (_flag_ad_close==anywheresoftware.b4a.keywords.Common.True) { 
// Closed at D, a tick at D + 100 ms waits for the next tick, and one at D + 101 ms leaves.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_close_deadline+100) { 
_task_end_adshow = anywheresoftware.b4a.keywords.Common.False;
// The timer is not restarted after leaving, since _task_end stays false.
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
_tasktimer_start(mostCurrent._main._tickinterval);
 };
return "";
}
/**
 * Takes the text line at languageidindex + 2 of the split asset as the comma list of labels:
 * language index 1 reads the line at index 3. The text must have that many lines.
 */
public static String  _loadblowcolorlabels() throws Exception{
String _text = "";
String[] _textlines = null;
_text = mostCurrent._jm.readEncryptedText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_bwcllist_m);
_textlines = new String[(int) (0)];
java.util.Arrays.fill(_textlines,"");
_textlines = mostCurrent._zwmodule._splitlines(mostCurrent.activityBA,_text);
// Labels are matched to the colors by position in the comma list.
mostCurrent._starter._s_blowcolorlabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_textlines[mostCurrent._starter._int32_s_languageidindex+(int) (2)]);
_initial_lblspnblowcolor();
return "";
}
public static String  _loaddrawcolorlabels() throws Exception{
String _text = "";
String[] _textlines = null;
_text = mostCurrent._jm.readEncryptedText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_dwcllist_m);
_textlines = new String[(int) (0)];
java.util.Arrays.fill(_textlines,"");
_textlines = mostCurrent._zwmodule._splitlines(mostCurrent.activityBA,_text);
mostCurrent._starter._s_drawcolorlabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_textlines[mostCurrent._starter._int32_s_languageidindex+(int) (2)]);
_initial_lblspndrawcolor();
return "";
}
/**
 * Same line choice as the other label loaders; then _showharpselection redraws the harp type and
 * tune rows.
 */
public static String  _loadharptypelabels() throws Exception{
String _text = "";
String[] _textlines = null;
_text = mostCurrent._jm.readEncryptedText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_harptypelist_m);
_textlines = new String[(int) (0)];
java.util.Arrays.fill(_textlines,"");
_textlines = mostCurrent._zwmodule._splitlines(mostCurrent.activityBA,_text);
mostCurrent._starter._s_harptypelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_textlines[mostCurrent._starter._int32_s_languageidindex+(int) (2)]);
_showharpselection();
return "";
}
/**
 * Same line choice as the other label loaders; then the hint style row is redrawn.
 */
public static String  _loadharphintstylelabels() throws Exception{
String _text = "";
String[] _textlines = null;
_text = mostCurrent._jm.readEncryptedText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_htsylist_m);
_textlines = new String[(int) (0)];
java.util.Arrays.fill(_textlines,"");
_textlines = mostCurrent._zwmodule._splitlines(mostCurrent.activityBA,_text);
mostCurrent._starter._s_harphintstylelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_textlines[mostCurrent._starter._int32_s_languageidindex+(int) (2)]);
_createharphintstylelist();
return "";
}
/**
 * Same line choice as the other label loaders; then the hint type row is redrawn.
 */
public static String  _loadharphinttypelabels() throws Exception{
String _text = "";
String[] _textlines = null;
_text = mostCurrent._jm.readEncryptedText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_httplist_m);
_textlines = new String[(int) (0)];
java.util.Arrays.fill(_textlines,"");
_textlines = mostCurrent._zwmodule._splitlines(mostCurrent.activityBA,_text);
mostCurrent._starter._s_harphinttypelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_textlines[mostCurrent._starter._int32_s_languageidindex+(int) (2)]);
_createharphinttypelist();
return "";
}
/**
 * Same line choice as the other label loaders; then the music type row is redrawn.
 */
public static String  _loadharpmusictypelabels() throws Exception{
String _text = "";
String[] _textlines = null;
_text = mostCurrent._jm.readEncryptedText(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._jn._file_mstplist_m);
_textlines = new String[(int) (0)];
java.util.Arrays.fill(_textlines,"");
_textlines = mostCurrent._zwmodule._splitlines(mostCurrent.activityBA,_text);
mostCurrent._starter._s_harpmusictypelabel = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_textlines[mostCurrent._starter._int32_s_languageidindex+(int) (2)]);
_createharpmusictypelist();
return "";
}
// Reads the mode list from the assets and takes the same-mode labels of the current language.
public static String  _loadsamemodelabels() throws Exception{
String _s = "";
String[] _ss = null;
_s = mostCurrent._jm.readEncryptedText(mostCurrent.activityBA,Common.File.getDirAssets(),mostCurrent._jn._file_smmdlist_m);
_ss = new String[(int) (0)];
Arrays.fill(_ss,"");
_ss = mostCurrent._zwmodule._splitlines(mostCurrent.activityBA,_s);
mostCurrent._starter._s_harpsamemodelabel = Common.Regex.Split(",",_ss[(int) (mostCurrent._starter._int32_s_languageidindex+2)]);
_refreshlabels();
return "";
}
// Each spinner label shows the current choice in the current language, with the drop-down arrow.
public static String _refreshlabels() throws Exception{
mostCurrent._lblspnsamemode.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_harpsamemodelabel[mostCurrent._starter._int32_s_harpsamemodeidindex]).getObject()));
return "";
}
/**
 * Sets only the music type row text from the current index; the list dialog itself is built by
 * _addscvitem.
 */
public static String _createharpmusictypelist() throws Exception{
mostCurrent._lblspnmusictype.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_harpmusictypelabel[mostCurrent._starter._int32_s_harpmusictypeidindex]).getObject()));
return "";
}
/**
 * Sets only the hint type row text from the current index.
 */
public static String _createharphinttypelist() throws Exception{
mostCurrent._lblspnhinttype.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_harphinttypelabel[mostCurrent._starter._int32_s_harphinttypeidindex]).getObject()));
return "";
}
/**
 * Sets only the hint style row text from the current index.
 */
public static String _createharphintstylelist() throws Exception{
mostCurrent._lblspnhintstyle.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_harphintstylelabel[mostCurrent._starter._int32_s_harphintstyleidindex]).getObject()));
return "";
}
// Rereads the language texts and the instrument names for the newly chosen language.
public static String _updatelanguagetexts() throws Exception{
_loadlangtext();
_loadmidiinstruments();
return "";
}
// Rereads every setting's labels for the new language; each loader then refreshes its spinner label.
public static String _updatelanguagelists() throws Exception{
_loadharptypelabels();
_loadsamemodelabels();
_loadharpmusictypelabels();
_loadharphinttypelabels();
_loadharphintstylelabels();
_loadblowcolorlabels();
_loaddrawcolorlabels();
return "";
}
// The mask covers the screen until the first timer tick; the title is the HarpSetup layout's own label.
public static String _loadsetupitems() throws Exception{
_showmask();
_initial_lblsetuptitle();
return "";
}
// Styles and fills every row of the HpStp layout for the current language.
public static String _setupviews() throws Exception{
_initial_lblharptype();
_initial_lblharptune();
_initial_lblsamemode();
_initial_lblmusictype();
_initial_lblhinttype();
_initial_lblhintstyle();
_initial_lblblowcolor();
_initial_lbldrawcolor();
_initial_lbllanguage();
_initial_lblys();
_initial_lblyhfw();
_initial_lblsn();
_initial_lblabout();
// The color rows take their fill colors from starter's saved color names here.
_initial_lblspnblowcolor();
_initial_lblspndrawcolor();
// _showharpselection returns early without starter._songindexmap, leaving the tune row text as it
// was.
_showharpselection();
_refreshlabels();
_createharpmusictypelist();
_createharphinttypelist();
_createharphintstylelist();
// The language row is set directly from _s_languagelabel at the current language index.
mostCurrent._lblspnlanguage.setText(BA.ObjectToCharSequence(_text_dropdown(mostCurrent._starter._s_languagelabel[mostCurrent._starter._int32_s_languageidindex]).getObject()));
return "";
}
// Clears the interstitial's event flags for this create, as _resetadflags does for the _b_ad_ flags.
public static String _setupadstate() throws Exception{
_resetadflags();
adOpened = false;
adLeftApp = false;
_close_deadline = 0L;
pendingVideoClose = false;
videoPageOpened = false;
return "";
}
// A task timer left running by the screen before is stopped before _tasktimer_initial takes it over.
public static String _setuptimers() throws Exception{
_tasktimer_stop();
return "";
}
// The separators need both layouts loaded and the scroll panel at its final height.
public static String _finishcreate() throws Exception{
_drawseparators();
return "";
}
}
