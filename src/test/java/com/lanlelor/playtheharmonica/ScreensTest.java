/*
 * Drives the song list and the shop through AppHost: a click on a kaipin button, host.follow() to
 * the screen it opened, a check of the title label, then a pause and resume of the top controller
 * and a way back to kaipin. Each test puts its own title into starter._lang_text before the screen
 * reads it. Pausing records the screen's own code in starter._fromcode. Setting the screen's
 * static _flag_languagechange while paused makes resume read the title again.
 */
package com.lanlelor.playtheharmonica;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The song list and the shop: opened from kaipin's button, shown, and back to kaipin. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void songListOpensFromKaipinAndBackGoesBack() {
        AppHost host = new AppHost();
        host.giveHiddenValues();
        kaipin k = host.openKaipin();
        // Put before the click, because the screen reads the title while it is being created.
        starter._lang_text.Put("songlist", "Songs"); // the test's own text
        AppHost.click(k._btnhmxlist);
        harpmusicxlist x = (harpmusicxlist) host.follow();
        assertTrue(((View) x._lblhmusic.getObject()).isShown());
        assertEquals("Songs", x._lblhmusic.getText());

        // The controller on top is the song list just followed, so pause and resume act on it.
        ActivityController<?> c = host.top();
        c.pause();
        assertEquals(starter._from_xlist, starter._fromcode);
        starter._lang_text.Put("songlist", "Lieder"); // harpsetup changed the language meanwhile
        // The flag is set between pause and resume; the test expects resume to show the new text
        // and clear the flag.
        harpmusicxlist._flag_languagechange = true;
        c.resume();
        // Idling runs the looper so work posted during resume has taken effect before the label is
        // read.
        host.idle(10);
        assertEquals("Lieder", x._lblhmusic.getText());
        assertFalse(harpmusicxlist._flag_languagechange);

        // The back key is handed to onKeyDown directly; the screen is expected to finish and leave
        // kaipin as the next activity to follow.
        x.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.idle(10);
        assertTrue(x.isFinishing());
        assertTrue(host.follow() instanceof kaipin);
    }

    @Test
    public void shopOpensFromKaipinAndReturnGoesBack() {
        AppHost host = new AppHost();
        host.giveHiddenValues();
        kaipin k = host.openKaipin();
        starter._lang_text.Put("shop", "Shop");
        AppHost.click(k._btnshop);
        shop s = (shop) host.follow();
        assertEquals("Shop", s._lblshop.getText());
        // The scroll view's inner panel holds the shop's rows; its height must end exactly at the
        // bottom of the last row, _pnlsong.
        ViewGroup rows = (ViewGroup) s._scv1.getPanel().getObject(); // shopscv_dianshu, scrolled down to its last row
        assertEquals(4, rows.getChildCount());
        assertEquals(s._pnlsong.getTop() + s._pnlsong.getHeight(), s._scv1.getPanel().getHeight());
        assertTrue(s._pnlsong.getHeight() > 0);

        ActivityController<?> c = host.top();
        c.pause();
        assertEquals(starter._from_shop, starter._fromcode);
        starter._lang_text.Put("shop", "Laden");
        shop._flag_languagechange = true;
        c.resume();
        host.idle(10);
        assertEquals("Laden", s._lblshop.getText());

        // The return label is clicked like a button.
        AppHost.click(s._lblreturn);
        assertTrue(s.isFinishing());
        assertTrue(host.follow() instanceof kaipin);
    }
}
