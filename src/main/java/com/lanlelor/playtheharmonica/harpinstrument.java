/*
 * Shows a full-screen grid of instrument cells that the user can tap to select an instrument or
 * long-press to hear a short MIDI preview, and handles an interstitial ad when the screen opens
 * and when the user leaves it. Android lifecycle and key callbacks are forwarded into the BA
 * runtime, which raises activity_create, activity_resume, activity_pause and activity_keypress,
 * handled by the static underscore methods. A one-shot timer drives the work. Its first tick may
 * request an ad and builds the grid, later ticks may show the ad within one second of creation,
 * and a final tick leaves once an exit ad has closed. The chosen instrument lives in
 * mostCurrent._starter._music_instrumentno, while static flags and the _interad_stage bit mask
 * carry ad state between the callbacks.
 */
package com.lanlelor.playtheharmonica;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import smm.GDTSDKunionNoPluginwrapperpackage.InterstitialADwrapper;

/**
 * Static state is shared by every instance in the process, so the fields below outlive a single
 * activity object; per-instance fields are rebuilt in _globals after each layout.
 */
public class harpinstrument extends Activity implements B4AActivity {
    /**
     * Points to the instance that should receive events; onPause sets it to null and onResume or
     * onCreate restores it, so handlers that run while it is null or stale must not touch views.
     */
    public static harpinstrument mostCurrent;
    /**
     * Becomes true once WaitForLayout has seen a measured layout, so queued polling runnables
     * stop.
     */
    static boolean afterFirstLayout;
    /**
     * True only until the first activity_create of the process, which receives it as its firsttime
     * argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Holds a paused, unfinished instance weakly so the next onCreate can finish it instead of
     * keeping two copies alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    public static boolean _init = false;
    public static Map _instrumentnames = null;
    public static Map _instrumentitems = null;
    public static boolean _flag_languagechange = false;
    public static boolean _paused = false;
    public static String _captionline1 = "";
    public static String _captionline2 = "";
    /**
     * Holds one of _create_run, _pause_run or _resume_run (1, 2 or 3 after _process_globals) so
     * activity_resume can tell whether it follows a pause.
     */
    public static int _last_run_state = 0;
    public static int _create_run = 0;
    public static int _pause_run = 0;
    public static int _resume_run = 0;
    public static int _statea = 0;
    public static int _loopcount = 0;
    public static int _stateb = 0;
    /**
     * Maps an instrument key string to the child index of its cell in the scroll panel, filled
     * while the grid is built and read by the highlight and scroll methods.
     */
    public static Map _cellindex = null;
    /**
     * The instrument number when the grid was built; activity_pause writes the instrument file
     * only when the current number differs from it.
     */
    public static int _in_instr = 0;
    /**
     * Time of the last pause in ticks, compared with a 30 minute limit on resume.
     */
    public static long _pausetime = 0L;
    /**
     * Bit mask of the current ad: 1 means received, 2 means shown, 16 means the request failed; it
     * is reset to 0 whenever a new load starts.
     */
    public static byte _interad_stage = 0;
    /**
     * True once an ad load has been started on this screen, so leaving destroys the ad only when
     * one exists.
     */
    public static boolean _flag_interad = false;
    public static long _ad_receive_time = 0L;
    /**
     * How long a received ad stays showable, set to 10 * 60 * 1000 = 600000 ms in _globals.
     */
    public static long _ad_valid_time = 0L;
    /**
     * Timer phase flags: _task_create marks that the first tick's setup is done, and
     * _task_1s_adshow marks that the one-second ad window is finished.
     */
    public static boolean _task_create = false;
    public static boolean _task_1s_adshow = false;
    public static long _create_time = 0L;
    /**
     * Set when an ad is shown on the way out, so the close callback restarts the timer and a tick
     * then leaves the screen.
     */
    public static boolean _task_end_adshow = false;
    public static boolean _flag_ad_close = false;
    public static boolean _b_ad_click = false;
    public static boolean _leftapp = false;
    public static long _adclosetime = 0L;
    public static boolean _adopened = false;
    public static boolean _videopageopened = false;
    public static boolean _videopageclosed = false;

    public Common __c = null;
    public LabelWrapper _lblinstrument = null;
    public ButtonWrapper _lblreturn = null;
    public ScrollViewWrapper _scvselect = null;
    public PanelWrapper _pnlpopup = null;
    public PanelWrapper _pnlmask = null;
    public PanelWrapper _panel1 = null;
    public InterstitialADwrapper _interstitialad = null;
    public com.lanlelor.playtheharmonica.main _main = null;
    public com.lanlelor.playtheharmonica.kaipin _kaipin = null;
    public com.lanlelor.playtheharmonica.harpsetup _harpsetup = null;
    public com.lanlelor.playtheharmonica.starter _starter = null;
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
     * The processBA object is created only once per process; later creations reuse it and finish
     * the previous instance if it is still alive and not this one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lanlelor.playtheharmonica", "com.lanlelor.playtheharmonica.harpinstrument");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (harpinstrument).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout has raised create and resume, so
        // events are not delivered to it early.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The title feature must be requested before setContentView, which is why the window flags
        // come first.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The shared activity reference is cleared here and set again in afterFirstLayout, so
        // nothing reaches a BA that does not exist yet.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Layout polling starts only when the starter helper reports it may proceed; otherwise
        // this is left to that helper with the same runnable.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a width, then fixes its size in the layout params
     * so later view additions do not change the measured size.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means Android has not laid out the view yet, so the runnable reposts
            // itself instead of building with zero size.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Runs once per instance after the first layout and ignores an instance that is no longer
     * current, because a newer onCreate may already have replaced it.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        // Views created from here on belong to this activity BA, and ViewWrapper.lastId restarts
        // at 0 for the new view tree.
        activityBA = new BA(this, layout, processBA, "com.lanlelor.playtheharmonica", "com.lanlelor.playtheharmonica.harpinstrument");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lanlelor.playtheharmonica.harpinstrument", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals before activity globals, then activity_create, so the
        // static maps and the view wrappers exist when the create handler loads the layout.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (harpinstrument) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can finish or replace this activity, so the check is repeated before
        // raising resume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (harpinstrument) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection so the call is only made when the SDK
        // level is 11 or higher.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Items are appended in call order, duplicates included, and are turned into menu entries
     * later in onCreateOptionsMenu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * A hook that returns true owns the menu; with no items registered the method returns false
     * and no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem mi : menuItems) {
            MenuItem menuitem = menu.add(mi.title);
            if (mi.drawable != null)
                menuitem.setIcon(mi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (mi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuitem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased with BA.cul, so each click raises the lowercase name plus
            // _click.
            menuitem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this fixed item id raises activity_actionbarhomeclick; every other id goes to the
        // default handling.
        if (item.getItemId() == 16908332) {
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

    /**
     * activity_windowfocuschanged is raised only when such a handler exists, passing the new focus
     * state.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Holds the lowercase event name of one menu item and raises that name plus _click with the
     * item title as sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return harpinstrument.class;
    }

    /**
     * Cached lookups of whether the key handlers exist; null means the lookup has not been made
     * yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * A hook that returns true consumes the key; otherwise activity_keypress decides whether the
     * key is consumed before the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On SDK 18 and above the back key is consumed at once and handled on a later message,
            // rather than inside onKeyDown.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously so their result can decide whether
                // super.onKeyDown runs.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Raises activity_keypress for one key code, either posted as a runnable for the back key or
     * called directly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result counts as consumed. _activity_keypress returns true for the
            // back key, so back never reaches finish here: it closes a popup, shows an ad or moves
            // to another activity instead.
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

    /**
     * Mirrors onKeyDown for key-up, without any delayed path: a null or true result from
     * activity_keyup consumes the key.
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

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the new intent the one returned by getIntent from now on.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Skips everything before the first layout, when _activity is still null, and for a stale
     * instance; message boxes are dismissed before the pause event is raised.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        // isFinishing tells the pause handler whether the activity is closing or only going to the
        // background.
        if (!dontPause)
            BA.LogInfo("** Activity (harpinstrument) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (harpinstrument) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // mostCurrent is cleared only for a real pause, so a posted ResumeMessage or WaitForLayout
        // that runs later does nothing.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an activity that is not finishing is remembered, so a later onCreate can finish it.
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

    /**
     * Handlers may run before the posted resume message, so mostCurrent is set at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // Resume is raised on a later message, and only if this instance is still current by
            // then.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds the activity weakly, and at run time raises activity_resume only if that activity is
     * still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (harpinstrument) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult per permission, in array order; a result of 0 is
     * reported as granted and any other value as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Process globals are set up through the package's main class by reflection, and any failure
     * is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs after the layout is measured. It loads the Instrument layout and sets up the shared
     * timer disabled, so the grid is built on the first tick rather than here.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("Instrument", mostCurrent.activityBA);
        _tasktimer_initial();
        _interad_stage = (byte) (0);
        _flag_interad = false;
        _ad_receive_time = (long) (0);
        _resetadflags();
        _task_create = false;
        _task_1s_adshow = false;
        // The create time starts the one-second window in which _timertask_tick may show an ad.
        _create_time = DateTime.getNow();
        _task_end_adshow = false;
        _flag_ad_close = false;
        _last_run_state = _create_run;
        return "";
    }

    /**
     * Stops any preview first. Back closes the mask and any visible popup; with no popup it shows
     * a ready ad or leaves for the next activity, and it is always consumed. Other keys return
     * false and get the default handling.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        _pausepreview();
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            if (mostCurrent._pnlmask.IsInitialized() && mostCurrent._pnlmask.getVisible()) {
                mostCurrent._pnlmask.setVisible(false);
            }
            if (mostCurrent._pnlpopup.IsInitialized() && mostCurrent._pnlpopup.getVisible()) {
                mostCurrent._pnlpopup.setVisible(false);
                mostCurrent._pnlpopup.RemoveView();
            } else {
                // Uses the same ad-or-leave rule as the return button: the show time is recorded
                // and the shown bit set before show, so _shouldshowad is false from then on.
                if (_shouldshowad(DateTime.getNow())) {
                    mostCurrent._rsplsh.setInterShowTime(mostCurrent.activityBA, DateTime.getNow());
                    _markadshown();
                    _task_end_adshow = true;
                    mostCurrent._interstitialad.show();
                } else {
                    _end_and_jump_activity();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Records the pause time for the 30 minute check on resume and releases the player, which
     * activity_resume reinitializes.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        _pausetime = DateTime.getNow();
        // This block is skipped when fromcode equals _from_starter; otherwise the instrument file
        // is written only if the choice changed since the grid was built, and an open popup is
        // removed.
        if (mostCurrent._starter._fromcode != mostCurrent._starter._from_starter) {
            if (_in_instr != mostCurrent._starter._music_instrumentno) {
                mostCurrent._zwmodule._writeinstrumentnumfile(mostCurrent.activityBA, BA.NumberToString(mostCurrent._starter._music_instrumentno));
            }
            if (mostCurrent._pnlpopup.IsInitialized() && mostCurrent._pnlpopup.getVisible()) {
                mostCurrent._pnlpopup.setVisible(false);
                mostCurrent._pnlpopup.RemoveView();
            }
        }
        _pausepreview();
        mostCurrent._mdp.release(mostCurrent.activityBA);
        // Stopping the timer keeps ticks from touching views while paused.
        _tasktimer_stop();
        _last_run_state = _pause_run;
        // Marks the resume source as this screen, so activity_resume can tell a return from
        // background apart from an arrival via the starter.
        mostCurrent._starter._fromcode = mostCurrent._starter._from_instr;
        _paused = true;
        return "";
    }

    /**
     * Reinitializes the player released in pause. Arrival with fromcode equal to _from_starter, or
     * a return after 30 minutes or more of pause, goes straight to the main activity; other paths
     * restart or hold the timer.
     */
    public static String _activity_resume() throws Exception {
        mostCurrent._mdp._initialize(mostCurrent.activityBA);
        if (mostCurrent._starter._fromcode != mostCurrent._starter._from_starter) {
            // Example: paused at time T, resumed at T plus 30 minutes or later, so the main
            // activity is started and this one is finished.
            if (mostCurrent._starter._fromcode == mostCurrent._starter._from_instr && _last_run_state == _pause_run) {
                // paused for at least 30 minutes: start over from the main activity
                if (DateTime.getNow() >= (_pausetime + DateTime.TicksPerMinute * 30L)) {
                    _last_run_state = _resume_run;
                    _jump_to_main_activity();
                    _last_run_state = _resume_run;
                    return "";
                }
            }
            // After a pause the timer restarts only if no ad was opened and the app was not left
            // through an ad; otherwise the ad is closed, unless its video page was opened.
            if (_last_run_state == _pause_run) {
                if (!_leftapp && !_adopened) {
                    _tasktimer_start(mostCurrent._main._tickinterval);
                } else if (!_videopageopened) {
                    mostCurrent._interstitialad.close();
                }
            } else {
                // Any other previous state, such as straight after create, starts the timer, whose
                // first tick builds the grid.
                _tasktimer_start(mostCurrent._main._tickinterval);
            }
        } else {
            _last_run_state = _resume_run;
            _jump_to_main_activity();
        }
        _last_run_state = _resume_run;
        return "";
    }

    /**
     * Searches sizes upward in steps of 1 from the minimum. The first size that overflows gives
     * that size minus 1; if none overflow, the maximum is used. Example with 8 to 18: if 15 is the
     * first overflow, the size becomes 14. If 8 already overflows, the result is 7.
     */
    public static String _fitbuildertext(LabelWrapper _lbl, CSBuilder _builder, int _rlblsizemin, int _rlblsizemax) throws Exception {
        _lbl.setText(BA.ObjectToCharSequence(_builder.getObject()));
        boolean _multiline = _lbl.getText().contains("\n");
        int _found = 0;
        double _limit = (float) _rlblsizemax;
        float _s;
        // grow the text size until it no longer fits
        for (_s = _rlblsizemin; _s <= _limit; _s = (float) (_s + 0.0F + 1.0)) {
            if (_textoverflows(_lbl, _s, _multiline)) {
                _found = 1;
                break;
            }
        }
        // _textoverflows left the label at the last size tried, so the final size must be set
        // here.
        _lbl.setTextSize(_found == 1 ? _s - 1.0F : _rlblsizemax);
        return "";
    }

    /**
     * Same upward search as _fitbuildertext, for a plain string such as the grid cell captions.
     */
    public static String _fitstringtext(LabelWrapper _lbl, String _rlblchars, int _rlblsizemin, int _rlblsizemax) throws Exception {
        _lbl.setText(BA.ObjectToCharSequence(_rlblchars));
        boolean _multiline = _lbl.getText().contains("\n");
        int _found = 0;
        double _limit = (float) _rlblsizemax;
        float _s;
        // grow the text size until it no longer fits
        for (_s = _rlblsizemin; _s <= _limit; _s = (float) (_s + 0.0F + 1.0)) {
            if (_textoverflows(_lbl, _s, _multiline)) {
                _found = 1;
                break;
            }
        }
        _lbl.setTextSize(_found == 1 ? _s - 1.0F : _rlblsizemax);
        return "";
    }

    /**
     * Measures the text size that fits both caption lines in a label of the given size. It uses a
     * temporary label added to the activity, fits each line with its icon between 8 and 18,
     * removes the label and returns the smaller size, so both captions can share one size.
     */
    public static int _measurelabeltext(int _lwidth, int _lheight) throws Exception {
        LabelWrapper _lbl = new LabelWrapper();
        _lbl.Initialize(mostCurrent.activityBA, "testlbl");
        _lbl.setLeft(0);
        _lbl.setWidth(_lwidth);
        _lbl.setHeight(_lheight);
        _lbl.setTop(0);
        _lbl.setTextSize(18.0F);
        _lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        _lbl.setPadding(new int[]{0, 0, 0, 0});
        // The label must be attached with its final size, because the fit checks compare against
        // its width and height.
        mostCurrent._activity.AddView(_lbl.getObject(), _lbl.getLeft(), _lbl.getTop(), _lbl.getWidth(), _lbl.getHeight());
        CSBuilder _sb = new CSBuilder();
        _sb.Initialize();
        _sb.Append(BA.ObjectToCharSequence(_iconbuildera(mostCurrent._harpmusicxlist._accentcolor).getObject())).PopAll();
        _sb.Color(Colors.White).Append(BA.ObjectToCharSequence(_captionline1)).PopAll();
        _lbl.setText(BA.ObjectToCharSequence(_sb.getObject()));
        _fitbuildertext(_lbl, _sb, 8, 18);
        int _s0 = (int) _lbl.getTextSize();
        _sb.Initialize();
        _sb.Append(BA.ObjectToCharSequence(_iconbuildera(mostCurrent._harpmusicxlist._accentcolor).getObject())).PopAll();
        _sb.Color(Colors.White).Append(BA.ObjectToCharSequence(_captionline2)).PopAll();
        _lbl.setText(BA.ObjectToCharSequence(_sb.getObject()));
        _fitbuildertext(_lbl, _sb, 8, 18);
        int _s1 = (int) _lbl.getTextSize();
        _lbl.RemoveView();
        return _s0 >= _s1 ? _s1 : _s0;
    }

    /**
     * Sets the label to the tested size as a side effect. Text with a newline is checked only
     * against the label height; single-line text also fails if its width on a scratch canvas
     * exceeds the label width less 8 dip.
     */
    public static boolean _textoverflows(LabelWrapper _lbl, float _size, boolean _multiline) throws Exception {
        _lbl.setTextSize(_size);
        if (_multiline) {
            if (new StringUtils().MeasureMultilineTextHeight(_lbl.getObject(), BA.ObjectToCharSequence(_lbl.getText())) > _lbl.getHeight()) {
                return true;
            }
        } else {
            CanvasWrapper _cvs = new CanvasWrapper();
            CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
            // The 10 dip bitmap only gives the canvas a target; width measurement does not depend
            // on its size.
            _bmp.InitializeMutable(Common.DipToCurrent(10), Common.DipToCurrent(10));
            _cvs.Initialize2(_bmp.getObject());
            float _textwidth = _cvs.MeasureStringWidth(_lbl.getText(), _lbl.getTypeface(), _size);
            float _textheight = new StringUtils().MeasureMultilineTextHeight(_lbl.getObject(), BA.ObjectToCharSequence(_lbl.getText()));
            if (_textwidth > _lbl.getWidth() - Common.DipToCurrent(8) || _textheight > _lbl.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops the preview, destroys the ad only when a load was started, then finishes this activity
     * and starts the kaipin activity.
     */
    public static String _end_and_jump_activity() throws Exception {
        _pausepreview();
        if (_flag_interad) {
            mostCurrent._interstitialad.destroy();
        }
        mostCurrent._activity.Finish();
        Common.StartActivity(processBA, (Object) (mostCurrent._kaipin.getObject()));
        return "";
    }

    /**
     * Same as _end_and_jump_activity, but starts the main activity; used when arriving from the
     * starter or after a long pause.
     */
    public static String _jump_to_main_activity() throws Exception {
        _pausepreview();
        if (_flag_interad) {
            mostCurrent._interstitialad.destroy();
        }
        mostCurrent._activity.Finish();
        Common.StartActivity(processBA, (Object) (mostCurrent._main.getObject()));
        return "";
    }

    /**
     * Builds a colored Font Awesome glyph padded with three spaces on each side; _measurelabeltext
     * puts it in front of each caption line.
     */
    public static CSBuilder _iconbuildera(int _mycolor) throws Exception {
        CSBuilder _sb = new CSBuilder();
        _sb.Initialize().Color(_mycolor).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence("   "))
                .Append(BA.ObjectToCharSequence(Common.Chr(61528))).Append(BA.ObjectToCharSequence("   ")).PopAll();
        return _sb;
    }

    /**
     * Same padded glyph builder as _iconbuildera, with a different glyph code.
     */
    public static CSBuilder _iconbuilderb(int _mycolor) throws Exception {
        CSBuilder _sb = new CSBuilder();
        _sb.Initialize().Color(_mycolor).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence("   "))
                .Append(BA.ObjectToCharSequence(Common.Chr(61708))).Append(BA.ObjectToCharSequence("   ")).PopAll();
        return _sb;
    }

    /**
     * Runs for each new instance before activity_create, giving it fresh view wrappers and a new
     * ad wrapper, and resetting all per-screen ad flags.
     */
    public static String _globals() throws Exception {
        mostCurrent._lblinstrument = new LabelWrapper();
        mostCurrent._lblreturn = new ButtonWrapper();
        mostCurrent._scvselect = new ScrollViewWrapper();
        mostCurrent._pnlpopup = new PanelWrapper();
        mostCurrent._pnlmask = new PanelWrapper();
        mostCurrent._panel1 = new PanelWrapper();
        mostCurrent._interstitialad = new InterstitialADwrapper();
        _interad_stage = (byte) (0);
        _flag_interad = false;
        _ad_receive_time = 0L;
        _ad_valid_time = (long) (10 * 60 * 1000);
        _task_create = false;
        _task_1s_adshow = false;
        _create_time = (long) (0);
        _task_end_adshow = false;
        _flag_ad_close = false;
        _b_ad_click = false;
        _leftapp = false;
        _adclosetime = (long) (0);
        _adopened = false;
        _videopageopened = false;
        _videopageclosed = false;
        return "";
    }

    /**
     * Starts the resumable grid builder; it runs until its first Sleep and continues on later
     * messages, so the grid is not finished when this returns.
     */
    public static void _initinstrumentselectarea() throws Exception {
        ResumableSub_InitInstrumentSelectArea rsub = new ResumableSub_InitInstrumentSelectArea(null);
        rsub.resume(processBA, null);
    }

    /**
     * A state machine. Each case sets the next state, and each Sleep(0) returns control and
     * resumes at the stored state on a later message. The fields keep the local values across
     * those pauses.
     */
    public static class ResumableSub_InitInstrumentSelectArea extends BA.ResumableSub {
        public ResumableSub_InitInstrumentSelectArea(harpinstrument parent) {
            this.parent = parent;
        }

        harpinstrument parent;
        int _col = 0;
        int _row = 0;
        int _mingap = 0;
        int _rest_border = 0;
        int _width = 0;
        int _remainder = 0;
        int _minygap = 0;
        ColorDrawable _cd = null;
        int _imagheight = 0;
        int _bmpwidth = 0;
        int _i = 0;
        String _btag = "";
        Map _map2 = null;
        String _bitmapfilename = "";
        int _mcol = 0;
        int _nrow = 0;
        int _left = 0;
        int _top = 0;
        PanelWrapper _p = null;
        LabelWrapper _lbl = null;
        ImageViewWrapper _imageview1 = null;
        LabelWrapper _label1 = null;
        String _l1string = "";
        int _s_i = 0;
        StringBuilderWrapper _sbx = null;
        String _txt = "";
        String _s2 = "";
        /**
         * Loop bounds of the cell loop: step 1 from index 0 to size - 1, so an empty item map
         * builds no cells.
         */
        int step30;
        int limit30;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // Cell indexes are rebuilt from scratch. They equal each cell's child
                        // index only when the scroll panel holds no other views, because cells are
                        // added in loop order.
                        _cellindex.Initialize();
                        _col = 0;
                        _row = 0;
                        _mingap = Common.DipToCurrent(20);
                        _rest_border = Common.DipToCurrent(4);
                        _width = Common.DipToCurrent(84);
                        // Example at density 3 with a 1080 px panel: gap 60, border 12 and cell
                        // 252 give (1080 + 60 - 24) / 312 = 3 columns, and the side border becomes
                        // (1080 - 936 + 60) / 2 = 102.
                        mostCurrent._scvselect.getPanel().setWidth(Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                        // number of columns that fit across the panel, then center the grid
                        _col = (int) ((double) (mostCurrent._scvselect.getPanel().getWidth() + _mingap - _rest_border * 2) / (_width + _mingap));
                        _rest_border = (int) ((mostCurrent._scvselect.getPanel().getWidth() - _col * (_width + _mingap) + _mingap) / 2.0);
                        // Rows are the item count divided by columns, plus one if a remainder is
                        // left; for example 10 items in 3 columns give 3 rows and remainder 1, so
                        // 4 rows.
                        _row = (int) ((double) _instrumentitems.getSize() / _col);
                        _remainder = 0;
                        _remainder = _instrumentitems.getSize() - _row * _col;
                        break;

                    case 1:
                        this.state = 4;
                        if (_remainder > 0) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _row++;
                        break;

                    case 4:
                        this.state = 5;
                        _minygap = Common.DipToCurrent(14);
                        // The panel height is rows times (cell + 14 dip) plus one top gap, so the
                        // last row ends with a margin.
                        mostCurrent._scvselect.getPanel().setHeight(_row * (_width + _minygap) + _minygap);
                        _cd = new ColorDrawable();
                        // Rounded background with an 8 dip radius and a 2 dip white border;
                        // _highlightinstrument swaps the border to gold.
                        _cd.Initialize2(Colors.RGB(48, 48, 48), Common.DipToCurrent(8), Common.DipToCurrent(2), Colors.White);
                        _imagheight = Common.DipToCurrent(56);
                        _bmpwidth = Common.DipToCurrent(40);
                        _i = 0;
                        // Yields once after sizing the panel and before adding cells; state 24
                        // then leads into the loop.
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        this.state = 24;
                        return;

                    case 5:
                        this.state = 14;
                        step30 = 1;
                        limit30 = _instrumentitems.getSize() - 1;
                        _i = 0;
                        this.state = 25;
                        break;

                    case 7:
                        this.state = 8;
                        // Each item's key is the instrument tag and its value is a map holding the
                        // picture names for the selected and unselected look.
                        _btag = BA.ObjectToString(_instrumentitems.GetKeyAt(_i));
                        _map2 = new Map();
                        _map2.Initialize();
                        _map2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_instrumentitems.GetValueAt(_i)));
                        _bitmapfilename = BA.ObjectToString(_map2.Get((Object) ("instrument_pic_unselect")));
                        _cellindex.Put((Object) (_btag), (Object) (_i));
                        // Row and column come from the index: with 3 columns, index 7 sits in row
                        // 2 and column 1.
                        _nrow = (int) ((double) _i / _col);
                        _mcol = _i - _nrow * _col;
                        _left = _mcol * (_width + _mingap) + _rest_border;
                        _top = _nrow * (_width + _minygap) + _minygap;
                        // Child order inside each cell is fixed: 0 is the transparent tap label, 1
                        // the image and 2 the caption. The highlight methods read views 1 and 2 by
                        // position.
                        _p = new PanelWrapper();
                        _p.Initialize(mostCurrent.activityBA, "");
                        _p.setLeft(_left);
                        _p.setTop(_top);
                        _p.setWidth(_width);
                        _p.setHeight(_width);
                        _p.setBackground(_cd.getObject());
                        mostCurrent._scvselect.getPanel().AddView(_p.getObject(), _p.getLeft(), _p.getTop(), _p.getWidth(), _p.getHeight());
                        // The cell keeps its numeric index as tag, while the tap label and caption
                        // keep the instrument key, which the click handlers read through the
                        // sender.
                        _p.setTag((Object) (_i));
                        _lbl = new LabelWrapper();
                        _lbl.Initialize(mostCurrent.activityBA, "");
                        _lbl.setColor(Colors.Transparent);
                        _lbl.setTag((Object) (_btag));
                        _p.AddView(_lbl.getObject(), 0, 0, _width, _width);
                        _imageview1 = new ImageViewWrapper();
                        _imageview1.Initialize(mostCurrent.activityBA, "");
                        _imageview1.setGravity(Gravity.CENTER);
                        _p.AddView(_imageview1.getObject(), 0, 0, _width, _imagheight);
                        _imageview1.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), _bitmapfilename, _bmpwidth, _bmpwidth, true).getObject());
                        _label1 = new LabelWrapper();
                        _label1.Initialize(mostCurrent.activityBA, "");
                        _label1.setTextColor(Colors.White);
                        _label1.setGravity(Gravity.CENTER);
                        _label1.setColor(Colors.Transparent);
                        // The caption overlaps the picture area by 6 dip: with 84 dip cells and 56
                        // dip images it starts at 50 dip and is 34 dip tall.
                        _p.AddView(_label1.getObject(), 0, _imagheight - Common.DipToCurrent(6), _width, Common.DipToCurrent(6) + (_width - _imagheight));
                        _label1.setTag((Object) (_btag));
                        // A key missing from _instrumentnames yields whatever ObjectToString makes
                        // of the missing value, which then becomes the caption.
                        _l1string = BA.ObjectToString(_instrumentnames.Get((Object) (_btag)));
                        break;

                    case 8:
                        this.state = 13;
                        // Names with a space take the two-line path, split at the first space
                        // only; names without one stay on one line.
                        if (_l1string.contains(" ")) {
                            this.state = 10;
                        } else {
                            this.state = 12;
                        }
                        break;

                    case 10:
                        this.state = 13;
                        // split a two-word name over two lines
                        _s_i = _l1string.indexOf(" ");
                        _sbx = new StringBuilderWrapper();
                        _sbx.Initialize();
                        _sbx.Append(" ").Append(_l1string.substring(0, _s_i)).Append(" ").Append("\n");
                        _sbx.Append(" ").Append(_l1string.substring(_s_i + 1)).Append(" ");
                        _fitstringtext(_label1, _sbx.ToString(), 8, 14);
                        break;

                    case 12:
                        this.state = 13;
                        // Both paths pad the text with one space on each side and fit it between 8
                        // and 14.
                        _txt = " " + _l1string + " ";
                        _fitstringtext(_label1, _txt, 8, 14);
                        break;

                    case 13:
                        this.state = 26;
                        break;

                    case 14:
                        this.state = 15;
                        // Yields after all cells are added, so the grid is laid out before it is
                        // highlighted and scrolled.
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        this.state = 27;
                        return;

                    case 15:
                        this.state = 20;
                        // The current instrument is highlighted only if its number is a key in the
                        // item map; otherwise state 19 falls back to the first key.
                        if (_instrumentitems.ContainsKey((Object) (_s2))) {
                            this.state = 17;
                        } else {
                            this.state = 19;
                        }
                        break;

                    case 17:
                        this.state = 20;
                        _highlightinstrument(mostCurrent._starter._music_instrumentno);
                        break;

                    case 19:
                        this.state = 20;
                        // current instrument is not in the list: fall back to the first one
                        _btag = BA.ObjectToString(_instrumentitems.GetKeyAt(0));
                        // The fallback also writes the first key's number back as the current
                        // instrument, so later pause logic stores that choice.
                        mostCurrent._starter._music_instrumentno = mostCurrent._zwmodule._string_2_int(mostCurrent.activityBA, _btag);
                        _highlightinstrument(mostCurrent._starter._music_instrumentno);
                        break;

                    case 20:
                        this.state = 23;
                        // Scrolling happens only when the current position differs from the target
                        // offset.
                        if (mostCurrent._scvselect.getScrollPosition() != _scrolloffsetfor(mostCurrent._starter._music_instrumentno)) {
                            this.state = 22;
                        }
                        break;

                    case 22:
                        this.state = 23;
                        _scrolltoinstrument(mostCurrent._starter._music_instrumentno);
                        break;

                    case 23:
                        this.state = -1;
                        break;

                    case 24:
                        this.state = 5;
                        break;

                    case 25:
                        this.state = 14;
                        // Loop test for the cell loop; with a positive step it continues while the
                        // index is at most the limit, and case 26 adds the step.
                        if (step30 > 0 && _i <= limit30 || step30 < 0 && _i >= limit30) {
                            this.state = 7;
                        }
                        break;

                    case 26:
                        this.state = 25;
                        _i = _i + 0 + step30;
                        break;

                    case 27:
                        this.state = 15;
                        _s2 = "";
                        // The key string of the current instrument, checked in state 15.
                        _s2 = BA.NumberToString(mostCurrent._starter._music_instrumentno);
                        break;
                }
            }
        }
    }

    /**
     * Returns the scroll position that shows the instrument's cell with a 6 dip margin above it
     * (14 dip minus 8 dip), or 0 when the number is not a key in the item map.
     */
    public static int _scrolloffsetfor(int _xi) throws Exception {
        int _positiony = 0;
        String _s1 = BA.NumberToString(_xi);
        if (_instrumentitems.ContainsKey((Object) (_s1))) {
            int _t_i = (int) BA.ObjectToNumber(_cellindex.Get((Object) (_s1)));
            PanelWrapper _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) mostCurrent._scvselect.getPanel().GetView(_t_i).getObject());
            _positiony = _p.getTop() - (Common.DipToCurrent(14) - Common.DipToCurrent(8));
        }
        return _positiony;
    }

    /**
     * An ad can be shown only when it was received and has not been shown yet. The failed bit is
     * not checked here.
     */
    public static boolean _shouldshowad(long _now) throws Exception {
        // ad received (0x01) less than its valid time ago, and not shown yet (0x02)
        if (Bit.And(_interad_stage, 0x01) > 0 && Bit.And(_interad_stage, 0x02) == 0) {
            // Example: received at time T with a 600000 ms validity, so it is showable up to but
            // not including T plus 600000.
            return _now < _ad_receive_time + _ad_valid_time;
        }
        return false;
    }

    /**
     * Only the first click after the flags are reset is recorded, so repeated click callbacks
     * count once.
     */
    public static String _intstl1_onadclicked(String _from) throws Exception {
        if (!_b_ad_click) {
            _b_ad_click = true;
            mostCurrent._rsplsh.recordInterClick(mostCurrent.activityBA, DateTime.getNow());
        }
        return "";
    }

    /**
     * After an exit ad, orientation is set back to -1 and the timer restarted, so a tick can leave
     * the screen once 100 ms have passed since the close.
     */
    public static String _intstl1_onadclosed() throws Exception {
        if (_task_end_adshow) {
            Phone.SetScreenOrientation(processBA, -1);
            _tasktimer_start(mostCurrent._main._tickinterval);
        }
        _adopened = false;
        _adclosetime = DateTime.getNow();
        _flag_ad_close = true;
        return "";
    }

    public static String _intstl1_onadexposure() throws Exception {
        _adopened = true;
        return "";
    }

    public static String _intstl1_onadleftapplication() throws Exception {
        _leftapp = true;
        return "";
    }

    public static String _intstl1_onadopened() throws Exception {
        _adopened = true;
        return "";
    }

    /**
     * A received ad and a cached video both set the received bit and restart the validity window
     * from now.
     */
    public static String _intstl1_onadreceive() throws Exception {
        _markadreceived();
        _ad_receive_time = DateTime.getNow();
        return "";
    }

    /**
     * The next request is allowed only after now plus the delay returned for this error code, and
     * the failed bit is set.
     */
    public static String _intstl1_onnoad(int _errorcode, String _msg) throws Exception {
        long _nextrequesttime = DateTime.getNow() + mostCurrent._qqaderr._err_noad(mostCurrent.activityBA, _errorcode, _msg);
        mostCurrent._rsplsh.setInterRequestTime(mostCurrent.activityBA, _nextrequesttime);
        _markadfailed();
        return "";
    }

    public static String _intstl1_onvideocached() throws Exception {
        _markadreceived();
        _ad_receive_time = DateTime.getNow();
        return "";
    }

    public static String _intstl1_onvideocomplete() throws Exception {
        return "";
    }

    public static String _intstl1_onvideoerror(int _errorcode, String _msg) throws Exception {
        return "";
    }

    public static String _intstl1_onvideoinit() throws Exception {
        return "";
    }

    public static String _intstl1_onvideoloading() throws Exception {
        return "";
    }

    public static String _intstl1_onvideopageclose() throws Exception {
        _videopageclosed = true;
        return "";
    }

    public static String _intstl1_onvideopageopen() throws Exception {
        _videopageopened = true;
        return "";
    }

    public static String _intstl1_onvideopause() throws Exception {
        // When the video page has already closed, this video event also closes the ad; the flag is
        // cleared so the close is done once.
        if (_videopageclosed) {
            _videopageclosed = false;
            mostCurrent._interstitialad.close();
        }
        return "";
    }

    public static String _intstl1_onvideoready(long _videoduration) throws Exception {
        return "";
    }

    public static String _intstl1_onvideostart() throws Exception {
        if (_videopageclosed) {
            _videopageclosed = false;
            mostCurrent._interstitialad.close();
        }
        return "";
    }

    /**
     * Stops any preview and reads the instrument key from the tapped label's tag. A number in the
     * MIDI program range 0 to 127 that differs from the current one moves the highlight and
     * becomes the current instrument.
     */
    public static String _lbl_click() throws Exception {
        _pausepreview();
        LabelWrapper _clabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        String _s = BA.ObjectToString(_clabel.getTag()).replace("", "");
        int _instr = mostCurrent._zwmodule._string_2_int(mostCurrent.activityBA, _s);
        if (_instr >= 0 && _instr <= 127) {
            // The old cell must be unhighlighted before the current number changes, because the
            // number is what finds that cell.
            if (_instr != mostCurrent._starter._music_instrumentno) {
                _unhighlightinstrument(mostCurrent._starter._music_instrumentno);
                _highlightinstrument(_instr);
                mostCurrent._starter._music_instrumentno = _instr;
            }
        }
        return "";
    }

    /**
     * Plays the preview for the pressed cell. Instrument 0 plays the asset file as it is; other
     * numbers in 0 to 127 use a cached copy of it with the number written in. Numbers outside that
     * range play nothing.
     */
    public static String _lbl_longclick() throws Exception {
        _pausepreview();
        LabelWrapper _clabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        String _s = BA.ObjectToString(_clabel.getTag()).replace("", "");
        int _instr = mostCurrent._zwmodule._string_2_int(mostCurrent.activityBA, _s);
        boolean _b;
        if (_instr >= 0 && _instr <= 127) {
            _b = true;
        } else {
            _b = false;
            _instr = 0;
        }
        if (_b) {
            if (_instr == 0) {
                mostCurrent._mdp.load(mostCurrent.activityBA, File.getDirAssets(), "happy_birthday1.mid");
            } else {
                String _s1 = "happy_birthday1_" + BA.NumberToString(_instr) + ".mid";
                // The patched copy is made once per instrument and reused on later long presses
                // from the internal cache.
                if (!File.Exists(File.getDirInternalCache(), _s1)) {
                    byte[] _midibyte = File.ReadBytes(File.getDirAssets(), "happy_birthday1.mid");
                    // write the instrument number into both patch positions of the MIDI data
                    _midibyte[57] = (byte) (_instr);
                    _midibyte[4909] = (byte) (_instr);
                    File.WriteBytes(File.getDirInternalCache(), _s1, _midibyte);
                }
                mostCurrent._mdp.load(mostCurrent.activityBA, File.getDirInternalCache(), _s1);
            }
            // Playback starts at once after load; _pausepreview stops it on the next tap, key
            // press, pause or exit.
            mostCurrent._mdp.play(mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * The return button follows the same ad-or-leave rule as the back key.
     */
    public static String _lblreturn_click() throws Exception {
        _pausepreview();
        if (_shouldshowad(DateTime.getNow())) {
            mostCurrent._rsplsh.setInterShowTime(mostCurrent.activityBA, DateTime.getNow());
            _markadshown();
            _task_end_adshow = true;
            mostCurrent._interstitialad.show();
        } else {
            _end_and_jump_activity();
        }
        return "";
    }

    /**
     * Pauses the player only if it is playing, so it can be called at any time.
     */
    public static String _pausepreview() throws Exception {
        if (mostCurrent._mdp.isPlaying(mostCurrent.activityBA)) {
            mostCurrent._mdp.pause(mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * Clears the ad interaction flags before a new screen session, so a click, an open or a
     * left-app event from an earlier session cannot affect the resume logic.
     */
    public static String _resetadflags() throws Exception {
        _b_ad_click = false;
        _leftapp = false;
        _adclosetime = (long) (0);
        _adopened = false;
        _videopageopened = false;
        _videopageclosed = false;
        return "";
    }

    /**
     * Runs once per process. The run state constants end as create 1, pause 2 and resume 3, and
     * the shared maps start empty.
     */
    public static String _process_globals() throws Exception {
        _init = false;
        _init = false;
        _instrumentnames = new Map();
        _instrumentitems = new Map();
        _paused = false;
        _captionline1 = main.decodeWithAppKey(new byte[]{}, 318930);
        _captionline2 = main.decodeWithAppKey(new byte[]{}, 966061);
        _last_run_state = 0;
        _last_run_state = 0;
        _create_run = 0;
        _create_run = 1;
        _pause_run = 0;
        _pause_run = 2;
        _resume_run = 0;
        _resume_run = 3;
        _statea = 0;
        _loopcount = 0;
        _stateb = 0;
        _cellindex = new Map();
        _in_instr = 0;
        _pausetime = 0L;
        return "";
    }

    /**
     * Starts the resumable scroll; the position is applied on a later message, not before this
     * returns.
     */
    public static void _scrolltoinstrument(int _xi) throws Exception {
        ResumableSub_ScrollToInstrument rsub = new ResumableSub_ScrollToInstrument(null, _xi);
        rsub.resume(processBA, null);
    }

    /**
     * Computes the target offset like _scrolloffsetfor, 0 for an unknown instrument. It then waits
     * one message before setting the scroll position so the panel has its laid-out size, and waits
     * once more after.
     */
    public static class ResumableSub_ScrollToInstrument extends BA.ResumableSub {
        public ResumableSub_ScrollToInstrument(harpinstrument parent, int _xi) {
            this.parent = parent;
            this._xi = _xi;
        }

        harpinstrument parent;
        int _xi;
        int _positiony = 0;
        String _s1 = "";
        int _t_i = 0;
        PanelWrapper _p = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _positiony = 0;
                        _s1 = "";
                        _s1 = BA.NumberToString(_xi);
                        break;

                    case 1:
                        this.state = 4;
                        if (_instrumentitems.ContainsKey((Object) (_s1))) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _t_i = 0;
                        _t_i = (int) BA.ObjectToNumber(_cellindex.Get((Object) (_s1)));
                        _p = new PanelWrapper();
                        _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) mostCurrent._scvselect.getPanel().GetView(_t_i).getObject());
                        _positiony = _p.getTop() - (Common.DipToCurrent(14) - Common.DipToCurrent(8));
                        break;

                    case 4:
                        this.state = -1;
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        this.state = 5;
                        return;

                    case 5:
                        this.state = -1;
                        mostCurrent._scvselect.setScrollPosition(_positiony);
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        this.state = 6;
                        return;

                    case 6:
                        this.state = -1;
                        break;
                }
            }
        }
    }

    /**
     * Gives the instrument's cell a gold border, the selected picture and gold caption text.
     * Nothing happens if the number is not a key in the item map.
     */
    public static String _highlightinstrument(int _xi) throws Exception {
        String _s1 = BA.NumberToString(_xi);
        if (_instrumentitems.ContainsKey((Object) (_s1))) {
            int _t_i = (int) BA.ObjectToNumber(_cellindex.Get((Object) (_s1)));
            PanelWrapper _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) mostCurrent._scvselect.getPanel().GetView(_t_i).getObject());
            ColorDrawable _cd = new ColorDrawable();
            _cd.Initialize2(Colors.RGB(48, 48, 48), Common.DipToCurrent(8), Common.DipToCurrent(2), Colors.RGB(255, 215, 0));
            _p.setBackground(_cd.getObject());
            // Child 1 must be the image view and child 2 the caption, matching the order used when
            // cells are built.
            ImageViewWrapper _imageview1 = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) _p.GetView(1).getObject());
            Map _item = new Map();
            _item.Initialize();
            _item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _instrumentitems.Get((Object) (_s1)));
            String _bitmapfilename = BA.ObjectToString(_item.Get((Object) ("instrument_pic_select")));
            _imageview1.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), _bitmapfilename, Common.DipToCurrent(40),
                    Common.DipToCurrent(40), true).getObject());
            LabelWrapper _label1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) _p.GetView(2).getObject());
            _label1.setTextColor(Colors.RGB(255, 215, 0));
        }
        return "";
    }

    /**
     * Reverses _highlightinstrument: white border, unselected picture and white caption, again
     * only for a known instrument.
     */
    public static String _unhighlightinstrument(int _xi) throws Exception {
        String _s1 = BA.NumberToString(_xi);
        if (_instrumentitems.ContainsKey((Object) (_s1))) {
            int _t_i = (int) BA.ObjectToNumber(_cellindex.Get((Object) (_s1)));
            PanelWrapper _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) mostCurrent._scvselect.getPanel().GetView(_t_i).getObject());
            ColorDrawable _cd = new ColorDrawable();
            _cd.Initialize2(Colors.RGB(48, 48, 48), Common.DipToCurrent(8), Common.DipToCurrent(2), Colors.White);
            _p.setBackground(_cd.getObject());
            ImageViewWrapper _imageview1 = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) _p.GetView(1).getObject());
            Map _item = new Map();
            _item.Initialize();
            _item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _instrumentitems.Get((Object) (_s1)));
            String _bitmapfilename = BA.ObjectToString(_item.Get((Object) ("instrument_pic_unselect")));
            _imageview1.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), _bitmapfilename, Common.DipToCurrent(40),
                    Common.DipToCurrent(40), true).getObject());
            LabelWrapper _label1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) _p.GetView(2).getObject());
            _label1.setTextColor(Colors.White);
        }
        return "";
    }

    /**
     * Each mark ORs its bit into _interad_stage and leaves the other bits alone; only a new ad
     * load clears them.
     */
    public static String _markadfailed() throws Exception {
        _interad_stage = (byte) Bit.Or(_interad_stage, 16);
        return "";
    }

    public static String _markadreceived() throws Exception {
        _interad_stage = (byte) Bit.Or(_interad_stage, 1);
        return "";
    }

    public static String _markadshown() throws Exception {
        _interad_stage = (byte) Bit.Or(_interad_stage, 2);
        return "";
    }

    /**
     * Shows a long toast with the localized current-instrument text and name on one line and the
     * long-press hint on the next.
     */
    public static String _showinstrumenttip() throws Exception {
        StringBuilderWrapper _sb = new StringBuilderWrapper();
        _sb.Initialize();
        String _s = BA.NumberToString(mostCurrent._starter._music_instrumentno);
        _sb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object) ("currentinstrument")))).Append(" ")
                .Append(BA.ObjectToString(_instrumentnames.Get((Object) (_s)))).Append("\n");
        _sb.Append(BA.ObjectToString(mostCurrent._starter._lang_text.Get((Object) ("midilongclicktip"))));
        Common.ToastMessageShow(BA.ObjectToCharSequence(_sb.getObject()), true);
        return "";
    }

    /**
     * The shared timer in main raises TimerTask events every tick interval; it starts disabled so
     * nothing runs before _tasktimer_start.
     */
    public static String _tasktimer_initial() throws Exception {
        mostCurrent._main._secondtimer.Initialize(processBA, "TimerTask", mostCurrent._main._tickinterval);
        mostCurrent._main._secondtimer.setEnabled(false);
        return "";
    }

    /**
     * Initializes the timer if needed, and treats a zero or negative interval as the default tick
     * interval.
     */
    public static String _tasktimer_start(long _interval) throws Exception {
        if (!mostCurrent._main._secondtimer.IsInitialized()) {
            _tasktimer_initial();
        }
        if (_interval <= 0) {
            _interval = mostCurrent._main._tickinterval;
        }
        mostCurrent._main._secondtimer.setInterval(_interval);
        // Enabling only when disabled avoids re-enabling a timer that is already running.
        if (!mostCurrent._main._secondtimer.getEnabled()) {
            mostCurrent._main._secondtimer.setEnabled(true);
        }
        return "";
    }

    /**
     * Stops the timer if it exists and is running; safe to call repeatedly.
     */
    public static String _tasktimer_stop() throws Exception {
        if (mostCurrent._main._secondtimer.IsInitialized()) {
            if (mostCurrent._main._secondtimer.getEnabled()) {
                mostCurrent._main._secondtimer.setEnabled(false);
            }
        }
        return "";
    }

    /**
     * Disables itself on entry and restarts only when _restart is set, so each tick is one step of
     * a phased task.
     */
    public static String _timertask_tick() throws Exception {
        mostCurrent._main._secondtimer.setEnabled(false);
        long _now = DateTime.getNow();
        long _interval = 0L;
        boolean _restart;
        // Phase 1, on the first tick. An ad is requested only if the current time is past the ad
        // start time and the next allowed request time, and clicks are still allowed today. The
        // tip, the title and the grid are then set up.
        if (!_task_create) {
            if (_now > mostCurrent._qx._ads_time) {
                long _nextrequestime = mostCurrent._rsplsh._interad_nextrequesttime(mostCurrent.activityBA);
                boolean _b = mostCurrent._rsplsh.canInterClickToday(mostCurrent.activityBA, _now);
                if (_now > _nextrequestime && _b) {
                    mostCurrent._interstitialad.Initialize(mostCurrent.activityBA, "intstl1", mostCurrent._activity.getObject(), mostCurrent._jn._interad_posid1);
                    mostCurrent._interstitialad.setVideoOption(5, 60, true, InterstitialADwrapper.AutoPlayPolicy_WIFI, true);
                    mostCurrent._interstitialad.setMediaListener();
                    mostCurrent._interstitialad.loadAD();
                    // Clearing the stage bits here means the received, shown and failed bits
                    // always refer to this load.
                    _interad_stage = (byte) (0);
                    _flag_interad = true;
                    mostCurrent._rsplsh.setInterRequestTime(mostCurrent.activityBA, _now);
                }
            }
            _showinstrumenttip();
            mostCurrent._lblinstrument.setText(BA.ObjectToCharSequence(mostCurrent._starter._lang_text.Get((Object) ("midisounds"))));
            _initinstrumentselectarea();
            // Stores the instrument the grid was built for, used by activity_pause to skip writing
            // an unchanged choice.
            _in_instr = mostCurrent._starter._music_instrumentno;
            if (mostCurrent._pnlmask.IsInitialized() && mostCurrent._pnlmask.getVisible()) {
                mostCurrent._pnlmask.setVisible(false);
            }
            _task_create = true;
            _interval = mostCurrent._main._tickinterval;
            _restart = true;
        } else if (!_task_1s_adshow) {
            // Phase 2: while an ad load is pending, ticks repeat until the ad is shown or one
            // second past creation has passed; either way the phase then ends.
            if (_flag_interad) {
                // show the ad only within the first second after create
                if (_now < _create_time + 1000L) {
                    // If the ad is ready it is shown at once, and its show time is recorded before
                    // it appears.
                    if (_shouldshowad(_now)) {
                        mostCurrent._rsplsh.setInterShowTime(mostCurrent.activityBA, _now);
                        _markadshown();
                        _interval = mostCurrent._main._tickinterval;
                        mostCurrent._interstitialad.show();
                        _task_1s_adshow = true;
                        _restart = true;
                    } else {
                        _interval = mostCurrent._main._tickinterval;
                        _restart = true;
                    }
                } else {
                    _task_1s_adshow = true;
                    _interval = mostCurrent._main._tickinterval;
                    _restart = true;
                }
            } else {
                _task_1s_adshow = true;
                _interval = mostCurrent._main._tickinterval;
                _restart = true;
            }
        } else if (_task_end_adshow && _flag_ad_close) {
            // Phase 3: after an exit ad closes, the screen is left on the first tick more than 100
            // ms after the close; earlier ticks only re-arm.
            if (DateTime.getNow() > _adclosetime + 100L) {
                _task_end_adshow = false;
                _end_and_jump_activity();
                _restart = false;
            } else {
                _interval = mostCurrent._main._tickinterval;
                _restart = true;
            }
        } else {
            // Without a phase to run, the timer stays off until something calls _tasktimer_start
            // again.
            _restart = false;
        }
        // _interval is the default tick interval on every restart path.
        if (_restart) {
            _tasktimer_start(_interval);
        }
        return "";
    }
}
