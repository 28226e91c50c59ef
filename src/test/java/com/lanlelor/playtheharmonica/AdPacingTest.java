package com.lanlelor.playtheharmonica;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import java.util.GregorianCalendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad pacing (rsplsh) and the no-ad back-off (qqaderr); their hidden file names and keys come from AppHost. */
@RunWith(RobolectricTestRunner.class)
public class AdPacingTest {
    static final long MIN = DateTime.TicksPerMinute, HOUR = DateTime.TicksPerHour, DAY = DateTime.TicksPerDay;

    // As main does: a splash shown, then a request that ends in no ad (5009) puts the next request an hour off;
    // the state is stored encrypted and a new process reads it back.
    @Test
    public void splashBacksOffAfterNoAdAndKeepsItsState() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        long now = DateTime.getNow();
        assertTrue(now > rsplsh._splash_nextrequesttime(ba));
        rsplsh.setSplashShowTime(ba, now);
        rsplsh.setSplashRequestTime(ba, now + qqaderr._err_noad(ba, 5009, "no fill"));
        assertEquals(now + HOUR + 61000, rsplsh._splash_nextrequesttime(ba));
        assertFalse(AppHost.rawInternal(rsplsh._file_splash).contains("request"));

        ba = new AppHost().giveHiddenValues();
        assertEquals(now + HOUR + 61000, rsplsh._splash_nextrequesttime(ba));
        assertEquals(now, rsplsh.getSplashShowTime(ba));
        // the other codes: 5005 a day, the rest 2 minutes
        assertEquals(DAY, qqaderr._err_noad(ba, 5005, ""));
        assertEquals(2 * MIN, qqaderr._err_noad(ba, 5004, ""));
    }

    // Splash: 62 s after a show, 61 s after a request. Interstitial: 5 min after its show, 61 s after its request and
    // 62 s after a splash show, whichever is latest.
    @Test
    public void nextRequestIsTheLatestOfTheIntervals() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        long now = DateTime.getNow();
        rsplsh.setSplashRequestTime(ba, now - HOUR);
        rsplsh.setSplashShowTime(ba, now);
        assertEquals(now + 62000, rsplsh._splash_nextrequesttime(ba));
        assertEquals(now + 62000, rsplsh._interad_nextrequesttime(ba));
        rsplsh.setInterShowTime(ba, now);
        assertEquals(now + 5 * MIN, rsplsh._interad_nextrequesttime(ba));
        rsplsh.setInterRequestTime(ba, now + 10 * MIN);
        assertEquals(now + 10 * MIN + 61000, rsplsh._interad_nextrequesttime(ba));
    }

    // A kind may be clicked while its n-th latest click (n drawn at start, 5..19) is more than a day old; the same
    // for splash, interstitial and banner.
    @Test
    public void clicksAreLimitedPerDay() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        long now = DateTime.getNow();
        for (int kind = 0; kind < 3; kind++) {
            assertTrue(canClick(ba, kind, now));
            int n = kind == 0 ? rsplsh._splash_click_num : kind == 1 ? rsplsh._inter_click_num : rsplsh._banner_click_num;
            assertTrue(n >= rsplsh._min_click && n < rsplsh._max_click);
            for (int i = 1; i < n; i++) {
                click(ba, kind, now - HOUR + i);
            }
            assertTrue(canClick(ba, kind, now));
            click(ba, kind, now - HOUR + n);
            assertFalse(canClick(ba, kind, now));
            assertTrue(canClick(ba, kind, now + DAY));
        }
        // a stored click list of another length is cut or padded at its old end, so the latest clicks stay
        int n = rsplsh._inter_click_num;
        for (int max : new int[]{n + 1, 25}) {
            ba = new AppHost().giveHiddenValues();
            rsplsh._max_click = max;
            rsplsh.initInter(ba);
            rsplsh._inter_click_num = n;
            assertFalse(canClick(ba, 1, now));
        }
    }

    static boolean canClick(BA ba, int kind, long t) throws Exception {
        return kind == 0 ? rsplsh.canSplashClickToday(ba, t) : kind == 1 ? rsplsh.canInterClickToday(ba, t)
                : rsplsh.canBannerClickToday(ba, t);
    }

    static void click(BA ba, int kind, long t) throws Exception {
        if (kind == 0) rsplsh.recordSplashClick(ba, t);
        else if (kind == 1) rsplsh.recordInterClick(ba, t);
        else rsplsh.recordBannerClick(ba, t);
    }

    // Each calendar day gives 20 rewards; a show takes one (never below 0) and the next request waits 62 s after it.
    @Test
    public void rewardsAreCountedPerDay() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        long noon = new GregorianCalendar(2024, 4, 10, 12, 0).getTimeInMillis();
        assertEquals(20, rsplsh.getRewardRemaining(ba, noon));
        rsplsh.recordRewardShow(ba, noon);
        rsplsh.recordRewardShow(ba, noon + MIN);
        assertEquals(18, rsplsh.getRewardRemaining(ba, noon + HOUR));
        assertEquals(noon + MIN + 62000, rsplsh._rewardad_nextrequesttime(ba));
        rsplsh.setRewardRequestTime(ba, noon + HOUR);
        assertEquals(noon + HOUR + 61000, rsplsh._rewardad_nextrequesttime(ba));
        assertEquals(20, rsplsh.getRewardRemaining(ba, noon + DAY));
        rsplsh.recordRewardShow(ba, noon + DAY);
        assertEquals(19, rsplsh.getRewardRemaining(ba, noon + DAY + MIN));
        rsplsh._reward_max_number = 1;
        rsplsh.recordRewardShow(ba, noon + 2 * DAY);
        rsplsh.recordRewardShow(ba, noon + 2 * DAY + MIN);
        assertEquals(0, rsplsh.getRewardRemaining(ba, noon + 2 * DAY + HOUR));
    }

    // Free time runs from now when it is over, else it is added on; it is kept for the next process.
    @Test
    public void freeTimeIsExtendedAndKept() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        long now = DateTime.getNow();
        assertTrue(rsplsh.isFreeTimeOver(ba, now));
        rsplsh.extendFreeTime(ba, HOUR);
        long until = rsplsh.getFreeTime(ba);
        assertTrue(until >= now + HOUR && until <= DateTime.getNow() + HOUR);
        rsplsh.extendFreeTime(ba, HOUR);
        assertEquals(until + HOUR, rsplsh.getFreeTime(ba));
        ba = new AppHost().giveHiddenValues();
        assertFalse(rsplsh.isFreeTimeOver(ba, until + HOUR));
        assertTrue(rsplsh.isFreeTimeOver(ba, until + HOUR + 1));
    }
}
