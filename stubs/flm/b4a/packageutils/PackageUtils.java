// Stand-in for the PackageUtils library (replacement written for this project): reads the real PackageManager.
package flm.b4a.packageutils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PackageUtils {
    public static String GetMyPackageName() {
        return BA.applicationContext.getPackageName();
    }

    public AppInfo GetApplicationInfo(String packageName) throws PackageManager.NameNotFoundException {
        AppInfo info = new AppInfo();
        info.setObject(BA.applicationContext.getPackageManager().getApplicationInfo(packageName, 0));
        return info;
    }

    public PkgInfo GetPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PkgInfo info = new PkgInfo();
        info.setObject(BA.applicationContext.getPackageManager().getPackageInfo(packageName, flags));
        return info;
    }

    public static class AppInfo extends AbsObjectWrapper<ApplicationInfo> {
        public int getFlags() {
            return getObject().flags;
        }
    }

    public static class PkgInfo extends AbsObjectWrapper<PackageInfo> {
        public long getFirstInstallTime() {
            return getObject().firstInstallTime;
        }

        public int getVersionCode() {
            // getLongVersionCode keeps versionCodeMajor in its upper 32 bits, so this cast keeps
            // only the lower 32 bits, the plain versionCode.
            return (int) getObject().getLongVersionCode();
        }

        public String getVersionName() {
            return getObject().versionName;
        }
    }
}
