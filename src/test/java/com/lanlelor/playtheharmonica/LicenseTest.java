package com.lanlelor.playtheharmonica;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.Base64;
import javax.crypto.Cipher;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.object.B4XEncryption;

/** qx, the licence: the stored licence, key files made here with the test's own RSA key pair, buy days. */
@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
    static final long DAY = DateTime.TicksPerDay;
    BA ba;
    String serial;
    String keyDir;
    KeyPair pair;

    @Before
    public void setUp() throws Exception {
        AppHost host = new AppHost();
        BA starterBA = host.giveHiddenValues();
        jn._file_song_m = "lic_songs.dat"; // hidden song-count file, given by the test
        pid._writeserial(starterBA); // as starter's service_create does
        serial = pid._getserial(starterBA);
        // main calls _checklicense with its activity's BA (its context runs getMD5_Byte)
        BA processBA = new BA(RuntimeEnvironment.getApplication(), null, null, BA.packageName, BA.packageName + ".main");
        ba = new BA(Robolectric.buildActivity(main.class).get(), null, processBA, BA.packageName, BA.packageName + ".main");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(ba);
        // the test's own key pair; the app reads the public key from its files (copied there from the assets)
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        pair = g.generateKeyPair();
        Files.write(new File(anywheresoftware.b4a.objects.streams.File.getDirInternal(), qx._publickeyfile).toPath(),
                pair.getPublic().getEncoded());
        File songs = new File(RuntimeEnvironment.getApplication().getCacheDir(), "songs");
        songs.mkdirs();
        keyDir = songs.getPath();
    }

    /**
     * The 14 key bytes: bytes 2..7 of the ads time as the app splits a long (its split saturates an int cast for
     * some values; the same split makes the install-time code that keys every stored file, so it is the format),
     * the album flag, the serial's 7 letters.
     */
    static byte[] keyBytes(long ads, boolean album, String sn) throws Exception {
        byte[] k = new byte[14];
        System.arraycopy(qx._longtobytes(null, ads), 2, k, 0, 6);
        k[6] = (byte) (album ? 1 : 0);
        System.arraycopy(sn.getBytes(UTF_8), 1, k, 7, 7);
        return k;
    }

    static JSONObject licence(String sn, String pkg, long ads, boolean album, int num, long validUntil) throws Exception {
        return new JSONObject().put("pkg", pkg).put("sn", sn).put("ads", ads).put("album", album ? 1 : 0)
                .put("ver", "lic-b").put("until", validUntil).put("from", validUntil - 3 * DAY).put("num", num);
    }

    /** A key file as its issuer makes it: the key bytes signed with the private key, the licence encrypted with them. */
    void writeKeyFile(PrivateKey signer, byte[] key, JSONObject licence) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, signer);
        byte[] value = new B4XEncryption().Encrypt(licence.toString().getBytes(UTF_8), Base64.getEncoder().encodeToString(key));
        JSONObject file = new JSONObject().put("key", Base64.getEncoder().encodeToString(c.doFinal(key)))
                .put("value", Base64.getEncoder().encodeToString(value));
        Files.write(new File(keyDir, qx._file_license).toPath(), file.toString().getBytes(UTF_8));
    }

    void grant(long ads, boolean album, int num, long validUntil) throws Exception {
        writeKeyFile(pair.getPrivate(), keyBytes(ads, album, serial), licence(serial, BA.packageName, ads, album, num, validUntil));
    }

    void assertLicence(long ads, boolean album) throws Exception {
        qx._checklicense(ba, keyDir);
        assertEquals(ads, qx._ads_time);
        assertEquals(album, qx._add_album);
    }

    @Test
    public void noKeyFileKeepsThePurchasedLicence() throws Exception {
        long until = DateTime.getNow() + 30 * DAY;
        qx._purchase(ba, serial, until, true);
        qx._purchase(ba, "#0000000", until + DAY, false); // another device's serial: ignored
        assertLicence(until, true);
        assertEquals(serial, qx._currentserial);
    }

    @Test
    public void validKeyFileGrantsOnceAndIsRecorded() throws Exception {
        long until = DateTime.getNow() + 365 * DAY;
        grant(until, true, 5, DateTime.getNow() + DAY);
        assertLicence(until, true);
        assertEquals(5, jn._getsongcount(ba));
        assertLicence(until, true); // the same file again: recorded, not consumed twice
        assertEquals(5, jn._getsongcount(ba));
        new File(keyDir, qx._file_license).delete();
        assertLicence(until, true); // the stored licence keeps what the key gave
    }

    @Test
    public void keyFileForAnotherSerialOrPackageIsRefused() throws Exception {
        long until = DateTime.getNow() + 365 * DAY;
        String other = "#0000000";
        writeKeyFile(pair.getPrivate(), keyBytes(until, true, other), licence(other, BA.packageName, until, true, 5, until));
        assertLicence(0L, false);
        writeKeyFile(pair.getPrivate(), keyBytes(until, true, serial), licence(serial, "com.example.other", until, true, 5, until));
        assertLicence(0L, false);
        assertEquals(0, jn._getsongcount(ba));
    }

    @Test
    public void keyFileMustMatchItsSignedKeyBytes() throws Exception {
        long until = DateTime.getNow() + 365 * DAY;
        JSONObject ours = licence(serial, BA.packageName, until, true, 5, until);
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        writeKeyFile(pair.getPrivate(), keyBytes(until + 1000, true, serial), ours); // another ads time
        assertLicence(0L, false);
        writeKeyFile(pair.getPrivate(), keyBytes(until, false, serial), ours); // another album flag
        assertLicence(0L, false);
        writeKeyFile(pair.getPrivate(), keyBytes(until, true, "#0000000"), ours); // another serial's letters
        assertLicence(0L, false);
        writeKeyFile(g.generateKeyPair().getPrivate(), keyBytes(until, true, serial), ours); // signed by another key
        assertLicence(0L, false);
    }

    @Test
    public void keyFileNeverLowersTheAdsTimeAndGrantsNothingOnceExpired() throws Exception {
        long until = DateTime.getNow() + 60 * DAY;
        qx._purchase(ba, serial, until, false);
        grant(until - 30 * DAY, false, 0, DateTime.getNow() + DAY);
        assertLicence(until, false);
        grant(until + 30 * DAY, false, 3, DateTime.getNow() - DAY);
        assertLicence(until, false);
        assertEquals(0, jn._getsongcount(ba));
    }

    @Test
    public void updateLicenseOnlyRaisesAndOnlySavesForThisSerial() throws Exception {
        long until = DateTime.getNow() + 10 * DAY;
        assertLicence(0L, false); // makes the stored licence
        qx._updatelicense(ba, qx._loadlicensemap(ba), until, true, "#0000000");
        assertLicence(0L, false);
        qx._updatelicense(ba, qx._loadlicensemap(ba), until, false, serial);
        qx._updatelicense(ba, qx._loadlicensemap(ba), until - DAY, false, serial);
        assertLicence(until, false);
        qx._updatelicense(ba, qx._loadlicensemap(ba), 0L, true, serial);
        assertLicence(until, true);
    }

    @Test
    public void storedLicenceOfAnotherPackageIsReplaced() throws Exception {
        qx._purchase(ba, serial, DateTime.getNow() + DAY, true);
        qx._packagename = "com.example.other";
        assertLicence(0L, false);
    }

    static long day(int y, int m, int d) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, 12, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void buyDaysAreCountedInclusivelyWithinAndAcrossYears() throws Exception {
        qx._buycountadd(ba, day(2023, 12, 30));
        qx._buycountadd(ba, day(2024, 1, 2));
        qx._buycountadd(ba, day(2024, 1, 5));
        qx._buycountadd(ba, day(2024, 1, 5));
        assertEquals(2, qx._countbuydays(ba, day(2024, 1, 2), day(2024, 1, 5)));
        assertEquals(1, qx._countbuydays(ba, day(2024, 1, 3), day(2024, 12, 31)));
        assertEquals(2, qx._countbuydays(ba, day(2023, 12, 1), day(2024, 1, 2)));
        assertEquals(0, qx._countbuydays(ba, day(2024, 1, 5), day(2024, 1, 2)));
    }
}
