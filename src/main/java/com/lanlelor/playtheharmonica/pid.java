/*
 * Builds a serial tied to the package's first install time and uses it as the key for a time stamp
 * file that only ever moves forward, giving a trial check that fails when the clock appears to
 * have gone back. _process_globals must run first, because it fills the file names, the alphabet
 * and the map key that the other methods read. _writeserial and _getserial rebuild the same
 * eight-character string by reseeding the random generator with the install time. _checktrial and
 * _updatetimestamp pass _getserial's result to jm to read and write a JSON map holding one tick
 * value under _key_t.
 */
package com.lanlelor.playtheharmonica;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.JSONParser;

import flm.b4a.packageutils.PackageUtils;

public class pid {
    private static pid mostCurrent = new pid();

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public Common __c = null;

    public main _main = null;

    public kaipin _kaipin = null;

    public harpsetup _harpsetup = null;

    public starter _starter = null;

    public harpinstrument _harpinstrument = null;

    public jn _jn = null;

    public shop _shop = null;

    public harpmusicxlist _harpmusicxlist = null;

    public pr _pr = null;

    public helpdoc _helpdoc = null;

    public hx _hx = null;

    public jm _jm = null;

    public mdp _mdp = null;

    public mph _mph = null;

    public qqaderr _qqaderr = null;

    public qx _qx = null;

    public rsplsh _rsplsh = null;

    public uskis _uskis = null;

    public zwmodule _zwmodule = null;

    public httputils2service _httputils2service = null;

    /**
     * Name of the serial file in the internal directory; like the three fields below, it stays
     * empty until _process_globals assigns it.
     */
    public static String _xuliehao_wenjian = "";

    /**
     * Must hold at least 26 characters, because the serial loop indexes it with values from 0 to
     * 25.
     */
    public static String _alphabet = "";

    public static String _file_time = "";

    /**
     * Map key under which the time stamp file keeps its single tick value.
     */
    public static String _key_t = "";

    /**
     * Hands the rebuilt serial to jm.writeEncryptedFile under _xuliehao_wenjian in the internal
     * directory, then returns an empty string.
     */
    public static String _writeserial(BA ba) throws Exception {
        // The serial is derived from the first install time, so it is the same on every run
        long fTime = kaipin._pkgutils.GetPackageInfo(PackageUtils.GetMyPackageName(), 21583).getFirstInstallTime();
        anywheresoftware.b4a.keywords.StringBuilderWrapper sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
        sb.Initialize();
        sb.Append("#");

        // Reseeding with the same value makes the Rnd calls below repeat their sequence, which is
        // what lets _getserial rebuild an identical string.
        Common.RndSeed(fTime);
        int i;
        char c;

        // The bounds 0 to 6 are inclusive, giving seven letters, so with the leading # the serial
        // is eight characters long.
        int ubound = (int) (6);
        int step = 1;
        for (i = 0; (step > 0) ? (i <= ubound) : (i >= ubound); i += step) {
            // Rnd excludes its upper bound, so each index falls between 0 and 25.
            c = _alphabet.charAt(Common.Rnd((int) (0), (int) (26)));
            sb.Append(BA.ObjectToString(c));
        }

        jm.writeEncryptedFile(ba, Common.File.getDirInternal(), _xuliehao_wenjian, sb.ToString());
        return "";
    }

    /**
     * Rebuilds the serial exactly as _writeserial does, then compares it with the text jm reads
     * back from the serial file.
     */
    public static String _getserial(BA ba) throws Exception {
        long fTime = kaipin._pkgutils.GetPackageInfo(PackageUtils.GetMyPackageName(), 21583).getFirstInstallTime();
        anywheresoftware.b4a.keywords.StringBuilderWrapper sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
        sb.Initialize();
        sb.Append("#");

        Common.RndSeed(fTime);
        int i;
        char c;

        int ubound = (int) (6);
        int step = 1;
        for (i = 0; (step > 0) ? (i <= ubound) : (i >= ubound); i += step) {
            c = _alphabet.charAt(Common.Rnd((int) (0), (int) (26)));
            sb.Append(BA.ObjectToString(c));
        }

        String result = jm.readEncryptedText(ba, Common.File.getDirInternal(), _xuliehao_wenjian);
        // When the stored text differs, the computed string replaces it, so the value returned
        // equals the regenerated serial in both branches.
        if (!sb.ToString().equals(result)) {
            result = sb.ToString();
        }
        return result;
    }

    public static boolean _serialfileexists(BA ba) throws Exception {
        return Common.File.Exists(Common.File.getDirInternal(), _xuliehao_wenjian);
    }

    public static String _process_globals() throws Exception {
        _xuliehao_wenjian = main.decodeWithAppKey(new byte[]{}, 269193);

        _alphabet = main.decodeWithAppKey(new byte[]{}, 193755);

        _file_time = main.decodeWithAppKey(new byte[]{}, 427868);

        _key_t = main.decodeWithAppKey(new byte[]{}, 794028);

        return "";
    }

    /**
     * When the file is new, or when zwmodule._islonggreater reports the current time as greater
     * than the stored stamp, stores the current time and returns true; otherwise returns false and
     * leaves the file untouched. Example: with 1000 stored, a current time of 1500 gives true and
     * stores 1500, while 900 gives false and keeps 1000.
     */
    public static boolean _checktrial(BA ba) throws Exception {
        long nowTime;
        boolean result = false;
        anywheresoftware.b4a.objects.collections.Map tmap;
        JSONParser.JSONGenerator json;

        if (!Common.File.Exists(Common.File.getDirInternal(), _file_time)) {
            tmap = new anywheresoftware.b4a.objects.collections.Map();
            tmap.Initialize();
            nowTime = DateTime.getNow();
            tmap.Put((Object) _key_t, (Object) nowTime);
            json = new JSONParser.JSONGenerator();
            json.Initialize(tmap);
            // The reading branch below supplies the same key, so both branches take it from
            // _getserial.
            String skey = _getserial(ba);
            jm.writeEncryptedFileWithKey(ba, Common.File.getDirInternal(), _file_time, json.ToString(), skey);
            result = true;
        } else {
            String skey = _getserial(ba);
            String jsonstr = jm.readEncryptedTextWithKey(ba, Common.File.getDirInternal(), _file_time, skey);
            JSONParser pr = new JSONParser();
            pr.Initialize(jsonstr);
            tmap = new anywheresoftware.b4a.objects.collections.Map();
            tmap.Initialize();
            // NextObject replaces the empty map created above with the parsed one.
            tmap = pr.NextObject();
            long sTime = BA.ObjectToLongNumber(tmap.Get((Object) _key_t));
            nowTime = DateTime.getNow();
            if (zwmodule._islonggreater(ba, nowTime, sTime)) {
                tmap.Put((Object) _key_t, (Object) nowTime);
                json = new JSONParser.JSONGenerator();
                json.Initialize(tmap);
                jm.writeEncryptedFileWithKey(ba, Common.File.getDirInternal(), _file_time, json.ToString(), skey);
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Raises the stored stamp to x only when x is greater, so the stamp never moves backward.
     * Example: with 2000 stored, x of 2500 writes 2500, while x of 1500 leaves the file as it is.
     */
    public static String _updatetimestamp(BA ba,long x) throws Exception {
        String skey,jsonstr;
        JSONParser pr;
        anywheresoftware.b4a.objects.collections.Map tmap;
        JSONParser.JSONGenerator json;
        skey = _getserial(ba);
        tmap = new anywheresoftware.b4a.objects.collections.Map();
        tmap.Initialize();
        if (!Common.File.Exists(Common.File.getDirInternal(), _file_time)) {
                        long currenttime=DateTime.getNow();
                        // For a new file, the greater of x and the current time is stored, so a
                        // past x cannot set a stamp behind the present.
                        if (zwmodule._islonggreater(ba, x, currenttime)) {
                                        tmap.Put((Object) _key_t,(Object) x);
                        }else {
                                        tmap.Put((Object) _key_t,(Object) currenttime);
                        }
                        json=new  JSONParser.JSONGenerator();
            json.Initialize(tmap);
                        skey= _getserial(ba);
                        jm.writeEncryptedFileWithKey(ba, Common.File.getDirInternal(), _file_time, json.ToString(), skey);
        }else {
                        jsonstr = jm.readEncryptedTextWithKey(ba, Common.File.getDirInternal(), _file_time, skey);
                        pr = new JSONParser();
            pr.Initialize(jsonstr);
            tmap = pr.NextObject();
            long ctime = BA.ObjectToLongNumber(tmap.Get((Object) _key_t));
            if (zwmodule._islonggreater(ba, x, ctime)) {
                tmap.Put((Object) _key_t,(Object) x);
                                        json= new  JSONParser.JSONGenerator();
                json.Initialize(tmap);
                                        jm.writeEncryptedFileWithKey(ba, Common.File.getDirInternal(), _file_time, json.ToString(), skey);
            }
        }
        return "";
    }
}
