// Stand-in of the ad SDK (ads are not rebuilt): the manager, the test hook and the placeholder ad the stand-in serves.
package com.qq.e.comm.managers;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.function.Consumer;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private static AdError nextError;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    // Nothing to set up: no ad service is contacted.
    public boolean initWith(Context context, String appId) {
        return true;
    }

    // Test hook: the next ad request of any type fails with this code and message.
    public static synchronized void failNextRequest(int code, String msg) {
        nextError = new AdError(code, msg);
    }

    // Used by the stand-in's ad types on each request: true when it fails, the error then being posted to onError.
    public static synchronized boolean requestFails(Handler handler, Consumer<AdError> onError) {
        final AdError e = nextError;
        nextError = null;
        if (e != null) {
            handler.post(() -> onError.accept(e));
        }
        return e != null;
    }

    // Used by the stand-in's ad types: the placeholder ad, a solid panel with the word AD.
    public static TextView placeholder(Context context) {
        TextView v = new TextView(context);
        v.setText("AD");
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(0xFF1565C0);
        v.setGravity(Gravity.CENTER);
        return v;
    }
}
