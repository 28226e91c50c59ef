// Stand-in for the B4A Phone library's Phone (replacement written for this project): real Android values.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.os.Build;
import anywheresoftware.b4a.BA;

public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    // Sets the requested orientation of the activity that ba (or its process) currently shows.
    public static void SetScreenOrientation(BA ba, int orientation) {
        Activity a = currentActivity(ba);
        if (a != null) {
            a.setRequestedOrientation(orientation);
        }
    }

    // Helper for the stubs (not a library member): the Activity shown for ba, or null.
    public static Activity currentActivity(BA ba) {
        if (ba.context instanceof Activity) {
            return (Activity) ba.context;
        }
        BA p = ba.processBA != null ? ba.processBA : ba;
        BA a = p.sharedProcessBA.activityBA == null ? null : p.sharedProcessBA.activityBA.get();
        return a != null && a.context instanceof Activity ? (Activity) a.context : null;
    }
}
