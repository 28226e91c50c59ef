// Stand-in for the B4A runtime's RuntimePermissions (replacement written for this project): checks
// permissions with Context.checkSelfPermission; each CheckAndRequest raises one activity_permissionresult.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import java.io.File;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void CheckAndRequest(BA ba, String permission) {
        ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false,
                new Object[] {permission, Check(permission)});
    }

    // The app-specific external folder (or its sub folder), created when missing.
    public String GetSafeDirDefaultExternal(String subFolder) {
        File dir = BA.applicationContext.getExternalFilesDir(null);
        if (subFolder.length() > 0) {
            dir = new File(dir, subFolder);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
