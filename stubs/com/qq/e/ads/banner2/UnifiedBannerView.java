// Stand-in of the ad SDK (ads are not rebuilt): a banner view that shows a placeholder panel once loaded.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * posId is not used in this stub, unlike the real SDK, which uses it to pick the placement the
     * ad is requested for.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    // The placeholder never changes, so there is nothing to refresh.
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        if (GDTADManager.requestFails(handler, listener::onNoAD)) {
            return;
        }
        handler.post(() -> {
            removeAllViews();
            View ad = GDTADManager.placeholder(getContext());
            ad.setOnClickListener(v -> listener.onADClicked());
            addView(ad, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            listener.onADReceive();
        });
        handler.post(listener::onADExposure);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        boolean wasShown = getChildCount() > 0;
        removeAllViews();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (wasShown) {
            handler.post(listener::onADClosed);
        }
    }

    public Map<String, Object> getExt() {
        return new HashMap<>();
    }
}
