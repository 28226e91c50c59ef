// Stand-in of the ad SDK (ads are not rebuilt): a reward "video" played as a placeholder panel for 3 s.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTADManager;

public class RewardVideoAD {
    private static final int DURATION_MS = 3000;
    private static final long VALID_MS = 30 * 60 * 1000;
    private final Context context;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean shown;
    private long expireTimestamp;

    // Volume is not used: the placeholder has no sound.
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        if (GDTADManager.requestFails(handler, listener::onError)) {
            return;
        }
        handler.post(() -> {
            loaded = true;
            shown = false;
            expireTimestamp = System.currentTimeMillis() + VALID_MS;
            listener.onADLoad();
        });
        handler.post(listener::onVideoCached);
    }

    public void showAD() {
        showAD(context instanceof Activity ? (Activity) context : null);
    }

    // With no activity the callbacks still run, but no panel is drawn.
    public void showAD(Activity activity) {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        final View ad;
        if (activity != null) {
            ad = GDTADManager.placeholder(activity);
            ad.setOnClickListener(v -> listener.onADClick());
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ad,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            ad = null;
        }
        handler.post(listener::onADShow);
        handler.post(listener::onADExpose);
        handler.postDelayed(listener::onReward, DURATION_MS);
        handler.postDelayed(listener::onVideoComplete, DURATION_MS);
        handler.postDelayed(() -> {
            if (ad != null && ad.getParent() != null) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            listener.onADClose();
        }, DURATION_MS);
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        // Set to 30 minutes after the load is reported, and 0 before any load, where the SDK gives
        // the loaded ad's own expiry time.
        return expireTimestamp;
    }

    public int getVideoDuration() {
        // A fixed 3000 ms here, which is the delay of the reward and close callbacks, where the
        // SDK reports the loaded video's length.
        return DURATION_MS;
    }

    // 0: a video reward ad.
    public int getRewardAdType() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }
}
