package com.lanlelor.playtheharmonica;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import com.qq.e.comm.managers.GDTADManager;

/** kaipin, the main screen: its buttons, the reward ad and the banner, with the pacing rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class KaipinTest {
    @Test
    public void buttonsStartTheirScreensFromKaipin() {
        AppHost host = new AppHost();
        host.giveHiddenValues();
        kaipin k = host.openKaipin();
        assertNotNull(((ImageView) k._imginstrument.getObject()).getDrawable());
        Object[][] buttons = {{k._btnhmsetup, harpsetup.class}, {k._btnhmxlist, harpmusicxlist.class},
                {k._btnhelp, helpdoc.class}, {k._btnshop, shop.class}, {k._pnlinstrumentimg, harpinstrument.class},
                {k._imginstrument, harpinstrument.class}};
        for (Object[] b : buttons) {
            starter._fromcode = starter._from_starter;
            AppHost.click((AbsObjectWrapper<?>) b[0]);
            assertEquals(((Class<?>) b[1]).getName(), host.nextStarted().getComponent().getClassName());
            assertEquals(starter._from_kaipin, starter._fromcode);
        }
        starter._fromcode = starter._from_starter;
        host.controllers.get(0).pause();
        assertEquals(starter._from_kaipin, starter._fromcode);
    }

    @Test
    public void rewardAdIsPacedAndCounted() throws Exception {
        AppHost host = new AppHost();
        BA ba = host.giveHiddenValues();
        rsplsh._reward_max_number = 2; // a day's limit of two ads, to reach it here
        kaipin k = host.openKaipin();
        assertEquals("0", k._lblrwdnumber.getText());
        long before = DateTime.getNow();
        AppHost.click(k._lblrewardedad); // starter loads the ad, kaipin shows it, the reward comes at its end
        host.idle(3100);
        assertEquals("1", k._lblrwdnumber.getText());
        assertEquals(1, jn._getrewardcount(ba));
        assertTrue(BA.ObjectToLongNumber(rsplsh.rewardMap.Get(rsplsh._request_time)) >= before);
        assertEquals(1, rsplsh.getRewardRemaining(ba, DateTime.getNow()));

        AppHost.click(k._lblrewardedad); // within a minute of the last ad: no request
        host.idle(100);
        assertFalse(starter._rewardad_loaded);

        // as if the pacing's minute had passed (a show time moved back a minute could fall on the day before)
        rsplsh._reward_show_jiange = rsplsh._reward_request_jiange = 0;
        AppHost.click(k._lblrewardedad);
        host.idle(3100);
        assertEquals("2", k._lblrwdnumber.getText());

        AppHost.click(k._lblrewardedad); // the day's limit is reached
        host.idle(100);
        assertFalse(starter._rewardad_loaded);
        assertEquals(2, jn._getrewardcount(ba));
    }

    @Test
    public void rewardAdErrorBacksOff() throws Exception {
        AppHost host = new AppHost();
        BA ba = host.giveHiddenValues();
        kaipin k = host.openKaipin();
        GDTADManager.failNextRequest(5009, "no ad");
        long now = DateTime.getNow();
        AppHost.click(k._lblrewardedad);
        host.idle(100);
        assertFalse(starter._rewardad_loaded);
        long next = rsplsh._rewardad_nextrequesttime(ba); // an hour (5009's back-off) after the request, plus its interval
        assertTrue(next >= now + DateTime.TicksPerHour + 61000 && next <= DateTime.getNow() + DateTime.TicksPerHour + 61000);
        assertEquals("0", k._lblrwdnumber.getText());
    }

    static boolean bannerShown(kaipin k) {
        ViewGroup panel = (ViewGroup) k._pnlbanner.getObject();
        return panel.getVisibility() == View.VISIBLE && panel.getChildCount() == 1
                && ((ViewGroup) panel.getChildAt(0)).getChildCount() == 1;
    }

    @Test
    public void bannerFollowsLicenceFreeTimeAndClicks() throws Exception {
        AppHost host = new AppHost();
        BA ba = host.giveHiddenValues();
        qx._ads_time = DateTime.getNow() + DateTime.TicksPerHour; // the licence's ad-free time
        assertFalse(bannerShown(host.openKaipin()));
        qx._ads_time = 0;
        rsplsh.extendFreeTime(ba, DateTime.TicksPerHour); // free time (the shop's)
        assertFalse(bannerShown(host.openKaipin()));
        rsplsh.bannerMap.Put(rsplsh._free_time, DateTime.getNow() - 1); // the free time has run out
        kaipin k = host.openKaipin();
        assertTrue(bannerShown(k));
        View ad = ((ViewGroup) ((ViewGroup) k._pnlbanner.getObject()).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < rsplsh._max_click; i++) {
            ad.performClick(); // each click is recorded; enough of them in a day stop the banner
        }
        assertFalse(bannerShown(host.openKaipin()));
    }

    @Test
    public void restoredInANewProcessKaipinGoesToMain() throws Exception {
        AppHost host = new AppHost();
        host.giveHiddenValues();
        MainTest.acceptedBefore();
        host.launch(main.class);
        host.idle(5000); // the splash and its ad
        assertTrue(host.follow() instanceof kaipin); // main opens kaipin, which writes the pacing files
        host.top().pause().stop(); // Android ends the process while kaipin is in the background

        host = new AppHost(); // a new process: the starter is created, main has not run
        host.giveHiddenValues();
        assertTrue(host.launch(kaipin.class).isFinishing());
        assertTrue(host.follow() instanceof main);
    }
}
