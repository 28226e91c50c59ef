package com.lanlelor.playtheharmonica;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class hx {
    private static hx mostCurrent = new hx();

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    // The language-text asset holds a JSON object with "cn" and "en" entries: Chinese for "cn",
    // English for everything else (as harpsetup's _loadlangtext picks).
    public static Map _loadlanguagetable(BA _ba, String _languagemode, String _langid) throws Exception {
        JSONParser _parser = new JSONParser();
        _parser.Initialize(jm.readEncryptedText(_ba, File.getDirAssets(), jn._file_lang_text_m));
        Map _m = _parser.NextObject();
        return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_m.Get((Object) (_langid.equals("cn") ? "cn" : "en"))));
    }
}
