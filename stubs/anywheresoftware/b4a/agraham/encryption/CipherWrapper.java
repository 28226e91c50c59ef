// Stand-in for the Encryption library's CipherWrapper (replacement written for this project): RSA over java.security.
package anywheresoftware.b4a.agraham.encryption;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import javax.crypto.Cipher;

public class CipherWrapper {
    private String transformation;

    // "RSA" alone means PKCS#1 v1.5 padding (providers differ on its default).
    public void Initialize(String algorithm) {
        transformation = algorithm.equals("RSA") ? "RSA/ECB/PKCS1Padding" : algorithm;
    }

    // The boolean of the library's signature is not used by the app (always false) and is ignored.
    public byte[] Encrypt(byte[] data, Key key, boolean unused) throws Exception {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public byte[] Decrypt(byte[] data, Key key, boolean unused) throws Exception {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private byte[] run(int mode, byte[] data, Key key) throws Exception {
        Cipher c = Cipher.getInstance(transformation);
        c.init(mode, key);
        return c.doFinal(data);
    }

    public static class KeyPairGeneratorWrapper {
        private String algorithm;
        private PublicKey publicKey;

        public void Initialize(String algorithm, int keySize) {
            this.algorithm = algorithm;
        }

        // Reads an X.509-encoded public key.
        public void PublicKeyFromBytes(byte[] encoded) throws Exception {
            publicKey = KeyFactory.getInstance(algorithm).generatePublic(new X509EncodedKeySpec(encoded));
        }

        public PublicKey getPublicKey() {
            return publicKey;
        }
    }
}
