// Stand-in of the ad SDK (ads are not rebuilt): a splash ad served as a placeholder panel with a 3 s countdown.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTADManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a local placeholder panel instead of requesting an ad, unlike the real SDK, which fetches
 * one for posId from its service. posId, skipContainer and fetchDelay are ignored, and each
 * request succeeds unless GDTADManager.failNextRequest was called first.
 */
public class SplashAD {
    private static final long COUNTDOWN_MS = 3000;
    private static final long VALID_MS = 30 * 60 * 1000;
    private final Activity activity;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View shown;

    // The skip container and the fetch delay are not used: the app draws its own skip button.
    public SplashAD(Activity activity, ViewGroup skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        load();
    }

    public void fetchAndShowIn(final ViewGroup container) {
        if (load()) {
            handler.post(() -> {
                shown = GDTADManager.placeholder(container.getContext());
                shown.setOnClickListener(v -> {
                    handler.removeCallbacksAndMessages(null);
                    listener.onADClicked();
                    dismiss();
                });
                container.addView(shown, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                listener.onADPresent();
            });
            handler.post(listener::onADExposure);
            handler.post(() -> tick(COUNTDOWN_MS));
        }
    }

    private boolean load() {
        if (GDTADManager.requestFails(handler, listener::onNoAD)) {
            return false;
        }
        final long expires = System.currentTimeMillis() + VALID_MS;
        handler.post(() -> listener.onADLoaded(expires));
        return true;
    }

    private void tick(long left) {
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        listener.onADTick(left);
        if (left > 0) {
            handler.postDelayed(() -> tick(left - 1000), 1000);
        } else {
            handler.post(this::dismiss);
        }
    }

    private void dismiss() {
        if (shown.getParent() != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        listener.onADDismissed();
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExt() {
        return new HashMap<>();
    }
}
