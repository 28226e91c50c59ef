// Stand-in of the ad SDK (ads are not rebuilt): an interstitial served as a placeholder panel over the activity's content.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTADManager;

import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private View shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    // onVideoCached is sent after onADReceive only when a media listener is set.
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    // The placeholder has no video: the video settings have no effect.
    public void setVideoOption(VideoOption option) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadAD() {
        if (GDTADManager.requestFails(handler, listener::onNoAD)) {
            return;
        }
        handler.post(() -> {
            loaded = true;
            listener.onADReceive();
        });
        if (mediaListener != null) {
            handler.post(listener::onVideoCached);
        }
    }

    public void show() {
        if (!loaded || shown != null) {
            return;
        }
        loaded = false;
        FrameLayout panel = new FrameLayout(activity);
        View ad = GDTADManager.placeholder(activity);
        ad.setOnClickListener(v -> listener.onADClicked());
        panel.addView(ad, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        TextView closer = new TextView(activity);
        closer.setText("X");
        closer.setTextSize(24);
        closer.setTextColor(Color.WHITE);
        closer.setBackgroundColor(Color.BLACK);
        closer.setPadding(30, 10, 30, 10);
        closer.setOnClickListener(v -> close());
        panel.addView(closer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(panel,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shown = panel;
        handler.post(listener::onADOpened);
        handler.post(listener::onADExposure);
    }

    public void showAsPopupWindow() {
        // Shows the same full-content panel as show(), where the SDK's popup form is a smaller
        // window over the activity.
        show();
    }

    public void close() {
        if (remove()) {
            handler.post(listener::onADClosed);
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
        remove();
    }

    private boolean remove() {
        if (shown == null) {
            return false;
        }
        if (shown.getParent() != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        shown = null;
        return true;
    }

    // 0: not a video ad (the placeholder is a plain panel).
    public int getAdPatternType() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExt() {
        return new HashMap<>();
    }
}
