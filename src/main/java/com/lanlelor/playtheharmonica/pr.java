/*
 * Keeps an expiry time as plain JSON in rp.txt in the internal directory, under the key time.
 * _readexpiretime reads it back. When the file is missing, it calls _writeexpiretime to create it
 * with a value 30 days ahead, so the first call returns the current time and later calls return
 * the stored expiry.
 */
package com.lanlelor.playtheharmonica;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.JSONParser;

public class pr {
    private static pr mostCurrent = new pr();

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

    public static long _readexpiretime(BA ba) throws Exception {
        if (Common.File.Exists(Common.File.getDirInternal(), "rp.txt")) {
            String jsonstring = Common.File.ReadString(Common.File.getDirInternal(), "rp.txt");
            JSONParser pr = new JSONParser();
            pr.Initialize(jsonstring);
            anywheresoftware.b4a.objects.collections.Map rmap = new anywheresoftware.b4a.objects.collections.Map();

            rmap.Initialize();
            rmap = pr.NextObject();
            Object x = rmap.Get((Object) "time");
            // No range check is made: whatever number was stored under time is returned as it is.
            return BA.ObjectToLongNumber(x);
        }else {
            // No expiry stored yet: write one and report the current time
            _writeexpiretime(ba);
            return DateTime.getNow();
        }
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _writeexpiretime(BA ba) throws Exception {
        // Thirty days in ticks is 30 × 86,400,000 = 2,592,000,000 milliseconds added to the
        // current time.
        long expiretime = (long) (DateTime.getNow() + (DateTime.TicksPerDay * 30));
        anywheresoftware.b4a.objects.collections.Map rmap = new anywheresoftware.b4a.objects.collections.Map();
        rmap.Initialize();
        rmap.Put((Object) "time", (Object) (expiretime));
        JSONParser.JSONGenerator json = new JSONParser.JSONGenerator();
        json.Initialize(rmap);
        // Overwrites any existing rp.txt, so each call moves the expiry to 30 days from the moment
        // of the call.
        Common.File.WriteString(Common.File.getDirInternal(), "rp.txt", json.ToString());
        return "";
    }
}
