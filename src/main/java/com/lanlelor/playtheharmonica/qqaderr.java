/*
 * Turns an ad error code into a wait duration in ticks. _err_noad holds all of the logic, and
 * _process_globals has nothing to set up.
 */
package com.lanlelor.playtheharmonica;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

public class qqaderr {
    private static qqaderr mostCurrent = new qqaderr();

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

    public pid _pid = null;

    public qx _qx = null;

    public rsplsh _rsplsh = null;

    public uskis _uskis = null;

    public zwmodule _zwmodule = null;

    public httputils2service _httputils2service = null;

    // Returns a wait duration in ticks for the given error code
    public static long _err_noad(BA ba,int errorcode,String errorinfo) throws Exception {
        long result = 0;
        // Default for every code not matched below: two minutes, or 120,000 ticks.
        result = DateTime.TicksPerMinute * 2;
        // Example: 5009 gives 3,600,000 ticks (one hour) and 5005 gives 86,400,000 ticks (one
        // day); any other code, including 0, keeps the two-minute default.
        switch (errorcode)
        {
            case 5009:
            {
                result = DateTime.TicksPerHour;
                break;
            }
            case 5005:
            {
                result = DateTime.TicksPerDay;
                break;
            }
        }
        return result;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
