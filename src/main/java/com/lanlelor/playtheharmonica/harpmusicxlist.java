package com.lanlelor.playtheharmonica;

import android.app.Activity;

import anywheresoftware.b4a.keywords.constants.Colors;

public class harpmusicxlist extends Activity {
    public static harpmusicxlist mostCurrent;
    public static boolean _flag_languagechange = false;
    // colour of the "selected" circle glyph
    public static int _accentcolor = 0;

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        mostCurrent = null;
    }

    public static Class<?> getObject() {
        return harpmusicxlist.class;
    }

    public static String _process_globals() throws Exception {
        _flag_languagechange = false;
        _accentcolor = Colors.RGB(255, 215, 0);
        return "";
    }
}
