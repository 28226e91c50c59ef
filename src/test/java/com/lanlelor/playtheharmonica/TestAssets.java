package com.lanlelor.playtheharmonica;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import anywheresoftware.b4a.object.B4XEncryption;

/**
 * Build step for the tests (run by the pom before the tests): the app's assets plus src/test/assets, where each
 * file under encrypted/ is stored encrypted with KEY, as the app's hidden assets are; then aapt packs them into
 * the resource package that Robolectric reads.
 */
public class TestAssets {
    /** The key the tests give for the app's hidden one. */
    public static final String KEY = "test-key";

    public static void main(String[] args) throws Exception {
        File base = new File(args[0]), target = new File(args[1]), out = new File(target, "test-assets");
        out.mkdirs();
        copy(new File(base, "src/main/assets"), out);
        copy(new File(base, "src/test/assets"), out);
        File enc = new File(base, "src/test/assets/encrypted");
        for (File f : enc.listFiles() == null ? new File[0] : enc.listFiles()) {
            Files.write(new File(out, f.getName()).toPath(), new B4XEncryption().Encrypt(Files.readAllBytes(f.toPath()), KEY));
        }
        Process p = new ProcessBuilder("aapt", "package", "-f", "-M", base + "/src/main/AndroidManifest.xml", "-A",
                out.getPath(), "-I", args[2], "-F", target + "/test-resources.ap_").inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    static void copy(File from, File to) throws Exception {
        for (File f : from.listFiles() == null ? new File[0] : from.listFiles()) {
            if (f.isFile()) {
                Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
