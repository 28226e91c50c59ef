/*
 * Drives the instrument picker screen, harpinstrument, under Robolectric. open() starts a fresh
 * process with the test's asset names, a stored instrument number and the licence's ad-free time,
 * then launches the screen as if kaipin had opened it. Grid cells are found by the tag on each
 * cell's first child, and taps are raised as events through the activity's BA. MediaPlayer is
 * shadowed so that every source reports a duration, and file descriptors become comparable
 * strings. The tests cover the grid, picking an instrument, MIDI previews with patched program
 * bytes, pausing and saving, and leaving to kaipin or to main.
 */
package com.lanlelor.playtheharmonica;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;

@RunWith(RobolectricTestRunner.class)
public class HarpInstrumentTest {
    /**
     * The name colour of the chosen instrument; every other name is white.
     */
    static final int GOLD = Color.rgb(255, 215, 0);
    static final String TUNE = "happy_birthday1.mid";
    /**
     * Both fields are set by open(), or directly by tests that skip it.
     */
    AppHost host;
    harpinstrument a;

    /** Opens the screen as kaipin does, with the test's instrument list (0..28, 127, 128) and the stored instrument. */
    void open(String stored, long adsTime) throws Exception {
        // A new AppHost clears the static state that Robolectric keeps between tests.
        host = new AppHost();
        host.giveHiddenValues();
        jn._file_instrumentlist_m = "hi_instrumentlist.json"; // hidden asset names, given by the test
        jn._file_midiinstrument_m = "hi_instrumentnames.json";
        // The screen reads the chosen instrument from this file as text, so "12" and "012" both
        // mean instrument 12.
        File.WriteString(File.getDirInternal(), "instrumentnum.txt", stored);
        // open(String) passes Long.MAX_VALUE so no exit ad is due; the exit-ad test passes 0.
        qx._ads_time = adsTime; // the licence's ad-free time
        starter._fromcode = starter._from_kaipin; // as kaipin's pause leaves it when it opens this screen
        // Every media source reports 60000 ms and is prepared with no delay, so previews reach
        // STARTED while the looper idles.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Turns file descriptors into "fd@offset" strings, so the asset's data source can be
        // compared by value.
        DataSource.setFileDescriptorTransform((fd, offset) -> "fd@" + offset);
        a = host.launch(harpinstrument.class);
    }

    /**
     * The extra 500 ms of looper time lets the grid, the scroll and the toast finish before
     * assertions run.
     */
    void open(String stored) throws Exception {
        open(stored, Long.MAX_VALUE);
        host.idle(500);
    }

    /**
     * Cells are the grid panel's children; child 0 is the tapped label with the tag, child 1 the
     * picture, child 2 the name.
     */
    ViewGroup cell(String tag) {
        ViewGroup grid = (ViewGroup) a._scvselect.getPanel().getObject();
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup c = (ViewGroup) grid.getChildAt(i);
            if (tag.equals(c.getChildAt(0).getTag())) {
                return c;
            }
        }
        throw new AssertionError("no instrument " + tag);
    }

    int nameColor(String tag) {
        return ((TextView) cell(tag).getChildAt(2)).getCurrentTextColor();
    }

    Bitmap picture(String tag) {
        return ((BitmapDrawable) ((ImageView) cell(tag).getChildAt(1)).getDrawable()).getBitmap();
    }

    /** The instrument labels' event name is hidden (""), so a tap can't reach the subs: raised as the runtime would. */
    void tap(String event, String tag) {
        // raiseEvent2 with the label as sender reaches the sub the way a real tap would; the 10 ms
        // idle runs what the sub posts.
        harpinstrument.mostCurrent.activityBA.raiseEvent2(cell(tag).getChildAt(0), false, event, false);
        host.idle(10);
    }

    ShadowMediaPlayer player() {
        return shadowOf(mdp.player.getObject());
    }

    /**
     * Only ACTION_DOWN is sent, and that is enough for the screen's back handling.
     */
    void back() {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.idle(10);
    }

    /**
     * Takes the next started intent and also requires that this screen is finishing, so leaving
     * means both.
     */
    void assertStarted(Class<?> cls) {
        Intent in = host.nextStarted();
        assertEquals(cls.getName(), in.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void openBuildsTheGridWithTheCurrentInstrumentHighlightedAndScrolledTo() throws Exception {
        open("12");
        // 29 instruments (0..28) plus 127 and 128 give 31 cells.
        assertEquals(31, ((ViewGroup) a._scvselect.getPanel().getObject()).getChildCount());
        assertEquals(" Piano ", ((TextView) cell("0").getChildAt(2)).getText().toString());
        // A name is padded with a space on each side; instrument 12 is shown as "Sound" and its
        // number on two lines.
        assertEquals(" Sound \n 12 ", ((TextView) cell("12").getChildAt(2)).getText().toString());
        assertEquals(GOLD, nameColor("12"));
        assertEquals(Color.WHITE, nameColor("11"));
        assertEquals(0xFFFFD700, picture("12").getPixel(20, 20)); // hi_sound_sel.png
        assertEquals(0xFF3366CC, picture("11").getPixel(20, 20)); // hi_sound.png
        // The chosen cell is scrolled to 6 dip below the top of the view; the next check rules out
        // a cell that is already at the top.
        assertEquals(cell("12").getTop() - Common.DipToCurrent(6), a._scvselect.getScrollPosition());
        assertTrue(a._scvselect.getScrollPosition() > 0);
        assertFalse(a._pnlmask.getVisible());
        assertEquals("Sounds", a._lblinstrument.getText());
        assertEquals("Instrument: Sound 12\nLong click to hear it", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapPicksTheInstrument() throws Exception {
        open("12");
        tap("lbl_click", "3");
        assertEquals(3, starter._music_instrumentno);
        assertEquals(GOLD, nameColor("3"));
        assertEquals(Color.WHITE, nameColor("12"));
    }

    @Test
    public void onlyTagsFrom0To127AreInstruments() throws Exception {
        open("12");
        // 128 is outside 0..127, so neither a tap nor a long tap changes the choice, the highlight
        // or the player.
        tap("lbl_click", "128");
        tap("lbl_longclick", "128");
        assertEquals(12, starter._music_instrumentno);
        assertEquals(Color.WHITE, nameColor("128"));
        assertNull(player().getDataSource());
        tap("lbl_click", "127");
        assertEquals(127, starter._music_instrumentno);
    }

    @Test
    public void longTapPreviewsTheTuneWithThatInstrument() throws Exception {
        open("12");
        tap("lbl_longclick", "5");
        String cache = File.getDirInternalCache();
        // A preview with instrument 5 plays a copy in the internal cache, named after the tune
        // with "_5" added.
        assertEquals(DataSource.toDataSource(File.Combine(cache, "happy_birthday1_5.mid")), player().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        byte[] tune = File.ReadBytes(File.getDirAssets(), TUNE), copy = File.ReadBytes(cache, "happy_birthday1_5.mid");
        // Only the two program bytes differ: once they are set back to 0, the copy equals the
        // asset byte for byte.
        assertEquals(5, copy[57]);
        assertEquals(5, copy[4909]);
        copy[57] = copy[4909] = 0;
        assertArrayEquals(tune, copy);

        tap("lbl_longclick", "0"); // instrument 0 plays the asset itself
        try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(TUNE)) {
            assertEquals(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()),
                    player().getDataSource());
        }
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        assertFalse(File.Exists(cache, "happy_birthday1_0.mid"));
        // A preview does not change the chosen instrument.
        assertEquals(12, starter._music_instrumentno);
    }

    /** The bytes the preview patches are the program numbers (0) of the two tracks' program changes. */
    @Test
    public void thePatchedBytesAreTheTracksProgramNumbers() throws Exception {
        byte[] t = File.ReadBytes(File.getDirAssets(), TUNE);
        assertEquals("MThd", new String(t, 0, 4, "US-ASCII"));
        assertEquals(1, t[9]); // format 1
        assertEquals(2, t[11]); // two tracks
        assertEquals("MTrk", new String(t, 14, 4, "US-ASCII"));
        // The first track's data starts at 22 (the 14-byte header, "MTrk" and a 4-byte length),
        // and its big-endian length, read at bytes 18..21, gives where the second track starts.
        int second = 22 + ((t[18] & 0xff) << 24 | (t[19] & 0xff) << 16 | (t[20] & 0xff) << 8 | t[21] & 0xff);
        assertEquals("MTrk", new String(t, second, 4, "US-ASCII"));
        // One patched byte lies in each track.
        assertTrue(22 < 57 && 57 < second && second < 4909);
        // A status byte with high nibble 0xC0 is a program change, so the byte after it is the
        // program number.
        assertEquals(0xC0, t[56] & 0xF0);
        assertEquals(0xC0, t[4908] & 0xF0);
        assertEquals(0, t[57]);
        assertEquals(0, t[4909]);
    }

    @Test
    public void anyTapOrBackPausesThePreview() throws Exception {
        open("12");
        tap("lbl_longclick", "5");
        // A short tap during a preview pauses the player, and so does back.
        tap("lbl_click", "7");
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());
        tap("lbl_longclick", "5");
        back();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());
    }

    @Test
    public void pauseSavesAChangedInstrument() throws Exception {
        // The stored "012" is read as 12; the file keeps its leading zero after pause, which shows
        // that an unchanged choice is not written.
        open("012");
        host.top().pause();
        assertEquals("012", File.ReadString(File.getDirInternal(), "instrumentnum.txt")); // unchanged: not written
        // Pause records this screen as where the user came from.
        assertEquals(starter._from_instr, starter._fromcode);
        host.top().resume();
        host.idle(500);
        tap("lbl_click", "3");
        host.top().pause();
        assertEquals("3", File.ReadString(File.getDirInternal(), "instrumentnum.txt"));
    }

    @Test
    public void lblreturnLeavesToKaipin() throws Exception {
        open("12");
        AppHost.click(a._lblreturn);
        host.idle(10);
        assertStarted(kaipin.class);
    }

    @Test
    public void backShowsTheDueExitAdThenLeavesToKaipinWhenItCloses() throws Exception {
        // With an ad-free time of 0, the exit ad is due.
        open("12", 0);
        harpinstrument._create_time -= 1500; // a slow start: the ad arrives too late to be shown on entry
        host.idle(500);
        assertEquals(1, harpinstrument._interad_stage);
        back();
        ViewGroup content = a.findViewById(android.R.id.content);
        // The ad view is the last child added to the content view; its first child is the label
        // and its second is the close button.
        ViewGroup ad = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals("AD", ((TextView) ad.getChildAt(0)).getText().toString());
        // While the ad shows, the screen stays open and starts nothing.
        assertFalse(a.isFinishing());
        assertNull(host.nextStarted());
        ad.getChildAt(1).performClick(); // the ad's close button
        host.idle(10);
        // Sleeping lets real time pass, which idling the looper alone does not.
        Thread.sleep(150); // the screen is left once 100 ms have passed since the ad closed
        host.idle(300);
        assertStarted(kaipin.class);
    }

    @Test
    public void resumeAfterARestartGoesToMain() throws Exception {
        host = new AppHost();
        host.giveHiddenValues(); // a new process: starter._fromcode is _from_starter
        // Launched without open(), the screen sends the user to main.
        a = host.launch(harpinstrument.class);
        assertStarted(main.class);
    }

    @Test
    public void resumeAfter30MinutesAwayGoesToMain() throws Exception {
        open("12");
        host.top().pause();
        // Moving the pause time back stands in for time away.
        harpinstrument._pausetime -= 29 * DateTime.TicksPerMinute; // as if paused 29 minutes ago
        host.top().resume();
        host.idle(10);
        // 29 minutes away keeps the screen open; the second pause sets a new pause time, which is
        // then moved back 30 minutes, and that is enough to go to main.
        assertNull(host.nextStarted());
        host.top().pause();
        harpinstrument._pausetime -= 30 * DateTime.TicksPerMinute; // as if paused 30 minutes ago
        host.top().resume();
        host.idle(10);
        assertStarted(main.class);
    }
}
