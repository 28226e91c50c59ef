package com.lanlelor.playtheharmonica;

import android.app.Activity;

public class shop extends Activity {
    public static shop mostCurrent;
    public static boolean _flag_languagechange = false;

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
        return shop.class;
    }

    public static String _process_globals() throws Exception {
        _flag_languagechange = false;
        return "";
    }
}
