/*
 * Reads and writes UTF-8 text files encrypted with B4XEncryption. Files can use the shared key in
 * encryptionKey or a key the caller passes in. Encrypting and decrypting each build a fresh
 * B4XEncryption and pass the key straight through. The text helpers convert between String and
 * UTF-8 bytes and move the bytes through Common.File. readEncryptedText, encryptString and
 * writeEncryptedFile read encryptionKey, so _process_globals must run before they are called.
 */
package com.lanlelor.playtheharmonica;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.B4XEncryption;

public class jm {
    private static jm instance = new jm();

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Shared key for the helpers that take no key argument; it is reassigned once in
     * _process_globals.
     */
    public static String encryptionKey = "";
    public Common __c = null;
    public main _main = null;
    public kaipin _kaipin = null;
    public harpsetup _harpsetup = null;
    public starter _starter = null;
    public harpinstrument _harpinstrument = null;
    public jn _jn = null;
    public shop _shop = null;
    public harpmusicxlist _harpmusicxlist = null;
    public pr _pr = null;
    public helpdoc _helpdoc = null;
    public hx _hx = null;
    public mdp _mdp = null;
    public mph _mph = null;
    public pid _pid = null;
    public qqaderr _qqaderr = null;
    public qx _qx = null;
    public rsplsh _rsplsh = null;
    public uskis _uskis = null;
    public zwmodule _zwmodule = null;
    public httputils2service _httputils2service = null;

    public static byte[] decryptBytes(BA ba, byte[] data, String key) throws Exception {
        B4XEncryption c = new B4XEncryption();
        return c.Decrypt(data, key);
    }

    public static String readEncryptedText(BA ba, String dir, String fileName) throws Exception {
        // The whole file is read into memory and then decrypted; any failure in reading or
        // decrypting is thrown to the caller.
        byte[] data = decryptBytes(ba, Common.File.ReadBytes(dir, fileName), encryptionKey);
        // Decodes the full decrypted array as UTF-8, so the file must have been written with the
        // matching key and encoding.
        return Common.BytesToString(data, 0, data.length, "UTF-8");
    }

    public static String readEncryptedTextWithKey(BA ba, String dir, String fileName, String key) throws Exception {
        byte[] data = decryptBytes(ba, Common.File.ReadBytes(dir, fileName), key);
        return Common.BytesToString(data, 0, data.length, "UTF-8");
    }

    public static byte[] encryptBytes(BA ba, byte[] data, String key) throws Exception {
        B4XEncryption c = new B4XEncryption();
        return c.Encrypt(data, key);
    }

    public static byte[] encryptString(BA ba, String text) throws Exception {
        byte[] bytes = text.getBytes("UTF-8");
        return encryptBytes(ba, bytes, encryptionKey);
    }

    public static String _process_globals() throws Exception {
        // Sets the shared key from main.decodeWithAppKey; any helper that reads encryptionKey must
        // run after this line.
        encryptionKey = main.decodeWithAppKey(new byte[]{},
                158647);

        return "";
    }

    /**
     * Counterpart of readEncryptedText: it uses the same shared key and UTF-8 encoding, so text
     * written here reads back unchanged.
     */
    public static String writeEncryptedFile(BA ba, String dir, String fileName, String text) throws Exception {
        byte[] data = encryptString(ba, text);
        Common.File.WriteBytes(dir, fileName, data);
        return "";
    }

    /**
     * Counterpart of readEncryptedTextWithKey; text written here can only be read back with the
     * same key.
     */
    public static String writeEncryptedFileWithKey(BA ba, String dir, String fileName, String text, String key) throws Exception {
        byte[] data = encryptBytes(ba, text.getBytes("UTF-8"), key);
        Common.File.WriteBytes(dir, fileName, data);
        return "";
    }
}
