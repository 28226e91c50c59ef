package com.lanlelor.playtheharmonica;

import static org.junit.Assert.*;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stage bits under the "intstl1" interstitial of settings, instrument and help (pacing and back-off: AdPacingTest). */
@RunWith(RobolectricTestRunner.class)
public class InterstitialRulesTest {
    static Object call(Class<?> c, String sub, Object... args) throws Exception {
        for (java.lang.reflect.Method m : c.getMethods()) {
            if (m.getName().equals(sub)) {
                return m.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(sub);
    }

    /** due: the sub that says whether to show; received, shown, failed: the subs that set the stage bits. */
    static void stages(Class<?> c, String due, String received, String shown, String failed) throws Exception {
        long now = DateTime.getNow();
        c.getField("_interad_stage").set(null, (byte) 0);
        assertEquals(c.getSimpleName() + ": nothing arrived", false, call(c, due, now));
        call(c, failed);
        assertEquals(c.getSimpleName() + ": no ad", false, call(c, due, now));
        call(c, received);
        assertEquals(c.getSimpleName() + ": arrived after a failure", true, call(c, due, now));
        call(c, shown);
        assertEquals(c.getSimpleName() + ": shown", false, call(c, due, now));
        call(c, received);
        assertEquals(c.getSimpleName() + ": shown once", false, call(c, due, now));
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
