/*
 * Runs the main menu screen, which loads the "harpmain" layout, shows the reward count and
 * possibly a banner ad, and opens the other screens from its buttons. Before any of that,
 * activity_create checks starter._fromcode and sends a process restored straight into this screen
 * back to main instead. The reward-ad events that starter forwards update rsplsh's pacing records
 * and jn's reward count, then refresh the label. The lifecycle plumbing works as in the other
 * screens: the process BA is built once, the layout is polled until it has a size, and then
 * globals, create and resume run in order.
 */
package com.lanlelor.playtheharmonica;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import flm.b4a.packageutils.PackageUtils;

import java.lang.ref.WeakReference;

import smm.GDTSDKunionNoPluginwrapperpackage.BannerADwrapper;
import steganography.SteganoTool;

public class kaipin extends Activity implements B4AActivity {
    /**
     * The foreground instance, which the static event subs use to reach their views. onPause can
     * set it to null, so subs that may run in the background check it first.
     */
    public static kaipin mostCurrent;
    /**
     * Reset in each onCreate and set once WaitForLayout sees a usable size, so afterFirstLayout
     * runs once per create.
     */
    static boolean afterFirstLayout;
    /**
     * Becomes activity_create's first-time argument; it is true only for the first create in the
     * process.
     */
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Holds a paused, non-finishing instance so the next onCreate can finish it; cleared in
     * onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause keeps mostCurrent and leaves the activity marked as running.
     */
    public static boolean dontPause;
    public static PackageUtils _pkgutils = null;
    public static SteganoTool _steganotool = null;
    public static boolean _flag_decrypt = false;
    public static String _assetfilename = "";
    public static String _songindexfile = "";
    public static String _expectedkey = "";
    public static String _extractedtext = "";
    public static Map _configmap = null;
    public static String _packagename = "";
    public static String _remotefilename = "";
    public static String _redbagurl = "";
    public static String _shopurl = "";
    public static String _key1 = "";
    public static String _key2 = "";
    public static String _searchcode = "";
    public static boolean _flag_harptunechange = false;
    public static boolean _flag_languagechange = false;
    public static String _url_request_cn = "";
    public static String _url_request = "";

    public Common __c = null;
    public PanelWrapper _pnlinstrumentimg = null;
    public ImageViewWrapper _imginstrument = null;
    public ButtonWrapper _btnshop = null;
    public ButtonWrapper _btnhmxlist = null;
    public ButtonWrapper _btnhelp = null;
    public ButtonWrapper _btnhmsetup = null;
    public LabelWrapper _lblrewardedad = null;
    public LabelWrapper _lblrwdnumber = null;
    public PanelWrapper _pnlbanner = null;
    public BannerADwrapper _bannerad = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first create in the process builds processBA; a later create finishes any older
        // instance still alive.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lanlelor.playtheharmonica", "com.lanlelor.playtheharmonica.kaipin");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (kaipin).");
                p.finish();
            }
        }
        // Stays marked paused until afterFirstLayout or a ResumeMessage clears it.
        processBA.setActivityPaused(true);
        // requestFeature has to come before setContentView, or Android rejects it.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout poll starts here after 5 ms; wl is
        // passed to the helper as well.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the layout width is non-zero, then fixes the layout params to the
     * measured size and continues with afterFirstLayout.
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
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * The activity BA and wrapper are created first, then process globals, then the view wrappers
     * through "globals". Only after that can activity_create load the layout into them.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lanlelor.playtheharmonica", "com.lanlelor.playtheharmonica.kaipin");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (kaipin) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If activity_create switched away, for instance to main, this instance is no longer
        // current and the resume event is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (kaipin) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
    }

    public static Class<?> getObject() {
        return kaipin.class;
    }

    /**
     * Caches whether an activity_keypress sub exists, found on the first key press.
     */
    private Boolean onKeySubExist = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // Back on API 18 and up is consumed at once and handled on a posted runnable; other
            // keys are handled synchronously.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null or true result from the sub means handled. An unhandled Back finishes the
         * activity, and any other unhandled key returns false so the default handling runs.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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

    @Override
    public void onPause() {
        super.onPause();
        // Does nothing before the first layout has finished or for an instance that is no longer
        // current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (kaipin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (kaipin) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembers this instance only if it is not finishing, so a later create can close it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Posting the resume event lets it run after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
    }

    /**
     * Raises activity_resume only if the weakly held activity is still the current one.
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
            BA.LogInfo("** Activity (kaipin) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Hands activity results to processBA for dispatch.
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Calls the static initializeProcessGlobals of the package's "main" class by reflection and
     * turns any failure into an unchecked exception.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // Restored by Android in a new process, where main has not run: main loads what this screen needs.
        if (starter._fromcode == starter._from_starter) {
            // Finish comes first so this screen is not left under main.
            mostCurrent._activity.Finish();
            Common.StartActivity(processBA, main.getObject());
            return "";
        }
        // _showbanner reads the banner panel's size, so it must run after the layout is loaded.
        mostCurrent._activity.LoadLayout("harpmain", mostCurrent.activityBA);
        _showbanner();
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Refreshes the count on each resume, because a reward may have been granted while the ad
        // covered this screen.
        _showrewardnumber();
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Marks kaipin as the last screen shown whenever it pauses.
        starter._fromcode = starter._from_kaipin;
        return "";
    }

    // Each button of the top menu opens its screen; the screen returns here when it is left.
    public static String _startfromkaipin(Object _target) throws Exception {
        // Set before the target starts, so the target can see it was opened from this menu.
        starter._fromcode = starter._from_kaipin;
        Common.StartActivity(processBA, _target);
        return "";
    }

    public static String _btnhmsetup_click() throws Exception {
        return _startfromkaipin(harpsetup.getObject());
    }

    public static String _btnhmxlist_click() throws Exception {
        return _startfromkaipin(harpmusicxlist.getObject());
    }

    public static String _btnhelp_click() throws Exception {
        return _startfromkaipin(helpdoc.getObject());
    }

    public static String _btnshop_click() throws Exception {
        return _startfromkaipin(shop.getObject());
    }

    public static String _pnlinstrumentimg_click() throws Exception {
        return _startfromkaipin(harpinstrument.getObject());
    }

    public static String _imginstrument_click() throws Exception {
        // A tap on the image acts the same as a tap on its panel.
        return _pnlinstrumentimg_click();
    }

    // A loaded reward ad is shown; otherwise starter requests one when the pacing allows it, and
    // rewad_onadload shows it.
    public static String _lblrewardedad_click() throws Exception {
        // If no ad is loaded and the next allowed request time has not yet passed, or no rewards
        // remain, the click does nothing.
        long _now = DateTime.getNow();
        if (starter._rewardad_loaded) {
            starter._rewardad.showAD();
        } else if (_now > rsplsh._rewardad_nextrequesttime(processBA) && rsplsh.getRewardRemaining(processBA, _now) > 0) {
            // CallSubDelayed runs starter's rewardad_initial_load after the current event returns,
            // not inside this click handler.
            Common.CallSubDelayed(processBA, starter.getObject(), "rewardad_initial_load");
        }
        return "";
    }

    // The reward subs may run while this activity is paused behind the ad, so they use processBA
    // and the count is shown again on resume.
    public static String _showrewardnumber() throws Exception {
        // Each check covers a reward sub running while mostCurrent is null or before the label
        // exists. The stored count is passed through jn._limit_max before it is shown.
        if (mostCurrent != null && mostCurrent._lblrwdnumber != null && mostCurrent._lblrwdnumber.IsInitialized()) {
            mostCurrent._lblrwdnumber.setText(BA.ObjectToCharSequence(jn._limit_max(processBA, jn._getrewardcount(processBA))));
        }
        return "";
    }

    // The banner is shown after the licence's ad-free time and rsplsh's free time, unless its clicks
    // of the last day reach rsplsh's limit.
    public static String _showbanner() throws Exception {
        // _ads_time comes from qx._checklicense. For example, if it lies later than now, the first
        // test fails and the panel is hidden.
        long _now = DateTime.getNow();
        if (_now > qx._ads_time && rsplsh.isFreeTimeOver(processBA, _now) && rsplsh.canBannerClickToday(processBA, _now)) {
            // The "banner1" prefix routes this banner's events to subs such as
            // _banner1_onadclicked, and the ad is sized to the banner panel.
            mostCurrent._bannerad.Initialize(mostCurrent.activityBA, "banner1", (ViewGroup) mostCurrent._pnlbanner.getObject(),
                    jn._bannerad_posid, mostCurrent._pnlbanner.getWidth(), mostCurrent._pnlbanner.getHeight());
            mostCurrent._bannerad.loadAD();
        } else {
            mostCurrent._pnlbanner.setVisible(false);
        }
        return "";
    }

    public static String _banner1_onadclicked(String _url) throws Exception {
        // Each click is stored with its time, which canBannerClickToday uses to count clicks of
        // the last day.
        rsplsh.recordBannerClick(processBA, DateTime.getNow());
        return "";
    }

    public static String _globals() throws Exception {
        // Empty wrappers that LoadLayout("harpmain") fills in _activity_create.
        mostCurrent._pnlinstrumentimg = new PanelWrapper();
        mostCurrent._imginstrument = new ImageViewWrapper();
        mostCurrent._btnshop = new ButtonWrapper();
        mostCurrent._btnhmxlist = new ButtonWrapper();
        mostCurrent._btnhelp = new ButtonWrapper();
        mostCurrent._btnhmsetup = new ButtonWrapper();
        mostCurrent._lblrewardedad = new LabelWrapper();
        mostCurrent._lblrwdnumber = new LabelWrapper();
        mostCurrent._pnlbanner = new PanelWrapper();
        mostCurrent._bannerad = new BannerADwrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        // main reads these two before kaipin is ever shown.
        _pkgutils = new PackageUtils();
        _steganotool = new SteganoTool();
        _steganotool.Initialize("jpnkr");
        _flag_decrypt = false;
        // Starts the config map empty, and both flags off, for each new process.
        _configmap = new Map();
        _flag_harptunechange = false;
        _flag_languagechange = false;
        return "";
    }

    // Reward ad events that starter passes on (CallSubDelayed).
    public static String _rewad_onadclick() throws Exception {
        return "";
    }

    public static String _rewad_onadclose() throws Exception {
        return "";
    }

    public static String _rewad_onadexpose() throws Exception {
        return "";
    }

    public static String _rewad_onadload() throws Exception {
        // A reward ad that loads after the user asked for one is shown at once.
        starter._rewardad.showAD();
        return "";
    }

    public static String _rewad_onadshow() throws Exception {
        // Each show is recorded with its time, which rsplsh uses for the remaining-reward count.
        rsplsh.recordRewardShow(processBA, DateTime.getNow());
        return "";
    }

    // No ad: the next request waits for the back-off of this error.
    public static String _rewad_onerror(int _errorcode, String _errormsg) throws Exception {
        // The back-off value returned by qqaderr is added to the current time in milliseconds to
        // give the earliest time for the next request.
        rsplsh.setRewardRequestTime(processBA, DateTime.getNow() + qqaderr._err_noad(processBA, _errorcode, _errormsg));
        return "";
    }

    public static String _rewad_onreward() throws Exception {
        // The count is raised by one and saved through jn before the label is refreshed.
        jn._saverewardcount(processBA, jn._getrewardcount(processBA) + 1);
        _showrewardnumber();
        return "";
    }

    public static String _rewad_onvideocomplete() throws Exception {
        return "";
    }
}
