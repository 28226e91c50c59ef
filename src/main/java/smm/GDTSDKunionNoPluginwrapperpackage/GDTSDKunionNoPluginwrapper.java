/*
 * Wraps a splash ad for B4A and, through a nested Application subclass, initialises the ad SDK at
 * app start. GDTSDKAPP.onCreate reads an integer app id from the manifest meta-data and hands it
 * to the SDK manager. As an Application subclass, it runs only if it is declared as the
 * application class in the manifest. _initialize creates the splash ad for the current activity
 * with a container and a fetch delay, and fetchAndShowIn, fetchAdOnly and getECPMLevel then
 * forward to it. SDK callbacks become B4A events named from the lowercased prefix plus a fixed
 * suffix, raised only when a matching sub exists.
 */
package smm.GDTSDKunionNoPluginwrapperpackage;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

@BA.Author("ExampleDev")
@BA.ShortName("SplashAD")
@BA.ActivityObject
@BA.Version(1.77f)
public class GDTSDKunionNoPluginwrapper  implements SplashADListener {
    private BA ba;
    private String eventName;
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static final String INTERTERISTAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String REWARD_VIDEO_AD_POS_ID_SUPPORT_H = "YOUR_REWARD_VIDEO_POS_ID_SUPPORT_H";
    public static final String REWARD_VIDEO_AD_POS_ID_UN_SUPPORT_H = "YOUR_REWARD_VIDEO_POS_ID_UN_SUPPORT_H";
    public static final String UNIFIED_BANNER_POS_ID = "YOUR_UNIFIED_BANNER_POS_ID";
    private UnifiedBannerView bv;

    /**
     * Delegates to the hidden _initialize. Call it first, since splashAD is null until then and
     * every other method dereferences it.
     */
    public void Initialize(BA ba,String eventName, ViewGroup container, String posID,
                           int fetchDelay) {
        _initialize(ba,eventName,container,posID,fetchDelay);
    }
    @BA.Hide
    public void _initialize(final BA ba,String eventName, ViewGroup container, String posID,
                           int fetchDelay) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        // The splash ad gets this object as its listener, so the callbacks below fire on it.
        // fetchDelay is passed through unchanged.
        splashAD = new SplashAD(ba.activity, container, posID, this, fetchDelay);
    }
    private SplashAD splashAD;
    /**
     * Does nothing: the splash ad itself is left alone.
     */
    public void onDestroy(){
    }
    /**
     * Loads the ad and shows it in the container given here, which may be a different one from the
     * container passed at initialisation.
     */
    public void fetchAndShowIn(ViewGroup container){
        splashAD.fetchAndShowIn(container);
    }
    /**
     * Requests the ad without displaying it.
     */
    public void fetchAdOnly(){
        splashAD.fetchAdOnly();
    }
    public String getECPMLevel(){
        return splashAD.getECPMLevel();
    }

    @Override
    @BA.Hide
    public void onADDismissed() {
        if(ba.subExists(eventName + "_onaddismissed")) {
            ba.raiseEvent2(ba, false, eventName + "_onaddismissed", true);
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
    public void onADPresent() {
        if(ba.subExists(eventName + "_onadpresent")) {
            ba.raiseEvent2(ba, false, eventName + "_onadpresent", true);
        }
    }

    @Override
    @BA.Hide
    public void onADClicked() {
        if(ba.subExists(eventName + "_onadclicked")) {
            // The click URL comes from the splash ad's ext map and is null when that map has no
            // clickUrl entry.
            ba.raiseEvent2(ba, false, eventName + "_onadclicked", true, splashAD.getExt().get("clickUrl"));
        }
    }

    @Override
    @BA.Hide
    public void onADTick(long millisLeft) {
        if(ba.subExists(eventName + "_onadtick")) {
            // The tick value millisLeft is forwarded unchanged as the event's argument.
            ba.raiseEvent2(ba, false, eventName + "_onadtick", true, millisLeft);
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
    public void onADLoaded(long expireTimestamp) {
        if(ba.subExists(eventName + "_onadloaded")) {
            // expireTimestamp is forwarded as the event's single argument.
            ba.raiseEvent2(ba, false, eventName + "_onadloaded", true, expireTimestamp);
        }
    }


    public static class GDTSDKAPP extends Application {
        @Override
        public void onCreate() {
        	try{
                // Any exception from SDK initialisation is swallowed, so app start continues even
                // if the SDK is not set up.
                GDTADManager.getInstance().initWith(this, getApiKey(this));
            }catch (Exception e){
                // SDK initialisation failures are ignored
            }

        }

        // Reads the integer "apikey" entry from the application's manifest meta-data
        private String getApiKey(Context context) {
            String appId = "";
            try {
                ApplicationInfo appInfo = context
                        .getPackageManager().getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                // getInt returns 0 when the key is absent, which gives "0". If the manifest has no
                // meta-data at all, metaData is null, and the resulting NullPointerException is
                // caught so "" is returned.
                int apikey = appInfo.metaData.getInt("apikey");
                // Concatenating with "" turns the int into its decimal string, e.g. 1234 becomes
                // "1234".
                appId = "" + apikey;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return appId;
        }
    }

}
