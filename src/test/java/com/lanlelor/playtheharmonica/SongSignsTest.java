/*
 * Tests uskis song signs, each stored under a song and a sign kind with a text and a colour. Every
 * call to newProcess builds a fresh BA, so anything read after it comes back from the saved sign
 * file rather than from memory. Tests write signs, change or filter them, save, then start a new
 * process to check what survived.
 */
package com.lanlelor.playtheharmonica;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Song signs (uskis); the file name and keys are hidden and come from AppHost. */
@RunWith(RobolectricTestRunner.class)
public class SongSignsTest {
    /**
     * Writes the serial only when none is stored yet, so a second process in the same test reuses
     * the serial of the first, as a later run of the app would.
     */
    static BA newProcess() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        if (!pid._serialfileexists(ba)) {
            pid._writeserial(ba); // as starter's service_create does
        }
        return ba;
    }

    @Test
    public void signsArePutReadListedRemovedSavedAndLoaded() throws Exception {
        BA ba = newProcess();
        // The second put for s1 and fav replaces this one: text "Nice" and colour "#FF0000" are
        // read back.
        uskis.putSongSign(ba, "s1", "fav", "Old", "#111111");
        uskis.putSongSign(ba, "s1", "fav", "Nice", "#FF0000");
        uskis.putSongSign(ba, "s1", "hard", "Hard", "#0000FF");
        uskis.putSongSign(ba, "s2", "fav", "Fine", "#00FF00");
        uskis.putSongSign(ba, "s3", "hard", "Tough", "#000000");
        assertEquals("Nice", uskis.getSongSignText(ba, "s1", "fav"));
        assertEquals("#FF0000", uskis.getSongSignColor(ba, "s1", "fav"));
        // Only s1 and s2 carry a fav sign, so the list has 2 entries.
        assertEquals(2, uskis.getSongSignsWith(ba, "fav").getSize());
        uskis.removeSignEntry(ba, "s1", "hard");
        uskis.removeSongSign(ba, "s2");
        uskis.saveSongSignFile(ba);
        // The saved file does not hold the sign text as plain text.
        assertFalse(AppHost.rawInternal(uskis._song_sign_file).contains("Nice"));

        // A new process reads the file, showing that the removal of s1's hard sign and of all of
        // s2 was saved.
        ba = newProcess();
        assertEquals("Nice", uskis.getSongSignText(ba, "s1", "fav"));
        assertEquals("#000000", uskis.getSongSignColor(ba, "s3", "hard"));
        // A missing sign reads back as BA's string form of Null, for both text and colour.
        String none = BA.ObjectToString(Common.Null);
        assertEquals(none, uskis.getSongSignText(ba, "s1", "hard"));
        assertEquals(none, uskis.getSongSignColor(ba, "s2", "fav"));
    }

    // Only songs of the list keep their signs, and the file is saved when some were dropped; an empty list changes nothing.
    @Test
    public void signsAreFilteredAgainstTheSongList() throws Exception {
        BA ba = newProcess();
        for (String song : new String[]{"s1", "s2", "s3"}) {
            uskis.putSongSign(ba, song, "fav", "T" + song, "#FFFFFF");
        }
        // An empty song list is skipped: all 3 fav signs remain.
        uskis.filterSongSigns(ba, Common.ArrayToList(new Object[0]));
        assertEquals(3, uskis.getSongSignsWith(ba, "fav").getSize());
        // s2 is dropped and s9, which has no signs, adds nothing; no explicit save follows, so the
        // next process sees the filter's own save.
        uskis.filterSongSigns(ba, Common.ArrayToList(new Object[]{"s1", "s3", "s9"}));

        ba = newProcess();
        assertEquals(2, uskis.getSongSignMap(ba).getSize());
        assertEquals("Ts3", uskis.getSongSignText(ba, "s3", "fav"));
        assertFalse(uskis.getSongSignMap(ba).ContainsKey("s2"));
    }
}
