/*
 * Robolectric tests for the settings screen opened from kaipin's setup button, run through
 * AppHost, which launches activities, clicks wrappers, advances the looper and follows started
 * intents. Each test builds a fresh AppHost, and open seeds starter's harp id, stored tune and
 * per-harp tune lists before the click, so the screen reads them when it is created. pick repeats
 * the spinner dialog sequence of label tap, short wait, row tap and confirm. Results are checked
 * three ways: on the labels, in files in internal storage, and in starter's static fields. Static
 * fields on starter, kaipin and harpsetup outlive a single screen, so tests set flags and
 * timestamps directly to steer the timing branches.
 */
package com.lanlelor.playtheharmonica;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;

/** The settings screen (harpsetup), opened from kaipin's btnhmsetup: its labels, spinner dialog, links and exits. */
@RunWith(RobolectricTestRunner.class)
public class HarpSetupTest {
    /** A label's text without the drop-down arrow and the padding. */
    static String shown(AbsObjectWrapper<?> w) {
        // Both the glyph and the surrounding spaces are removed, so assertions compare only the
        // setting's own words and never depend on where the arrow sits.
        return ((TextView) w.getObject()).getText().toString().replace("\uf078", "").trim();
    }

    static String saved(String file) throws Exception {
        // Each saved choice lives in its own file in the internal directory, so persistence is
        // checked by reading file content rather than through the UI.
        return Common.File.ReadString(Common.File.getDirInternal(), file);
    }

    static harpsetup open(AppHost host, String storedTune) {
        host.giveHiddenValues();
        // This is set before kaipin opens so that the language texts loaded for the run come from
        // this file.
        jn._file_lang_text_m = "hs_langtext.json"; // the texts this screen shows, in two languages (test asset)
        kaipin k = host.openKaipin();
        // starter accepts only harp ids and tunes whose names are hidden, and main loads the tune lists from the
        // hidden config: given here
        starter._s_harpid = "ha";
        // This is the tune starter would have read back; an empty string reproduces a first run
        // with nothing chosen.
        starter._s_harptune = storedTune;
        starter._songindexmap.Initialize();
        // Keys join a harp id with the tune-list file name, so each harp type has its own list:
        // "ha" offers three tunes and "hb" two. The harp-type change test relies on E being absent
        // from "hb".
        starter._songindexmap.Put("ha" + jn._file_tunelist, Arrays.asList("C", "D", "E"));
        starter._songindexmap.Put("hb" + jn._file_tunelist, Arrays.asList("G", "A"));
        AppHost.click(k._btnhmsetup);
        // follow returns the activity that the click started.
        return (harpsetup) host.follow();
    }

    /** Taps the setting's label, then the item, then OK (or Cancel). */
    static void pick(AppHost host, harpsetup a, AbsObjectWrapper<?> setting, int item, boolean ok) {
        AppHost.click(setting);
        // The 50 ms of looper time lets the dialog fill its list before a row is tapped;
        // GetView(item) counts rows from zero in list order.
        host.idle(50);
        AppHost.click(a._scvlist.getPanel().GetView(item));
        AppHost.click(ok ? a._btnok : a._btncancel);
        host.idle(10);
    }

    static int background(AbsObjectWrapper<?> w) {
        // The cast expects a plain colour background, so the returned value is an ARGB int
        // comparable with starter's colour fields.
        return ((ColorDrawable) ((View) w.getObject()).getBackground()).getColor();
    }

    @Test
    public void opensWithEveryLabelShowingItsSettingAndRunsTheEntryAdRules() throws Exception {
        AppHost host = new AppHost();
        harpsetup a = open(host, "C");
        assertEquals("Setup one", shown(a._lblsetuptitle));
        assertEquals("Harptype one", shown(a._lblharptype));
        // The nine spinner labels are compared as one list, so a failure prints every shown value
        // at once.
        assertEquals(Arrays.asList("Harp A", "C", "Mode C", "Sheet C", "Hint A", "Style A", "Blue", "Purple", "Language One"),
                Arrays.asList(shown(a._lblspnharptype), shown(a._lblspnharptune), shown(a._lblspnsamemode),
                        shown(a._lblspnmusictype), shown(a._lblspnhinttype), shown(a._lblspnhintstyle),
                        shown(a._lblspnblowcolor), shown(a._lblspndrawcolor), shown(a._lblspnlanguage)));
        // The draw-colour label is painted with the colour starter holds, not only named.
        assertEquals(starter._draw_rgb, background(a._lblspndrawcolor));
        assertEquals("Sn one " + pid._getserial(a.activityBA), shown(a._lblsn));
        // The mask covers the screen until the task timer's first tick hides it.
        assertTrue(((View) a._pnlmask.getObject()).getVisibility() == View.VISIBLE);
        host.idle(60); // the task timer's first tick: the interstitial is requested (the stand-in serves one)
        assertEquals(View.GONE, ((View) a._pnlmask.getObject()).getVisibility());
        assertTrue(harpsetup._flag_interad);
        // Only the low bit of the stage is checked: the interstitial has been requested, whatever
        // other bits are set by then.
        assertEquals(1, harpsetup._interad_stage & 1);
    }

    @Test
    public void eachSettingIsPickedThroughTheSpinnerSavedAndReadBackOnTheNextStart() throws Exception {
        AppHost host = new AppHost();
        harpsetup a = open(host, "C");
        pick(host, a, a._lblspnsamemode, 0, false); // Cancel closes the dialog and changes nothing
        assertFalse(a._pnldialog.getVisible());
        // Row 0 was tapped but cancelled, so the file still holds "cc", the id of the current mode
        // C.
        assertEquals("cc", saved("harpsmmd.txt"));
        assertEquals("Mode C", shown(a._lblspnsamemode));

        pick(host, a, a._lblspnharptune, 2, true);
        assertEquals("E", saved("harptune.txt"));
        // The tune change is passed to kaipin through its static flag.
        assertTrue(kaipin._flag_harptunechange);
        pick(host, a, a._lblspnsamemode, 4, true);
        pick(host, a, a._lblspnmusictype, 0, true);
        pick(host, a, a._lblspnhinttype, 2, true);
        pick(host, a, a._lblspnhintstyle, 3, true);
        pick(host, a, a._lblspnblowcolor, 1, true);
        pick(host, a, a._lblspndrawcolor, 2, true);
        // Each label shows the row picked above; for example row 4 of the same-mode list is "Mode
        // E" and row 1 of the blow colours is "Red".
        assertEquals(Arrays.asList("E", "Mode E", "Sheet A", "Hint C", "Style D", "Red", "Cyan"),
                Arrays.asList(shown(a._lblspnharptune), shown(a._lblspnsamemode), shown(a._lblspnmusictype),
                        shown(a._lblspnhinttype), shown(a._lblspnhintstyle), shown(a._lblspnblowcolor),
                        shown(a._lblspndrawcolor)));
        assertEquals(0xFFCC3333, starter._blow_rgb);
        assertEquals(0xFFCC3333, background(a._lblspnblowcolor));
        assertEquals(0xFF33AACC, starter._draw_rgb);
        assertEquals(0xFF33AACC, background(a._lblspndrawcolor));
        // Choices are saved as ids, and colours as ARGB hex with no prefix. For example, blow row
        // 1 gives 0xFFCC3333, which is written as "FFCC3333" to zwmodule's first root file.
        assertEquals(Arrays.asList("ee", "aa", "cc", "dd", "FFCC3333", "FF33AACC"), Arrays.asList(saved("harpsmmd.txt"),
                saved("harpmstp.txt"), saved("harphttp.txt"), saved("harphtsy.txt"), saved(zwmodule._rootfile),
                saved(zwmodule._rootfile2)));

        pick(host, a, a._lblspnharptype, 1, true); // harp B has no tune E: its first tune is taken
        assertEquals("hb", saved("harptype.txt"));
        // E is not in hb's list [G, A], so the first entry G replaces it and is saved at once.
        assertEquals("G", saved("harptune.txt"));
        assertEquals(Arrays.asList("Harp B", "G"), Arrays.asList(shown(a._lblspnharptype), shown(a._lblspnharptune)));

        pick(host, a, a._lblspnlanguage, 1, true);
        assertEquals("en", saved("language.txt"));
        assertEquals(Arrays.asList("Language Two", "Setup two", "Harptype two", "Mode E2", "Red2"), Arrays.asList(
                shown(a._lblspnlanguage), shown(a._lblsetuptitle), shown(a._lblharptype), shown(a._lblspnsamemode),
                shown(a._lblspnblowcolor)));
        // Every screen that shows language texts is flagged, so each one can refresh its labels.
        assertTrue(kaipin._flag_languagechange && harpmusicxlist._flag_languagechange
                && harpinstrument._flag_languagechange && shop._flag_languagechange && helpdoc._flag_languagechange);

        // the next start: starter reads each choice back (harp type, tune and language only from the files above:
        // the values starter accepts for them are hidden)
        host = new AppHost();
        host.giveHiddenValues();
        // Creating starter in a fresh host runs its start-up code, which reads the files written
        // above.
        Robolectric.buildService(starter.class, new Intent(RuntimeEnvironment.getApplication(), starter.class)).create();
        assertEquals(Arrays.asList("ee", "aa", "cc", "dd", "FFCC3333", "FF33AACC"), Arrays.asList(
                starter._s_harpsamemodeid, starter._s_harpmusictypeid, starter._s_harphinttypeid,
                starter._s_harphintstyleid, starter._selectedblowcolor, starter._selecteddrawcolor));
        // The read-back indices match the rows picked: same mode 4, music type 0, hint type 2,
        // hint style 3, blow colour 1, draw colour 2.
        assertEquals(Arrays.asList(4, 0, 2, 3, 1, 2), Arrays.asList(starter._int32_s_harpsamemodeidindex,
                starter._int32_s_harpmusictypeidindex, starter._int32_s_harphinttypeidindex,
                starter._int32_s_harphintstyleidindex, starter._int32_blowcolorindex, starter._int32_drawcolorindex));
        assertEquals(0xFFCC3333, starter._blow_rgb);
    }

    @Test
    public void linksOpenTheirPagesSerialShowsTheAdFreeEndAndAboutOpensAndCloses() throws Exception {
        AppHost host = new AppHost();
        harpsetup a = open(host, "C");
        AppHost.click(a._lblyhfw);
        // A link leaves as an ACTION_VIEW intent whose data is the page address.
        Intent in = host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        assertEquals(jn._agreeurl, in.getDataString());
        AppHost.click(a._lblys);
        assertEquals(jn._privateurl, host.nextStarted().getDataString());

        Calendar end = Calendar.getInstance();
        end.set(2031, Calendar.FEBRUARY, 3, 4, 5);
        // The end is set on qx directly; the serial label appends it formatted as year/month/day
        // hour:minute.
        qx._ads_time = end.getTimeInMillis(); // the licence's ad-free end (the licence's own tests cover reading it)
        AppHost.click(a._lblsn);
        host.idle(20);
        assertEquals("Sn one " + pid._getserial(a.activityBA) + " Adend one  2031/02/03 04:05", shown(a._lblsn));

        AppHost.click(a._lblabout);
        assertTrue(a._pnldialog.getVisible());
        assertEquals(B4AApplication.getVersionName(), shown(a._label2)); // the about lines' texts are hidden
        assertNotNull(((ImageView) a._imageview1.getObject()).getDrawable());
        AppHost.click(a._btncancelhelp);
        assertFalse(a._pnldialog.getVisible());
        // Closing removes the dialog panel from the view tree, not merely hides it.
        assertNull(((View) a._pnldialog.getObject()).getParent());
    }

    @Test
    public void returnAndBackLeaveToKaipinAfterTheExitAdWhenOneIsDue() throws Exception {
        AppHost host = new AppHost();
        harpsetup a = open(host, "C");
        // With no interstitial loaded, return finishes at once and reopens kaipin.
        AppHost.click(a._lblreturn); // no ad has arrived yet
        assertTrue(a.isFinishing());
        assertTrue(host.follow() instanceof kaipin);

        host = new AppHost();
        a = open(host, "C");
        harpsetup._create_time -= 2000; // the ad arrives after the first second, so it is kept for leaving
        host.idle(160);
        // Stage 1 means the ad has loaded and is being held for the exit.
        assertEquals(1, harpsetup._interad_stage);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.idle(10);
        // Back does not leave while the ad is on screen; the stage moves to 3.
        assertFalse(a.isFinishing());
        assertEquals(3, harpsetup._interad_stage); // shown
        // The ad's close control is located by its text "X".
        TextView closer = find((ViewGroup) a.findViewById(android.R.id.content), "X");
        closer.performClick(); // the user closes the ad
        // The exit waits on wall-clock time, which the looper does not move, so each round sleeps
        // 20 ms before advancing the looper. The loop stops after 50 rounds or as soon as the
        // screen finishes.
        for (int i = 0; i < 50 && !a.isFinishing(); i++) {
            Thread.sleep(20);
            host.idle(100);
        }
        assertTrue(a.isFinishing());
        assertTrue(host.follow() instanceof kaipin);
    }

    static TextView find(ViewGroup g, String text) {
        // Depth-first search through the children in order, returning the first TextView whose
        // text matches.
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
            // The subtree is searched twice: once to test for a match and again to return it.
            if (v instanceof ViewGroup && find((ViewGroup) v, text) != null) {
                return find((ViewGroup) v, text);
            }
        }
        return null;
    }

    @Test
    public void pauseRecordsFromSetupAndResumeAfter30MinutesGoesToMain() throws Exception {
        AppHost host = new AppHost();
        harpsetup a = open(host, "C");
        host.top().pause();
        // Pausing records starter._from_setup as the place the app was left from.
        assertEquals(starter._from_setup, starter._fromcode);
        host.top().resume();
        host.idle(10);
        assertFalse(a.isFinishing());
        // A resume soon after the pause stays on the screen and starts nothing.
        assertNull(host.nextStarted());
        host.top().pause();
        // The pause time is moved 31 minutes back, past the half-hour limit, so the resume
        // restarts at main.
        harpsetup._pausetime -= 31 * 60000L; // 31 minutes away
        host.top().resume();
        host.idle(10);
        assertTrue(a.isFinishing());
        assertEquals(main.class.getName(), host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void resumeAfterAProcessRestartGoesToMain() throws Exception {
        AppHost host = new AppHost();
        host.giveHiddenValues();
        // Launched directly, the screen lacks the state kaipin would have set up, so it finishes
        // and starts main.
        harpsetup a = host.launch(harpsetup.class); // Android brings the screen back in a new process
        assertTrue(a.isFinishing());
        assertEquals(main.class.getName(), host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTuneTheHarpTypeDoesNotListFallsBackToItsFirstAndTheSpinnerMarksIt() throws Exception {
        AppHost host = new AppHost();
        harpsetup a = open(host, ""); // the tune stored on a first run, before any is chosen
        assertEquals("C", shown(a._lblspnharptune));
        assertEquals("C", saved("harptune.txt"));
        // The fallback also resets starter's tune index to 0, the first tune of "ha".
        assertEquals(0, starter._int32_s_harptuneindex);
        assertTrue(kaipin._flag_harptunechange);
        kaipin._flag_harptunechange = false;
        AppHost.click(a._lblspnharptune);
        host.idle(50);
        assertTrue(((TextView) a._scvlist.getPanel().GetView(0).getObject()).getText().toString().contains("\uf058"));
        AppHost.click(a._btnok); // the marked tune is kept
        // Confirming the tune that is already current does not raise the change flag again.
        assertFalse(kaipin._flag_harptunechange);
        assertEquals("C", starter._s_harptune);
    }
}
