/*
 * Tests zwmodule: the settings files' write, exists and read methods, the song group list, sst
 * maps built from the song map zw_songmap.json in the test assets, the song files and their index,
 * and string, number and harmonica-hole helpers. Many methods are reached by name through
 * AppHost.call, so a renamed method makes the first test fail. Each test starts from a fresh BA
 * given by AppHost.
 */
package com.lanlelor.playtheharmonica;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** zwmodule; the hidden file names and keys come from AppHost. */
@RunWith(RobolectricTestRunner.class)
public class ZwModuleTest {
    // Each setting's write, exists and read name the same file.
    @Test
    public void settingsFilesAreWrittenAndReadBack() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        // Set before the loop because rootfile3's write, exists and read all use this name.
        zwmodule._rootfile3 = "zw_root3.txt"; // hidden file name, given by the test
        for (String s : ("rootfile rootfile2 rootfile3 harptunefile harptypefile harphtsyfile harphttpfile instrumentnumfile"
                + " languagefile hpmsfile smmdfile").split(" ")) {
            // Root files use "_isrootdirexists" plus what follows "rootfile" (8 letters):
            // "rootfile" gives "_isrootdirexists", "rootfile2" gives "_isrootdirexists2".
            String exists = s.startsWith("root") ? "_isrootdirexists" + s.substring(8) : "_is" + s + "exists";
            // Nothing is stored yet in a fresh process, so each file must be missing before its
            // write.
            assertEquals(s, false, AppHost.call(zwmodule.class, exists, ba));
            AppHost.call(zwmodule.class, "_write" + s, ba, "value of " + s);
            assertEquals(true, AppHost.call(zwmodule.class, exists, ba));
            assertEquals("value of " + s, AppHost.call(zwmodule.class, "_read" + s, ba));
        }
        // Reading the missing thole file creates it with 1 and returns that.
        assertEquals(1, zwmodule._readtholefile(ba)); // made with 1 when missing
        assertTrue(zwmodule._istholefileexists(ba));
        // A negative value is stored and read back unchanged.
        zwmodule._writetholefile(ba, -3);
        assertEquals(-3, zwmodule._readtholefile(ba));
    }

    @Test
    public void songGroupListIsBuiltSavedAndRead() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        Map sst = zwmodule._readassetjsonfile(ba, "zw_songmap.json");
        Map gst = zwmodule._newgstmap(ba);
        // Two groups built from the same sst map: one in the internal dir, one at an outside path.
        zwmodule._addgroup(ba, gst, sst, "zw_a.sst", File.getDirInternal());
        zwmodule._addgroup(ba, gst, sst, "zw_b.sst", "/sdcard/songs");
        // Adding groups only changes the map; the file is written by savesonggrouplist.
        assertFalse(zwmodule._issonggrouplistfileexists(ba));
        zwmodule._savesonggrouplist(ba, gst);

        List groups = zwmodule._getgrouplist(ba, zwmodule._readsonggrouplist(ba));
        assertEquals(2, groups.getSize());
        Map.MyMap second = (Map.MyMap) groups.Get(1);
        // The second group keeps its path, its value 1 and its language map of labels.
        assertEquals("/sdcard/songs|1|{en=Made-up songs}", second.get("filepath") + "|" + second.get("value") + "|" + second.get("grouplabel"));
        assertEquals("", ((Map.MyMap) groups.Get(0)).get("filepath")); // the internal dir is kept as ""
        // Lookup by file name: zw_b.sst is listed, zw_c.sst is not.
        assertTrue(zwmodule._isfilenameinlist(ba, "zw_b.sst", groups) && !zwmodule._isfilenameinlist(ba, "zw_c.sst", groups));
    }

    // An sst lists the type-0 songs of a song map in the given language; songs are appended by abc name and removed by name.
    @Test
    public void sstIsBuiltAppendedFilteredAndChecked() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        Map songs = zwmodule._readassetjsonfile(ba, "zw_songmap.json");
        // Built for "en"; song files come out in the song map's order.
        Map sst = zwmodule._buildsstmap(ba, songs, "en");
        List names = zwmodule._getsongfilenames(ba, sst);
        assertEquals(Arrays.asList("zw_a.abc", "zw_b.abc"), names.getObject());
        // Each song entry carries value, filename, filepath, title, author and tune.
        assertEquals("{value=1, filename=zw_a.abc, filepath=., title=Song A, author=Nobody, tune=C}",
                ((java.util.List<?>) sst.Get("songlist")).get(0).toString());

        List all = zwmodule._getabcfilenames(ba, songs);
        // zw_c is in the song map but not in the sst, because it is not type 0.
        assertEquals(Arrays.asList("zw_c.abc"), zwmodule._getsongnotinsst_insongm_abcfilenamelist(ba, names, all).getObject());
        names.Add("zw_x.abc");
        // zw_x was only added to the sst's name list, so it is the one missing from the song map.
        assertEquals(Arrays.asList("zw_x.abc"), zwmodule._getsonginsst_notinsongm_abcfilenamelist(ba, names, all).getObject());

        Map fresh = zwmodule._newsstmap(ba);
        // Only zw_b is appended: zw_c, not type 0, is left out as in a built sst.
        zwmodule._appendsongsbyabcfilename(ba, fresh, songs, Common.ArrayToList(new Object[]{"zw_b.abc", "zw_c.abc"}), "en");
        assertEquals(Arrays.asList("zw_b.abc"), zwmodule._getsongfilenames(ba, fresh).getObject());
        // Removing zw_a by name leaves zw_b alone in the sst.
        zwmodule._removesongsinlist(ba, sst, Common.ArrayToList(new Object[]{"zw_a.abc"}));
        assertEquals(Arrays.asList("zw_b.abc"), zwmodule._getsongfilenames(ba, sst).getObject());

        // the saved sst holds every song of the map only while none is missing from it
        zwmodule._writejsonfile(ba, zwmodule._buildsstmap(ba, songs, "en"), "zw_built.sst");
        // The song map names the saved sst, which issstcontainsallsongs then reads.
        songs.Put("sstfilename", "zw_built.sst");
        assertFalse(zwmodule._issstcontainsallsongs(ba, songs)); // zw_c is not type 0
        ((java.util.List<?>) songs.Get("songlist")).remove(2);
        assertTrue(zwmodule._issstcontainsallsongs(ba, songs));
    }

    // The index marks each abc file 0 until its song files are written, then 1; changed or missing files are rewritten.
    @Test
    public void songFilesAreWrittenAndTheIndexKept() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        Map songs = zwmodule._readassetjsonfile(ba, "zw_songmap.json");
        String dir = File.getDirInternal();
        // Builds the index file with 0 for every abc file in the song map.
        zwmodule._updatesstsonglist(ba, songs);
        assertEquals("{\"zw_a.abc\":0,\"zw_b.abc\":0,\"zw_c.abc\":0}", File.ReadString(dir, "zw_songs.idx"));
        zwmodule._writemissingsongfiles(ba, songs, dir);
        // Expected bytes of zw_a's abc and mid files, written from the song map.
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0, 0, 0, 2}, File.ReadBytes(dir, "zw_a.abc"));
        assertArrayEquals(new byte[]{77, 84, 104, 100}, File.ReadBytes(dir, "zw_a.mid"));
        // zw_c is not written and keeps 0 in the index.
        assertFalse(File.Exists(dir, "zw_c.abc"));
        assertEquals("{\"zw_a.abc\":1,\"zw_b.abc\":1,\"zw_c.abc\":0}", File.ReadString(dir, "zw_songs.idx"));
        new java.io.File(dir, "zw_b.abc").delete();
        zwmodule._writemissingsongfiles(ba, songs, dir); // marked as written: not again
        // zw_b is marked 1, so writemissingsongfiles skips it even though its file is gone.
        assertFalse(File.Exists(dir, "zw_b.abc"));
        ((Map.MyMap) ((java.util.List<?>) songs.Get("songlist")).get(2)).put("abcfilename", "zw_d.abc");
        zwmodule._updatesstsonglist(ba, songs);
        assertEquals("{\"zw_a.abc\":1,\"zw_b.abc\":1,\"zw_c.abc\":0,\"zw_d.abc\":0}", File.ReadString(dir, "zw_songs.idx"));

        File.WriteBytes(dir, "zw_a.abc", new byte[]{0, 0, 0, 3}); // changed: the same sum, another size
        File.WriteBytes(dir, "zw_a.mid", new byte[]{77, 84, 104, 101}); // changed: the same size, another sum
        // An old modification time lets the test tell whether this unchanged file gets rewritten.
        new java.io.File(dir, "zw_b.mid").setLastModified(1000000L);
        // Both changed files of zw_a are restored, and zw_b.abc, deleted earlier, is written
        // again.
        zwmodule._writechangedsongfiles(ba, songs);
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0, 0, 0, 2}, File.ReadBytes(dir, "zw_a.abc"));
        assertArrayEquals(new byte[]{77, 84, 104, 100}, File.ReadBytes(dir, "zw_a.mid"));
        assertArrayEquals(new byte[]{0, 0, 0, 5}, File.ReadBytes(dir, "zw_b.abc"));
        assertEquals(1000000L, new java.io.File(dir, "zw_b.mid").lastModified()); // unchanged: left alone
    }

    @Test
    public void helpersAndHoleNotes() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        // A leading "+" is accepted: "+7" gives 7.
        assertEquals("1203|-45|7", zwmodule._string_2_int(ba, "1203") + "|" + zwmodule._string_2_int(ba, "-45") + "|" + zwmodule._string_2_int(ba, "+7"));
        assertEquals(0xFF3366CC, zwmodule._stringhex_2_rgb(ba, "FF3366CC"));
        // The alpha byte is kept: "7F00FF00" gives 0x7F00FF00.
        assertEquals(0x7F00FF00, zwmodule._stringhex_2_rgb(ba, "7F00FF00"));
        // lines split at CR and LF; empty lines are left out
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(zwmodule._splitlines(ba, "a\r\nb\n\nc\n")));
        // A leading line break gives no empty first line.
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(zwmodule._splitlines(ba, "\na\nb")));
        assertEquals(Arrays.asList("ab", "c"), Arrays.asList(zwmodule._splitlines(ba, "ab\nc")));
        assertEquals(Arrays.asList("abc"), Arrays.asList(zwmodule._splitlines(ba, "\nabc")));
        // A trailing CR is dropped like a trailing LF.
        assertEquals(Arrays.asList("abc"), Arrays.asList(zwmodule._splitlines(ba, "abc\r")));
        // longs compare as Java does, over the whole range (parts of 10^8)
        long[] values = {0, -5, -100000005, 1700000000000L, 1700000000001L, 300000000000000001L, 305000000000000000L,
                304995705032704000L, Long.MAX_VALUE, Long.MIN_VALUE + 1};
        // Every pair of values is checked in both orders and against itself; for 0 vs −5 the
        // expected text is "truefalsefalse".
        for (long a : values) {
            for (long b : values) {
                assertEquals(a + " vs " + b, "" + (a > b) + (a < b) + (a == b), "" + zwmodule._islonggreater(ba, a, b)
                        + zwmodule._islongless(ba, a, b) + zwmodule._islongequal(ba, a, b));
            }
        }
        // hole notes and labels (the labels' texts are hidden)
        List notes24 = zwmodule._getholenotes(ba, 24), notes28 = zwmodule._getholenotes(ba, 28);
        // A 24-hole harmonica has 24 notes, from "__5" at index 0 to "^7" at index 23.
        assertEquals(24, notes24.getSize());
        assertEquals("__5 _2 1 ^7", notes24.Get(0) + " " + notes24.Get(1) + " " + notes24.Get(8) + " " + notes24.Get(23));
        assertEquals(28, notes28.getSize());
        assertEquals("__3 ^7", notes28.Get(0) + " " + notes28.Get(27));
        // A hole count with no table, such as 10, gives an empty list.
        assertEquals(0, zwmodule._getholenotes(ba, 10).getSize());
        for (int holes : new int[]{24, 28}) {
            // The two label lists for a hole count have together twice as many entries as holes.
            assertEquals(2 * holes, zwmodule._getholelabels(ba, holes).getSize() + zwmodule._getholelabels2(ba, holes).getSize());
        }
    }
}
