package com.lanlelor.playtheharmonica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;

/** pr: the 30-day expiry file rp.txt. */
@RunWith(RobolectricTestRunner.class)
public class ExpireTest {
    @Test
    public void expiryFileIsMadeReadAndRenewed() throws Exception {
        BA ba = new AppHost().giveHiddenValues();
        long start = DateTime.getNow(), month = 30 * DateTime.TicksPerDay;
        long first = pr._readexpiretime(ba); // none yet: made, and the current time is reported
        assertTrue(first >= start && first <= DateTime.getNow());
        long stored = pr._readexpiretime(ba);
        assertTrue(stored >= start + month && stored <= DateTime.getNow() + month);
        File.WriteString(File.getDirInternal(), "rp.txt", "{\"time\":" + (start - 1000) + "}"); // passed
        assertEquals(start - 1000, pr._readexpiretime(ba));
        pr._writeexpiretime(ba); // renewed, as main does once it has passed
        assertTrue(pr._readexpiretime(ba) >= start + month);
    }
}
