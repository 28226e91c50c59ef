/*
 * Checks that jn's song and reward counters are kept in encrypted files and read back, that a
 * negative song count is reset, where _limit_max switches to its limit text, and that jm's
 * encrypted text opens only with its key. Each test begins from a fresh process through AppHost.
 * The counter files are encrypted with a key built from the serial and the install time code, so
 * the serial has to be written before any counter is read.
 */
package com.lanlelor.playtheharmonica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.security.GeneralSecurityException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/** jn's song and reward counters, _limit_max; jm's encrypted text. */
@RunWith(RobolectricTestRunner.class)
public class CountersTest {
    /**
     * Gives the counters their own file names and writes the serial first, because the serial is
     * part of the key the counters are encrypted with.
     */
    static BA start() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        jn._file_song_m = "cnt_songs.dat"; // hidden counter files, given by the test
        jn._file_reward_m = "cnt_rewards.dat";
        pid._writeserial(ba); // as starter's service_create does
        return ba;
    }

    @Test
    public void songAndRewardCountsAreStoredEncryptedAndReadBack() throws Exception {
        BA ba = start();
        assertEquals(0, jn._getsongcount(ba)); // none yet: made with 0
        assertEquals(0, jn._getrewardcount(ba));
        jn._savesongcount(ba, 12);
        jn._saverewardcount(ba, 3);
        assertEquals(12, jn._getsongcount(ba));
        assertEquals(3, jn._getrewardcount(ba));
        // Building the same key and decrypting the file directly shows that the counter is stored
        // as JSON under "num" with that key.
        String key = pid._getserial(ba) + jn._getinstalltimecode(ba);
        assertEquals(12, new JSONObject(jm.readEncryptedTextWithKey(ba, File.getDirInternal(), "cnt_songs.dat", key)).getInt("num"));
        assertFalse(AppHost.rawInternal("cnt_songs.dat").contains("num"));
    }

    @Test
    public void negativeSongCountIsResetToZero() throws Exception {
        BA ba = start();
        String key = pid._getserial(ba) + jn._getinstalltimecode(ba);
        // Writes a negative count straight into the file, past _savesongcount, with the same key
        // the counters use.
        jm.writeEncryptedFileWithKey(ba, File.getDirInternal(), "cnt_songs.dat", "{\"num\":-4}", key);
        assertEquals(0, jn._getsongcount(ba));
        // The reset to 0 is also written back to the file, not only returned.
        assertEquals(0, new JSONObject(jm.readEncryptedTextWithKey(ba, File.getDirInternal(), "cnt_songs.dat", key)).getInt("num"));
    }

    @Test
    public void limitMaxShowsTheLimitTextAbove9999() throws Exception {
        BA ba = start();
        jn._maxlimittext = "9999+"; // hidden, given by the test
        // 9999 is still shown as a number; from 10000 on, the limit text is shown instead.
        assertEquals("9999", jn._limit_max(ba, 9999));
        assertEquals("9999+", jn._limit_max(ba, 10000));
    }

    @Test
    public void encryptedTextIsReadBackOnlyWithItsKey() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        String dir = File.getDirInternal();
        jm.writeEncryptedFileWithKey(ba, dir, "cnt_text.dat", "höhe 7", "k-one");
        assertEquals("höhe 7", jm.readEncryptedTextWithKey(ba, dir, "cnt_text.dat", "k-one"));
        // The raw check looks only for the ASCII tail "he 7", so it does not depend on how the
        // non-ASCII character is encoded.
        assertFalse(AppHost.rawInternal("cnt_text.dat").contains("he 7"));
        String other;
        // A wrong key may either throw GeneralSecurityException or give other text; both count as
        // not reading it back.
        try {
            other = jm.readEncryptedTextWithKey(ba, dir, "cnt_text.dat", "k-two");
        } catch (GeneralSecurityException e) {
            other = null;
        }
        assertNotEquals("höhe 7", other);
        jm.writeEncryptedFile(ba, dir, "cnt_app.dat", "app text"); // the module's own key (given by AppHost)
        // writeEncryptedFile uses jm.encryptionKey, which giveHiddenValues set to TestAssets.KEY,
        // so the file decrypts with that key given explicitly.
        assertEquals("app text", jm.readEncryptedTextWithKey(ba, dir, "cnt_app.dat", TestAssets.KEY));
        assertEquals("app text", jm.readEncryptedText(ba, dir, "cnt_app.dat"));
    }
}
