/*
 * Wraps a unified banner view as a B4A activity object. _initialize builds the banner for the
 * current activity, registers this object as its listener and adds the view to the given container
 * at the given size. After that, setRefresh, loadAD and destroyAD forward to the view. Each SDK
 * listener callback becomes a B4A event whose name is the lowercased prefix plus a fixed suffix,
 * and it is raised only when the app defines a sub with that name.
 */
package smm.GDTSDKunionNoPluginwrapperpackage;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

@BA.Author("ExampleDev")
@BA.ShortName("BannerAD")
@BA.ActivityObject
public class BannerADwrapper implements UnifiedBannerADListener {

    private BA ba;
    private String eventName;
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static final String INTERTERISTAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String REWARD_VIDEO_AD_POS_ID_SUPPORT_H = "YOUR_REWARD_VIDEO_POS_ID_SUPPORT_H";
    public static final String REWARD_VIDEO_AD_POS_ID_UN_SUPPORT_H = "YOUR_REWARD_VIDEO_POS_ID_UN_SUPPORT_H";
    public static final String UNIFIED_BANNER_POS_ID = "YOUR_UNIFIED_BANNER_POS_ID";

    public UnifiedBannerView bv;
    /**
     * B4A-visible entry point that delegates to the hidden _initialize. Call it before any other
     * method, because bv is created there.
     */
    public void Initialize(BA ba,String eventName, ViewGroup container, String posID,
                           int width, int height) {
        _initialize(ba,eventName,container,posID,width,height);
    }
    @BA.Hide
    public void _initialize(final BA ba,String eventName, ViewGroup container, String posID,
                            int width, int height) {
        // eventName must not be null, because toLowerCase is called on it below.
        this.ba = ba;
        // Lowercasing keeps the built names in one case with the lowercase suffixes below, e.g.
        // prefix "Top" gives "top_onadreceive".
        this.eventName = eventName.toLowerCase(BA.cul);
        bv = new UnifiedBannerView(ba.activity, posID, this);
        // width and height become the layout size of the banner view inside the container.
        container.addView(bv, width, height);
    }
    public void setRefresh(int seconds){
        bv.setRefresh(seconds);
    }
    public void loadAD(){
        bv.loadAD();
    }
    public void destroyAD(){
        // Once bv is null, setRefresh and loadAD would throw until _initialize runs again and
        // builds a new view.
        bv.destroy();
        bv = null;
    }
    public void onDestroy(){
        // Does nothing: the banner is not destroyed here.
    }
    @Override
    @BA.Hide
    public void onADReceive() {
        // The subExists guard means an app that does not define this sub gets no event and no
        // error.
        if(ba.subExists(eventName + "_onadreceive")) {
            ba.raiseEvent2(ba, false, eventName + "_onadreceive", true);
        }
    }

    @Override
    @BA.Hide
    public void onNoAD(AdError adError) {
        if(ba.subExists(eventName + "_onnoad")) {
            // The SDK error code and message become the event's two arguments.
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
            // The click URL is read from the view's ext map, and Map.get yields null when that key
            // is absent. bv must still be set here, so this relies on the banner not having been
            // destroyed.
            ba.raiseEvent2(ba, false, eventName + "_onadclicked", true, bv.getExt().get("clickUrl"));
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
    public void onADOpenOverlay() {
        if(ba.subExists(eventName + "_onadopenoverlay")) {
            ba.raiseEvent2(ba, false, eventName + "_onadopenoverlay", true);
        }
    }

    @Override
    @BA.Hide
    public void onADCloseOverlay() {
        if(ba.subExists(eventName + "_onadcloseoverlay")) {
            ba.raiseEvent2(ba, false, eventName + "_onadcloseoverlay", true);
        }
    }
}
