package com.lanlelor.playtheharmonica;

import static org.junit.Assert.*;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stage bits under the "intstl1" interstitial of settings, instrument and help (pacing and back-off: AdPacingTest). */
@RunWith(RobolectricTestRunner.class)
public class InterstitialRulesTest {
    /** due: the sub that says whether to show; received, shown, failed: the subs that set the stage bits. */
    static void stages(Class<?> c, String due, String received, String shown, String failed) throws Exception {
        long now = DateTime.getNow();
        c.getField("_interad_stage").set(null, (byte) 0);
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
        stages(helpdoc.class, "_shouldshowad", "_setstageflag1", "_setstageflag2", "_markstage16");
        stages(harpinstrument.class, "_shouldshowad", "_markadreceived", "_markadshown", "_markadfailed");
        stages(harpsetup.class, "_isadtime", "_interad_setstage1", "_interad_setstage2", "_interad_setstage16");
    }
}
