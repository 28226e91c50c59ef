/*
 * Keeps the harmonica app's song library and settings in the device's internal storage, as static
 * helpers of a B4A code module. Song group lists (gst maps holding a grouplist) and song sets (sst
 * maps holding a songlist) are built, filtered and compared as Map and List wrappers, saved with
 * JSONGenerator and read back with JSONParser. Song abc and mid bytes are unpacked from the song
 * map into files in one of two ways: by size-and-checksum checks, or by a per-sst index file whose
 * marks change from 0 to 1 once a song's files are written. Small helpers test for, read and write
 * plain text settings files, and others parse numbers, split lines and compare longs in base
 * 100000000 parts. _process_globals must run first, because new maps copy the version strings and
 * album modify codes that it sets.
 */
package com.lanlelor.playtheharmonica;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;

public class zwmodule {
    private static zwmodule mostCurrent = new zwmodule();
    /**
     * Full path of the songlist folder, filled in by _initsonglistdir.
     */
    public static String _songlistdirpath = "";
    /**
     * Version strings that _newgstmap and _newsstmap copy into the maps they build.
     */
    public static String _song_gst_version = "";
    public static String _song_sst_version = "";
    // the three root files' names are hidden (blanked, "" when run); tests give them
    public static String _rootfile = "", _rootfile2 = "", _rootfile3 = "";
    // the song map's type and abc-bytes keys are hidden (blanked, "" when run); tests give them
    public static String _songtypekey = "", _abckey = "";
    /**
     * Album kind codes stored under the modify key. _process_globals gives app 0, recent 1,
     * favourite 2 and user 3.
     */
    public static int _modify_app_album = 0;
    public static int _modify_recent_album = 0;
    public static int _modify_favor_album = 0;
    public static int _modify_user_album = 0;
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
    public rsplsh _rsplsh = null;
    public uskis _uskis = null;
    public httputils2service _httputils2service = null;

    public static Object getObject() {
        // A code module has no instance object, so any caller asking for one gets an exception.
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception {
        // Each shared field is first reset and then given its real value, which is why several
        // fields are assigned twice in a row.
        _songlistdirpath = "";
        _song_gst_version = "";
        // Both version texts come from main.decodeWithAppKey. _newgstmap and _newsstmap copy them,
        // so this must run before those builders.
        _song_gst_version = main.decodeWithAppKey(new byte[]{}, 603673);
        _song_sst_version = "";
        _song_sst_version = main.decodeWithAppKey(new byte[]{}, 79065);
        _modify_app_album = 0;
        _modify_app_album = 0;
        _modify_recent_album = 0;
        // The four modify codes 0 to 3 let a stored group say which kind of album it is. The
        // favourite builders below stamp their groups with the code set here.
        _modify_recent_album = 1;
        _modify_favor_album = 0;
        _modify_favor_album = 2;
        _modify_user_album = 0;
        _modify_user_album = 3;
        return "";
    }

    // True when the abc file on disk differs in size or checksum from the values stored in the song map.
    public static boolean _isabcfilechanged(BA ba, String abcFileName, Map song) throws Exception {
        // The whole file is read, so this throws when the file is absent. _writechangedsongfiles
        // tests Exists first and relies on the short-circuit of || to avoid the call.
        byte[] fileBytes = Common.File.ReadBytes(Common.File.getDirInternal(), abcFileName);
        int fileSize = fileBytes.length;
        // The checksum is the sum, held in a long, of the ints ByteConverter makes from the file
        // bytes, so adding many ints does not wrap at 32 bits.
        int[] fileInts = new ByteConverter().IntsFromBytes(fileBytes);
        long fileSum = 0L;
        int limit = fileInts.length - 1;
        for (int i = 0; i <= limit; i++) {
            fileSum += fileInts[i];
        }
        // The song map holds the expected size under abcsize and the checksum under abcsum. Either
        // mismatch counts as a change, and the sums are compared part by part through
        // _islongequal.
        int abcSize = (int) BA.ObjectToNumber(song.Get("abcsize"));
        long abcSum = BA.ObjectToLongNumber(song.Get("abcsum"));
        return fileSize != abcSize || !_islongequal(ba, fileSum, abcSum);
    }

    // True when the mid file on disk differs in size or checksum from the values stored in the song map.
    public static boolean _ismidfilechanged(BA ba, String midFileName, Map song) throws Exception {
        // Same size-and-sum test as _isabcfilechanged, applied to the mid file and its midsize and
        // midsum entries. The read here also throws when the file is missing.
        byte[] fileBytes = Common.File.ReadBytes(Common.File.getDirInternal(), midFileName);
        int fileSize = fileBytes.length;
        int[] fileInts = new ByteConverter().IntsFromBytes(fileBytes);
        long fileSum = 0L;
        int limit = fileInts.length - 1;
        for (int i = 0; i <= limit; i++) {
            fileSum += fileInts[i];
        }
        int midSize = (int) BA.ObjectToNumber(song.Get("midsize"));
        long midSum = BA.ObjectToLongNumber(song.Get("midsum"));
        return fileSize != midSize || !_islongequal(ba, fileSum, midSum);
    }

    // Appends to the sst song list every song of songMap whose abc file name is in abcFileNames.
    public static Map _appendsongsbyabcfilename(BA ba, Map sstMap, Map songMap, List abcFileNames, String language)
            throws Exception {
        List sstSongList = new List();
        sstSongList.Initialize();
        // The list made just above is replaced by a wrapper around the sst map's songlist. Items
        // are appended to it, and it is stored back under songlist at the end.
        sstSongList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) sstMap.Get("songlist"));
        List songList = new List();
        songList.Initialize();
        songList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) songMap.Get("songlist"));
        int limit = songList.getSize() - 1;
        for (int i = 0; i <= limit; i++) {
            Map song = new Map();
            song.Initialize();
            song = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) songList.Get(i));
            // Only songs whose type entry is 0 are considered; songs of other types are never
            // appended.
            if ((int) BA.ObjectToNumber(song.Get(_songtypekey)) == 0) {
                String abcFileName = BA.ObjectToString(song.Get("abcfilename"));
                boolean found = false;
                // Linear search of the wanted names that stops at the first match. A song is
                // therefore added once even when its name appears twice in abcFileNames, and the
                // cost grows as songs times names.
                int nameLimit = abcFileNames.getSize() - 1;
                for (int j = 0; j <= nameLimit; j++) {
                    if (abcFileName.equals(BA.ObjectToString(abcFileNames.Get(j)))) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    Map item = new Map();
                    item.Initialize();
                    // Builds an sst song item with the abc name as filename and '.' as filepath.
                    // Title, author and tune are each read from a per-language map using the
                    // language key, and value copies the song's index.
                    item.Put("filename", abcFileName);
                    item.Put("filepath", ".");
                    item.Put("title", BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (Map.MyMap) song.Get("title"))).Get(language)));
                    item.Put("author", BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (Map.MyMap) song.Get("author"))).Get(language)));
                    item.Put("tune", BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (Map.MyMap) song.Get("tune"))).Get(language)));
                    item.Put("value", (int) BA.ObjectToNumber(song.Get("index")));
                    sstSongList.Add(item.getObject());
                }
            }
        }
        sstMap.Put("songlist", sstSongList.getObject());
        return sstMap;
    }

    // True when every song of the map is listed in the saved sst file.
    public static boolean _issstcontainsallsongs(BA ba, Map sstMap) throws Exception {
        // The saved sst file is named by the sstfilename entry and read from the internal dir, so
        // a missing file makes ReadString throw.
        String sstFileName = BA.ObjectToString(sstMap.Get("sstfilename"));
        List songList = new List();
        songList.Initialize();
        songList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) sstMap.Get("songlist"));
        String json = Common.File.ReadString(Common.File.getDirInternal(), sstFileName);
        JSONParser parser = new JSONParser();
        parser.Initialize(json);
        Map savedSst = new Map();
        savedSst.Initialize();
        savedSst = parser.NextObject();
        List savedSongList = new List();
        savedSongList.Initialize();
        savedSongList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) savedSst.Get("songlist"));
        // Songs in memory carry abcfilename while saved items carry filename, so the match crosses
        // the two keys. An empty in-memory list gives true, though the file is still read and
        // parsed first.
        if (songList.getSize() > 0) {
            int limit = songList.getSize() - 1;
            for (int i = 0; i <= limit; i++) {
                String abcFileName = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                        (Map.MyMap) songList.Get(i))).Get("abcfilename"));
                boolean found = false;
                int savedLimit = savedSongList.getSize() - 1;
                for (int j = 0; j <= savedLimit; j++) {
                    Map savedSong = new Map();
                    savedSong.Initialize();
                    savedSong = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) savedSongList.Get(j));
                    if (abcFileName.equals(BA.ObjectToString(savedSong.Get("filename")))) {
                        found = true;
                        break;
                    }
                }
                // A single song with no saved match is enough to return false.
                if (!found) {
                    return false;
                }
            }
        }
        return true;
    }

    // Writes the abc and mid files of each song that are missing or changed in the internal dir.
    public static String _writechangedsongfiles(BA ba, Map sstMap) throws Exception {
        List songList = new List();
        songList.Initialize();
        songList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) sstMap.Get("songlist"));
        int limit = songList.getSize() - 1;
        for (int i = 0; i <= limit; i++) {
            Map song = new Map();
            song.Initialize();
            song = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) songList.Get(i));
            // Only type 0 songs have files written; songs of other types are skipped entirely.
            int songType = (int) BA.ObjectToNumber(song.Get(_songtypekey));
            String abcFileName = BA.ObjectToString(song.Get("abcfilename"));
            String midFileName = BA.ObjectToString(song.Get("midfilename"));
            if (songType == 0) {
                // Exists is tested first, so _isabcfilechanged, which reads the file, only runs
                // when the file is present.
                if (!Common.File.Exists(Common.File.getDirInternal(), abcFileName)
                        || _isabcfilechanged(ba, abcFileName, song)) {
                    // The abc bytes sit in the song map as a list of numbers under the _abckey
                    // entry. Each number is narrowed to a byte, so 200 becomes -56, which writes
                    // out as the same octet.
                    List abcBytes = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                            (java.util.List) song.Get(_abckey));
                    byte[] abcData = new byte[abcBytes.getSize()];
                    int byteLimit = abcData.length - 1;
                    for (int j = 0; j <= byteLimit; j++) {
                        abcData[j] = (byte) (int) BA.ObjectToNumber(abcBytes.Get(j));
                    }
                    Common.File.WriteBytes(Common.File.getDirInternal(), abcFileName, abcData);
                }
                if (!Common.File.Exists(Common.File.getDirInternal(), midFileName)
                        || _ismidfilechanged(ba, midFileName, song)) {
                    // Mid bytes come from the mid entry and are rebuilt and written in the same
                    // way as the abc bytes.
                    List midBytes = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                            (java.util.List) song.Get("mid"));
                    byte[] midData = new byte[midBytes.getSize()];
                    int byteLimit = midData.length - 1;
                    for (int j = 0; j <= byteLimit; j++) {
                        midData[j] = (byte) (int) BA.ObjectToNumber(midBytes.Get(j));
                    }
                    Common.File.WriteBytes(Common.File.getDirInternal(), midFileName, midData);
                }
            }
        }
        return "";
    }

    public static CSBuilder _getcircle_select(BA ba, int color) throws Exception {
        // Builds a one-character styled text in the given color using the FontAwesome typeface.
        // PopAll closes the color and typeface spans, so the builder is complete when returned.
        CSBuilder builder = new CSBuilder();
        builder.Initialize().Color(color).Typeface(TypefaceWrapper.getFONTAWESOME())
                .Append(BA.ObjectToCharSequence(Common.Chr(61528))).PopAll();
        return builder;
    }

    public static Map _newfavorsstmap(BA ba) throws Exception {
        // Builds the group-list entry for the favourite album: value 0, the favourite modify code,
        // file myfavorite.sst and an empty filepath. The empty filepath is the form _addgroup uses
        // for internal-dir files.
        Map newFavorSstMap = new Map();
        newFavorSstMap.Initialize();
        newFavorSstMap.Put("value", 0);
        newFavorSstMap.Put("modify", _modify_favor_album);
        Map groupLabelMap = new Map();
        groupLabelMap.Initialize();
        groupLabelMap.Put("", "My Favorite");
        groupLabelMap.Put("", "");
        newFavorSstMap.Put("grouplabel", groupLabelMap.getObject());
        newFavorSstMap.Put("filename", "myfavorite.sst");
        newFavorSstMap.Put("filepath", "");
        return newFavorSstMap;
    }

    public static Map _newsstmap(BA ba) throws Exception {
        // Builds an empty sst document rather than a group entry. It carries the sst version and
        // an empty songlist, and is stamped with the favourite modify code.
        Map newSstMap = new Map();
        newSstMap.Initialize();
        newSstMap.Put("version", _song_sst_version);
        newSstMap.Put("modify", _modify_favor_album);
        Map groupLabelMap = new Map();
        groupLabelMap.Initialize();
        groupLabelMap.Put("", "My Favorite");
        groupLabelMap.Put("", "");
        newSstMap.Put("grouplabel", groupLabelMap.getObject());
        List songList = new List();
        songList.Initialize();
        newSstMap.Put("songlist", songList.getObject());
        return newSstMap;
    }

    public static Map _getgst_favorsstemptymap(BA ba) throws Exception {
        // Returns the same favourite group entry as _newfavorsstmap, with its keys put in a
        // different order.
        Map favorSstItemMap = new Map();
        favorSstItemMap.Initialize();
        favorSstItemMap.Put("value", 0);
        favorSstItemMap.Put("filename", "myfavorite.sst");
        favorSstItemMap.Put("filepath", "");
        favorSstItemMap.Put("modify", _modify_favor_album);
        Map groupLabelMap = new Map();
        groupLabelMap.Initialize();
        groupLabelMap.Put("", "My Favorite");
        groupLabelMap.Put("", "");
        favorSstItemMap.Put("grouplabel", groupLabelMap.getObject());
        return favorSstItemMap;
    }

    public static Map _getgst_sstitemmap(BA ba, Map oneSst, int index) throws Exception {
        // Turns a loaded sst map into a group-list entry whose value is the caller's index. The
        // filename comes from the sst's sstfilename, filepath is left empty, and modify and
        // grouplabel are taken from the sst.
        Map sstItemMap = new Map();
        sstItemMap.Initialize();
        sstItemMap.Put("value", index);
        sstItemMap.Put("filename", BA.ObjectToString(oneSst.Get("sstfilename")));
        sstItemMap.Put("filepath", "");
        sstItemMap.Put("modify", (int) BA.ObjectToNumber(oneSst.Get("modify")));
        Map groupLabel = new Map();
        groupLabel.Initialize();
        groupLabel = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) oneSst.Get("grouplabel"));
        sstItemMap.Put("grouplabel", groupLabel.getObject());
        return sstItemMap;
    }

    public static List _getgrouplist(BA ba, Map oneGst) throws Exception {
        List groupList = new List();
        groupList.Initialize();
        groupList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) oneGst.Get("grouplist"));
        return groupList;
    }

    public static int _getgroupcount(BA ba, Map oneGst) throws Exception {
        List groupList = new List();
        groupList.Initialize();
        // Wraps the grouplist entry the same way _getgrouplist does and returns its size, so an
        // empty grouplist gives 0.
        groupList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) oneGst.Get("grouplist"));
        return groupList.getSize();
    }

    public static String _getsstfilename(BA ba, Map oneSst) throws Exception {
        // Gives the index file name that _savesstindex, _updatesstsonglist and
        // _writemissingsongfiles read and write in the internal dir, taken from the sst's
        // sstfilename entry.
        return BA.ObjectToString(oneSst.Get("sstfilename")).replace("", "");
    }

    public static Map _newgstmap(BA ba) throws Exception {
        // Builds an empty gst document: the gst version from _process_globals plus an empty
        // grouplist for _addgroup to append to.
        Map newGstMap = new Map();
        newGstMap.Initialize();
        newGstMap.Put("version", _song_gst_version);
        List groupList = new List();
        groupList.Initialize();
        newGstMap.Put("grouplist", groupList.getObject());
        return newGstMap;
    }

    public static List _getsonginsst_notinsongm_abcfilenamelist(BA ba, List sstSongFileNames, List songInSongMFileNames)
            throws Exception {
        // Returns the names in sstSongFileNames that are absent from songInSongMFileNames, in
        // their original order, and a repeated name is returned each time it repeats. Example: [a,
        // b, c] against [b] gives [a, c].
        List result = new List();
        result.Initialize();
        int limit = sstSongFileNames.getSize() - 1;
        for (int i = 0; i <= limit; i++) {
            String fileName = BA.ObjectToString(sstSongFileNames.Get(i));
            boolean sameFileName = false;
            int innerLimit = songInSongMFileNames.getSize() - 1;
            for (int j = 0; j <= innerLimit; j++) {
                if (fileName.equals(BA.ObjectToString(songInSongMFileNames.Get(j)))) {
                    sameFileName = true;
                    break;
                }
            }
            if (!sameFileName) {
                result.Add(fileName);
            }
        }
        return result;
    }

    public static Map _readassetjsonfile(BA ba, String fileName) throws Exception {
        // Reads the asset's text through jm.readEncryptedText and parses it with JSONParser.
        // NextObject expects the text to start with a JSON object and returns that object as a
        // Map.
        String json = jm.readEncryptedText(ba, Common.File.getDirAssets(), fileName);
        JSONParser parser = new JSONParser();
        parser.Initialize(json);
        Map result = new Map();
        result.Initialize();
        result = parser.NextObject();
        return result;
    }

    public static List _getabcfilenames(BA ba, Map sst) throws Exception {
        // Collects each song's abcfilename in list order, duplicates included. It reads the
        // in-memory song form, unlike _getsongfilenames, which reads filename from sst items.
        List sstList = new List();
        sstList.Initialize();
        sstList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) sst.Get("songlist"));
        List abcFileNames = new List();
        abcFileNames.Initialize();
        int limit = sstList.getSize() - 1;
        for (int i = 0; i <= limit; i++) {
            Map sstItem = new Map();
            sstItem.Initialize();
            sstItem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) sstList.Get(i));
            abcFileNames.Add(BA.ObjectToString(sstItem.Get("abcfilename")));
        }
        return abcFileNames;
    }

    public static List _getsongnotinsst_insongm_abcfilenamelist(BA ba, List sstSongFileNames, List songsInSongM)
            throws Exception {
        // Mirror of _getsonginsst_notinsongm_abcfilenamelist: walks songsInSongM and keeps the
        // names not found in sstSongFileNames. Example: sst [a, b] with song list [b, c, d] gives
        // [c, d].
        List result = new List();
        result.Initialize();
        int limit = songsInSongM.getSize() - 1;
        for (int i = 0; i <= limit; i++) {
            String songFileName = BA.ObjectToString(songsInSongM.Get(i));
            boolean sameFileName = false;
            int innerLimit = sstSongFileNames.getSize() - 1;
            for (int j = 0; j <= innerLimit; j++) {
                if (songFileName.equals(BA.ObjectToString(sstSongFileNames.Get(j)))) {
                    sameFileName = true;
                    break;
                }
            }
            if (!sameFileName) {
                result.Add(songFileName);
            }
        }
        return result;
    }

    public static Map _buildsstmap(BA ba, Map songMap, String language) throws Exception {
        // Builds an sst document from a song map. Version, modify and grouplabel are copied
        // across, then each type 0 song becomes an item with its index as value, its abc name as
        // filename and '.' as filepath.
        Map sstMap = new Map();
        sstMap.Initialize();
        sstMap.Put("version", BA.ObjectToString(songMap.Get("version")));
        sstMap.Put("modify", (int) BA.ObjectToNumber(songMap.Get("modify")));
        Map labelMap = new Map();
        labelMap.Initialize();
        labelMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) songMap.Get("grouplabel"));
        sstMap.Put("grouplabel", labelMap.getObject());
        List songList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) songMap.Get("songlist"));
        List sstList = new List();
        sstList.Initialize();
        int limit = songList.getSize() - 1;
        for (int i = 0; i <= limit; i++) {
            Map song = new Map();
            song.Initialize();
            song = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) songList.Get(i));
            Map item = new Map();
            item.Initialize();
            // An item map is made for every song, but only type 0 songs fill it and add it; all
            // other songs are dropped.
            if ((int) BA.ObjectToNumber(song.Get(_songtypekey)) == 0) {
                item.Put("value", (int) BA.ObjectToNumber(song.Get("index")));
                item.Put("filename", BA.ObjectToString(song.Get("abcfilename")));
                item.Put("filepath", ".");
                // Title, author and tune are each a map of texts keyed by language, and the text
                // for the given language is stored as a plain string.
                item.Put("title", BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                        (Map.MyMap) song.Get("title"))).Get(language)));
                item.Put("author", BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                        (Map.MyMap) song.Get("author"))).Get(language)));
                item.Put("tune", BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                        (Map.MyMap) song.Get("tune"))).Get(language)));
                sstList.Add(item.getObject());
            }
        }
        sstMap.Put("songlist", sstList.getObject());
        return sstMap;
    }

    // Returns the file names of the songs; adds an empty song list when the map has none.
    public static List _getsongfilenames(BA ba, Map sst) throws Exception {
        // Reads the filename of each sst item. When songlist is missing, the sst map gains an
        // empty songlist as a side effect and an empty list is returned, so later calls can rely
        // on the key.
        List emptyList = new List();
        emptyList.Initialize();
        List fileNames = new List();
        fileNames.Initialize();
        if (sst.ContainsKey("songlist")) {
            List sstList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) sst.Get("songlist"));
            if (sstList.getSize() > 0) {
                int limit = sstList.getSize() - 1;
                for (int i = 0; i <= limit; i++) {
                    Map sstItem = new Map();
                    sstItem.Initialize();
                    sstItem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) sstList.Get(i));
                    fileNames.Add(BA.ObjectToString(sstItem.Get("filename")));
                }
            }
        } else {
            sst.Put("songlist", emptyList.getObject());
        }
        return fileNames;
    }

    public static Map _addgroup(BA ba, Map gstMap, Map oneSst, String fileName, String filePath) throws Exception {
        // Appends a new group for the given file to the gst's grouplist and returns the same gst
        // map.
        Map newGroup = new Map();
        newGroup.Initialize();
        newGroup.Put("filename", fileName);
        // A file in the internal dir is stored with an empty filepath, the form that
        // _filterempthpathgroups later keeps. Any other dir is stored as given.
        if (filePath.equals(Common.File.getDirInternal())) {
            newGroup.Put("filepath", "");
        } else {
            newGroup.Put("filepath", filePath);
        }
        newGroup.Put("modify", (int) BA.ObjectToNumber(oneSst.Get("modify")));
        Map labelMap = new Map();
        labelMap.Initialize();
        labelMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) oneSst.Get("grouplabel"));
        newGroup.Put("grouplabel", labelMap.getObject());
        List groupList = new List();
        groupList.Initialize();
        groupList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) gstMap.Get("grouplist"));
        // value is the list size before the add, so groups added only through here are numbered 0,
        // 1, 2 and so on. With two groups already present, the new one gets 2.
        newGroup.Put("value", groupList.getSize());
        groupList.Add(newGroup.getObject());
        return gstMap;
    }

    // Writes an index file that maps every abc file name of the sst to 0.
    public static String _savesstindex(BA ba, Map sstMap) throws Exception {
        // Builds a fresh index in which every abc name maps to 0, meaning its files are not yet
        // written. A name repeated in the list ends up as a single key.
        List sstSongList = new List();
        sstSongList.Initialize();
        sstSongList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) sstMap.Get("songlist"));
        Map sstSongMap = new Map();
        sstSongMap.Initialize();
        int limit = sstSongList.getSize() - 1;
        for (int i = 0; i <= limit; i++) {
            Map songItem = new Map();
            songItem.Initialize();
            songItem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) sstSongList.Get(i));
            sstSongMap.Put(BA.ObjectToString(songItem.Get("abcfilename")), 0);
        }
        String targetFileName = _getsstfilename(ba, sstMap);
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        generator.Initialize(sstSongMap);
        // Overwrites any existing index, which drops the marks of 1 that _writemissingsongfiles
        // stored. The index is written compactly with ToString.
        Common.File.WriteString(Common.File.getDirInternal(), targetFileName, generator.ToString());
        return "";
    }

    public static boolean _isrootdirexists(BA ba) throws Exception {
        // The three root file names come from shared fields, so the exists, read and write helpers
        // all work on the same three names.
        return Common.File.Exists(Common.File.getDirInternal(), _rootfile);
    }

    public static boolean _isrootdirexists2(BA ba) throws Exception {
        return Common.File.Exists(Common.File.getDirInternal(), _rootfile2);
    }

    public static boolean _isrootdirexists3(BA ba) throws Exception {
        return Common.File.Exists(Common.File.getDirInternal(), _rootfile3);
    }

    public static boolean _isharptunefileexists(BA ba) throws Exception {
        // Each settings file lives in the internal dir under a fixed name that the matching read
        // and write helpers also use. The hpms helpers use harpmstp.txt and the smmd helpers use
        // harpsmmd.txt.
        return Common.File.Exists(Common.File.getDirInternal(), "harptune.txt");
    }

    public static boolean _isharptypefileexists(BA ba) throws Exception {
        return Common.File.Exists(Common.File.getDirInternal(), "harptype.txt");
    }

    public static boolean _isharphtsyfileexists(BA ba) throws Exception {
        return Common.File.Exists(Common.File.getDirInternal(), "harphtsy.txt");
    }

    public static boolean _isharphttpfileexists(BA ba) throws Exception {
        return Common.File.Exists(Common.File.getDirInternal(), "harphttp.txt");
    }

    public static boolean _isinstrumentnumfileexists(BA ba) throws Exception {
        return Common.File.Exists(Common.File.getDirInternal(), "instrumentnum.txt");
    }

    public static boolean _islanguagefileexists(BA ba) throws Exception {
        return Common.File.Exists(Common.File.getDirInternal(), "language.txt");
    }

    public static boolean _ishpmsfileexists(BA ba) throws Exception {
        return Common.File.Exists(Common.File.getDirInternal(), "harpmstp.txt");
    }

    public static boolean _issmmdfileexists(BA ba) throws Exception {
        return Common.File.Exists(Common.File.getDirInternal(), "harpsmmd.txt");
    }

    public static boolean _issonggrouplistfileexists(BA ba) throws Exception {
        // songgrouplist.gst is the gst file that _savesonggrouplist writes and _readsonggrouplist
        // reads.
        return Common.File.Exists(Common.File.getDirInternal(), "songgrouplist.gst");
    }

    public static boolean _istholefileexists(BA ba) throws Exception {
        return Common.File.Exists(Common.File.getDirInternal(), "thole.txt");
    }

    public static Map _readjsonfile(BA ba, String jsonPath, String fileName) throws Exception {
        // Reads the whole file as text and returns its first JSON object as a Map. The Map made
        // before parsing is replaced by the parser's result.
        JSONParser parser = new JSONParser();
        Map result = new Map();
        result.Initialize();
        parser.Initialize(Common.File.ReadString(jsonPath, fileName));
        result = parser.NextObject();
        return result;
    }

    public static Map _readsonggrouplist(BA ba) throws Exception {
        // Loads the gst saved by _savesonggrouplist. It throws when the file is missing, so
        // _issonggrouplistfileexists is the check to run first.
        return _readjsonfile(ba, Common.File.getDirInternal(), "songgrouplist.gst");
    }

    // Splits a long into three parts of base 100000000, most significant first.
    public static int[] _long2int_100m(BA ba, long value) throws Exception {
        // Splits the value into high, middle and low base 100000000 parts, using floating division
        // for the upper two. Example: 1500000000 gives 0, then 1500000000 / 100000000 = 15, then
        // 1500000000 - 15 * 100000000 = 500000000, so {0, 15, 500000000}.
        int[] parts = new int[3];
        parts[0] = (int) ((double) value / 100000000 / 100000000);
        parts[1] = (int) ((double) value / 100000000 - (long) parts[0] * 100000000);
        parts[2] = (int) (value - parts[0] * 100000000 * 100000000 - 100000000 * parts[1]);
        return parts;
    }

    // True when first is greater than second.
    public static boolean _islonggreater(BA ba, long first, long second) throws Exception {
        // Starts from true and clears it on every path where first is not larger. It compares the
        // high parts, then the middle, then the low, like digits. Example: {0, 15, 500000000}
        // against {0, 15, 400000000} ties twice and wins on the low part, so the result is true;
        // equal inputs give false.
        boolean result = true;
        int[] firstParts = _long2int_100m(ba, first);
        int[] secondParts = _long2int_100m(ba, second);
        if (firstParts[0] <= secondParts[0]) {
            if (firstParts[0] == secondParts[0]) {
                if (firstParts[1] <= secondParts[1]) {
                    if (firstParts[1] == secondParts[1]) {
                        if (firstParts[2] <= secondParts[2]) {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    public static boolean _islongequal(BA ba, long first, long second) throws Exception {
        // Equal only when all three parts match; the file change checks use this to compare
        // checksums.
        int[] firstParts = _long2int_100m(ba, first);
        int[] secondParts = _long2int_100m(ba, second);
        return firstParts[0] == secondParts[0] && firstParts[1] == secondParts[1] && firstParts[2] == secondParts[2];
    }

    // True when first is less than second.
    public static boolean _islongless(BA ba, long first, long second) throws Exception {
        // Same digit-by-digit walk as _islonggreater with the comparisons reversed, and equal
        // values give false. Example: {0, 14, 900000000} against {0, 15, 0} is decided by the
        // middle part, 14 < 15, so the result is true.
        boolean result = true;
        int[] firstParts = _long2int_100m(ba, first);
        int[] secondParts = _long2int_100m(ba, second);
        if (firstParts[0] >= secondParts[0]) {
            if (firstParts[0] == secondParts[0]) {
                if (firstParts[1] >= secondParts[1]) {
                    if (firstParts[1] == secondParts[1]) {
                        if (firstParts[2] >= secondParts[2]) {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    public static String _initsonglistdir(BA ba) throws Exception {
        // Creates the songlist folder in the internal dir on first use, then stores its full path
        // in _songlistdirpath. Until this runs, that field keeps the value _process_globals gave
        // it.
        if (!Common.File.Exists(Common.File.getDirInternal(), "songlist")) {
            Common.File.MakeDir(Common.File.getDirInternal(), "songlist");
        }
        _songlistdirpath = Common.File.Combine(Common.File.getDirInternal(), "songlist");
        return "";
    }

    public static String _readrootfile(BA ba) throws Exception {
        // Reads the root file text. Like the other read helpers, it throws when the file is
        // missing, so the matching exists test should come first.
        return Common.File.ReadString(Common.File.getDirInternal(), _rootfile);
    }

    public static String _readrootfile2(BA ba) throws Exception {
        return Common.File.ReadString(Common.File.getDirInternal(), _rootfile2);
    }

    public static String _readrootfile3(BA ba) throws Exception {
        return Common.File.ReadString(Common.File.getDirInternal(), _rootfile3);
    }

    public static String _readharptunefile(BA ba) throws Exception {
        return Common.File.ReadString(Common.File.getDirInternal(), "harptune.txt");
    }

    public static String _readharptypefile(BA ba) throws Exception {
        return Common.File.ReadString(Common.File.getDirInternal(), "harptype.txt");
    }

    public static String _readharphtsyfile(BA ba) throws Exception {
        return Common.File.ReadString(Common.File.getDirInternal(), "harphtsy.txt");
    }

    public static String _readharphttpfile(BA ba) throws Exception {
        return Common.File.ReadString(Common.File.getDirInternal(), "harphttp.txt");
    }

    public static String _readinstrumentnumfile(BA ba) throws Exception {
        return Common.File.ReadString(Common.File.getDirInternal(), "instrumentnum.txt");
    }

    public static String _readlanguagefile(BA ba) throws Exception {
        return Common.File.ReadString(Common.File.getDirInternal(), "language.txt");
    }

    public static String _readhpmsfile(BA ba) throws Exception {
        return Common.File.ReadString(Common.File.getDirInternal(), "harpmstp.txt");
    }

    public static String _readsmmdfile(BA ba) throws Exception {
        return Common.File.ReadString(Common.File.getDirInternal(), "harpsmmd.txt");
    }

    // Returns the stored hole value, creating the file with 1 when it does not exist.
    public static int _readtholefile(BA ba) throws Exception {
        // 1 is both the default and the value written on the first call, so a first read returns 1
        // and creates thole.txt. Later reads parse the stored text with _string_2_int.
        int hole = 1;
        if (!_istholefileexists(ba)) {
            _writetholefile(ba, 1);
        } else {
            hole = _string_2_int(ba, Common.File.ReadString(Common.File.getDirInternal(), "thole.txt"));
        }
        return hole;
    }

    public static String _getsstsonginsstfilename(BA ba, Map sstMap) throws Exception {
        return "";
    }

    // Adds missing abc file names to the sst index file, or creates the index file.
    public static String _updatesstsonglist(BA ba, Map sstMap) throws Exception {
        // Brings the sst's index file up to date without losing marks: names already present keep
        // their 0 or 1, and new names are added as 0.
        List sstSongList = new List();
        sstSongList.Initialize();
        sstSongList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) sstMap.Get("songlist"));
        String targetFileName = _getsstfilename(ba, sstMap);
        if (Common.File.Exists(Common.File.getDirInternal(), targetFileName)) {
            String json = Common.File.ReadString(Common.File.getDirInternal(), targetFileName);
            JSONParser parser = new JSONParser();
            parser.Initialize(json);
            Map indexMap = new Map();
            indexMap.Initialize();
            indexMap = parser.NextObject();
            // The file is rewritten only when at least one name was added, so repeated calls with
            // an unchanged song list do not write.
            boolean needSave = false;
            int limit = sstSongList.getSize() - 1;
            for (int i = 0; i <= limit; i++) {
                Map songItem = new Map();
                songItem.Initialize();
                songItem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) sstSongList.Get(i));
                String abcFileName = BA.ObjectToString(songItem.Get("abcfilename"));
                if (!indexMap.ContainsKey(abcFileName)) {
                    indexMap.Put(abcFileName, 0);
                    needSave = true;
                }
            }
            if (needSave) {
                JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
                generator.Initialize(indexMap);
                Common.File.WriteString(Common.File.getDirInternal(), targetFileName, generator.ToString());
            }
        } else {
            // When there is no index file yet, a fresh one is made with every name at 0.
            _savesstindex(ba, sstMap);
        }
        return "";
    }

    public static Map _filterempthpathgroups(BA ba, Map gstMap) throws Exception {
        // Keeps only the groups whose filepath is empty, the form _addgroup uses for internal-dir
        // files, and replaces grouplist with them in their original order. An empty grouplist is
        // replaced by a new empty list.
        List groupList = new List();
        groupList.Initialize();
        groupList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) gstMap.Get("grouplist"));
        List emptyPathGroups = new List();
        emptyPathGroups.Initialize();
        if (groupList.getSize() > 0) {
            int limit = groupList.getSize() - 1;
            for (int i = 0; i <= limit; i++) {
                Map group = new Map();
                group.Initialize();
                group = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) groupList.Get(i));
                if (BA.ObjectToString(group.Get("filepath")).equals("")) {
                    emptyPathGroups.Add(group.getObject());
                }
            }
        }
        gstMap.Put("grouplist", emptyPathGroups.getObject());
        return gstMap;
    }

    // Removes from the song list every song whose file name is in fileNames.
    public static Map _removesongsinlist(BA ba, Map sstMap, List fileNames) throws Exception {
        // Filters the sst's song items by their filename key and keeps their order. Names in
        // fileNames that match no song are ignored.
        List emptyList = new List();
        emptyList.Initialize();
        List keptSongs = new List();
        keptSongs.Initialize();
        if (sstMap.ContainsKey("songlist")) {
            List songList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) sstMap.Get("songlist"));
            int limit = songList.getSize() - 1;
            for (int i = 0; i <= limit; i++) {
                Map song = new Map();
                song.Initialize();
                song = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) songList.Get(i));
                String fileName = BA.ObjectToString(song.Get("filename"));
                boolean inList = false;
                int nameLimit = fileNames.getSize() - 1;
                for (int j = 0; j <= nameLimit; j++) {
                    if (BA.ObjectToString(fileNames.Get(j)).equals(fileName)) {
                        inList = true;
                        break;
                    }
                }
                if (!inList) {
                    keptSongs.Add(song.getObject());
                }
            }
            // The songlist is replaced only when something was removed; otherwise the map keeps
            // its original list.
            if (keptSongs.getSize() != songList.getSize()) {
                sstMap.Put("songlist", keptSongs.getObject());
            }
        } else {
            // A map without songlist gets an empty one, the same way _getsongfilenames handles it.
            sstMap.Put("songlist", emptyList.getObject());
        }
        return sstMap;
    }

    public static String _saveonesst(BA ba, Map oneMap) throws Exception {
        // Always writes to myfavorite.sst, the file the favourite group entries point to. It is
        // pretty-printed with indent 4 and overwrites any earlier copy.
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        generator.Initialize(oneMap);
        Common.File.WriteString(Common.File.getDirInternal(), "myfavorite.sst", generator.ToPrettyString(4));
        return "";
    }

    public static String _savesonggrouplist(BA ba, Map oneMap) throws Exception {
        // Saves the gst as songgrouplist.gst with indent 4, and _readsonggrouplist reads it back.
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        generator.Initialize(oneMap);
        Common.File.WriteString(Common.File.getDirInternal(), "songgrouplist.gst", generator.ToPrettyString(4));
        return "";
    }

    public static String _writejsonfile(BA ba, Map oneMap, String fileName) throws Exception {
        // Writes any map to the named file in the internal dir, pretty-printed with indent 2.
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        generator.Initialize(oneMap);
        Common.File.WriteString(Common.File.getDirInternal(), fileName, generator.ToPrettyString(2));
        return "";
    }

    // Writes the abc and mid files of songs not yet marked as written in the sst index file.
    public static String _writemissingsongfiles(BA ba, Map sstMap, String targetDir) throws Exception {
        // needSave records whether any song was written, so the index is saved once after the loop
        // rather than once per song.
        boolean needSave = false;
        List songList = new List();
        songList.Initialize();
        songList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) sstMap.Get("songlist"));
        String targetSstFileName = _getsstfilename(ba, sstMap);
        // Makes sure the index exists before reading it. A fresh index marks every name 0, so all
        // type 0 songs get written on this call.
        if (!Common.File.Exists(Common.File.getDirInternal(), targetSstFileName)) {
            _savesstindex(ba, sstMap);
        }
        String json = Common.File.ReadString(Common.File.getDirInternal(), targetSstFileName);
        JSONParser parser = new JSONParser();
        parser.Initialize(json);
        Map indexMap = new Map();
        indexMap.Initialize();
        indexMap = parser.NextObject();
        int limit = songList.getSize() - 1;
        for (int i = 0; i <= limit; i++) {
            Map song = new Map();
            song.Initialize();
            song = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) songList.Get(i));
            String abcFileName = BA.ObjectToString(song.Get("abcfilename"));
            // A song is pending when its name is missing from the index or its mark is not 1.
            if (!indexMap.ContainsKey(abcFileName) || (int) BA.ObjectToNumber(indexMap.Get(abcFileName)) != 1) {
                int songType = (int) BA.ObjectToNumber(song.Get(_songtypekey));
                String midFileName = BA.ObjectToString(song.Get("midfilename"));
                // Only type 0 songs are written and marked. Songs of other types stay pending and
                // are looked at again on every call, with nothing written.
                if (songType == 0) {
                    List abcBytes = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                            (java.util.List) song.Get(_abckey));
                    byte[] abcData = new byte[abcBytes.getSize()];
                    int byteLimit = abcData.length - 1;
                    for (int j = 0; j <= byteLimit; j++) {
                        abcData[j] = (byte) (int) BA.ObjectToNumber(abcBytes.Get(j));
                    }
                    // The song files go to targetDir, while the index stays in the internal dir.
                    Common.File.WriteBytes(targetDir, abcFileName, abcData);
                    List midBytes = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                            (java.util.List) song.Get("mid"));
                    byte[] midData = new byte[midBytes.getSize()];
                    int midLimit = midData.length - 1;
                    for (int j = 0; j <= midLimit; j++) {
                        midData[j] = (byte) (int) BA.ObjectToNumber(midBytes.Get(j));
                    }
                    Common.File.WriteBytes(targetDir, midFileName, midData);
                    // Marking 1 only after both files are written means a later call skips this
                    // song. A second song with the same abc name is also skipped in this same
                    // call.
                    indexMap.Put(abcFileName, 1);
                    needSave = true;
                }
            }
        }
        if (needSave) {
            JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
            generator.Initialize(indexMap);
            Common.File.WriteString(Common.File.getDirInternal(), targetSstFileName, generator.ToString());
        }
        return "";
    }

    // Splits text at CR/LF characters, skipping empty lines between consecutive line breaks.
    public static String[] _splitlines(BA ba, String text) throws Exception {
        // First records the position of every CR and LF character in the text.
        List breaks = new List();
        breaks.Initialize();
        int textLimit = text.length() - 1;
        for (int i = 0; i <= textLimit; i++) {
            String ch = BA.ObjectToString(text.charAt(i));
            if (ch.equals(BA.ObjectToString(Common.Chr(13))) || ch.equals(BA.ObjectToString(Common.Chr(10)))) {
                breaks.Add(i);
            }
        }
        String[] lines;
        // With one break there are three cases. At the start, the rest of the text is the only
        // line; in the middle, the text splits in two; at the end, the text without its last
        // character is the only line. Example: 'ab\n' gives ['ab'].
        if (breaks.getSize() > 0) {
            if (breaks.getSize() == 1) {
                int breakPos = (int) BA.ObjectToNumber(breaks.Get(0));
                if (breakPos == 0) {
                    lines = new String[1];
                    Arrays.fill(lines, "");
                    lines[0] = text.substring(1);
                } else if (breakPos < text.length() - 1) {
                    lines = new String[2];
                    Arrays.fill(lines, "");
                    lines[0] = text.substring(0, (int) BA.ObjectToNumber(breaks.Get(0)));
                    lines[1] = text.substring((int) (BA.ObjectToNumber(breaks.Get(0)) + 1.0));
                } else {
                    lines = new String[1];
                    Arrays.fill(lines, "");
                    lines[0] = text.substring(0, text.length() - 1);
                }
            } else {
                // With several breaks, the text before the first break is kept unless the first
                // break is at position 0. Each later break then adds the text since the previous
                // break, unless the character just before it is also CR or LF. This drops empty
                // lines and treats CR LF as one break. Example: 'a\r\nb' has breaks at 1 and 2, so
                // 'a' is taken, the break at 2 follows a CR and adds nothing, and 'b' is added,
                // giving ['a', 'b'].
                List parts = new List();
                parts.Initialize();
                if ((int) BA.ObjectToNumber(breaks.Get(0)) != 0) {
                    parts.Add(text.substring(0, (int) BA.ObjectToNumber(breaks.Get(0))));
                }
                int breakLimit = breaks.getSize() - 1;
                for (int i = 1; i <= breakLimit; i++) {
                    int breakPos = (int) BA.ObjectToNumber(breaks.Get(i));
                    String previous = BA.ObjectToString(text.charAt(breakPos - 1));
                    if (!previous.equals(BA.ObjectToString(Common.Chr(13)))
                            && !previous.equals(BA.ObjectToString(Common.Chr(10)))) {
                        parts.Add(text.substring((int) BA.ObjectToNumber(breaks.Get(i - 1)) + 1, breakPos));
                    }
                }
                // The text after the last break is added unless that break is the final character.
                if ((int) BA.ObjectToNumber(breaks.Get(breaks.getSize() - 1)) != text.length() - 1) {
                    parts.Add(text.substring((int) BA.ObjectToNumber(breaks.Get(breaks.getSize() - 1)) + 1));
                }
                lines = new String[parts.getSize()];
                Arrays.fill(lines, "");
                int partLimit = parts.getSize() - 1;
                for (int i = 0; i <= partLimit; i++) {
                    lines[i] = BA.ObjectToString(parts.Get(i));
                }
            }
        } else {
            // With no breaks, the whole text is the single line, and an empty text also gives one
            // line.
            lines = new String[1];
            Arrays.fill(lines, "");
            lines[0] = text;
        }
        return lines;
    }

    public static boolean _isfilenameinlist(BA ba, String fileName, List groupList) throws Exception {
        // Linear search on the filename key of each group; an empty list returns false.
        int size = groupList.getSize();
        if (size > 0) {
            int limit = size - 1;
            for (int i = 0; i <= limit; i++) {
                Map group = new Map();
                group.Initialize();
                group = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) groupList.Get(i));
                if (BA.ObjectToString(group.Get("filename")).equals(fileName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int _string_2_int(BA ba, String text) throws Exception {
        // Parses a signed decimal by scanning its characters. Digits build the value left to
        // right, '-' sets the sign to negative and '+' sets it back to positive, wherever they
        // appear. Example: '-42' sets the sign at '-', then builds 4 and 42, and returns -42.
        int limit = text.length() - 1;
        int sign = 1;
        int value = 0;
        for (int i = 0; i <= limit; i++) {
            int digit = "0123456789-+".indexOf(BA.ObjectToString(text.charAt(i)));
            switch (digit) {
                case 10:
                    sign = 0;
                    break;
                case 11:
                    sign = 1;
                    break;
                default:
                    value = value * 10 + digit;
                    break;
            }
        }
        return sign == 0 ? value * -1 : value;
    }

    public static int _stringhex_2_rgb(BA ba, String hex) throws Exception {
        // Looks up each hex digit in an uppercase table and builds the value in a long. A first
        // digit above 7 means the top bit is set, so 2^32 is subtracted to give the signed 32-bit
        // value. Example: 'FF000000' sums to 4278190080, and subtracting 4294967296 gives
        // -16777216.
        int positive = 0;
        int limit = hex.length() - 1;
        int firstDigit = "0123456789ABCDEF".indexOf(BA.ObjectToString(hex.charAt(0)));
        if (firstDigit <= 7) {
            positive = 1;
        }
        long value = firstDigit;
        for (int i = 1; i <= limit; i++) {
            value = value * 16L + "0123456789ABCDEF".indexOf(BA.ObjectToString(hex.charAt(i)));
        }
        return (int) (positive == 0 ? value - 4294967296L : value);
    }

    public static List _getholenotes(BA ba, int holeCount) throws Exception {
        // Returns the note names for a 24- or 28-hole layout, one per hole in hole order; any
        // other count gives an empty list.
        List list = new List();
        list.Initialize();
        if (holeCount == 24) {
            list.AddAll(Common.ArrayToList(new String[]{"__5", "_2", "_1", "_4", "_3", "_6", "_5", "_7", "1", "2", "3",
                    "4", "5", "6", "^1", "7", "^3", "^2", "^5", "^4", "^^1", "^6", "^^3", "^7"}));
        } else if (holeCount == 28) {
            list.AddAll(Common.ArrayToList(new String[]{"__3", "__6", "__5", "__7", "_1", "_2", "_3", "_4", "_5", "_6",
                    "1", "_7", "1", "2", "3", "4", "5", "6", "^1", "7", "^3", "^2", "^5", "^4", "^^1", "^6", "^^3",
                    "^7"}));
        }
        return list;
    }

    public static List _getholelabels(BA ba, int holeCount) throws Exception {
        // Gives a label list with one entry per hole for the same two layouts as _getholenotes,
        // and an empty list for any other count.
        List list = new List();
        list.Initialize();
        if (holeCount == 24) {
            list.AddAll(Common.ArrayToList(new String[]{"", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    ""}));
        } else if (holeCount == 28) {
            list.AddAll(Common.ArrayToList(new String[]{"", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", ""}));
        }
        return list;
    }

    public static List _getholelabels2(BA ba, int holeCount) throws Exception {
        // A second label list of the same shape: 24 or 28 entries, or none for other counts.
        List list = new List();
        list.Initialize();
        if (holeCount == 24) {
            list.AddAll(Common.ArrayToList(new String[]{"", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    ""}));
        } else if (holeCount == 28) {
            list.AddAll(Common.ArrayToList(new String[]{"", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", ""}));
        }
        return list;
    }

    public static String _writerootfile(BA ba, String value) throws Exception {
        // Overwrites the root file with the given text; like the other write helpers, it replaces
        // the whole file each time.
        Common.File.WriteString(Common.File.getDirInternal(), _rootfile, value);
        return "";
    }

    public static String _writerootfile2(BA ba, String value) throws Exception {
        Common.File.WriteString(Common.File.getDirInternal(), _rootfile2, value);
        return "";
    }

    public static String _writerootfile3(BA ba, String value) throws Exception {
        Common.File.WriteString(Common.File.getDirInternal(), _rootfile3, value);
        return "";
    }

    public static String _writeharptunefile(BA ba, String value) throws Exception {
        Common.File.WriteString(Common.File.getDirInternal(), "harptune.txt", value);
        return "";
    }

    public static String _writeharptypefile(BA ba, String value) throws Exception {
        Common.File.WriteString(Common.File.getDirInternal(), "harptype.txt", value);
        return "";
    }

    public static String _writeharphtsyfile(BA ba, String value) throws Exception {
        Common.File.WriteString(Common.File.getDirInternal(), "harphtsy.txt", value);
        return "";
    }

    public static String _writeharphttpfile(BA ba, String value) throws Exception {
        Common.File.WriteString(Common.File.getDirInternal(), "harphttp.txt", value);
        return "";
    }

    public static String _writeinstrumentnumfile(BA ba, String value) throws Exception {
        Common.File.WriteString(Common.File.getDirInternal(), "instrumentnum.txt", value);
        return "";
    }

    public static String _writelanguagefile(BA ba, String value) throws Exception {
        Common.File.WriteString(Common.File.getDirInternal(), "language.txt", value);
        return "";
    }

    public static String _writehpmsfile(BA ba, String value) throws Exception {
        Common.File.WriteString(Common.File.getDirInternal(), "harpmstp.txt", value);
        return "";
    }

    public static String _writesmmdfile(BA ba, String value) throws Exception {
        Common.File.WriteString(Common.File.getDirInternal(), "harpsmmd.txt", value);
        return "";
    }

    public static String _writetholefile(BA ba, int vol) throws Exception {
        // Stores the hole value as decimal text, which _readtholefile parses back with
        // _string_2_int.
        String value = BA.NumberToString(vol);
        Common.File.WriteString(Common.File.getDirInternal(), "thole.txt", value);
        return "";
    }
}
