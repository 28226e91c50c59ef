/*
 * Wraps a unified interstitial ad as a B4A activity object. _initialize creates the ad for the
 * current activity with this object as its ad listener, and loadAD, show, showAsPopupWindow, close
 * and destroy then forward to it. setVideoOption builds the video settings and derives a play
 * policy from the auto-play policy and the current wifi state via getVideoPlayPolicy.
 * setMediaListener registers this same object for the video callbacks. Each callback becomes a B4A
 * event named from the lowercased prefix plus a fixed suffix, raised only when the app defines
 * that sub.
 */
package smm.GDTSDKunionNoPluginwrapperpackage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

@BA.Author("ExampleDev")
@BA.ShortName("InterstitialAD")
@BA.ActivityObject
public class InterstitialADwrapper implements UnifiedInterstitialADListener,UnifiedInterstitialMediaListener {

    private BA ba;
    private String eventName;
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static final String INTERTERISTAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String REWARD_VIDEO_AD_POS_ID_SUPPORT_H = "YOUR_REWARD_VIDEO_POS_ID_SUPPORT_H";
    public static final String REWARD_VIDEO_AD_POS_ID_UN_SUPPORT_H = "YOUR_REWARD_VIDEO_POS_ID_UN_SUPPORT_H";
    public static final String UNIFIED_BANNER_POS_ID = "YOUR_UNIFIED_BANNER_POS_ID";

    public UnifiedInterstitialAD iad;
    /**
     * Delegates to the hidden _initialize. Call it first, because iad is created there and every
     * other method dereferences it.
     */
    public void Initialize(BA ba,String eventName, ViewGroup container, String posID) {
        _initialize(ba,eventName,container,posID);
    }
    @BA.Hide
    public void _initialize(final BA ba,String eventName, ViewGroup container, String posID) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        // Only the ad listener is registered here; the onVideo callbacks arrive through
        // setMediaListener.
        iad = new UnifiedInterstitialAD(ba.activity, posID, this);
    }
    public void loadAD(){
        iad.loadAD();
    }
    public void close(){
        iad.close();
    }
    public void destroy(){
        iad.destroy();
    }
    public void show(){
        iad.show();
    }
    public void showAsPopupWindow(){
        iad.showAsPopupWindow();
    }
    public int getAdPatternType(){
        return iad.getAdPatternType();
    }
    public String getECPMLevel(){
        return iad.getECPMLevel();
    }
    /**
     * setVideoOption calls these same two setters, so calling it afterwards replaces the durations
     * set here.
     */
    public void setMinVideoDuration(int sec){
        iad.setMinVideoDuration(sec);
    }
    public void setMaxVideoDuration(int sec){
        iad.setMaxVideoDuration(sec);
    }
    public void onDestroy(){
    }
    public void setVideoOption(int MinVD,
                               int MaxVD,
                               boolean MuteVideo,
                               int PlayPolicy,
                               boolean DAPM){
        // The auto-play policy is read back from the built option, so the play policy below uses
        // the same value the option holds.
        VideoOption.Builder option = new VideoOption.Builder();
        VideoOption videoOption =
                option.setAutoPlayMuted(MuteVideo).setAutoPlayPolicy(PlayPolicy).setDetailPageMuted(DAPM).build();
        iad.setVideoOption(videoOption);
        iad.setMinVideoDuration(MinVD);
        iad.setMaxVideoDuration(MaxVD);
        // ba.context supplies the connectivity service for the wifi check. For example, PlayPolicy
        // 0 yields 1 when wifi is connected and 2 otherwise.
        iad.setVideoPlayPolicy(getVideoPlayPolicy(videoOption.getAutoPlayPolicy(), ba.context));

    }
    // Maps an auto-play policy (0 = wifi, 1 = always, 2 = never) to a video play policy
    // (1 = auto, 2 = manual, 0 for unknown input)
    public static int getVideoPlayPolicy(int autoPlayPolicy,Context context) {
        // Stays 0 for any input outside 0 to 2, e.g. an autoPlayPolicy of 5 returns 0.
        int playPolicy = 0;
        if (autoPlayPolicy == 1) {
            playPolicy = 1;
        } else if (autoPlayPolicy == 0) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only the wifi network is checked, so a mobile data connection alone still yields
            // manual play, 2.
            NetworkInfo wifiNetwork =
                    cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // getNetworkInfo can return null, e.g. on a device without wifi, and that case counts
            // as not connected.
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
    /**
     * These codes match the three inputs getVideoPlayPolicy handles and can be passed as
     * setVideoOption's PlayPolicy.
     */
    public static int AutoPlayPolicy_WIFI = 0;
    public static int AutoPlayPolicy_ALWAYS = 1;
    public static int AutoPlayPolicy_NEVER = 2;
    public static int AdPatternType_NATIVE_VIDEO = 2;
    /**
     * This and the other onVideo callbacks reach this object only after setMediaListener has been
     * called.
     */
    @Override
    public void onVideoInit() {
        if(ba.subExists(eventName + "_onvideoinit")) {
            ba.raiseEvent2(ba, false, eventName + "_onvideoinit", true);
        }
    }

    @Override
    public void onVideoCached() {
        if(ba.subExists(eventName + "_onvideocached")) {
            ba.raiseEvent2(ba, false, eventName + "_onvideocached", true);
        }
    }

    @Override
    public void onVideoLoading() {
        if(ba.subExists(eventName + "_onvideoloading")) {
            ba.raiseEvent2(ba, false, eventName + "_onvideoloading", true);
        }
    }

    @Override
    public void onVideoReady(long durationMs) {
        if(ba.subExists(eventName + "_onvideoready")) {
            // durationMs is forwarded unchanged as the event's argument.
            ba.raiseEvent2(ba, false, eventName + "_onvideoready", true, durationMs);
        }
    }

    @Override
    public void onVideoStart() {
        if(ba.subExists(eventName + "_onvideostart")) {
            ba.raiseEvent2(ba, false, eventName + "_onvideostart", true);
        }
    }

    @Override
    public void onVideoPause() {
        if(ba.subExists(eventName + "_onvideopause")) {
            ba.raiseEvent2(ba, false, eventName + "_onvideopause", true);
        }
    }

    @Override
    public void onVideoComplete() {
        if(ba.subExists(eventName + "_onvideocomplete")) {
            ba.raiseEvent2(ba, false, eventName + "_onvideocomplete", true);
        }
    }

    @Override
    public void onVideoError(AdError adError) {
        if(ba.subExists(eventName + "_onvideoerror")) {
            // The SDK error code and message become the event's two arguments.
            ba.raiseEvent2(ba, false, eventName + "_onvideoerror", true, adError.getErrorCode(),adError.getErrorMsg());
        }
    }

    @Override
    public void onVideoPageOpen() {
        if(ba.subExists(eventName + "_onvideopageopen")) {
            ba.raiseEvent2(ba, false, eventName + "_onvideopageopen", true);
        }
    }

    @Override
    public void onVideoPageClose() {
        if(ba.subExists(eventName + "_onvideopageclose")) {
            ba.raiseEvent2(ba, false, eventName + "_onvideopageclose", true);
        }
    }
    public void setMediaListener(){
        // Must follow _initialize, since it dereferences iad.
        iad.setMediaListener(this);
    }
    @Override
    @BA.Hide
    public void onADReceive() {
        if(ba.subExists(eventName + "_onadreceive")) {
            ba.raiseEvent2(ba, false, eventName + "_onadreceive", true);
        }
    }

    @Override
    @BA.Hide
    public void onNoAD(AdError adError) {
        if(ba.subExists(eventName + "_onnoad")) {
            ba.raiseEvent2(ba, false, eventName + "_onnoad", true, adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    @Override
    @BA.Hide
    public void onADExposure() {
        if(ba.subExists(eventName + "_onadexposure")) {
            ba.raiseEvent2(ba, false, eventName + "_onadexposure", true);
        }
    }

    @Override
    @BA.Hide
    public void onADClosed() {
        if(ba.subExists(eventName + "_onadclosed")) {
            ba.raiseEvent2(ba, false, eventName + "_onadclosed", true);
        }
    }

    @Override
    @BA.Hide
    public void onADClicked() {
        if(ba.subExists(eventName + "_onadclicked")) {
            // The click URL comes from the ad's ext map and is null when that map has no clickUrl
            // key.
            ba.raiseEvent2(ba, false, eventName + "_onadclicked", true, iad.getExt().get("clickUrl"));
        }
    }

    @Override
    @BA.Hide
    public void onADLeftApplication() {
        if(ba.subExists(eventName + "_onadleftapplication")) {
            ba.raiseEvent2(ba, false, eventName + "_onadleftapplication", true);
        }
    }

    @Override
    @BA.Hide
    public void onADOpened() {
        if(ba.subExists(eventName + "_onadopened")) {
            ba.raiseEvent2(ba, false, eventName + "_onadopened", true);
        }
    }

}
