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
        Activity a = ba.currentActivity();
        if (a != null) {
            a.setRequestedOrientation(orientation);
        }
    }
}
