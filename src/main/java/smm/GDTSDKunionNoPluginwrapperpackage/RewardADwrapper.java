/*
 * Wraps a reward video ad for B4A. _initialize creates the ad on the application context with this
 * object as its listener, and loadAD, the show methods and the getters then forward to it. SDK
 * callbacks become B4A events named from the lowercased prefix plus a fixed suffix, raised only
 * when the app defines that sub. onVideoCached posts its event through
 * raiseEventFromDifferentThread, while all other callbacks use raiseEvent2. Unlike the other
 * wrappers, this class carries no activity-object annotation, yet showADActivity and the layout
 * helper still read ba.activity.
 */
package smm.GDTSDKunionNoPluginwrapperpackage;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

@BA.Author("ExampleDev")
@BA.ShortName("RewardVideoAD")
public class RewardADwrapper implements RewardVideoADListener {

    private BA ba;
    private String eventName;
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static final String INTERTERISTAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String REWARD_VIDEO_AD_POS_ID_SUPPORT_H = "YOUR_REWARD_VIDEO_POS_ID_SUPPORT_H";
    public static final String REWARD_VIDEO_AD_POS_ID_UN_SUPPORT_H = "YOUR_REWARD_VIDEO_POS_ID_UN_SUPPORT_H";
    public static final String UNIFIED_BANNER_POS_ID = "YOUR_UNIFIED_BANNER_POS_ID";

    /**
     * Delegates to the hidden _initialize. onLoad is handed to the ad constructor unchanged.
     */
    public void Initialize(BA ba,String eventName, String posID,boolean onLoad) {
        _initialize(ba,eventName,posID,onLoad);
    }
    private RewardVideoAD rewardVideoAD;
    @BA.Hide
    public void _initialize(final BA ba,String eventName, String posID,boolean onLoad) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        // The ad is built on the application context rather than the activity; ba.activity is read
        // only when showADActivity passes it to the SDK.
        rewardVideoAD = new RewardVideoAD(BA.applicationContext, posID, this, onLoad);
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        ba.activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The width is the full screen width and the height is that width divided by 6.4, rounded.
        // For example, a screen 1080 px wide gives 1080 / 6.4 = 168.75, which rounds to 169.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }
    public static int REWARD_TYPE_VIDEO = 0;
    public static int REWARD_TYPE_PAGE = 1;
    /**
     * These three codes are the inputs getVideoPlayPolicy distinguishes; any other value maps to
     * 0.
     */
    public static int AutoPlayPolicy_WIFI = 0;
    public static int AutoPlayPolicy_ALWAYS = 1;
    public static int AutoPlayPolicy_NEVER = 2;
    public static int AdPatternType_NATIVE_VIDEO = 2;

    public void loadAD(){
        rewardVideoAD.loadAD();
    }
    public void showAD(){
        rewardVideoAD.showAD();
    }
    public void showADActivity(){
        // Unlike showAD, this hands the SDK the current activity, so ba.activity must be non-null.
        rewardVideoAD.showAD(ba.activity);
    }
    public long getExpireTimestamp(){
        // Forwards the SDK's expiry time for the loaded ad unchanged.
        return rewardVideoAD.getExpireTimestamp();
    }
    public int getRewardAdType(){
        return rewardVideoAD.getRewardAdType();
    }
    public boolean hasShown(){
        return rewardVideoAD.hasShown();
    }
    public String getECPMLevel(){
        return rewardVideoAD.getECPMLevel();
    }
    public int getVideoDuration(){
        return rewardVideoAD.getVideoDuration();
    }
    /**
     * Does nothing: the reward ad is not released.
     */
    public void onDestroy(){
    }
    @Override
    public void onVideoCached() {
        if(ba.subExists(eventName + "_onvideocached")) {
            // The event is posted through raiseEventFromDifferentThread with this wrapper as
            // sender and an empty argument array. It therefore goes through B4A's main-thread
            // message queue instead of running the sub inline.
            ba.raiseEventFromDifferentThread(this,
                    null,0,
                    eventName + "_onvideocached",
                    false,
                    new Object[]{});
        }
    }
    @Override
    public void onVideoComplete() {
        if(ba.subExists(eventName + "_onvideocomplete")) {
            ba.raiseEvent2(ba, false, eventName + "_onvideocomplete", true);
        }
    }
    // Maps an auto-play policy (0 = wifi, 1 = always, 2 = never) to a video play policy
    // (1 = auto, 2 = manual, 0 for unknown input)
    public static int getVideoPlayPolicy(int autoPlayPolicy,Context context) {
        // Uses the same mapping as InterstitialADwrapper.getVideoPlayPolicy: input 1 gives 1,
        // input 2 gives 2, input 0 gives 1 or 2 depending on wifi, and anything else gives 0.
        int playPolicy = 0;
        if (autoPlayPolicy == 1) {
            playPolicy = 1;
        } else if (autoPlayPolicy == 0) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetwork =
                    cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A null result means no wifi network info exists, and that case is treated like a
            // disconnected network.
            if (wifiNetwork != null && wifiNetwork.isConnected()) {
                playPolicy = 1;
            } else {
                playPolicy = 2;
            }
        } else if (autoPlayPolicy == 2) {
            playPolicy = 2;
        }
        return playPolicy;
    }
    @Override
    @BA.Hide
    public void onADClick() {
        if(ba.subExists(eventName + "_onadclick")) {
            ba.raiseEvent2(ba, false, eventName + "_onadclick", true);
        }
    }

    @Override
    @BA.Hide
    public void onADClose() {
        if(ba.subExists(eventName + "_onadclose")) {
            ba.raiseEvent2(ba, false, eventName + "_onadclose", true);
        }
    }

    @Override
    @BA.Hide
    public void onADLoad() {
        if(ba.subExists(eventName + "_onadload")) {
            ba.raiseEvent2(ba, false, eventName + "_onadload", true);
        }
    }

    @Override
    @BA.Hide
    public void onADShow() {
        if(ba.subExists(eventName + "_onadshow")) {
            ba.raiseEvent2(ba, false, eventName + "_onadshow", true);
        }
    }

    @Override
    @BA.Hide
    public void onADExpose() {
        if(ba.subExists(eventName + "_onadexpose")) {
            ba.raiseEvent2(ba, false, eventName + "_onadexpose", true);
        }
    }

    @Override
    @BA.Hide
    public void onReward() {
        if(ba.subExists(eventName + "_onreward")) {
            ba.raiseEvent2(ba, false, eventName + "_onreward", true);
        }
    }

    @Override
    @BA.Hide
    public void onError(AdError adError) {
        if(ba.subExists(eventName + "_onerror")) {
            // The SDK error code and message become the event's two arguments.
            ba.raiseEvent2(ba, false, eventName + "_onerror", true, adError.getErrorCode(), adError.getErrorMsg());
        }
    }

}
