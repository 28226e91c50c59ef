package com.lanlelor.playtheharmonica;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import smm.GDTSDKunionNoPluginwrapperpackage.InterstitialADwrapper;

/** The stage bits under the "intstl1" interstitial of settings, instrument and help (pacing and back-off: AdPacingTest). */
@RunWith(RobolectricTestRunner.class)
public class InterstitialRulesTest {
    /** due: the sub that says whether to show; shown, failed: the subs that set the stage bits (the ad's arrival is
     * intstl1_onadreceive, which also stamps its time). */
    static void stages(Class<?> c, String due, String shown, String failed) throws Exception {
        String received = "_intstl1_onadreceive";
        long now = DateTime.getNow();
        c.getField("_interad_stage").set(null, (byte) 0);
        c.getField("_ad_valid_time").set(null, 600000L); // as the screen's globals set it
        assertEquals(c.getSimpleName() + ": nothing arrived", false, AppHost.call(c, due, now));
        AppHost.call(c, failed);
        assertEquals(c.getSimpleName() + ": no ad", false, AppHost.call(c, due, now));
        AppHost.call(c, received);
        assertEquals(c.getSimpleName() + ": arrived after a failure", true, AppHost.call(c, due, now));
        AppHost.call(c, shown);
        assertEquals(c.getSimpleName() + ": shown", false, AppHost.call(c, due, now));
        AppHost.call(c, received);
        assertEquals(c.getSimpleName() + ": shown once", false, AppHost.call(c, due, now));
        assertEquals(19, ((Number) c.getField("_interad_stage").get(null)).intValue());
    }

    @Test
    public void theStageBitsDecideWhetherAnAdShows() throws Exception {
        new AppHost();
        stages(helpdoc.class, "_shouldshowad", "_setstageflag2", "_markstage16");
        stages(harpinstrument.class, "_shouldshowad", "_markadshown", "_markadfailed");
        stages(harpsetup.class, "_isadtime", "_interad_setstage2", "_interad_setstage16");
    }

    // The interstitial and reward wrappers reach their lower-case subs whatever the case of the event name given.
    @Test
    public void anEventNameInCapitalsReachesItsSubs() throws Exception {
        AppHost host = new AppHost();
        host.giveHiddenValues();
        StarterTest.createAndStart();
        starter._rewardad_loaded = false;
        starter._rewardad.Initialize(starter.processBA, "Reward1", "", false);
        starter._rewardad.loadAD();
        harpinstrument._interad_stage = 0;
        InterstitialADwrapper inter = new InterstitialADwrapper();
        inter.Initialize(new BA(RuntimeEnvironment.getApplication(), null, null, null, harpinstrument.class.getName()),
                "IntStl1", null, "");
        inter.loadAD();
        host.idle(10);
        assertTrue(starter._rewardad_loaded);
        assertEquals(1, harpinstrument._interad_stage);
    }
}
