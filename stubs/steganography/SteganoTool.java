// Stand-in for the steganography reader the app keeps in kaipin._steganotool (replacement written for this project).
// Format of its own: the image file is followed by the hidden text's UTF-8 bytes (XOR-ed with the password's bytes
// when the password is not empty), then the text's byte length (4 bytes, big-endian), then the marker "STXT".
package steganography;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import anywheresoftware.b4a.BA;

public class SteganoTool {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName;
    }

    // Reads the text hidden in the image at path and raises <event>_stringextracted(String) on ba.
    public void ExtractToString(BA ba, String path, String password) throws Exception {
        byte[] data = Files.readAllBytes(Paths.get(path));
        int n = data.length;
        if (n < 8 || !new String(data, n - 4, 4, StandardCharsets.US_ASCII).equals("STXT"))
            throw new Exception("no hidden text in " + path);
        int len = ((data[n - 8] & 0xFF) << 24) | ((data[n - 7] & 0xFF) << 16) | ((data[n - 6] & 0xFF) << 8) | (data[n - 5] & 0xFF);
        if (len < 0 || len > n - 8)
            throw new Exception("bad hidden text length in " + path);
        byte[] text = new byte[len];
        byte[] key = password.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < len; i++)
            text[i] = (byte) (data[n - 8 - len + i] ^ (key.length == 0 ? 0 : key[i % key.length]));
        ba.raiseEvent(this, eventName + "_stringextracted", new String(text, StandardCharsets.UTF_8));
    }
}
