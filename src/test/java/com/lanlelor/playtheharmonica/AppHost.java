package com.lanlelor.playtheharmonica;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/** The host's part in tests: a fresh process, the starter service, activities started as Android would. */
public class AppHost {
    static final Class<?>[] ACTIVITIES = {main.class, kaipin.class, harpsetup.class, harpinstrument.class, helpdoc.class,
            shop.class, harpmusicxlist.class};
    public final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** main and qx ask for a digest whose name is blanked (""): the tests give MD5 under that name. */
    static final Provider DIGEST = new Provider("test-md5", "1", "MD5 as \"\"") {{
        put("MessageDigest.", "sun.security.provider.MD5");
    }};

    /** Clears what a new process would not have: Robolectric keeps the app's static fields between tests. */
    public AppHost() {
        try {
            for (Class<?> c : ACTIVITIES) {
                set(c, "mostCurrent", null);
                set(c, "processBA", null);
                set(c, "isFirst", true);
                set(c, "afterFirstLayout", false);
                set(c, "processGlobalsRun", false);
            }
            set(starter.class, "processBA", null);
            set(starter.class, "mostCurrent", null);
            set(ServiceHelper.StarterHelper.class, "starterCreated", false);
            ((List<?>) get(ServiceHelper.StarterHelper.class, "waiting")).clear();
            ((List<?>) get(anywheresoftware.b4a.BA.class, "waits")).clear();
            set(com.qq.e.comm.managers.GDTADManager.class, "nextError", null); // a failure no request took
            zwmodule._rootfile = zwmodule._rootfile2 = zwmodule._rootfile3 = "";
            zwmodule._songtypekey = zwmodule._abckey = "";
            // a setting points sntp at this machine, at a port where nothing answers (a test may start an NtpResponder)
            try (java.net.DatagramSocket s = new java.net.DatagramSocket(0, java.net.InetAddress.getLoopbackAddress())) {
                System.setProperty(sntp.SERVER_SETTING, "127.0.0.1:" + s.getLocalPort());
            }
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the process globals as the first start would, then gives the values that the app hides (its strings
     * are blanked, so each is "" when run): the tests' own asset names and keys.
     */
    public BA giveHiddenValues() {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.lanlelor.playtheharmonica",
                "com.lanlelor.playtheharmonica.starter");
        main.initializeProcessGlobals();
        jm.encryptionKey = TestAssets.KEY;
        Security.addProvider(DIGEST);
        // ad pacing (rsplsh): the state files' names and their map keys
        rsplsh._file_splash = "pace_splash.dat";
        rsplsh._file_inter_nexttime = "pace_inter.dat";
        rsplsh._show_time = "show";
        rsplsh._request_time = "request";
        rsplsh._click_time = "click";
        // reward and banner pacing (rsplsh) and the reward counter (jn): state files and map keys
        rsplsh._file_reward_nexttime = "pace_reward.dat";
        rsplsh._file_no_banner = "pace_banner.dat";
        rsplsh._show_num = "num";
        rsplsh._free_time = "free";
        jn._file_reward_m = "st_reward.dat";
        // the settings lists (src/test/assets/encrypted/st_*) that starter's service_create loads
        jn._file_languagelist_m = "st_languagelist.txt";
        jn._file_lang_text_m = "st_langtext.json";
        jn._file_harptypelist_m = "st_harptypelist.txt";
        jn._file_smmdlist_m = "st_samemodelist.txt";
        jn._file_mstplist_m = "st_musictypelist.txt";
        jn._file_httplist_m = "st_hinttypelist.txt";
        jn._file_htsylist_m = "st_hintstylelist.txt";
        jn._file_bwcllist_m = "st_blowcolorlist.txt";
        jn._file_dwcllist_m = "st_drawcolorlist.txt";
        jn._file_midiinstrument_m = "st_midinames.json";
        jn._file_instrumentlist_m = "st_instrumentlist.json";
        zwmodule._rootfile = "st_blowcolor.txt";
        zwmodule._rootfile2 = "st_drawcolor.txt";
        // the serial (pid): its file, alphabet (26 letters, Rnd(0, 26)), the time stamp's file and key
        pid._xuliehao_wenjian = "st_serial.dat";
        pid._alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        pid._file_time = "st_time.dat";
        pid._key_t = "t";
        // song signs (uskis): their file, the root key and the keys of a sign's text and colour
        uskis._song_sign_file = "st_songsigns.dat";
        uskis.ROOT_KEY = "root";
        uskis.TEXT_KEY = "text";
        uskis.COLOR_KEY = "color";
        // song maps (zwmodule): the keys of a song's type and of its abc bytes
        zwmodule._songtypekey = "type";
        zwmodule._abckey = "abc";
        // the splash (main): the config image (src/test/assets/mn_config.png), its key1, the song index asset
        // (encrypted with the config's key2), its tune-list key suffix, the privacy flag file, the song count file,
        // the privacy/agreement pages (never fetched) and the splash ad's id
        kaipin._assetfilename = "mn_config.png";
        kaipin._expectedkey = "mn-key1";
        kaipin._songindexfile = "mn_songindex.json";
        jn._file_tunelist = "_mntunes";
        starter._file_yinsi = "mn_privacy.json";
        jn._file_song_m = "mn_songcount.dat";
        jn._privateurl_cn = jn._privateurl = "http://127.0.0.1/mn-privacy";
        jn._agreeurl_cn = jn._agreeurl = "http://127.0.0.1/mn-agreement";
        jn._splashad_posid = "mn-splash";
        // the licence (qx) that main reads: its files and keys
        qx._file_license = "mn_licence.dat";
        qx._file_record = "mn_licrecord.dat";
        qx._packagename = BA.packageName;
        qx._key_adstime = "ads";
        qx._key_packagename = "pkg";
        qx._key_picmode = "pic";
        qx._key_addalbum = "album";
        qx._key_sn = "sn";
        qx._key_key = "key";
        qx._key_version = "ver";
        qx._key_filename = "file";
        qx._file_buyday = "mn_buyday.dat";
        qx._publickeyfile = "mn_public.der";
        qx._key_time1 = "until";
        qx._key_time2 = "from";
        qx._key_num = "num";
        qx._filenamea = "lic-a";
        qx._filenameb = "lic-b";
        return ba;
    }

    static void set(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f;
        try {
            f = c.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return;
        }
        f.setAccessible(true);
        f.set(null, value);
    }

    static Object get(Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** Calls a module's public static sub by name. */
    static Object call(Class<?> c, String sub, Object... args) throws Exception {
        for (java.lang.reflect.Method m : c.getMethods()) {
            if (m.getName().equals(sub)) {
                return m.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(sub);
    }

    /** Taps a bound view, which must have a click listener. */
    static void click(AbsObjectWrapper<?> w) {
        org.junit.Assert.assertTrue(((View) w.getObject()).performClick());
    }

    /** An internal file's bytes as text (ISO-8859-1), to check that a value is not stored in plain. */
    static String rawInternal(String name) throws java.io.IOException {
        return new String(anywheresoftware.b4a.objects.streams.File.ReadBytes(
                anywheresoftware.b4a.objects.streams.File.getDirInternal(), name), java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The controller of the activity started last. */
    public ActivityController<? extends Activity> top() {
        return controllers.get(controllers.size() - 1);
    }

    /** Opens kaipin as main does: main's pause leaves starter._fromcode at _from_main. */
    public kaipin openKaipin() {
        starter._fromcode = starter._from_main;
        return launch(kaipin.class);
    }

    /** Starts an activity as Android would, creating the starter service when it is asked for. */
    public <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        startServices();
        idle(50);
        return c.get();
    }

    /** Creates and starts the services that the app asked Android for. */
    public void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent in;
        while ((in = shadowOf(app).getNextStartedService()) != null) {
            if (in.getComponent() != null && in.getComponent().getClassName().endsWith(".starter")) {
                if (starter.mostCurrent == null) {
                    Robolectric.buildService(starter.class, in).create().startCommand(0, 1);
                } else {
                    starter.mostCurrent.onStartCommand(in, 0, 1);
                }
            }
        }
    }

    /** Runs the main looper for the given time. */
    public void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    public Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Pauses the activity on top and starts the next activity the app started; null when none. */
    public Activity follow() {
        Intent in = nextStarted();
        if (in == null || in.getComponent() == null) {
            return null;
        }
        try {
            if (!controllers.isEmpty()) {
                ActivityController<? extends Activity> top = top().pause().stop();
                if (top.get().isFinishing()) {
                    top.destroy();
                }
            }
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(in.getComponent().getClassName());
            return launch(cls, in);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Each visible view bound to a module field: its name and text. */
    public static String describe(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (Field f : a.getClass().getFields()) {
            if (!AbsObjectWrapper.class.isAssignableFrom(f.getType()) || java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            try {
                AbsObjectWrapper<?> w = (AbsObjectWrapper<?>) f.get(a);
                if (w == null || !w.IsInitialized() || !(w.getObject() instanceof View)) {
                    continue;
                }
                View v = (View) w.getObject();
                if (!v.isShown()) {
                    continue;
                }
                sb.append(f.getName().substring(1));
                if (v instanceof TextView) {
                    sb.append(": \"").append(((TextView) v).getText()).append('"');
                } else if (v instanceof ViewGroup) {
                    sb.append(" (").append(((ViewGroup) v).getChildCount()).append(" views)");
                }
                sb.append('\n');
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.toString();
    }
}
