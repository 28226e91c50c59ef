/*
 * Hosts one Android screen whose logic runs as event handlers raised through the B4A BA object.
 * onCreate builds the process-wide processBA only once and sets a full-screen BALayout. It then
 * polls until that layout has a real width, builds the activity BA, runs the globals, and raises
 * activity_create followed by activity_resume. Later lifecycle callbacks become activity_pause,
 * activity_resume and activity_keypress events. mostCurrent marks the live instance, so callbacks
 * from a replaced instance do nothing. The handlers load the shop layouts, set the title from the
 * starter's language table, and on back or the return button finish and start kaipin.
 */
package com.lanlelor.playtheharmonica;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class shop extends Activity implements B4AActivity {
    /**
     * Set in onCreate and onResume and cleared in onPause unless dontPause is set; queued
     * runnables compare against it so a superseded instance raises no events.
     */
    public static shop mostCurrent;
    /**
     * Stays false from each onCreate until WaitForLayout sees a measured layout, which stops
     * further polling.
     */
    static boolean afterFirstLayout;
    /**
     * Passed as the first-time argument of activity_create; true only for the first creation in
     * this process, then cleared.
     */
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Weak reference to a paused, non-finishing instance; the next onCreate finishes it if it is a
     * different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Checked and cleared in _activity_resume so the label is reloaded once; _process_globals
     * resets it.
     */
    public static boolean _flag_languagechange = false;

    public Common __c = null;
    public ButtonWrapper _lblreturn = null;
    public LabelWrapper _lblshop = null;
    public ScrollViewWrapper _scv1 = null;
    public PanelWrapper _pnlsong = null;
    public com.lanlelor.playtheharmonica.starter _starter = null;
    public com.lanlelor.playtheharmonica.kaipin _kaipin = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in the process builds processBA and loads its handler subs;
        // later creations reuse it and close a lingering earlier instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lanlelor.playtheharmonica", "com.lanlelor.playtheharmonica.shop");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (shop).");
                p.finish();
            }
        }
        // Stays marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        // Window features must be requested before setContentView below.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The old activity BA reference is dropped until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Layout polling starts 5 ms later only when startFromActivity returns true; wl is handed
        // to it either way.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the layout is not measured yet, so this retries every 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the measured pixel size before the script lays out its
            // views.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // An instance replaced before its layout finished measuring does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lanlelor.playtheharmonica", "com.lanlelor.playtheharmonica.shop");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals, then this screen's globals, run before activity_create, so the view
        // wrappers exist when the layouts load.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (shop) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If the create handler replaced this instance, for example by starting another screen,
        // the resume step is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (shop) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
    }

    public static Class<?> getObject() {
        return shop.class;
    }

    private Boolean onKeySubExist = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Whether the script has a key handler is looked up once and cached.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above, back is consumed at once and the handler runs from a posted
            // message, so the script's answer is acted on afterwards.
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

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result counts as handled; false on back finishes this screen; any
            // other key falls through to super.onKeyDown.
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
        // A pause before afterFirstLayout has run raises no event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (shop) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (shop) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set, this instance stays current and processBA stays unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            // Drops the resume if this instance was paused or replaced after the message was
            // posted.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (shop) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls the static initializeProcessGlobals of the package's main class by reflection;
            // any failure is rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("shop", mostCurrent.activityBA);
        // The second layout goes into the scroll view's inner panel, not the activity.
        mostCurrent._scv1.getPanel().LoadLayout("shopscv_dianshu", mostCurrent.activityBA);
        // The scroll panel takes the height of the rows down to the last one.
        mostCurrent._scv1.getPanel().setHeight(mostCurrent._pnlsong.getTop() + mostCurrent._pnlsong.getHeight());
        _languagechange_label();
        return "";
    }

    /**
     * Returning true stops HandleKeyDelayed from finishing again, since _end_and_jump_activity
     * already finishes this screen.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            _end_and_jump_activity();
            return true;
        }
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Every pause records this screen as the origin in the starter's _fromcode.
        mostCurrent._starter._fromcode = mostCurrent._starter._from_shop;
        return "";
    }

    // A language chosen in harpsetup meanwhile is shown when this screen comes back.
    public static String _activity_resume() throws Exception {
        if (_flag_languagechange) {
            _flag_languagechange = false;
            _languagechange_label();
        }
        return "";
    }

    public static String _languagechange_label() throws Exception {
        // The title text is the starter's language table entry under the key "shop".
        mostCurrent._lblshop.setText(BA.ObjectToCharSequence(mostCurrent._starter._lang_text.Get((Object) ("shop"))));
        return "";
    }

    public static String _lblreturn_click() throws Exception {
        _end_and_jump_activity();
        return "";
    }

    public static String _end_and_jump_activity() throws Exception {
        // Finishes this screen, then starts kaipin.
        mostCurrent._activity.Finish();
        Common.StartActivity(processBA, (Object) (mostCurrent._kaipin.getObject()));
        return "";
    }

    public static String _globals() throws Exception {
        // Runs before activity_create, so these wrappers exist when the layouts are loaded.
        mostCurrent._lblreturn = new ButtonWrapper();
        mostCurrent._lblshop = new LabelWrapper();
        mostCurrent._scv1 = new ScrollViewWrapper();
        mostCurrent._pnlsong = new PanelWrapper();
        return "";
    }

    public static String _process_globals() throws Exception {
        // Runs once per process through the process-globals step, leaving no language change
        // pending.
        _flag_languagechange = false;
        return "";
    }
}
