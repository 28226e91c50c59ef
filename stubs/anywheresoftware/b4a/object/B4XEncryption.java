// Stand-in for B4XEncryption (replacement written for this project): password-based AES in this project's own
// format: salt(8) + iv(16) + AES/CBC/PKCS5Padding data, key = PBKDF2WithHmacSHA1(password, salt, 1000, 128 bits).
package anywheresoftware.b4a.object;

import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class B4XEncryption {
    public byte[] Encrypt(byte[] data, String password) throws Exception {
        byte[] head = new byte[24];
        new SecureRandom().nextBytes(head);
        byte[] body = cipher(Cipher.ENCRYPT_MODE, head, password).doFinal(data);
        byte[] out = Arrays.copyOf(head, 24 + body.length);
        System.arraycopy(body, 0, out, 24, body.length);
        return out;
    }

    public byte[] Decrypt(byte[] data, String password) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, data, password).doFinal(data, 24, data.length - 24);
    }

    private static Cipher cipher(int mode, byte[] head, String password) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Arrays.copyOf(head, 8), 1000, 128);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(head, 8, 16));
        return c;
    }
}
