/*
 * Holds the app's global configuration strings, a display cap and two counters that persist in
 * encrypted files in the internal directory. _process_globals fills the static strings through
 * main.decodeWithAppKey, and these include the counter file names, so it must run before any count
 * is read or saved. Each count is encrypted under a key made of pid._getserial followed by a
 * Base64 of the first-install time, and every get/save pair builds that key the same way. The song
 * count is stored as a JSON object with a "num" entry; the reward count is stored as bare decimal
 * text.
 */
package com.lanlelor.playtheharmonica;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.packageutils.PackageUtils;

public class jn{

private static jn mostCurrent = new jn();

public static String _configtextone = "";
public static String _configtexttwo = "";
public static String _url_addsong_cn = "";
public static String _url_addsong_en = "";
public static String _configtextthree = "";
public static String _privateurl_cn = "";
public static String _privateurl = "";
public static String _configtextfour = "";
public static String _agreeurl_cn = "";
public static String _agreeurl = "";
public static String _helpurl_cn = "";
public static String _helpurl = "";
public static String _url_moreabc = "";
public static String _url_qq = "";
public static String _url_wechat = "";
public static String _configtextfive = "";
public static String _configtextsix = "";
public static String _url_d10_cn = "";
public static String _url_d10 = "";
public static String _url_c10_cn = "";
public static String _url_c10 = "";
public static String _url_c12_cn = "";
public static String _url_c12 = "";
public static String _url_c14_cn = "";
public static String _url_c14 = "";
public static String _url_c16_cn = "";
public static String _url_c16 = "";
public static String _url_t24_cn = "";
public static String _url_t24 = "";
public static String _url_t28_cn = "";
public static String _url_t28 = "";
public static String _file_bwcllist_m = "";
public static String _file_dwcllist_m = "";
public static String _file_harptypelist_m = "";
public static String _file_htsylist_m = "";
public static String _file_httplist_m = "";
public static String _file_languagelist_m = "";
public static String _file_mstplist_m = "";
public static String _file_smmdlist_m = "";
public static String _file_lang_text_m = "";
public static String _file_instrumentlist_m = "";
public static String _file_midiinstrument_m = "";
public static String _file_tunelist = "";
public static String _file_reward_m = "";
public static String _file_song_m = "";
public static String _file_abt = "";
public static String _configtextzero = "";
public static String _midishiftkey_cn = "";
public static int _maxlimit = 0;
public static String _maxlimittext = "";
public static String _rewardad_posid = "";
public static String _interad_posid = "";
public static String _interad_posid1 = "";
public static String _interad_posid2 = "";
public static String _interad_posid3 = "";
public static String _interad_posid4 = "";
public static String _splashad_posid = "";
public static String _bannerad_posid = "";
public static String _extratextone = "";
public static String _extratexttwo = "";
public static String _extratextthree = "";
public static String _extratextfour = "";
public static String _extratextfive = "";
public static String _extratextsix = "";
public static String _extratextseven = "";
public static String _extratextzero = "";
public static String _extratexteight = "";
public static String _about_line1_cn = "";
public static String _about_version_cn = "";
public static String _about_line3_cn = "";
public static String _about_line4_cn = "";
public static String _about_line1 = "";
public static String _about_version = "";
public static String _about_line3 = "";
public static String _about_line4 = "";
public static String _about_line5 = "";
public Common __c = null;
public main _main = null;
public kaipin _kaipin = null;
public harpsetup _harpsetup = null;
public starter _starter = null;
public harpinstrument _harpinstrument = null;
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
public qx _qx = null;
public rsplsh _rsplsh = null;
public uskis _uskis = null;
public zwmodule _zwmodule = null;
public httputils2service _httputils2service = null;

    /**
     * The class is used only through its static members, so asking it for an instance object
     * always throws.
     */
    public static java.lang.Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}

// Base64 of the app's first install time, used as part of the file encryption key
public static String  _getinstalltimecode(BA ba) throws Exception{
byte[] _xxx;
Base64 _base64coder;
// Package info comes through kaipin's shared PackageUtils object. The first-install time in
// milliseconds ties the key to this install of the app, not only to the device serial.
_xxx = _longtobytes(ba,kaipin._pkgutils.GetPackageInfo(PackageUtils.GetMyPackageName(),(int)(21583)).getFirstInstallTime());
_base64coder = new Base64();
// All eight bytes are encoded, from offset 0 to the full array length.
return _base64coder.EncodeBtoS(_xxx,0,_xxx.length);
}

// Splits a long into 8 big-endian bytes; negative values are stored as the complement of (-aa - 1)
public static byte[]  _longtobytes(BA ba,long _aa) throws Exception{
byte[] _b;
long[] _temp = null;
_b = new byte[(int) (8)];
_temp = new long[(int) (8)];
// Positive values are peeled from the top byte down. Each step divides the remainder by 256 raised
// to that byte's position, keeps the quotient as the byte, and subtracts it back out. For 258
// every upper quotient is 0, then _b[6] = 258 / 256 = 1, _temp[6] = 2 and _b[7] = 2, giving 00 00
// 00 00 00 00 01 02.
if (_aa>0) { 
_b[0] = (byte) (int) (_aa / 7.205759403792794E16);
_temp[0] = _aa - _b[0] * 72057594037927936L;
_b[1] = (byte) (int) (_temp[0] / 2.81474976710656E14);
_temp[1] = _temp[0] - _b[1] * 281474976710656L;
_b[2] = (byte) (int) (_temp[1] / 1.099511627776E12);
_temp[2] = _temp[1] - _b[2] * 1099511627776L;
_b[3] = (byte) (int) (_temp[2] / 4.294967296E09);
_temp[3] = _temp[2] - _b[3] * 4294967296L;
_b[4] = (byte) (int) (_temp[3] / 1.6777216E07);
_temp[4] = _temp[3] - _b[4] * 16777216;
_b[5] = (byte) (int) (_temp[4] / 65536.0);
_temp[5] = _temp[4] - _b[5] * 65536;
_b[6] = (byte) (int) (_temp[5] / 256.0);
_temp[6] = _temp[5] - _b[6] * 256;
_b[7] = (byte) (int) _temp[6];
 }else if (_aa==0) { 
for (int _i = 0; _i <= 7; _i++) {
_b[_i] = (byte) (0);
 }
 }else {
// A negative value is first mapped to -aa - 1, which is never negative, so the same digit
// extraction works; the loop below then inverts every byte. For -1 the mapped value is 0, all
// bytes come out 0, and inversion turns each into FF, the same eight bytes that two's complement
// gives for -1.
_aa = (long) ((-1*_aa)-1);
_b[0] = (byte) (int) (_aa / 7.205759403792794E16);
_temp[0] = _aa - _b[0] * 72057594037927936L;
_b[1] = (byte) (int) (_temp[0] / 2.81474976710656E14);
_temp[1] = _temp[0] - _b[1] * 281474976710656L;
_b[2] = (byte) (int) (_temp[1] / 1.099511627776E12);
_temp[2] = _temp[1] - _b[2] * 1099511627776L;
_b[3] = (byte) (int) (_temp[2] / 4.294967296E09);
_temp[3] = _temp[2] - _b[3] * 4294967296L;
_b[4] = (byte) (int) (_temp[3] / 1.6777216E07);
_temp[4] = _temp[3] - _b[4] * 16777216;
_b[5] = (byte) (int) (_temp[4] / 65536.0);
_temp[5] = _temp[4] - _b[5] * 65536;
_b[6] = (byte) (int) (_temp[5] / 256.0);
_temp[6] = _temp[5] - _b[6] * 256;
_b[7] = (byte) (int) _temp[6];
for (int _i = 0; _i <= 7; _i++) {
// Bit.Not returns an int, and the byte cast keeps only its low 8 bits.
_b[_i] = (byte) (Bit.Not(_b[_i]));
 }
 }
return _b;
}

/**
 * Returns the stored song count, creating the file with 0 when it does not exist yet.
 */
public static int  _getsongcount(BA ba) throws Exception{
String _my_key_txt = "";
String _data_txt = "";
int _jj = 0;
JSONParser _parser2 = null;
Map _mp2 = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file_song_m)==anywheresoftware.b4a.keywords.Common.False) { 
_savesongcount(ba,(int) (0));
return 0;
 }else {
// This key must match the one _savesongcount builds, serial first and install-time code second.
// Changing either part or their order means existing files were written under a different key than
// the one used here.
_my_key_txt = pid._getserial(ba)+_getinstalltimecode(ba);
_data_txt = jm.readEncryptedTextWithKey(ba,File.getDirInternal(),_file_song_m,_my_key_txt);
_parser2 = new JSONParser();
_parser2.Initialize(_data_txt);
_mp2 = new Map();
_mp2.Initialize();
// NextObject replaces the empty map created just above, and "num" is the entry _savesongcount
// writes.
_mp2 = _parser2.NextObject();
_jj = (int)(BA.ObjectToNumber(_mp2.Get((Object)("num"))));
// A negative stored count is reset to 0, both on disk and in the returned value.
if (_jj<0) { 
_savesongcount(ba,(int) (0));
return 0;
 }
return _jj;
 }
}

/**
 * The reward count is read with the same key, but its file holds plain number text rather than
 * JSON. When the file is missing it writes 0 and returns _jj's initial 0. Unlike the song count,
 * the value read back gets no negative check.
 */
public static int  _getrewardcount(BA ba) throws Exception{
String _my_key_txt = "";
int _jj = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file_reward_m)==anywheresoftware.b4a.keywords.Common.False) { 
_saverewardcount(ba,(int) (0));
 }else {
_my_key_txt = pid._getserial(ba)+_getinstalltimecode(ba);
_jj = zwmodule._string_2_int(ba,jm.readEncryptedTextWithKey(ba,File.getDirInternal(),_file_reward_m,_my_key_txt));
 }
return _jj;
}

/**
 * Caps a count for display. Any number above _maxlimit, which is 9999 once _process_globals has
 * run, is replaced by _maxlimittext, so 9999 shows as "9999" and 10000 shows the cap text.
 */
public static String  _limit_max(BA ba,int _num) throws Exception{
return _num>_maxlimit?_maxlimittext:BA.NumberToString(_num);
}

/**
 * Assigns the static fields in a fixed sequence, each one from main.decodeWithAppKey given a byte
 * array and a number. _privateurl, _agreeurl, _helpurl, _url_moreabc, _url_qq, _url_wechat and the
 * _about_ fields are not assigned in this method.
 */
public static String  _process_globals() throws Exception{
_configtextone = main.decodeWithAppKey(new byte[] {} , 735073);
_configtexttwo = main.decodeWithAppKey(new byte[] {} , 843490);
_url_addsong_cn = main.decodeWithAppKey(new byte[] {} , 51702);
_url_addsong_en = main.decodeWithAppKey(new byte[] {} , 296673);
_configtextthree = main.decodeWithAppKey(new byte[] {} , 360502);
_privateurl_cn = main.decodeWithAppKey(new byte[] {} , 950075);
_configtextfour = main.decodeWithAppKey(new byte[] {} , 926451);
_agreeurl_cn = main.decodeWithAppKey(new byte[] {} , 153780);
_helpurl_cn = main.decodeWithAppKey(new byte[] {} , 753204);
_configtextfive = main.decodeWithAppKey(new byte[] {} , 328509);
_configtextsix = main.decodeWithAppKey(new byte[] {} , 108076);
_url_d10_cn = main.decodeWithAppKey(new byte[] {} , 571560);
_url_d10 = main.decodeWithAppKey(new byte[] {} , 78120);
_url_c10_cn = main.decodeWithAppKey(new byte[] {} , 942644);
_url_c10 = main.decodeWithAppKey(new byte[] {} , 542066);
_url_c12_cn = main.decodeWithAppKey(new byte[] {} , 532835);
_url_c12 = main.decodeWithAppKey(new byte[] {} , 698572);
_url_c14_cn = main.decodeWithAppKey(new byte[] {} , 195888);
_url_c14 = main.decodeWithAppKey(new byte[] {} , 822711);
_url_c16_cn = main.decodeWithAppKey(new byte[] {} , 387545);
_url_c16 = main.decodeWithAppKey(new byte[] {} , 129434);
_url_t24_cn = main.decodeWithAppKey(new byte[] {} , 551160);
_url_t24 = main.decodeWithAppKey(new byte[] {} , 363069);
_url_t28_cn = main.decodeWithAppKey(new byte[] {} , 283258);
_url_t28 = main.decodeWithAppKey(new byte[] {} , 540836);
_file_bwcllist_m = main.decodeWithAppKey(new byte[] {} , 716311);
_file_dwcllist_m = main.decodeWithAppKey(new byte[] {} , 235215);
_file_harptypelist_m = main.decodeWithAppKey(new byte[] {} , 952001);
_file_htsylist_m = main.decodeWithAppKey(new byte[] {} , 122237);
_file_httplist_m = main.decodeWithAppKey(new byte[] {} , 880109);
_file_languagelist_m = main.decodeWithAppKey(new byte[] {} , 889028);
_file_mstplist_m = main.decodeWithAppKey(new byte[] {} , 764842);
_file_smmdlist_m = main.decodeWithAppKey(new byte[] {} , 320631);
_file_lang_text_m = main.decodeWithAppKey(new byte[] {} , 613337);
_file_instrumentlist_m = main.decodeWithAppKey(new byte[] {} , 801842);
_file_midiinstrument_m = main.decodeWithAppKey(new byte[] {} , 624651);
_file_tunelist = main.decodeWithAppKey(new byte[] {} , 808656);
_file_reward_m = main.decodeWithAppKey(new byte[] {} , 945590);
_file_song_m = main.decodeWithAppKey(new byte[] {} , 646280);
_file_abt = main.decodeWithAppKey(new byte[] {} , 983745);
_configtextzero = main.decodeWithAppKey(new byte[] {} , 252449);
_midishiftkey_cn = main.decodeWithAppKey(new byte[] {} , 132776);
// This is the only value here set directly instead of decoded, and _limit_max compares against it.
_maxlimit = (int) (9999);
_maxlimittext = main.decodeWithAppKey(new byte[] {} , 877051);
_rewardad_posid = main.decodeWithAppKey(new byte[] {} , 429062);
_interad_posid = main.decodeWithAppKey(new byte[] {} , 684130);
_interad_posid1 = main.decodeWithAppKey(new byte[] {} , 526592);
_interad_posid2 = main.decodeWithAppKey(new byte[] {} , 557663);
_interad_posid3 = main.decodeWithAppKey(new byte[] {} , 966020);
_interad_posid4 = main.decodeWithAppKey(new byte[] {} , 758245);
_splashad_posid = main.decodeWithAppKey(new byte[] {} , 694367);
_bannerad_posid = main.decodeWithAppKey(new byte[] {} , 86081);
_extratextone = main.decodeWithAppKey(new byte[] {} , 326370);
_extratexttwo = main.decodeWithAppKey(new byte[] {} , 292771);
_extratextthree = main.decodeWithAppKey(new byte[] {} , 931384);
_extratextfour = main.decodeWithAppKey(new byte[] {} , 836626);
_extratextfive = main.decodeWithAppKey(new byte[] {} , 183913);
_extratextsix = main.decodeWithAppKey(new byte[] {} , 480421);
_extratextseven = main.decodeWithAppKey(new byte[] {} , 768442);
_extratextzero = main.decodeWithAppKey(new byte[] {} , 755836);
_extratexteight = main.decodeWithAppKey(new byte[] {} , 644190);
return "";
}

/**
 * Stores the count as a JSON object with a single "num" entry, the shape that _getsongcount parses
 * back.
 */
public static String  _savesongcount(BA ba,int _jj) throws Exception{
String _my_key_txt = "";
Map _mp2 = null;
JSONParser.JSONGenerator _generator2 = null;
_mp2 = new Map();
_mp2.Initialize();
_mp2.Put((Object)("num"),(Object)(_jj));
_generator2 = new JSONParser.JSONGenerator();
_generator2.Initialize(_mp2);
// The key is rebuilt on every call, so each save queries the serial and the package info again.
_my_key_txt = pid._getserial(ba)+_getinstalltimecode(ba);
jm.writeEncryptedFileWithKey(ba,File.getDirInternal(),_file_song_m,_generator2.ToString(),_my_key_txt);
return "";
}

/**
 * Stores the reward count as decimal text from BA.NumberToString, the form that _getrewardcount
 * passes to zwmodule._string_2_int.
 */
public static String  _saverewardcount(BA ba,int _jj) throws Exception{
String _my_key_txt = "";
_my_key_txt = pid._getserial(ba)+_getinstalltimecode(ba);
jm.writeEncryptedFileWithKey(ba,File.getDirInternal(),_file_reward_m,BA.NumberToString(_jj),_my_key_txt);
return "";
}
}
