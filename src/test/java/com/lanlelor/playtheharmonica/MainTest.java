package com.lanlelor.playtheharmonica;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.Map;

import com.qq.e.comm.managers.GDTADManager;

/** main, the splash: its start checks, the privacy dialog, permissions, config, song folder, licence and splash ad. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    static final long DAY = DateTime.TicksPerDay;
    static final String PERM = "android.permission.";
    final Application app = RuntimeEnvironment.getApplication();
    AppHost host;
    BA ba;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        ba = host.giveHiddenValues();
    }

    /** Ends the screens started so far (as Android would), then starts the app again in a new process. */
    main relaunch() {
        for (ActivityController<?> c : host.controllers) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        while (host.nextStarted() != null) { // started before the pause stopped the splash timer
        }
        host = new AppHost();
        ba = host.giveHiddenValues();
        return host.launch(main.class);
    }

    static File internal(String name) {
        return new File(anywheresoftware.b4a.objects.streams.File.getDirInternal(), name);
    }

    static void write(File f, String text) throws Exception {
        Files.write(f.toPath(), text.getBytes("UTF-8"));
    }

    static org.json.JSONObject json(String name) throws Exception {
        return new org.json.JSONObject(new String(Files.readAllBytes(internal(name).toPath()), "UTF-8"));
    }

    /** The privacy dialog was accepted on this version before. */
    static void acceptedBefore() throws Exception {
        write(internal(starter._file_yinsi), "{\"VersionCode\": 1}");
    }

    /** The class name of the next activity started, or null. */
    String started() {
        Intent in = host.nextStarted();
        return in == null || in.getComponent() == null ? null : in.getComponent().getShortClassName();
    }

    @Test
    public void debuggableBuildQuits() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.flags
                |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(host.launch(main.class).isFinishing());
    }

    @Test
    public void failedTrialCheckToastsAndQuits() throws Exception {
        pid._writeserial(ba); // as starter's service_create does
        pid._updatetimestamp(ba, DateTime.getNow() + DAY); // a synced time later than the device's clock
        main m = host.launch(main.class);
        assertEquals(starter._lang_text.Get(""), ShadowToast.getTextOfLatestToast());
        assertTrue(m.isFinishing());
    }

    @Test
    public void cachedConfigIsCopiedThenRefreshedByMd5() throws Exception {
        byte[] asset;
        try (InputStream in = app.getAssets().open(kaipin._assetfilename)) {
            asset = in.readAllBytes();
        }
        File cached = new File(app.getCacheDir(), kaipin._assetfilename);
        host.launch(main.class);
        assertArrayEquals(asset, Files.readAllBytes(cached.toPath()));
        write(cached, "an older config");
        relaunch();
        assertArrayEquals(asset, Files.readAllBytes(cached.toPath()));
    }

    @Test
    public void privacyDialogOnFirstRunHoldsTheSplashUntilOkSavesTheFlag() throws Exception {
        main m = host.launch(main.class);
        host.idle(1000);
        assertTrue(((View) m._pnldialog.getObject()).isShown());
        assertEquals(0, main._imagedisp_order);
        starter._lang_text.Put("yinsi_text1", "A line of the privacy text.\n".repeat(60));
        main._showprivacydialog(); // even size 10 overflows: the text keeps that smallest size
        assertEquals(10f, ((TextView) m._scvlist.getPanel().GetView(0).getObject()).getTextSize(), 0f);
        AppHost.click(m._btnok);
        assertEquals(1, json(starter._file_yinsi).getInt("VersionCode"));
        assertNull(((View) m._pnldialog.getObject()).getParent());
        host.idle(500);
        assertEquals(7, main._imagedisp_order);
    }

    @Test
    public void privacyDialogComesBackAfterAnUpdateAndCancelQuits() throws Exception {
        write(internal(starter._file_yinsi), "{\"VersionCode\": 0}"); // accepted on an older version
        main m = host.launch(main.class);
        assertTrue(((View) m._pnldialog.getObject()).isShown());
        AppHost.click(m._btncancel);
        assertTrue(m.isFinishing());
    }

    @Test
    public void privacyLinksOpenTheirPagesInABrowser() throws Exception {
        host.launch(main.class);
        // the links' Clickable event name is blanked, so a tap on them raises no sub: the test calls it as a tap would
        main._cs_click("pp");
        Intent in = host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        assertEquals(jn._privateurl_cn, in.getDataString());
        assertTrue(in.hasCategory(Intent.CATEGORY_BROWSABLE));
        main._cs_click("");
        assertEquals(jn._agreeurl_cn, host.nextStarted().getDataString());
    }

    static long expireTime() throws Exception {
        return json("rp.txt").getLong("time");
    }

    @Test
    public void permissionsAreAskedAgainOnlyAfterThirtyDays() throws Exception {
        acceptedBefore();
        long now = DateTime.getNow();
        host.launch(main.class);
        assertFalse(main._pr_request); // first run: the 30 days start now
        assertEquals(now + 30 * DAY, expireTime(), 60000);
        write(internal("rp.txt"), "{\"time\": " + (now - 60000) + "}"); // they have passed
        shadowOf(app).grantPermissions(PERM + "ACCESS_FINE_LOCATION", PERM + "WRITE_EXTERNAL_STORAGE");
        relaunch();
        assertTrue(main._pr_request);
        assertEquals(DateTime.getNow() + 30 * DAY, expireTime(), 60000);
        host.idle(500);
        // once the five results are in (fine location 4, external writing 8), a denied one sends the user to the
        // app's settings; back from there, the splash goes on
        assertEquals(12, main._rp_right);
        Intent in = host.nextStarted();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", in.getAction());
        assertEquals("package:" + app.getPackageName(), in.getDataString());
        host.top().pause();
        host.top().resume();
        host.idle(500);
        assertEquals(7, main._imagedisp_order);
    }

    @Test
    public void permissionResultsSetOneBitEachAndAreCounted() throws Exception {
        main._rp_status = 0;
        main._rp_right = 0;
        String[] perms = {"READ_PHONE_STATE", "ACCESS_COARSE_LOCATION", "ACCESS_FINE_LOCATION", "WRITE_EXTERNAL_STORAGE",
                "READ_EXTERNAL_STORAGE"};
        for (int i = 0; i < 5; i++) {
            main._activity_permissionresult(PERM + perms[i], true);
            assertEquals(i + 1, main._rp_status);
            assertEquals((1 << (i + 1)) - 1, main._rp_right);
        }
        main._activity_permissionresult(PERM + "CAMERA", true); // not one of the five
        main._activity_permissionresult(PERM + perms[0], false);
        assertEquals(6, main._rp_status);
        assertEquals(31, main._rp_right);
    }

    @Test
    public void configIsExtractedCheckedAndTheSongIndexLoadedWithKey2() throws Exception {
        acceptedBefore();
        main m = host.launch(main.class);
        host.idle(300);
        assertEquals("test-key", kaipin._key2);
        assertEquals("One", ((Map.MyMap) starter._harpmap.Get("haOne")).get("title"));
        assertEquals(1, ((Number) starter._settingsmap.Get("mn")).intValue());
        assertFalse(m.isFinishing());
    }

    @Test
    public void configWithAnotherPackageFileNameOrKey1Quits() throws Exception {
        acceptedBefore();
        for (int i = 0; i < 3; i++) {
            main m = i == 0 ? host.launch(main.class) : relaunch();
            // launch has extracted the config; its check comes on the second timer tick
            if (i == 0) {
                kaipin._extractedtext = kaipin._extractedtext.replace(app.getPackageName(), "com.example.other");
            } else if (i == 1) {
                kaipin._assetfilename = "mn_other.png";
            } else {
                kaipin._expectedkey = "another-key";
            }
            host.idle(300);
            assertTrue("case " + i, m.isFinishing());
        }
    }

    @Test
    public void songFolderIsMadeInternallyOrWithStoragePermissionExternally() throws Exception {
        acceptedBefore();
        host.launch(main.class);
        host.idle(500);
        assertEquals(internal("ABC Songs").getPath(), starter._s_abcsongspath);
        assertTrue(internal("ABC Songs").isDirectory());
        shadowOf(app).grantPermissions(PERM + "WRITE_EXTERNAL_STORAGE", PERM + "READ_EXTERNAL_STORAGE");
        relaunch();
        host.idle(500);
        String ext = app.getExternalFilesDir(null).getPath();
        assertTrue(new File(ext, "ABC Songs").isDirectory());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(ext));
        // the media scanner's answer (Robolectric's scanner records the request and does not answer)
        main.processBA.raiseEvent(null, "scancompleted_event", "onScanCompleted", new Object[] {ext, null});
        host.idle(10);
        assertEquals(new File(ext, "ABC Songs").getPath(), starter._s_abcsongspath);
    }

    @Test
    public void licenceStateIsReadAndAnAdFreeTimeShowsNoAd() throws Exception {
        acceptedBefore();
        pid._writeserial(ba); // as starter's service_create does
        Map lic = qx._newlicensemap(ba);
        lic.Put(qx._key_adstime, DateTime.getNow() + DAY);
        lic.Put(qx._key_addalbum, 1);
        qx._savelicensemap(ba, lic);
        host.launch(main.class);
        host.idle(500);
        assertEquals(pid._getserial(ba), qx._currentserial);
        assertFalse(starter._showads);
        assertTrue(starter._albumenabled);
        assertFalse(main._flag_splashad);
        host.idle(1600);
        assertEquals(".kaipin", started());
    }

    @Test
    public void splashAdCountsDownInLblCustomAndBtnCustomSkipsIt() throws Exception {
        acceptedBefore();
        main m = host.launch(main.class);
        host.idle(500);
        assertTrue(main._flag_splashad);
        assertEquals(1, ((ViewGroup) m._pnl_ad.getObject()).getChildCount()); // the stand-in's placeholder ad
        // the stand-in counts 3000 ms down in seconds; the label shows ms / 1000 + 0.5 rounded
        assertEquals("4", m._lbl_custom.getText());
        host.idle(1000);
        assertEquals("3", m._lbl_custom.getText());
        assertNull(host.nextStarted());
        AppHost.click(m._btn_custom);
        assertEquals(".kaipin", started());
        assertTrue(m.isFinishing());
    }

    @Test
    public void splashEndsInKaipinAfterANoAdAnswerOrAfterTheAd() throws Exception {
        acceptedBefore();
        GDTADManager.failNextRequest(5009, "no ad");
        host.launch(main.class);
        host.idle(1500);
        assertTrue(main._addfailed);
        assertNull(host.nextStarted());
        host.idle(600); // the splash's minimum time
        assertEquals(".kaipin", started());
        // that answer (5009) puts the next request an hour off: the next start shows no ad and ends at the minimum time
        assertEquals(DateTime.getNow() + DateTime.TicksPerHour + rsplsh._splash_request_jiange,
                rsplsh._splash_nextrequesttime(ba), 10000);
        relaunch();
        host.idle(2100);
        assertFalse(main._flag_splashad);
        assertEquals(".kaipin", started());
        // as if the last ad were long ago (the wall clock that rsplsh reads does not move with the looper)
        rsplsh.setSplashRequestTime(ba, 0);
        relaunch();
        host.idle(3000);
        assertTrue(main._flag_splashad);
        assertNull(host.nextStarted());
        host.idle(1500); // the ad is dismissed after its countdown
        assertEquals(".kaipin", started());
    }

    /** Runs one splash tick as if the splash had been shown for ms; true when it started kaipin. */
    boolean tickAt(long ms) throws Exception {
        main._tickstimes = (int) (ms / 100) - 1;
        main._tmrsplash_tick();
        Intent in = host.nextStarted();
        return in != null && in.getComponent().getClassName().endsWith(".kaipin");
    }

    @Test
    public void splashTimingBranches() throws Exception {
        main m = host.launch(main.class); // the privacy dialog holds the timer's own steps
        main._splashtimer.setEnabled(false);
        main._imagedisp_order = 1; // the config not extracted: quits at the maximum time
        kaipin._flag_decrypt = false;
        tickAt(6900);
        assertFalse(m.isFinishing());
        tickAt(7000);
        assertTrue(m.isFinishing());
        main._imagedisp_order = 7; // no ad requested: kaipin at the minimum time
        main._flag_splashad = false;
        assertFalse(tickAt(1900));
        assertTrue(tickAt(2000));
        main._flag_splashad = true; // no ad answered: the same
        main._addfailed = true;
        assertFalse(tickAt(1900));
        assertTrue(tickAt(2000));
        main._adexposed = true; // an ad shown: at its remaining time, or at once when clicked
        main._remain_time = 3000;
        assertFalse(tickAt(2000));
        assertEquals("2", m._lbl_custom.getText());
        assertTrue(tickAt(3000));
        main._adclicked = true;
        assertTrue(tickAt(100));
        main._adexposed = false; // no answer: at the maximum time once the request is older than the ad timeout
        main._time_splashad_request = DateTime.getNow() - 1000;
        assertFalse(tickAt(6900));
        assertFalse(tickAt(7000));
        main._time_splashad_request = DateTime.getNow() - 6000;
        assertTrue(tickAt(7000));
    }
}
