// Stand-in for the B4A Phone library's PackageManagerWrapper (replacement written for this project): reads the real PackageManager.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
    // Returns the matching activities as "package/activity" component strings.
    public List QueryIntentActivities(Intent intent) {
        List l = new List();
        l.Initialize();
        for (ResolveInfo ri : BA.applicationContext.getPackageManager().queryIntentActivities(intent, 0)) {
            l.Add(ri.activityInfo.getComponentName().flattenToShortString());
        }
        return l;
    }
}
