/*
 * Robolectric tests for the help screen opened from kaipin's help button, with every language text
 * set to "T-" plus its key so each label can be matched. Each test calls prepare for a fresh
 * AppHost and BA, then opens help through kaipin. noAds pushes the licence's ad time a day ahead
 * whenever the interstitial is not under test. rsplsh.interMap holds the request, show and click
 * times: tests read them through stored and seed them through rsplsh's setters to control pacing.
 * Timing is driven by host.idle on the looper, and _create_time and _s_pausetime are moved
 * directly wherever the code compares against the wall clock.
 */
package com.lanlelor.playtheharmonica;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.TextViewWrapper;

import com.qq.e.comm.managers.GDTADManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The help screen as kaipin opens it: texts, links, leaving, pause and resume, and its interstitial. */
@RunWith(RobolectricTestRunner.class)
public class HelpDocTest {
    /**
     * These are the language keys the help labels read; kaipin() fills each with "T-" plus the
     * key.
     */
    static final String[] KEYS = {"help", "C10", "C12", "C14", "C16", "D10", "T24", "T28", "JYH", "moreabc", "qingqiuyuequ"};
    /**
     * A link turns gold while it flashes and returns to white once its page is opened.
     */
    static final int GOLD = 0xFFFFD700, WHITE = 0xFFFFFFFF;
    AppHost host;
    BA ba;

    void prepare() {
        host = new AppHost();
        // giveHiddenValues returns the BA that the pacing setters in rsplsh need.
        ba = host.giveHiddenValues();
    }

    /** The licence's ad time has not passed: no interstitial is requested. */
    void noAds() {
        // This is one day ahead of now, so the licence's ad time has not passed during the test.
        qx._ads_time = DateTime.getNow() + DateTime.TicksPerDay;
    }

    kaipin kaipin() {
        kaipin k = host.openKaipin();
        // The texts are added after kaipin opens but before help does, so help's creation reads
        // them.
        for (String key : KEYS) { // help's language texts, made up by the test
            starter._lang_text.Put(key, "T-" + key);
        }
        return k;
    }

    /** As the app opens help: kaipin's help button. */
    helpdoc help(kaipin k) {
        AppHost.click(k._btnhelp);
        return (helpdoc) host.follow();
    }

    helpdoc open() {
        return help(kaipin());
    }

    static int color(TextViewWrapper<?> w) {
        return ((TextView) w.getObject()).getCurrentTextColor();
    }

    /** The stand-in's interstitial over the screen (ad, then its close button), or null. */
    static ViewGroup adPanel(helpdoc h) {
        ViewGroup content = h.findViewById(android.R.id.content);
        // The interstitial is taken to be the last child of the content view; when only the layout
        // itself is there, the result is null.
        return content.getChildCount() > 1 ? (ViewGroup) content.getChildAt(content.getChildCount() - 1) : null;
    }

    String started() {
        Intent in = host.nextStarted();
        // This gives a screen's class name for an activity intent, the address for a link, or null
        // if nothing was started.
        return in == null ? null : in.getComponent() != null ? in.getComponent().getClassName() : in.getDataString();
    }

    static long stored(String key) {
        // interMap values are converted to long ticks before comparing.
        return BA.ObjectToLongNumber(rsplsh.interMap.Get(key));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the dividers are drawn into a bitmap
    public void opensWithTheTextsLaidOutAndDividersDrawn() throws Exception {
        prepare();
        noAds();
        helpdoc h = open();
        assertTrue(h._pnlmask.getVisible());
        host.idle(100);
        assertFalse("the first tick hides the mask", h._pnlmask.getVisible());
        assertEquals("T-help", h._lbltutorial.getText());
        TextViewWrapper<?>[] rows = {h._lblhelpapp, h._lblhowaddsong, h._lblrq, h._lblqq, h._lblwechat, h._lblabcmidiweb,
                h._lbld10, h._lblc10, h._lblc12, h._lblc14, h._lblc16, h._lblt24, h._lblt28};
        String[] texts = {"T-help", "T-JYH", "T-qingqiuyuequ", " : " + jn._url_qq, " : " + jn._url_wechat,
                "T-moreabc" + jn._url_moreabc, "T-D10", "T-C10", "T-C12",
                "T-C14", "T-C16", "T-T24", "T-T28"};
        for (int i = 0; i < rows.length; i++) {
            // Each row is padded with two spaces on both sides, and its icon glyphs are removed
            // before comparing; for example, the C10 row reads "  T-C10  ".
            assertEquals("  " + texts[i] + "  ", rows[i].getText().replaceAll("[\uf1d6\uf1d7]", ""));
            // Each row must have width and must sit below the one listed before it.
            assertTrue(rows[i].getWidth() > 0 && (i == 0 || rows[i].getTop() > rows[i - 1].getTop()));
        }
        // The scroll panel is sized to the help panel, which must reach past the last row.
        assertEquals(h._pnlhelp.getHeight(), h._scvselect.getPanel().getHeight());
        assertTrue(h._pnlhelp.getHeight() >= h._lblt28.getTop() + h._lblt28.getHeight());
        android.graphics.Bitmap lines = ((BitmapDrawable) ((View) h._pnlhelp.getObject()).getBackground()).getBitmap();
        // The y value is halfway between the bottom of the first row and the top of the second,
        // where a divider is drawn.
        int y = (h._lblhowaddsong.getTop() + h._lblhelpapp.getTop() + h._lblhelpapp.getHeight()) / 2;
        assertEquals(0xFF444444, lines.getPixel(lines.getWidth() / 2, y)); // a divider between the rows
        // Half a row lower the bitmap is fully transparent, so the lines are thin dividers, not a
        // fill.
        assertEquals(0, lines.getPixel(lines.getWidth() / 2, y + h._lblhelpapp.getHeight() / 2));
    }

    @Test
    public void eachLinkFlashesAndOpensItsPageOneClickAtATime() throws Exception {
        prepare();
        noAds();
        helpdoc h = open();
        host.idle(100);
        AppHost.click(h._lblc10);
        host.idle(20);
        Intent in = host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        // With the addresses still unset, the intent carries no data.
        assertNull("the address is hidden", in.getData());
        // the pages' addresses are hidden: the test gives them
        jn._url_c10 = "https://example.org/c10";
        jn._url_c12 = "https://example.org/c12";
        jn._url_c14 = "https://example.org/c14";
        jn._url_c16 = "https://example.org/c16";
        jn._url_d10 = "https://example.org/d10";
        jn._url_t24 = "https://example.org/t24";
        jn._url_t28 = "https://example.org/t28";
        jn._helpurl = "https://example.org/help";
        jn._url_addsong_en = "https://example.org/addsong";
        jn._url_moreabc = "https://example.org/abc";
        kaipin._url_request = "https://example.org/request";
        jn._url_c10_cn = "https://example.org/c10cn";
        TextViewWrapper<?>[] links = {h._lblc10, h._lblc12, h._lblc14, h._lblc16, h._lbld10, h._lblt24, h._lblt28,
                h._lblhelpapp, h._lblhowaddsong, h._lblabcmidiweb, h._lblrq};
        String[] pages = {"c10", "c12", "c14", "c16", "d10", "t24", "t28", "help", "addsong", "abc", "request"};
        for (int i = 0; i < links.length; i++) {
            AppHost.click(links[i]);
            // The link turns gold at once; after 20 ms its page has opened and it is white again.
            assertEquals(GOLD, color(links[i]));
            host.idle(20);
            in = host.nextStarted();
            assertEquals("https://example.org/" + pages[i], in.getDataString());
            assertTrue(in.hasCategory(Intent.CATEGORY_BROWSABLE));
            assertEquals(WHITE, color(links[i]));
        }
        AppHost.click(h._lblc10);
        // A click during another link's flash is ignored, so only c10 opens and c12 never turns
        // gold.
        AppHost.click(h._lblc12); // while the first one flashes
        host.idle(20);
        assertEquals("https://example.org/c10", started());
        assertNull(started());
        assertEquals(WHITE, color(h._lblc12));
        // With the language id "cn", c10 opens its _cn address instead.
        starter._s_languageid = "cn";
        AppHost.click(h._lblc10);
        host.idle(20);
        assertEquals("https://example.org/c10cn", started());
        AppHost.click(h._lblqq); // QQ and WeChat show their contact text only
        AppHost.click(h._lblwechat);
        host.idle(20);
        assertNull(started());
        jn._helpurl = jn._url_moreabc = kaipin._url_request = ""; // no process globals reset these
    }

    @Test
    public void backHidesTheMaskAndLeavesToKaipin() throws Exception {
        prepare();
        noAds();
        helpdoc h = open();
        assertTrue(h._pnlmask.getVisible());
        // The back key hides the mask before leaving for kaipin.
        h.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.idle(20);
        assertFalse(h._pnlmask.getVisible());
        assertTrue(h.isFinishing());
        assertEquals(kaipin.class.getName(), started());
    }

    @Test
    public void pauseRecordsHelpAndResumeAfterARestartOrHalfAnHourAwayGoesToMain() throws Exception {
        prepare();
        noAds();
        helpdoc h = open();
        host.idle(100);
        long before = DateTime.getNow();
        host.top().pause();
        assertEquals(starter._from_help, starter._fromcode);
        // Pausing records help as the origin, marks _s_helpfromhelp, stamps the pause time and
        // stops main's second timer.
        assertTrue(helpdoc._s_helpfromhelp);
        assertTrue(helpdoc._s_pausetime >= before);
        assertFalse(main._secondtimer.getEnabled());
        host.top().resume();
        host.idle(20);
        assertNull(started());
        assertTrue(main._secondtimer.getEnabled());
        host.top().pause();
        // Exactly 30 minutes away already counts as too long, so the resume goes to main.
        helpdoc._s_pausetime -= 30 * DateTime.TicksPerMinute;
        host.top().resume();
        host.idle(20);
        assertTrue(h.isFinishing());
        assertEquals(main.class.getName(), started());

        host = new AppHost(); // a new process, in which Android brings the help screen back first
        host.giveHiddenValues();
        h = host.launch(helpdoc.class);
        assertTrue(h.isFinishing());
        assertEquals(main.class.getName(), started());
    }

    @Test
    public void aLanguageChangeRefreshesTheTextsWhenTheScreenResumes() throws Exception {
        prepare();
        noAds();
        helpdoc h = open();
        host.idle(100);
        host.top().pause();
        starter._lang_text.Put("help", "Hilfe");
        starter._lang_text.Put("C10", "Zehn");
        helpdoc._flag_languagechange = true; // as the settings screen marks it
        host.top().resume();
        host.idle(20);
        assertEquals("Hilfe", h._lbltutorial.getText());
        assertEquals("  Zehn  ", h._lblc10.getText());
        assertFalse(helpdoc._flag_languagechange);
    }

    @Test
    public void theEntryRequestWaitsForTheLicencesAdTimeAndThePacing() throws Exception {
        prepare();
        noAds();
        open();
        host.idle(100);
        assertFalse(helpdoc._flag_interad);
        host.top().pause(); // its timer stops before the next process
        prepare();
        // A request 10 s ago is within the pacing gap, so no new request is made.
        rsplsh.setInterRequestTime(ba, DateTime.getNow() - 10000); // requested 10 s ago
        open();
        host.idle(100);
        assertFalse(helpdoc._flag_interad);
        host.top().pause(); // its timer stops before the next process
        prepare();
        rsplsh.setInterRequestTime(ba, 0);
        // Recording the daily maximum of clicks blocks further requests for the day.
        for (int i = 0; i < rsplsh._max_click; i++) { // the ad was clicked often today
            rsplsh.recordInterClick(ba, DateTime.getNow());
        }
        open();
        host.idle(100);
        assertFalse(helpdoc._flag_interad);
    }

    @Test
    public void anAdArrivingInTheFirstSecondIsShownAndItsFirstClickRecorded() throws Exception {
        prepare();
        long before = DateTime.getNow();
        helpdoc h = open();
        host.idle(60); // the first tick requests the ad
        assertTrue(helpdoc._flag_interad);
        // The request time is stored when the first tick asks for the ad.
        assertTrue(stored(rsplsh._request_time) >= before);
        // The first second is counted on the wall clock, which the test's looper clock does not move, and a slow
        // machine may use it up: the test counts it from a minute ahead.
        helpdoc._create_time = DateTime.getNow() + 60000;
        host.idle(100);
        ViewGroup ad = adPanel(h);
        assertNotNull(ad);
        assertEquals(3, helpdoc._interad_stage);
        assertTrue(stored(rsplsh._show_time) >= before);
        ad.getChildAt(0).performClick();
        host.idle(10);
        ad.getChildAt(0).performClick();
        host.idle(10);
        List<?> clicks = (List<?>) rsplsh.interMap.Get(rsplsh._click_time);
        // After two clicks, the newest entry must hold a time from this test while the entry
        // before it stays zero.
        assertTrue(BA.ObjectToLongNumber(clicks.get(clicks.size() - 1)) >= before);
        assertEquals(0L, BA.ObjectToLongNumber(clicks.get(clicks.size() - 2)));
        ad.getChildAt(1).performClick(); // its close button
        // Closing the ad removes its panel; entry ads do not take the user off the screen.
        host.idle(300);
        assertNull(adPanel(h));
        assertFalse(h.isFinishing());
        assertNull(started());
    }

    @Test
    public void aNoAdAnswerBacksOffByTheErrorsTime() throws Exception {
        prepare();
        kaipin k = kaipin();
        // The next ad request fails with a no-fill error.
        GDTADManager.failNextRequest(5009, "no fill");
        long before = DateTime.getNow();
        helpdoc h = help(k);
        host.idle(300);
        // Stage 16 follows the no-ad answer.
        assertEquals(16, helpdoc._interad_stage);
        long next = stored(rsplsh._request_time);
        // The next allowed request is moved about an hour ahead, landing between the test start
        // plus an hour and now plus an hour.
        assertTrue(next >= before + DateTime.TicksPerHour && next <= DateTime.getNow() + DateTime.TicksPerHour);
        assertNull(adPanel(h));
        AppHost.click(h._lblreturn);
        host.idle(20);
        assertEquals(kaipin.class.getName(), started());
    }

    @Test
    public void aDueAdIsShownOnLeavingAndTheScreenIsLeftWhenItCloses() throws Exception {
        prepare();
        helpdoc h = open();
        helpdoc._create_time -= 2000; // the ad arrives after the first second
        host.idle(300);
        // Stage 1: the ad arrived too late to be shown on entry and is kept for leaving.
        assertEquals(1, helpdoc._interad_stage);
        assertNull(adPanel(h));
        long before = DateTime.getNow();
        AppHost.click(h._lblreturn);
        host.idle(300);
        ViewGroup ad = adPanel(h);
        assertNotNull(ad);
        // Tapping return shows the held ad and stamps its show time instead of leaving.
        assertTrue(stored(rsplsh._show_time) >= before);
        assertFalse(h.isFinishing());
        assertNull(started());
        ad.getChildAt(1).performClick();
        host.idle(10);
        // The close does not finish the screen at once.
        assertFalse(h.isFinishing());
        Thread.sleep(150); // the screen leaves 100 ms (wall clock) after the close
        host.idle(300);
        assertTrue(h.isFinishing());
        assertEquals(kaipin.class.getName(), started());
    }
}
