// Stand-in for the B4A runtime's File (replacement written for this project): app dirs, assets and plain file I/O.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.BA;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().toString();
    }

    public static String Combine(String dir, String name) {
        return new java.io.File(dir, name).toString();
    }

    // Opens dir/name, reading the APK's assets when dir is getDirAssets().
    private static InputStream open(String dir, String name) throws IOException {
        if (ASSETS.equals(dir)) {
            return BA.applicationContext.getAssets().open(name);
        }
        return new FileInputStream(new java.io.File(dir, name));
    }

    public static boolean Exists(String dir, String name) {
        if (!ASSETS.equals(dir)) {
            return new java.io.File(dir, name).exists();
        }
        try {
            open(dir, name).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static byte[] ReadBytes(String dir, String name) throws IOException {
        try (InputStream in = open(dir, name)) {
            return in.readAllBytes();
        }
    }

    public static String ReadString(String dir, String name) throws IOException {
        return new String(ReadBytes(dir, name), StandardCharsets.UTF_8);
    }

    public static void WriteBytes(String dir, String name, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
            out.write(data);
        }
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        WriteBytes(dir, name, text.getBytes(StandardCharsets.UTF_8));
    }

    public static void Copy(String dirFrom, String nameFrom, String dirTo, String nameTo) throws IOException {
        WriteBytes(dirTo, nameTo, ReadBytes(dirFrom, nameFrom));
    }

    public static void MakeDir(String parent, String name) {
        new java.io.File(parent, name).mkdirs();
    }
}
