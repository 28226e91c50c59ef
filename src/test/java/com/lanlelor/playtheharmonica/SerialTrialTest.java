package com.lanlelor.playtheharmonica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;

/** pid: the serial and the trial's time stamp (its file name, alphabet and key are given by AppHost). */
@RunWith(RobolectricTestRunner.class)
public class SerialTrialTest {
    static final long HOUR = DateTime.TicksPerHour;

    static long storedTime(BA ba) throws Exception {
        String json = jm.readEncryptedTextWithKey(ba, File.getDirInternal(), pid._file_time, pid._getserial(ba));
        return new JSONObject(json).getLong(pid._key_t);
    }

    /** DateTime.getNow is the real clock: the test moves the stored time instead of the clock. */
    static void storeTime(BA ba, long t) throws Exception {
        jm.writeEncryptedFileWithKey(ba, File.getDirInternal(), pid._file_time,
                new JSONObject().put(pid._key_t, t).toString(), pid._getserial(ba));
    }

    @Test
    public void serialIsTheSameOnEveryRunAndStoredEncrypted() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        assertFalse(pid._serialfileexists(ba));
        pid._writeserial(ba); // as starter's service_create does on the first run
        String serial = pid._getserial(ba);
        assertTrue(serial, serial.matches("#[A-Z]{7}"));
        assertFalse(AppHost.rawInternal(pid._xuliehao_wenjian).contains(serial.substring(1)));
        assertEquals(serial, jm.readEncryptedText(ba, File.getDirInternal(), pid._xuliehao_wenjian));
        ba = new AppHost().giveHiddenValues(); // the next run of the same install
        assertTrue(pid._serialfileexists(ba));
        assertEquals(serial, pid._getserial(ba));
    }

    @Test
    public void serialFollowsTheInstallTimeNotTheStoredText() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        pid._writeserial(ba);
        String serial = pid._getserial(ba);
        jm.writeEncryptedFile(ba, File.getDirInternal(), pid._xuliehao_wenjian, "#AAAAAAA");
        assertEquals(serial, pid._getserial(ba));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg)
                .firstInstallTime = 1_700_000_000_000L; // another install
        assertNotEquals(serial, pid._getserial(ba));
    }

    @Test
    public void trialPassesWhileTheClockMovesForwardAndFailsWhenSetBack() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        pid._writeserial(ba);
        long start = DateTime.getNow();
        assertTrue(pid._checktrial(ba)); // the first run stores the time
        assertTrue(storedTime(ba) >= start);
        storeTime(ba, start - HOUR); // the last run was an hour ago
        assertTrue(pid._checktrial(ba));
        assertTrue(storedTime(ba) >= start);
        long later = DateTime.getNow() + HOUR; // the clock was set back an hour since the last run
        storeTime(ba, later);
        assertFalse(pid._checktrial(ba));
        assertEquals(later, storedTime(ba));
    }

    @Test
    public void updateTimestampKeepsTheLaterTime() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        pid._writeserial(ba);
        long start = DateTime.getNow();
        pid._updatetimestamp(ba, start - HOUR); // no stamp yet: the clock is later
        assertTrue(storedTime(ba) >= start);
        pid._updatetimestamp(ba, start + 2 * HOUR);
        pid._updatetimestamp(ba, start + HOUR);
        assertEquals(start + 2 * HOUR, storedTime(ba));
    }
}
