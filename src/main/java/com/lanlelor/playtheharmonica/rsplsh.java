/*
 * Stores ad pacing, click and quota state for four ad types (splash, interstitial, reward,
 * banner), each in its own static Map saved as encrypted JSON in internal storage under a key from
 * _rsr_key. Every public accessor first checks whether its map is initialized and, if not, calls
 * the matching init method, which loads the file or creates defaults; setters then change the map
 * and rewrite the whole file through the matching save method. The next allowed request time is
 * the latest of each stored timestamp plus its interval. Click checks use a rolling list of the
 * last _max_click click times and a per-type count drawn at random on each load. _process_globals
 * must run before anything else, because it creates the maps and sets the key strings, file names
 * and limits.
 */
package com.lanlelor.playtheharmonica;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.packageutils.PackageUtils;

public class rsplsh {
    private static rsplsh mostCurrent = new rsplsh();
    /**
     * Intervals in milliseconds, set in _process_globals; each is added to a stored timestamp to
     * get the earliest allowed next request or show.
     */
    public static int _splash_request_jiange = 0;
    public static int _splash_show_jiange = 0;
    public static String _file_splash = "";
    public static Map splashMap = null;
    public static int _inter_request_jiange = 0;
    public static int _inter_show_jiange = 0;
    public static String _file_inter_nexttime = "";
    public static Map interMap = null;
    public static int _reward_request_jiange = 0;
    public static int _reward_show_jiange = 0;
    public static String _file_reward_nexttime = "";
    public static int _reward_max_number = 0;
    public static Map rewardMap = null;
    /**
     * Key strings shared by all four maps, filled in _process_globals; reads and writes use them,
     * so they must be set before any map is touched.
     */
    public static String _show_time = "";
    public static String _request_time = "";
    public static String _show_num = "";
    public static String _free_time = "";
    public static String _click_time = "";
    public static String _file_click = "";
    /**
     * _max_click is the fixed length of every stored click-time list; together with _min_click it
     * bounds the random per-type counts below.
     */
    public static int _max_click = 0;
    public static int _min_click = 0;
    /**
     * How many clicks of each type may fall within one day; each init method redraws its value, so
     * it changes whenever that map is reloaded.
     */
    public static int _splash_click_num = 0;
    public static int _inter_click_num = 0;
    public static int _banner_click_num = 0;
    /**
     * Besides its click list, the banner map holds the time until which the app is ad-free.
     */
    public static Map bannerMap = null;
    public static String _file_no_banner = "";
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
    public qx _qx = null;
    public uskis _uskis = null;
    public zwmodule _zwmodule = null;
    public httputils2service _httputils2service = null;

    // Splits the value into 8 bytes, most significant first; negative values are stored
    // as the bit-inverted bytes of (-value - 1).
    public static byte[] longToBytes(BA ba, long value) throws Exception {
        byte[] bytes = new byte[8];
        long[] rest = new long[8];
        if (value > 0L) {
            // Each step divides the remainder by the next lower power of 256 and keeps the
            // quotient; for 258 every quotient is 0 until bytes[6] = 1, leaving rest[6] = 2, so
            // bytes[7] = 2.
            bytes[0] = (byte) (value / 7.205759403792794E16);
            rest[0] = value - bytes[0] * 72057594037927936L;
            bytes[1] = (byte) (rest[0] / 2.81474976710656E14);
            rest[1] = rest[0] - bytes[1] * 281474976710656L;
            bytes[2] = (byte) (rest[1] / 1.099511627776E12);
            rest[2] = rest[1] - bytes[2] * 1099511627776L;
            bytes[3] = (byte) (rest[2] / 4.294967296E09);
            rest[3] = rest[2] - bytes[3] * 4294967296L;
            bytes[4] = (byte) (rest[3] / 1.6777216E07);
            rest[4] = rest[3] - bytes[4] * 16777216;
            bytes[5] = (byte) (rest[4] / 65536.0);
            rest[5] = rest[4] - bytes[5] * 65536;
            bytes[6] = (byte) (rest[5] / 256.0);
            rest[6] = rest[5] - bytes[6] * 256;
            bytes[7] = (byte) rest[6];
        } else if (value == 0L) {
            // Zero gives eight zero bytes, which the positive branch would also yield; this branch
            // just takes that case separately.
            for (int i = 0; i <= 7; i++) {
                bytes[i] = 0;
            }
        } else {
            // Mapping v to -v-1 turns -1 into 0, so after the inversion below every byte of -1 is
            // 0xFF.
            long positive = -1L * value - 1L;
            bytes[0] = (byte) (positive / 7.205759403792794E16);
            rest[0] = positive - bytes[0] * 72057594037927936L;
            bytes[1] = (byte) (rest[0] / 2.81474976710656E14);
            rest[1] = rest[0] - bytes[1] * 281474976710656L;
            bytes[2] = (byte) (rest[1] / 1.099511627776E12);
            rest[2] = rest[1] - bytes[2] * 1099511627776L;
            bytes[3] = (byte) (rest[2] / 4.294967296E09);
            rest[3] = rest[2] - bytes[3] * 4294967296L;
            bytes[4] = (byte) (rest[3] / 1.6777216E07);
            rest[4] = rest[3] - bytes[4] * 16777216;
            bytes[5] = (byte) (rest[4] / 65536.0);
            rest[5] = rest[4] - bytes[5] * 65536;
            bytes[6] = (byte) (rest[5] / 256.0);
            rest[6] = rest[5] - bytes[6] * 256;
            bytes[7] = (byte) rest[6];
            for (int i = 0; i <= 7; i++) {
                bytes[i] = (byte) Bit.Not(bytes[i]);
            }
        }
        return bytes;
    }

    public static String encodeInstallTime(BA ba) throws Exception {
        PackageUtils utils = kaipin._pkgutils;
        String packageName = PackageUtils.GetMyPackageName();
        // Reads this app's own first-install time in milliseconds through the PackageUtils
        // instance held by kaipin.
        long installTime = utils.GetPackageInfo(packageName, 21583).getFirstInstallTime();
        byte[] bytes = longToBytes(ba, installTime);
        Base64 base64 = new Base64();
        // Eight bytes always encode to a 12-character Base64 string, which becomes the tail of the
        // file key.
        return base64.EncodeBtoS(bytes, 0, bytes.length);
    }

    // Key for the encrypted state files: app value plus the encoded first-install time.
    public static String _rsr_key(BA ba) throws Exception {
        // Recomputed on every load and save, so each file access queries the package info again.
        return main._appmd5 + encodeInstallTime(ba);
    }

    public static boolean isSameDay(BA ba, long first, long second) throws Exception {
        int firstYear = DateTime.GetYear(first);
        int firstDay = DateTime.GetDayOfYear(first);
        int secondYear = DateTime.GetYear(second);
        int secondDay = DateTime.GetDayOfYear(second);
        // Both year and day of year must match, because day numbers repeat every year: day 1 of
        // two different years is not the same day.
        return secondYear == firstYear && secondDay == firstDay;
    }

    public static long _splash_nextrequesttime(BA ba) throws Exception {
        if (!splashMap.IsInitialized()) {
            initSplash(ba);
        }

        // Example: show at 1,000,000 and request at 1,030,000 give 1,062,000 and 1,091,000 with
        // the default intervals, so 1,091,000 is returned.
        long nextShow = BA.ObjectToLongNumber(splashMap.Get(_show_time)) + _splash_show_jiange;
        long nextRequest = BA.ObjectToLongNumber(splashMap.Get(_request_time)) + _splash_request_jiange;
        return nextShow > nextRequest ? nextShow : nextRequest;
    }

    // True when the click counted back from the latest one is more than a day old.
    public static boolean canSplashClickToday(BA ba, long now) throws Exception {
        if (!splashMap.IsInitialized()) {
            initSplash(ba);
        }

        List clicks = new List();
        clicks.Initialize();
        // When the key is missing, a list of zeros is put into the map; this check does not save
        // it, so it reaches the file only with the next save.
        if (!splashMap.ContainsKey(_click_time)) {
            clicks = createClickList(ba);
            splashMap.Put(_click_time, clicks.getObject());
        } else {
            clicks = (List)AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)splashMap.Get(_click_time));
        }

        // The list is ordered oldest to newest, so index _max_click - n is the n-th most recent
        // click: with 20 slots and n = 5, index 15 is checked against index 19, the latest.
        Object clicked = clicks.Get(_max_click - _splash_click_num);
        long clickedTime = BA.ObjectToLongNumber(clicked);
        long elapsed = now - clickedTime;
        // Unused slots hold 0, so elapsed is far more than a day and clicks are allowed until n
        // real clicks have been recorded.
        return elapsed > DateTime.TicksPerDay;
    }

    public static String recordSplashClick(BA ba, long clickTime) throws Exception {
        if (!splashMap.IsInitialized()) {
            initSplash(ba);
        }

        List clicks = new List();
        clicks.Initialize();
        if (!splashMap.ContainsKey(_click_time)) {
            clicks = createClickList(ba);
            splashMap.Put(_click_time, clicks.getObject());
        } else {
            clicks = (List)AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)splashMap.Get(_click_time));
        }

        // Dropping index 0 and appending keeps the list at _max_click entries, ordered as clicks
        // are recorded, which the index used in canSplashClickToday relies on.
        clicks.RemoveAt(0);
        clicks.Add(clickTime);
        splashMap.Put(_click_time, clicks.getObject());
        // Each recorded click is written to the file at once, so the count survives a restart.
        saveSplash(ba);
        return "";
    }

    public static String setSplashRequestTime(BA ba, long requestTime) throws Exception {
        if (!splashMap.IsInitialized()) {
            initSplash(ba);
        }

        splashMap.Put(_request_time, requestTime);
        saveSplash(ba);
        return "";
    }

    public static long getSplashShowTime(BA ba) throws Exception {
        if (!splashMap.IsInitialized()) {
            initSplash(ba);
        }

        return BA.ObjectToLongNumber(splashMap.Get(_show_time));
    }

    public static String setSplashShowTime(BA ba, long showTime) throws Exception {
        if (!splashMap.IsInitialized()) {
            initSplash(ba);
        }

        splashMap.Put(_show_time, showTime);
        saveSplash(ba);
        return "";
    }

    public static String initSplash(BA ba) throws Exception {
        // Initializing first makes IsInitialized true and allows the Puts in the no-file branch;
        // when the file exists, the parsed map replaces this one.
        splashMap.Initialize();
        if (File.Exists(File.getDirInternal(), _file_splash)) {
            // Uses the same key that saveSplash writes with, so the file is read back with
            // _rsr_key.
            String text = jm.readEncryptedTextWithKey(ba, File.getDirInternal(), _file_splash, _rsr_key(ba));
            JSONParser parser = new JSONParser();
            parser.Initialize(text);
            splashMap = parser.NextObject();
            new List().Initialize();
            List clicks = (List)AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)splashMap.Get(_click_time));
            // A stored list whose length differs from _max_click is trimmed or padded, then saved,
            // so the indexing in the click checks stays in range.
            if (clicks.getSize() != _max_click) {
                List resized = new List();
                resized = resizeList(ba, clicks, _max_click);
                splashMap.Put(_click_time, resized.getObject());
                saveSplash(ba);
            }
        } else {
            // Zero timestamps put both intervals in the past, so the first request is allowed at
            // once.
            splashMap.Put(_request_time, 0L);
            splashMap.Put(_show_time, 0L);
            new List().Initialize();
            List clicks = new List();
            clicks = createClickList(ba);
            splashMap.Put(_click_time, clicks.getObject());
            saveSplash(ba);
        }

        // Drawn after every load, so the allowed daily click count varies between app runs.
        _splash_click_num = Common.Rnd(_min_click, _max_click);
        return "";
    }

    public static String saveSplash(BA ba) throws Exception {
        // The whole map is serialized and encrypted on each save, overwriting the previous file.
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        generator.Initialize(splashMap);
        jm.writeEncryptedFileWithKey(ba, File.getDirInternal(), _file_splash, generator.ToString(), _rsr_key(ba));
        return "";
    }

    public static boolean isFreeTimeOver(BA ba, long now) throws Exception {
        if (!bannerMap.IsInitialized()) {
            initBanner(ba);
        }

        // Strictly greater: at exactly the stored time the free period still counts as running;
        // the initial 0 means it is already over.
        return now > BA.ObjectToLongNumber(bannerMap.Get(_free_time));
    }

    public static long _interad_nextrequesttime(BA ba) throws Exception {
        if (!interMap.IsInitialized()) {
            initInter(ba);
        }

        long nextShow = BA.ObjectToLongNumber(interMap.Get(_show_time)) + _inter_show_jiange;
        long nextRequest = BA.ObjectToLongNumber(interMap.Get(_request_time)) + _inter_request_jiange;
        // Calling getSplashShowTime may load the splash map as a side effect; including it keeps
        // an interstitial from following a splash show within _splash_show_jiange.
        long nextSplash = getSplashShowTime(ba) + _splash_show_jiange;
        long next;
        // Picks the largest of three; e.g. show 400,000, request 350,000, splash 420,000 give
        // 420,000.
        if (nextShow > nextRequest) {
            if (nextShow > nextSplash) {
                next = nextShow;
            } else {
                next = nextSplash;
            }
        } else if (nextRequest > nextSplash) {
            next = nextRequest;
        } else {
            next = nextSplash;
        }

        return next;
    }

    public static String setInterRequestTime(BA ba, long requestTime) throws Exception {
        if (!interMap.IsInitialized()) {
            initInter(ba);
        }

        interMap.Put(_request_time, requestTime);
        saveInter(ba);
        return "";
    }

    public static String setInterShowTime(BA ba, long showTime) throws Exception {
        if (!interMap.IsInitialized()) {
            initInter(ba);
        }

        interMap.Put(_show_time, showTime);
        saveInter(ba);
        return "";
    }

    // True when the click counted back from the latest one is more than a day old.
    public static boolean canInterClickToday(BA ba, long now) throws Exception {
        if (!interMap.IsInitialized()) {
            initInter(ba);
        }

        List clicks = new List();
        clicks.Initialize();
        if (!interMap.ContainsKey(_click_time)) {
            clicks = createClickList(ba);
            interMap.Put(_click_time, clicks.getObject());
        } else {
            clicks = (List)AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)interMap.Get(_click_time));
        }

        Object clicked = clicks.Get(_max_click - _inter_click_num);
        long clickedTime = BA.ObjectToLongNumber(clicked);
        long elapsed = now - clickedTime;
        return elapsed > DateTime.TicksPerDay;
    }

    public static String recordInterClick(BA ba, long clickTime) throws Exception {
        if (!interMap.IsInitialized()) {
            initInter(ba);
        }

        List clicks = new List();
        clicks.Initialize();
        if (!interMap.ContainsKey(_click_time)) {
            clicks = createClickList(ba);
            interMap.Put(_click_time, clicks.getObject());
        } else {
            clicks = (List)AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)interMap.Get(_click_time));
        }

        clicks.RemoveAt(0);
        clicks.Add(clickTime);
        interMap.Put(_click_time, clicks.getObject());
        saveInter(ba);
        return "";
    }

    public static String initInter(BA ba) throws Exception {
        interMap.Initialize();
        if (!File.Exists(File.getDirInternal(), _file_inter_nexttime)) {
            interMap.Put(_request_time, 0L);
            interMap.Put(_show_time, 0L);
            new List().Initialize();
            List clicks = new List();
            clicks = createClickList(ba);
            interMap.Put(_click_time, clicks.getObject());
            saveInter(ba);
        } else {
            String text = jm.readEncryptedTextWithKey(ba, File.getDirInternal(), _file_inter_nexttime, _rsr_key(ba));
            JSONParser parser = new JSONParser();
            parser.Initialize(text);
            interMap = parser.NextObject();
            new List().Initialize();
            List clicks = (List)AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)interMap.Get(_click_time));
            if (clicks.getSize() != _max_click) {
                List resized = new List();
                resized = resizeList(ba, clicks, _max_click);
                interMap.Put(_click_time, resized.getObject());
                saveInter(ba);
            }
        }

        // Redrawn on every load, as for the splash count.
        _inter_click_num = Common.Rnd(_min_click, _max_click);
        return "";
    }

    public static String saveInter(BA ba) throws Exception {
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        generator.Initialize(interMap);
        jm.writeEncryptedFileWithKey(ba, File.getDirInternal(), _file_inter_nexttime, generator.ToString(), _rsr_key(ba));
        return "";
    }

    public static String scanList(BA ba, List list) throws Exception {
        int last = list.getSize() - 1;

        for(int i = 0; i <= last; ++i) {
        }

        return "";
    }

    // Drops the oldest entries or pads the front with zeros until the list has the given size.
    public static List resizeList(BA ba, List list, int size) throws Exception {
        int current = list.getSize();
        int count;
        int i;
        if (current > size) {
            // The loop runs count + 1 times: from 23 entries down to 20, count is 2 and three
            // oldest entries are removed.
            count = current - size - 1;

            for(i = 0; i <= count; ++i) {
                list.RemoveAt(0);
            }
        } else if (current < size) {
            // From 17 entries up to 20, count is 2 and three zeros are inserted at the front,
            // where they read as very old clicks; the list passed in is changed and returned.
            count = size - current - 1;

            for(i = 0; i <= count; ++i) {
                list.InsertAt(0, 0L);
            }
        }

        return list;
    }

    public static long _rewardad_nextrequesttime(BA ba) throws Exception {
        if (!rewardMap.IsInitialized()) {
            initReward(ba);
        }

        long nextShow = BA.ObjectToLongNumber(rewardMap.Get(_show_time)) + _reward_show_jiange;
        long nextRequest = BA.ObjectToLongNumber(rewardMap.Get(_request_time)) + _reward_request_jiange;
        // Same rule as the splash version, without the cross-check against other ad types.
        return nextShow > nextRequest ? nextShow : nextRequest;
    }

    public static String initReward(BA ba) throws Exception {
        rewardMap.Initialize();
        if (!File.Exists(File.getDirInternal(), _file_reward_nexttime)) {
            rewardMap.Put(_request_time, 0L);
            rewardMap.Put(_show_time, 0L);
            // The remaining-shows count starts at the full daily quota.
            long maxNumber = _reward_max_number;
            rewardMap.Put(_show_num, maxNumber);
            saveReward(ba);
        } else {
            String text = jm.readEncryptedTextWithKey(ba, File.getDirInternal(), _file_reward_nexttime, _rsr_key(ba));
            JSONParser parser = new JSONParser();
            parser.Initialize(text);
            // Unlike the other init methods, the parsed map is used as read, with no key checks or
            // resize.
            rewardMap = parser.NextObject();
        }

        return "";
    }

    public static String saveReward(BA ba) throws Exception {
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        generator.Initialize(rewardMap);
        jm.writeEncryptedFileWithKey(ba, File.getDirInternal(), _file_reward_nexttime, generator.ToString(), _rsr_key(ba));
        return "";
    }

    public static int getRewardRemaining(BA ba, long now) throws Exception {
        if (!rewardMap.IsInitialized()) {
            initReward(ba);
        }

        long lastShow = BA.ObjectToLongNumber(rewardMap.Get(_show_time));
        // A last show on another day means a new day has started, so the full quota is returned
        // without writing anything; the initial show time 0 normally counts as another day.
        return isSameDay(ba, lastShow, now) ? (int)BA.ObjectToNumber(rewardMap.Get(_show_num)) : _reward_max_number;
    }

    public static String setRewardRequestTime(BA ba, long requestTime) throws Exception {
        if (!rewardMap.IsInitialized()) {
            initReward(ba);
        }

        rewardMap.Put(_request_time, requestTime);
        saveReward(ba);
        return "";
    }

    public static String recordRewardShow(BA ba, long showTime) throws Exception {
        if (!rewardMap.IsInitialized()) {
            initReward(ba);
        }

        long lastShow = BA.ObjectToLongNumber(rewardMap.Get(_show_time));
        int remaining;
        // Example with quota 20: first show of a day stores 19, the next that day 18; at 0 the
        // value stays 0.
        if (isSameDay(ba, lastShow, showTime)) {
            remaining = (int)BA.ObjectToNumber(rewardMap.Get(_show_num)) - 1;
            if (remaining < 0) {
                remaining = 0;
            }
        } else {
            remaining = _reward_max_number - 1;
        }

        rewardMap.Put(_show_num, remaining);
        // The show time is updated after the day comparison, since that comparison needs the
        // previous show time.
        rewardMap.Put(_show_time, showTime);
        saveReward(ba);
        return "";
    }

    // True when the click counted back from the latest one is more than a day old.
    public static boolean canBannerClickToday(BA ba, long now) throws Exception {
        if (!bannerMap.IsInitialized()) {
            initBanner(ba);
        }

        List clicks = new List();
        clicks.Initialize();
        if (!bannerMap.ContainsKey(_click_time)) {
            clicks = createClickList(ba);
            bannerMap.Put(_click_time, clicks.getObject());
        } else {
            clicks = (List)AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)bannerMap.Get(_click_time));
        }

        // Same window check as canSplashClickToday, using _banner_click_num.
        Object clicked = clicks.Get(_max_click - _banner_click_num);
        long clickedTime = BA.ObjectToLongNumber(clicked);
        long elapsed = now - clickedTime;
        return elapsed > DateTime.TicksPerDay;
    }

    public static String recordBannerClick(BA ba, long clickTime) throws Exception {
        if (!bannerMap.IsInitialized()) {
            initBanner(ba);
        }

        List clicks = new List();
        clicks.Initialize();
        if (!bannerMap.ContainsKey(_click_time)) {
            clicks = createClickList(ba);
            bannerMap.Put(_click_time, clicks.getObject());
        } else {
            clicks = (List)AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)bannerMap.Get(_click_time));
        }

        // Same rolling update as recordSplashClick, saved to the banner file.
        clicks.RemoveAt(0);
        clicks.Add(clickTime);
        bannerMap.Put(_click_time, clicks.getObject());
        saveBanner(ba);
        return "";
    }

    public static long getFreeTime(BA ba) throws Exception {
        if (!bannerMap.IsInitialized()) {
            initBanner(ba);
        }

        return BA.ObjectToLongNumber(bannerMap.Get(_free_time));
    }

    // Extends the ad-free period by the given duration, counting from now if it has already run out.
    public static String extendFreeTime(BA ba, long duration) throws Exception {
        if (!bannerMap.IsInitialized()) {
            initBanner(ba);
        }

        long freeUntil = BA.ObjectToLongNumber(bannerMap.Get(_free_time));
        long now = DateTime.getNow();
        // Example: free until 2,000, now 1,000, duration 500 gives 2,500; if free time ended at
        // 800, the result is 1,500.
        if (now > freeUntil) {
            freeUntil = now + duration;
        } else {
            freeUntil += duration;
        }

        bannerMap.Put(_free_time, freeUntil);
        saveBanner(ba);
        return "";
    }

    public static String initBanner(BA ba) throws Exception {
        bannerMap.Initialize();
        // With no file, the ad-free time starts at 0 (already over) and a zero click list is
        // saved.
        if (!File.Exists(File.getDirInternal(), _file_no_banner)) {
            bannerMap.Put(_free_time, 0L);
            List clicks = new List();
            clicks.Initialize();
            clicks = createClickList(ba);
            bannerMap.Put(_click_time, clicks.getObject());
            saveBanner(ba);
        } else {
            String text = jm.readEncryptedTextWithKey(ba, File.getDirInternal(), _file_no_banner, _rsr_key(ba));
            JSONParser parser = new JSONParser();
            parser.Initialize(text);
            bannerMap = parser.NextObject();
            List clicks = new List();
            clicks.Initialize();
            if (bannerMap.ContainsKey(_click_time)) {
                clicks = (List)AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)bannerMap.Get(_click_time));
                // Resizes a stored click list of the wrong length and saves it, like initSplash.
                if (clicks.getSize() != _max_click) {
                    List resized = new List();
                    resized = resizeList(ba, clicks, _max_click);
                    bannerMap.Put(_click_time, resized.getObject());
                    saveBanner(ba);
                }
            } else {
                // A file without a click list gets a new zero list in memory only; it is written
                // with the next saveBanner.
                clicks = createClickList(ba);
                bannerMap.Put(_click_time, clicks.getObject());
            }
        }

        _banner_click_num = Common.Rnd(_min_click, _max_click);
        return "";
    }

    public static String saveBanner(BA ba) throws Exception {
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        generator.Initialize(bannerMap);
        jm.writeEncryptedFileWithKey(ba, File.getDirInternal(), _file_no_banner, generator.ToString(), _rsr_key(ba));
        return "";
    }

    /**
     * Zero timestamps lie far in the past, so all click checks pass until real clicks fill the
     * list; a _max_click of zero or less gives an empty list.
     */
    public static List createClickList(BA ba) throws Exception {
        List list = new List();
        list.Initialize();
        int last = _max_click - 1;

        for(int i = 0; i <= last; ++i) {
            list.Add(0L);
        }

        return list;
    }

    /**
     * Always throws: everything here is static, with no object to return.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Must run before any other method; until then the maps are null, and every accessor calls
     * IsInitialized on them.
     */
    public static String _process_globals() throws Exception {
        // 61,000 ms between splash requests and 62,000 ms after a splash show; the interstitial
        // show interval below is 300,000 ms, five minutes.
        _splash_request_jiange = 1000 * 61;
        _splash_show_jiange = 1000 * 62;
        _file_splash = main.decodeWithAppKey(new byte[0], 840830);
        splashMap = new Map();
        _inter_request_jiange = 1000 * 61;
        _inter_show_jiange = 60000 * 5;
        _file_inter_nexttime = main.decodeWithAppKey(new byte[0], 970188);
        interMap = new Map();
        _reward_request_jiange = 1000 * 61;
        _reward_show_jiange = 1000 * 62;
        _file_reward_nexttime = main.decodeWithAppKey(new byte[0], 333099);
        // At most 20 reward shows per day, counted by recordRewardShow.
        _reward_max_number = 20;
        rewardMap = new Map();
        _show_time = main.decodeWithAppKey(new byte[0], 776763);
        _request_time = main.decodeWithAppKey(new byte[0], 453805);
        _show_num = main.decodeWithAppKey(new byte[0], 796289);
        _free_time = main.decodeWithAppKey(new byte[0], 839968);
        _click_time = main.decodeWithAppKey(new byte[0], 509804);
        _file_click = main.decodeWithAppKey(new byte[0], 546413);
        // Common.Rnd includes its minimum and excludes its maximum, so counts fall from 5 to 19
        // and the index _max_click - n ranges from 15 down to 1, always within a 20-entry list.
        _max_click = 20;
        _min_click = 5;
        // Starting counts of 5, replaced by a random draw when each map is loaded.
        _splash_click_num = 5;
        _inter_click_num = 5;
        _banner_click_num = 5;
        bannerMap = new Map();
        _file_no_banner = main.decodeWithAppKey(new byte[0], 169314);
        return "";
    }
}
