/*
 * Tests the starter service: creation loads settings files written through zwmodule and makes the
 * serial, start asks an NTP server through sntp and hands its time to pid's time stamp, and an
 * uncaught exception goes through the application_error sub before the previous default handler.
 * createAndStart mimics Android's create then start; idleUntil and nothingWaits wait for the NTP
 * answer, which arrives on its own thread. Settings are written before the service is created,
 * because creation is where they are read.
 */
package com.lanlelor.playtheharmonica;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;

import ntp.NtpResponder;

/** The starter service: settings and serial at creation, the NTP time at start (the reward ad's load and events: KaipinTest). */
@RunWith(RobolectricTestRunner.class)
public class StarterTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    static final long DAY = 24L * 3600 * 1000;

    /** Android creates the starter service, then starts it. */
    static void createAndStart() {
        // An explicit intent naming starter, as the system would use to start it.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), starter.class);
        // startCommand takes flags 0 and start id 1.
        Robolectric.buildService(starter.class, in).create().startCommand(0, 1);
    }

    /** Runs the main looper until done (the NTP query answers on its own thread). */
    static void idleUntil(AppHost host, BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms looper time plus 10 ms real sleep, about 10 s of real time,
        // since the NTP thread runs on the real clock and not on the looper's.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            host.idle(10);
            Thread.sleep(10);
        }
        // A timeout fails the test instead of letting it go on with an unfinished query.
        assertTrue("waited too long", done.getAsBoolean());
    }

    static boolean nothingWaits() {
        try {
            // Reads BA's static field "waits" by reflection; an empty list means no wait is still
            // pending.
            return ((List<?>) AppHost.get(BA.class, "waits")).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void serviceCreateLoadsTheStoredSettingsAndMakesTheSerial() throws Exception {
        AppHost host = new AppHost();
        BA ba = host.giveHiddenValues();
        // Stored values that appear in the test assets' lists, so each is expected to be loaded as
        // is.
        zwmodule._writesmmdfile(ba, "ee");
        zwmodule._writehpmsfile(ba, "aa");
        zwmodule._writeharphttpfile(ba, "bb");
        zwmodule._writeharphtsyfile(ba, "dd");
        zwmodule._writerootfile(ba, "FFCC3333");
        zwmodule._writerootfile2(ba, "FF33AACC");
        zwmodule._writeinstrumentnumfile(ba, "23");

        createAndStart();

        assertArrayEquals(new String[] {"cn", "en"}, starter._s_languagename);
        assertEquals("Harp B", starter._s_harptypelabel[1]);
        assertEquals("OK", starter._lang_text.Get("ok"));
        // "ee" is found at index 4 of the mode list, whose label there is "Mode E".
        assertEquals(4, starter._int32_s_harpsamemodeidindex);
        assertEquals("Mode E", starter._s_harpsamemodelabel[4]);
        assertEquals("aa", starter._s_harpmusictypeid);
        assertEquals(0, starter._int32_s_harpmusictypeidindex);
        assertEquals(1, starter._int32_s_harphinttypeidindex);
        assertEquals(3, starter._int32_s_harphintstyleidindex);
        assertEquals(1, starter._int32_blowcolorindex);
        // The stored hex text "FFCC3333" becomes the ARGB int 0xFFCC3333.
        assertEquals(0xFFCC3333, starter._blow_rgb);
        assertEquals(2, starter._int32_drawcolorindex);
        assertEquals(0xFF33AACC, starter._draw_rgb);
        assertEquals("Test Flute", harpinstrument._instrumentnames.Get("75"));
        assertEquals(2, harpinstrument._instrumentitems.getSize());
        assertEquals(23, starter._music_instrumentno);
        // Service creation wrote the serial; it is read back decrypted and must match pid's own
        // answer.
        String serial = jm.readEncryptedText(ba, Common.File.getDirInternal(), pid._xuliehao_wenjian);
        assertTrue(serial, serial.matches("#[A-Z]{7}"));
        assertEquals(pid._getserial(ba), serial);
    }

    // Stored values that the lists no longer hold fall back to a listed one and are stored again.
    @Test
    public void unlistedStoredSettingsFallBack() throws Exception {
        AppHost host = new AppHost();
        BA ba = host.giveHiddenValues();
        // Each value here is missing from its list, so creation has to replace it.
        zwmodule._writesmmdfile(ba, "zz");
        zwmodule._writehpmsfile(ba, "bb");
        zwmodule._writeharphttpfile(ba, "dd");
        zwmodule._writeharphtsyfile(ba, "ff");
        zwmodule._writerootfile(ba, "FF000000");
        zwmodule._writerootfile2(ba, "FF000000");
        zwmodule._writeinstrumentnumfile(ba, "99");

        createAndStart();

        // "zz" was replaced by "cc", written back to the file, and its list index, 2, is kept in
        // starter.
        assertEquals("cc", zwmodule._readsmmdfile(ba));
        assertEquals(2, starter._int32_s_harpsamemodeidindex);
        assertEquals("cc", zwmodule._readhpmsfile(ba));
        assertEquals("aa", zwmodule._readharphttpfile(ba));
        assertEquals("aa", zwmodule._readharphtsyfile(ba));
        // blow falls back to the first colour, draw to the second
        assertEquals("FF3366CC", zwmodule._readrootfile(ba));
        // The fallback colour is used both in the file and in the loaded int.
        assertEquals(0xFF3366CC, starter._blow_rgb);
        assertEquals("FF9933CC", zwmodule._readrootfile2(ba));
        assertEquals(1, starter._int32_drawcolorindex);
        // an unlisted instrument takes the list's first
        assertEquals(23, starter._music_instrumentno);
    }

    @Test
    public void serviceStartHandsTheServerTimeToTheTimeStamp() throws Exception {
        AppHost host = new AppHost();
        BA ba = host.giveHiddenValues();
        // A day ahead of the local clock, so the stored stamp shows that the server time was used.
        long serverTime = System.currentTimeMillis() + DAY;
        try (NtpResponder ntp = new NtpResponder(serverTime)) {
            // Points sntp at the local responder through a system property, read when the query
            // runs.
            System.setProperty(sntp.SERVER_SETTING, ntp.address());
            createAndStart();
            idleUntil(host, StarterTest::nothingWaits);
            // Exactly one query reached the responder.
            assertEquals(1, ntp.answered());
        }
        // A delta of 60,000 ms allows for time spent between building the answer and storing it.
        assertEquals(serverTime, SerialTrialTest.storedTime(ba), 60000); // a day from the local clock; room for a slow machine
    }

    @Test
    public void ntpFailureLeavesTheTimeStampAlone() throws Exception {
        AppHost host = new AppHost(); // sntp points at a port of this machine where nothing answers
        BA ba = host.giveHiddenValues();
        // Only created, so the serial exists before a stamp is written, but no NTP query has been
        // made yet.
        ServiceController<starter> service = Robolectric.buildService(starter.class).create(); // makes the serial
        // With 0 as the new time, the stamp written is the local clock's, as the later of the two.
        pid._updatetimestamp(ba, 0); // a stamp of the local clock, written before the start
        long stamp = SerialTrialTest.storedTime(ba);

        // Starting now triggers the NTP query, which gets no answer.
        service.startCommand(0, 1);
        idleUntil(host, StarterTest::nothingWaits);

        // The failed query leaves the stamp exactly as it was.
        assertEquals(stamp, SerialTrialTest.storedTime(ba));
    }

    /**
     * What the recording sub saw last, and whether it should answer False; answerFalse is reset in
     * the finally block of the test that sets it.
     */
    static Throwable seenError;
    static String seenTrace;
    static boolean answerFalse;

    /** Records what the runtime raises as application_error; answers as starter's sub does, or False when told. */
    public static boolean _application_error(B4AException error, String stacktrace) throws Exception {
        // getObject unwraps the B4AException to the Throwable that was thrown.
        seenError = error.getObject();
        seenTrace = stacktrace;
        // When answerFalse is set, starter's sub is not called and False is returned.
        return !answerFalse && starter._application_error(error, stacktrace);
    }

    static void crash(Throwable t) throws InterruptedException {
        // Throwing on a fresh thread makes the exception uncaught, so it reaches the default
        // handler; only a RuntimeException can be passed in.
        Thread thread = new Thread(() -> {
            throw (RuntimeException) t;
        });
        thread.start();
        // Joining waits until the handler has run, so the assertions that follow see its effects.
        thread.join();
    }

    @Test
    public void uncaughtExceptionReachesApplicationErrorThenThePreviousHandler() throws Exception {
        // Kept so the finally block can restore the JVM-wide handler for other tests.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // Installed before the service is created, so starter's handler finds this recorder as the
        // previous one.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        try {
            new AppHost().giveHiddenValues();
            createAndStart();
            // Replaces application_error in starter's sub table with the recording method.
            starter.processBA.htSubs.put("application_error",
                    StarterTest.class.getMethod("_application_error", B4AException.class, String.class));
            RuntimeException boom = new RuntimeException("boom");
            crash(boom);
            assertSame(boom, seenError);
            assertTrue(seenTrace, seenTrace.startsWith("java.lang.RuntimeException: boom"));
            // The sub answered True, so the error was handed on to the previous handler.
            assertEquals(List.of(boom), handedOn); // starter's sub returns True

            answerFalse = true; // a sub that returns False keeps the error
            crash(new IllegalStateException("kept"));
            assertEquals("kept", seenError.getMessage());
            // The False answer kept the second error from the previous handler: handedOn still
            // holds only boom.
            assertEquals(List.of(boom), handedOn);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
            answerFalse = false;
        }
    }
}
