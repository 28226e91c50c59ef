/*
 * Manages the app's licence, its record of consumed key files and its per-day purchase marks. The
 * local licence, record and buy-day files are JSON, encrypted with a key made of the device serial
 * and the Base64 first-install time. An external key file holds an RSA-encrypted 14-byte key and a
 * B4XEncryption payload. _readfile decrypts that payload with the bundled public key and accepts
 * it only when the package, the serial and the key bytes agree. _checklicense merges the key into
 * the licence once per key file, and sets _ads_time, _add_album and _currentserial for other
 * screens. All file and entry names are filled by _process_globals, which has to run before
 * anything else here.
 */
package com.lanlelor.playtheharmonica;

import android.text.TextUtils;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.object.B4XEncryption;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import flm.b4a.packageutils.PackageUtils;

import java.security.MessageDigest;
import java.util.Locale;

public class qx {
    private static qx mostCurrent = new qx();
    /**
     * Set by _checklicense from the licence; kaipin shows its banner only once the current time is
     * past this value.
     */
    public static long _ads_time = 0L;
    public static boolean _add_album = false;
    /**
     * The serial stored in the licence, copied by _checklicense.
     */
    public static String _currentserial = "";
    public static String _file_record = "";
    public static String _publickeyfile = "";
    public static String _packagename = "";
    public static String _file_license = "";
    public static String _file_buyday = "";
    public static String _key_adstime = "";
    public static String _key_packagename = "";
    public static String _key_picmode = "";
    public static String _key_addalbum = "";
    public static String _key_sn = "";
    public static String _key_key = "";
    public static String _key_version = "";
    public static String _key_filename = "";
    public static String _key_time1 = "";
    public static String _key_time2 = "";
    public static String _key_num = "";
    /**
     * Default values copied into a fresh licence map by _newlicensemap.
     */
    public static long _cachedadstime = 0L;
    public static int _cachedcount = 0;
    public static String _cachedtext = "";
    /**
     * _filenamea is the version stamped on licence maps written here. _filenameb is the version a
     * key map must carry before _getadstime, _albumhasadded or _getnewnum use it.
     */
    public static String _filenamea = "";
    public static String _filenameb = "";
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
    public pid _pid = null;
    public qqaderr _qqaderr = null;
    public rsplsh _rsplsh = null;
    public uskis _uskis = null;
    public zwmodule _zwmodule = null;
    public httputils2service _httputils2service = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    // The album flag is stored in byte 6 of the decrypted 14-byte key.
    public static boolean _checkflag(BA ba, int _n, byte[] _bs) throws Exception {
        // Any positive n must match byte 1, and zero or a negative n must match byte 0; a key that
        // is not 14 bytes always fails.
        boolean _ok = false;
        if (_bs.length == 14) {
            int _f = _n > 0 ? 1 : 0;
            if (_bs[6] == _f) {
                _ok = true;
            }
        }
        return _ok;
    }

    /**
     * The first-install time is converted to 8 bytes by _longtobytes and then Base64-encoded.
     * Because it is part of every file key, files written before a reinstall are read with a
     * different key afterwards.
     */
    public static String _getinstalltimecode(BA ba) throws Exception {
        PackageUtils _utils = kaipin._pkgutils;
        String _s = PackageUtils.GetMyPackageName();
        byte[] _times = _longtobytes(ba, _utils.GetPackageInfo(_s, 21583).getFirstInstallTime());
        return new Base64().EncodeBtoS(_times, 0, _times.length);
    }

    /**
     * Turns the password into a 14-byte key, RSA-encrypts that key with the bundled public key and
     * stores it as "key". The JSON map is encrypted with the Base64 of the key bytes and stored as
     * "value", and both go into targetdir/_file_record.
     */
    public static String _savetofile(BA ba, String _targetdir, Map _jsonmap, String _password) throws Exception {
        Map _m = new Map();
        _m.Initialize();
        byte[] _keybytes = new byte[14];
        int _limit = _keybytes.length - 1;
        for (int i1 = 0; i1 <= _limit; i1++) {
            // Unused key positions keep 85. For example, a 5-byte password fills bytes 0 to 4, and
            // bytes 5 to 13 stay 85.
            _keybytes[i1] = 85;
        }
        byte[] _allbytes = _password.getBytes("UTF8");
        if (_allbytes.length <= 14) {
            int _limit2 = _allbytes.length - 1;
            for (int i1 = 0; i1 <= _limit2; i1++) {
                _keybytes[i1] = _allbytes[i1];
            }
        } else {
            int _limit2 = _keybytes.length - 1;
            for (int i1 = 0; i1 <= _limit2; i1++) {
                _keybytes[i1] = _allbytes[i1];
            }
        }
        // The public key asset is copied to internal storage on first use and read from there
        // afterwards.
        if (!File.Exists(File.getDirInternal(), _publickeyfile)) {
            File.Copy(File.getDirAssets(), _publickeyfile, File.getDirInternal(), _publickeyfile);
        }
        byte[] _pubkey = File.ReadBytes(File.getDirInternal(), _publickeyfile);
        CipherWrapper.KeyPairGeneratorWrapper _rsa = new CipherWrapper.KeyPairGeneratorWrapper();
        _rsa.Initialize("RSA", 1024);
        _rsa.PublicKeyFromBytes(_pubkey);
        CipherWrapper _w = new CipherWrapper();
        _w.Initialize("RSA");
        byte[] _encrpytedkey = _w.Encrypt(_keybytes, _rsa.getPublicKey(), false);
        Base64 _b = new Base64();
        _m.Put("key", _b.EncodeBtoS(_encrpytedkey, 0, _encrpytedkey.length));
        String _base64key = _b.EncodeBtoS(_keybytes, 0, _keybytes.length);
        JSONParser.JSONGenerator _jgenerator = new JSONParser.JSONGenerator();
        _jgenerator.Initialize(_jsonmap);
        byte[] _data = _jgenerator.ToString().getBytes("UTF8");
        byte[] _enc = new B4XEncryption().Encrypt(_data, _base64key);
        _m.Put("value", _b.EncodeBtoS(_enc, 0, _enc.length));
        JSONParser.JSONGenerator _generator = new JSONParser.JSONGenerator();
        _generator.Initialize(_m);
        File.WriteString(_targetdir, _file_record, _generator.ToPrettyString(4));
        return "";
    }

    // Counts the marked buy days between two dates (only the first and last year are considered).
    public static int _countbuydays(BA ba, long _from, long _to) throws Exception {
        int _count = 0;
        Map _m = _loadbuydaymap(ba);
        int _fromyear = DateTime.GetYear(_from);
        int _fromday = DateTime.GetDayOfYear(_from);
        int _toyear = DateTime.GetYear(_to);
        int _today = DateTime.GetDayOfYear(_to);
        // In the same year, the inclusive day range is counted. For example, days 10 to 12 check
        // list indexes 9, 10 and 11.
        if (_fromyear == _toyear) {
            String _k = BA.NumberToString(_fromyear);
            if (_m.ContainsKey(_k)) {
                _count = _adddaycount(ba,
                        (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _m.Get(_k)), _fromday,
                        _today);
            }
        } else if (_fromyear < _toyear) {
            String _k = BA.NumberToString(_fromyear);
            int _firstcount;
            if (_m.ContainsKey(_k)) {
                _firstcount = _adddaycount2(ba,
                        (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _m.Get(_k)), _fromday);
            } else {
                _firstcount = 0;
            }
            String _k2 = BA.NumberToString(_toyear);
            if (_m.ContainsKey(_k2)) {
                _count = _adddaycount3(ba,
                        (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _m.Get(_k2)), _today);
            }
            _count += _firstcount;
        }
        return _count;
    }

    /**
     * True only when n is 1, the key map has version _filenameb, and either the licence or the key
     * map has a positive album entry.
     */
    public static boolean _albumhasadded(BA ba, Map _recordmap, Map _keymap, int _n) throws Exception {
        boolean _added = false;
        if (_n == 1 && BA.ObjectToString(_keymap.Get(_key_version)).equals(_filenameb)) {
            int _addsbum1 = (int) BA.ObjectToNumber(_recordmap.Get(_key_addalbum));
            int _addsbum2 = (int) BA.ObjectToNumber(_keymap.Get(_key_addalbum));
            if (_addsbum1 > 0 || _addsbum2 > 0) {
                _added = true;
            }
        }
        return _added;
    }

    /**
     * Returns the key's num entry only when n is 3, the version matches, and _islonggreater(now,
     * t1) and _islonggreater(t2, now) both return false; otherwise it returns 0.
     */
    public static int _getnewnum(BA ba, Map _oldmap, int _n) throws Exception {
        int _num = 0;
        if (_n == 3 && BA.ObjectToString(_oldmap.Get(_key_version)).equals(_filenameb)) {
            long _now = DateTime.getNow();
            long _t1 = BA.ObjectToLongNumber(_oldmap.Get(_key_time1));
            long _t2 = BA.ObjectToLongNumber(_oldmap.Get(_key_time2));
            if (!zwmodule._islonggreater(ba, _now, _t1)) {
                if (!zwmodule._islonggreater(ba, _t2, _now)) {
                    _num = (int) BA.ObjectToNumber(_oldmap.Get(_key_num));
                }
            }
        }
        return _num;
    }

    /**
     * The year list must hold exactly 366 entries, one per day of year at zero-based index day -
     * 1; any other size counts 0.
     */
    public static int _adddaycount(BA ba, List _days, int _fromday, int _today) throws Exception {
        int _count = 0;
        if (_days.getSize() == 366 && _fromday <= _today) {
            int _limit = _today - 1;
            for (int _i = _fromday - 1; _i <= _limit; _i++) {
                if ((int) BA.ObjectToNumber(_days.Get(_i)) > 0) {
                    _count++;
                }
            }
        }
        return _count;
    }

    /**
     * Counts marked days from fromday to the last slot, index 365, of a 366-entry list.
     */
    public static int _adddaycount2(BA ba, List _days, int _fromday) throws Exception {
        int _count = 0;
        if (_days.getSize() == 366) {
            for (int _i = _fromday - 1; _i <= 365; _i++) {
                if ((int) BA.ObjectToNumber(_days.Get(_i)) > 0) {
                    _count++;
                }
            }
        }
        return _count;
    }

    /**
     * Counts marked days from day 1 to today inclusive in a 366-entry list.
     */
    public static int _adddaycount3(BA ba, List _days, int _today) throws Exception {
        int _count = 0;
        if (_days.getSize() == 366) {
            int _limit = _today - 1;
            for (int _i = 0; _i <= _limit; _i++) {
                if ((int) BA.ObjectToNumber(_days.Get(_i)) > 0) {
                    _count++;
                }
            }
        }
        return _count;
    }

    /**
     * Returns 0 unless n is 0 and the key map has version _filenameb. In that case it starts from
     * the licence's time and takes the key's time when _islonggreater(now, t1) is false and the
     * key's time is the greater.
     */
    public static long _getadstime(BA ba, Map _recordmap, Map _keymap, int _n) throws Exception {
        long _adst1 = 0L;
        if (_n == 0 && BA.ObjectToString(_keymap.Get(_key_version)).equals(_filenameb)) {
            _adst1 = BA.ObjectToLongNumber(_recordmap.Get(_key_adstime));
            long _adst2 = BA.ObjectToLongNumber(_keymap.Get(_key_adstime));
            long _now = DateTime.getNow();
            long _t = BA.ObjectToLongNumber(_keymap.Get(_key_time1));
            if (!zwmodule._islonggreater(ba, _now, _t)) {
                if (zwmodule._islonggreater(ba, _adst2, _adst1)) {
                    _adst1 = _adst2;
                }
            }
        }
        return _adst1;
    }

    // Splits a long into 8 bytes; negative values are stored as the bitwise complement of (-l - 1).
    public static byte[] _longtobytes(BA ba, long _l) throws Exception {
        byte[] _bs = new byte[8];
        long[] _t = new long[8];
        if (_l > 0L) {
            // Each step divides by the next lower power of 256 and keeps the remainder. For
            // example, l = 65793 gives the bytes 0,0,0,0,0,1,1,1.
            _bs[0] = (byte) (int) (_l / 7.205759403792794E16);
            _t[0] = _l - _bs[0] * 72057594037927936L;
            _bs[1] = (byte) (int) (_t[0] / 2.81474976710656E14);
            _t[1] = _t[0] - _bs[1] * 281474976710656L;
            _bs[2] = (byte) (int) (_t[1] / 1.099511627776E12);
            _t[2] = _t[1] - _bs[2] * 1099511627776L;
            _bs[3] = (byte) (int) (_t[2] / 4.294967296E09);
            _t[3] = _t[2] - _bs[3] * 4294967296L;
            _bs[4] = (byte) (int) (_t[3] / 1.6777216E07);
            _t[4] = _t[3] - _bs[4] * 16777216;
            _bs[5] = (byte) (int) (_t[4] / 65536.0);
            _t[5] = _t[4] - _bs[5] * 65536;
            _bs[6] = (byte) (int) (_t[5] / 256.0);
            _t[6] = _t[5] - _bs[6] * 256;
            _bs[7] = (byte) (int) _t[6];
        } else if (_l == 0L) {
            // Zero gives eight zero bytes.
            for (int i = 0; i <= 7; i++) {
                _bs[i] = 0;
            }
        } else {
            // For example, l = -1 gives l1 = 0, so all eight bytes become 0xFF after the
            // complement.
            long _l1 = -1L * _l - 1L;
            _bs[0] = (byte) (int) (_l1 / 7.205759403792794E16);
            _t[0] = _l1 - _bs[0] * 72057594037927936L;
            _bs[1] = (byte) (int) (_t[0] / 2.81474976710656E14);
            _t[1] = _t[0] - _bs[1] * 281474976710656L;
            _bs[2] = (byte) (int) (_t[1] / 1.099511627776E12);
            _t[2] = _t[1] - _bs[2] * 1099511627776L;
            _bs[3] = (byte) (int) (_t[2] / 4.294967296E09);
            _t[3] = _t[2] - _bs[3] * 4294967296L;
            _bs[4] = (byte) (int) (_t[3] / 1.6777216E07);
            _t[4] = _t[3] - _bs[4] * 16777216;
            _bs[5] = (byte) (int) (_t[4] / 65536.0);
            _t[5] = _t[4] - _bs[5] * 65536;
            _bs[6] = (byte) (int) (_t[5] / 256.0);
            _t[6] = _t[5] - _bs[6] * 256;
            _bs[7] = (byte) (int) _t[6];
            for (int i = 0; i <= 7; i++) {
                _bs[i] = (byte) Bit.Not(_bs[i]);
            }
        }
        return _bs;
    }

    public static String _purchase(BA ba, String _sn, long _ads, boolean _album) throws Exception {
        // A licence is written only for the serial of this device; any other serial is ignored.
        if (pid._getserial(ba).equals(_sn)) {
            Map _m = new Map();
            _m.Initialize();
            _m.Put(_key_version, _filenamea);
            _m.Put(_key_key, _cachedtext);
            _m.Put(_key_sn, _sn);
            _m.Put(_key_filename, _file_license);
            _m.Put(_key_packagename, _packagename);
            _m.Put(_key_picmode, _key_picmode);
            _m.Put(_key_adstime, _ads);
            _m.Put(_key_addalbum, _album ? 1 : 0);
            _savelicensemap(ba, _m);
        }
        return "";
    }

    public static Map _newlicensemap(BA ba) throws Exception {
        // A default licence for this device, holding the cached values and the current serial and
        // stamped with version _filenamea.
        Map _m = new Map();
        _m.Initialize();
        _m.Put(_key_adstime, _cachedadstime);
        _m.Put(_key_picmode, _key_picmode);
        _m.Put(_key_addalbum, _cachedcount);
        _m.Put(_key_packagename, _packagename);
        _m.Put(_key_filename, _file_license);
        String _serial = pid._getserial(ba);
        _m.Put(_key_sn, _serial);
        _m.Put(_key_key, _cachedtext);
        _m.Put(_key_version, _filenamea);
        return _m;
    }

    public static Map _loadlicmap(BA ba) throws Exception {
        Map _m = new Map();
        _m.Initialize();
        String _serial = pid._getserial(ba);
        String _t = _serial + _getinstalltimecode(ba);
        // A missing record file is created with two zero entries, one under the file name and one
        // under the serial, and that map is returned.
        if (!File.Exists(File.getDirInternal(), _file_record)) {
            _m.Put(_file_record, 0);
            _m.Put(_serial, 0);
            JSONParser.JSONGenerator _generator = new JSONParser.JSONGenerator();
            _generator.Initialize(_m);
            jm.writeEncryptedFileWithKey(ba, File.getDirInternal(), _file_record, _generator.ToString(), _t);
        } else {
            String _json = jm.readEncryptedTextWithKey(ba, File.getDirInternal(), _file_record, _t);
            JSONParser _p = new JSONParser();
            _p.Initialize(_json);
            _m = _p.NextObject();
        }
        return _m;
    }

    public static String _addnum(BA ba, int _n) throws Exception {
        // Zero or a negative n leaves the song count unchanged.
        if (_n > 0) {
            int _total = jn._getsongcount(ba) + _n;
            jn._savesongcount(ba, _total);
        }
        return "";
    }

    public static String _saverecordmap(BA ba, Map _recordmap, String _targetdir) throws Exception {
        // The record is written twice: encrypted to internal storage, and through _savetofile to
        // targetdir, with the serial plus install code as the password.
        String _t = pid._getserial(ba) + _getinstalltimecode(ba);
        JSONParser.JSONGenerator _generator = new JSONParser.JSONGenerator();
        _generator.Initialize(_recordmap);
        jm.writeEncryptedFileWithKey(ba, File.getDirInternal(), _file_record, _generator.ToString(), _t);
        _savetofile(ba, _targetdir, _recordmap, _t);
        return "";
    }

    public static String _updatelicense(BA ba, Map _m, long _ads, boolean _album, String _sn) throws Exception {
        int _changed = 0;
        // The ad-free time only ever moves later. For example, a stored 100 with ads 50 stays 100
        // and counts as no change.
        if (BA.ObjectToNumber(_m.Get(_key_adstime)) < _ads) {
            _m.Put(_key_adstime, _ads);
            _changed = 1;
        }
        // The album entry is set once and never cleared here.
        if (!(BA.ObjectToNumber(_m.Get(_key_addalbum)) > 0.0) && _album) {
            _m.Put(_key_addalbum, 1);
            _changed = 1;
        }
        // The licence is saved only for this device's serial and only when something changed.
        if (_sn.equals(pid._getserial(ba)) && _changed == 1) {
            _savelicensemap(ba, _m);
        }
        return "";
    }

    public static Map _loadbuydaymap(BA ba) throws Exception {
        Map _m = new Map();
        _m.Initialize();
        String _t = pid._getserial(ba) + _getinstalltimecode(ba);
        // A missing buy-day file is created with the current year's 366 zero marks.
        if (File.Exists(File.getDirInternal(), _file_buyday)) {
            String _json = jm.readEncryptedTextWithKey(ba, File.getDirInternal(), _file_buyday, _t);
            JSONParser _p = new JSONParser();
            _p.Initialize(_json);
            _m = _p.NextObject();
        } else {
            long _now = DateTime.getNow();
            String _y = BA.NumberToString(DateTime.GetYear(_now));
            List _days = new List();
            _days.Initialize();
            for (int i = 0; i <= 365; i++) {
                _days.Add(0);
            }
            _m.Put(_y, _days.getObject());
            JSONParser.JSONGenerator _generator = new JSONParser.JSONGenerator();
            _generator.Initialize(_m);
            jm.writeEncryptedFileWithKey(ba, File.getDirInternal(), _file_buyday, _generator.ToString(), _t);
        }
        return _m;
    }

    public static String _gethashkey(BA ba, String _path, String _filename) throws Exception {
        // The key file's "key" string is hashed by calling getMD5_Byte on the context object taken
        // from ba, and the digest is returned as hex. The record map uses this hex value to
        // recognise key files already consumed.
        String _s = File.ReadString(_path, _filename);
        JSONParser _p = new JSONParser();
        _p.Initialize(_s);
        byte[] _hashkey = BA.ObjectToString(_p.NextObject().Get("key")).getBytes("UTF8");
        JavaObject _context = new JavaObject();
        _context.InitializeContext(ba.processBA != null ? ba.processBA : ba);
        byte[] _digest = (byte[]) _context.RunMethod("getMD5_Byte", new Object[]{_hashkey});
        return new ByteConverter().HexFromBytes(_digest);
    }

    public static String _checklicense(BA ba, String _targetdir) throws Exception {
        Map _licensemap;
        if (File.Exists(File.getDirInternal(), _file_license)) {
            _licensemap = _loadlicensemap(ba);
            // An empty licence map, whether unreadable or made for another package or serial, is
            // replaced by a saved default.
            if (_licensemap.getSize() == 0) {
                _licensemap = _newlicensemap(ba);
                _savelicensemap(ba, _licensemap);
            }
        } else {
            _licensemap = _newlicensemap(ba);
            _savelicensemap(ba, _licensemap);
        }
        Map _keymap = new Map();
        _keymap.Initialize();
        // The key map stays empty when targetdir has no key file or when _readfile rejects it.
        if (File.Exists(_targetdir, _file_license)) {
            _keymap = _readfile(ba, _targetdir, _file_license);
        }
        Map _recordmap = _loadlicmap(ba);
        if (_keymap.getSize() > 0) {
            String _hashkey = _gethashkey(ba, _targetdir, _file_license);
            // A key file that was already consumed does not change the licence, which is read as
            // stored.
            if (_recordmap.ContainsKey(_hashkey)) {
                // this key file was already consumed
                _ads_time = BA.ObjectToLongNumber(_licensemap.Get(_key_adstime));
                if (BA.ObjectToNumber(_licensemap.Get(_key_addalbum)) > 0.0) {
                    _add_album = true;
                } else {
                    _add_album = false;
                }
                _currentserial = BA.ObjectToString(_licensemap.Get(_key_sn));
            } else {
                // the record entry tracks each step, and ends with the time the key was consumed
                _recordmap.Put(_hashkey, 0);
                _ads_time = _getadstime(ba, _licensemap, _keymap, 0);
                _recordmap.Put(_hashkey, 1);
                _add_album = _albumhasadded(ba, _licensemap, _keymap, 1);
                _recordmap.Put(_hashkey, 2);
                _currentserial = BA.ObjectToString(_licensemap.Get(_key_sn));
                _recordmap.Put(_hashkey, 3);
                int _num = _getnewnum(ba, _keymap, 3);
                _recordmap.Put(_hashkey, 4);
                // The step counter is overwritten with the consume time.
                _recordmap.Put(_hashkey, DateTime.getNow());
                // The licence and song count are updated before the record is saved. If either
                // call throws, the record is not written and the key is not marked as consumed.
                _updatelicense(ba, _licensemap, _ads_time, _add_album, _currentserial);
                _addnum(ba, _num);
                _saverecordmap(ba, _recordmap, _targetdir);
            }
        } else {
            // With no usable key file, the three globals come straight from the stored licence.
            _ads_time = BA.ObjectToLongNumber(_licensemap.Get(_key_adstime));
            if (BA.ObjectToNumber(_licensemap.Get(_key_addalbum)) > 0.0) {
                _add_album = true;
            } else {
                _add_album = false;
            }
            _currentserial = BA.ObjectToString(_licensemap.Get(_key_sn));
        }
        return "";
    }

    public static Map _loadlicensemap(BA ba) throws Exception {
        Map _m;
        try {
            String _serial = pid._getserial(ba);
            String _t = _serial + _getinstalltimecode(ba);
            String _json = jm.readEncryptedTextWithKey(ba, File.getDirInternal(), _file_license, _t);
            JSONParser _p = new JSONParser();
            _p.Initialize(_json);
            _m = _p.NextObject();
            // A licence whose package or serial differs is returned empty. A missing entry throws
            // when equals is called on null and also ends in the empty map.
            if (!_m.Get(_key_packagename).equals(_packagename) || !_m.Get(_key_sn).equals(_serial)) {
                _m.Clear();
            }
        } catch (Exception e) {
            // Errors are stored on the process BA when one exists and are not rethrown; callers
            // see only an empty map.
            if (ba.processBA != null) {
                ba = ba.processBA;
            }
            ba.setLastException(e);
            _m = new Map();
            _m.Initialize();
        }
        return _m;
    }

    public static Map _readfile(BA ba, String _path, String _lic) throws Exception {
        Map _datamap;
        try {
            String _s = File.ReadString(_path, _lic);
            JSONParser _p = new JSONParser();
            _p.Initialize(_s);
            Map _m = _p.NextObject();
            String _encodedkey = BA.ObjectToString(_m.Get("key"));
            Base64 _b = new Base64();
            byte[] _b1 = _b.DecodeStoB(_encodedkey);
            CipherWrapper.KeyPairGeneratorWrapper _rsa = new CipherWrapper.KeyPairGeneratorWrapper();
            _rsa.Initialize("RSA", 1024);
            if (!File.Exists(File.getDirInternal(), _publickeyfile)) {
                File.Copy(File.getDirAssets(), _publickeyfile, File.getDirInternal(), _publickeyfile);
            }
            _rsa.PublicKeyFromBytes(File.ReadBytes(File.getDirInternal(), _publickeyfile));
            CipherWrapper _wrapper = new CipherWrapper();
            _wrapper.Initialize("RSA");
            // The key is recovered with the public key, and its Base64 then serves as the password
            // for the "value" payload.
            byte[] _keybytes = _wrapper.Decrypt(_b1, _rsa.getPublicKey(), false);
            String _basek = _b.EncodeBtoS(_keybytes, 0, _keybytes.length);
            byte[] _b2 = _b.DecodeStoB(BA.ObjectToString(_m.Get("value")));
            byte[] _data = new B4XEncryption().Decrypt(_b2, _basek);
            String _json = Common.BytesToString(_data, 0, _data.length, "UTF-8");
            JSONParser _p2 = new JSONParser();
            _p2.Initialize(_json);
            _datamap = _p2.NextObject();
            String _serial = pid._getserial(ba);
            // The payload is kept only if the package and serial match, the ad time agrees with
            // key bytes 0 to 5, the album flag with byte 6 and the serial with bytes 7 to 13.
            if (!_datamap.Get(_key_packagename).equals(_packagename) || !_datamap.Get(_key_sn).equals(_serial)
                    || !_checktime(ba, BA.ObjectToLongNumber(_datamap.Get(_key_adstime)), _keybytes)
                    || !_checkflag(ba, (int) BA.ObjectToNumber(_datamap.Get(_key_addalbum)), _keybytes)
                    || !_checksnno(ba, BA.ObjectToString(_datamap.Get(_key_sn)), _keybytes)) {
                _datamap.Clear();
            }
        } catch (Exception e) {
            if (ba.processBA != null) {
                ba = ba.processBA;
            }
            ba.setLastException(e);
            _datamap = new Map();
            _datamap.Initialize();
        }
        return _datamap;
    }

    /**
     * Fills every file and entry name used by this module; those strings are empty until this has
     * run.
     */
    public static String _process_globals() throws Exception {
        _ads_time = 0L;
        _add_album = false;
        _currentserial = "";
        _file_record = main.decodeWithAppKey(new byte[]{}, 562657);
        _publickeyfile = main.decodeWithAppKey(new byte[]{}, 472070);
        _packagename = main.decodeWithAppKey(new byte[]{}, 389245);
        _file_license = main.decodeWithAppKey(new byte[]{}, 776709);
        _file_buyday = main.decodeWithAppKey(new byte[]{}, 617928);
        _key_adstime = main.decodeWithAppKey(new byte[]{}, 144230);
        _key_packagename = main.decodeWithAppKey(new byte[]{}, 40214);
        _key_picmode = main.decodeWithAppKey(new byte[]{}, 189754);
        _key_addalbum = main.decodeWithAppKey(new byte[]{}, 2090);
        _key_sn = main.decodeWithAppKey(new byte[]{}, 268884);
        _key_key = main.decodeWithAppKey(new byte[]{}, 277998);
        _key_version = main.decodeWithAppKey(new byte[]{}, 101233);
        _key_filename = main.decodeWithAppKey(new byte[]{}, 3957);
        _key_time1 = main.decodeWithAppKey(new byte[]{}, 989581);
        _key_time2 = main.decodeWithAppKey(new byte[]{}, 340897);
        _key_num = main.decodeWithAppKey(new byte[]{}, 275662);
        _cachedadstime = 0L;
        _cachedcount = 0;
        _cachedtext = "";
        _filenamea = main.decodeWithAppKey(new byte[]{}, 92881);
        _filenameb = main.decodeWithAppKey(new byte[]{}, 825218);
        return "";
    }

    public static String _buycountadd(BA ba, long _nowdate) throws Exception {
        if (File.Exists(File.getDirInternal(), _file_buyday)) {
            Map _m = _loadbuydaymap(ba);
            // For example, a date on the 32nd day of its year sets index 31 of that year's list to
            // 1. A year not yet in the map gets a new list of 366 zeros first.
            String _k = BA.NumberToString(DateTime.GetYear(_nowdate));
            if (_m.ContainsKey(_k)) {
                List _days = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _m.Get(_k));
                _days.Set(DateTime.GetDayOfYear(_nowdate) - 1, 1);
                _m.Put(_k, _days.getObject());
            } else {
                List _days = new List();
                _days.Initialize();
                for (int i = 0; i <= 365; i++) {
                    _days.Add(0);
                }
                _days.Set(DateTime.GetDayOfYear(_nowdate) - 1, 1);
                _m.Put(_k, _days.getObject());
            }
            _savebuydaymap(ba, _m);
        } else {
            // Without a buy-day file, a new map holding only this date's year is written.
            Map _m = new Map();
            _m.Initialize();
            String _k = BA.NumberToString(DateTime.GetYear(_nowdate));
            List _days = new List();
            _days.Initialize();
            for (int i = 0; i <= 365; i++) {
                _days.Add(0);
            }
            _days.Set(DateTime.GetDayOfYear(_nowdate) - 1, 1);
            _m.Put(_k, _days.getObject());
            _savebuydaymap(ba, _m);
        }
        return "";
    }

    public static String _savebuydaymap(BA ba, Map _m) throws Exception {
        // Encrypted with the serial plus install-time code, the same key _loadbuydaymap reads
        // with.
        String _t = pid._getserial(ba) + _getinstalltimecode(ba);
        JSONParser.JSONGenerator _generator = new JSONParser.JSONGenerator();
        _generator.Initialize(_m);
        jm.writeEncryptedFileWithKey(ba, File.getDirInternal(), _file_buyday, _generator.ToString(), _t);
        return "";
    }

    public static String _savelicensemap(BA ba, Map _m) throws Exception {
        // Encrypted with the same serial plus install-time key that _loadlicensemap uses to read
        // it.
        String _t = pid._getserial(ba) + _getinstalltimecode(ba);
        JSONParser.JSONGenerator _generator = new JSONParser.JSONGenerator();
        _generator.Initialize(_m);
        jm.writeEncryptedFileWithKey(ba, File.getDirInternal(), _file_license, _generator.ToString(), _t);
        return "";
    }

    // The serial must start with '#' and its last 7 bytes must match bytes 7..13 of the key.
    public static boolean _checksnno(BA ba, String _sn, byte[] _compareto) throws Exception {
        boolean _ok = true;
        // Both lengths must match, exactly 8 characters and 14 bytes; otherwise the check fails.
        if (_compareto.length == 14 && _sn.length() == 8) {
            byte[] _bytes = _sn.getBytes("UTF8");
            if (_bytes[0] != 35 || _compareto[7] != _bytes[1] || _compareto[8] != _bytes[2]
                    || _compareto[9] != _bytes[3] || _compareto[10] != _bytes[4] || _compareto[11] != _bytes[5]
                    || _compareto[12] != _bytes[6] || _compareto[13] != _bytes[7]) {
                _ok = false;
            }
        } else {
            _ok = false;
        }
        return _ok;
    }

    /**
     * The time's 8 bytes must have their top two at zero and their low six equal to key bytes 0 to
     * 5. For example, t = 65793 needs key bytes 0,0,0,1,1,1.
     */
    public static boolean _checktime(BA ba, long _t, byte[] _compareto) throws Exception {
        boolean _ok = true;
        if (_compareto.length == 14) {
            byte[] _n = _longtobytes(ba, _t);
            if (_n[0] == 0 && _n[1] == 0) {
                if (_compareto[0] != _n[2] || _compareto[1] != _n[3] || _compareto[2] != _n[4]
                        || _compareto[3] != _n[5] || _compareto[4] != _n[6] || _compareto[5] != _n[7]) {
                    _ok = false;
                }
            } else {
                _ok = false;
            }
        } else {
            _ok = false;
        }
        return _ok;
    }

    /**
     * Returns null for a null or empty string or when no digest can be created. Each char keeps
     * only its low 8 bits before hashing, and each digest byte becomes two zero-padded hex digits.
     */
    public static String getMD5(String s) {
        String _result = null;
        if (!TextUtils.isEmpty(s)) {
            MessageDigest _digest;
            try {
                _digest = MessageDigest.getInstance("");
            } catch (Exception e) {
                e.printStackTrace();
                return _result;
            }
            char[] _chars = s.toCharArray();
            byte[] _bytes = new byte[_chars.length];
            for (int i = 0; i < _chars.length; i++) {
                _bytes[i] = (byte) _chars[i];
            }
            byte[] _hash = _digest.digest(_bytes);
            StringBuffer _buffer = new StringBuffer();
            for (int i = 0; i < _hash.length; i++) {
                int _v = _hash[i] & 0xff;
                if (_v < 16) {
                    _buffer.append("0");
                }
                _buffer.append(Integer.toHexString(_v));
            }
            _result = _buffer.toString();
        }
        return _result;
    }

    /**
     * Returns null, after printing the stack trace, when no digest can be created.
     */
    public static byte[] getMD5_Byte(byte[] bs) {
        MessageDigest _digest;
        try {
            _digest = MessageDigest.getInstance("");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return _digest.digest(bs);
    }

    /**
     * Two lowercase hex digits per byte, zero-padded; for example, bytes 0x0A and 0xFF give
     * "0aff".
     */
    public static String bytes2Hex(byte[] bs) {
        String _s = "";
        for (int i = 0; i < bs.length; i++) {
            String _hex = Integer.toHexString(bs[i] & 0xff);
            if (_hex.length() == 1) {
                _s = _s + "0" + _hex;
            } else {
                _s = _s + _hex;
            }
        }
        return _s.toLowerCase(Locale.ENGLISH);
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns the hex text from
     * bytes2Hex. It returns null for a null or empty string or when SHA-1 is unavailable.
     */
    public static String getSHA1(String s) {
        String _result = null;
        if (!TextUtils.isEmpty(s)) {
            MessageDigest _digest;
            try {
                _digest = MessageDigest.getInstance("SHA-1");
            } catch (Exception e) {
                return _result;
            }
            byte[] _bytes = s.getBytes();
            _digest.update(_bytes, 0, _bytes.length);
            _result = bytes2Hex(_digest.digest());
        }
        return _result;
    }
}
