/*
 * RSA with the park's private key, given as PKCS#8 DER bytes.
 */
package org.melradex.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public final class RSAUtil {
    /**
     * PKCS#1 v1.5 padding limits the input to the key size minus 11 bytes, which is 245 bytes for
     * a 2048-bit key.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private RSAUtil() {
    }

    public static byte[] privateKeyEncrypt(byte[] data, byte[] privateKey) throws Exception {
        return crypt(Cipher.ENCRYPT_MODE, data, privateKey);
    }

    public static byte[] privateKeyDecrypt(byte[] data, byte[] privateKey) throws Exception {
        return crypt(Cipher.DECRYPT_MODE, data, privateKey);
    }

    private static byte[] crypt(int mode, byte[] data, byte[] privateKey) throws Exception {
        // The key is parsed again on every call. It must be PKCS#8 DER, the form getEncoded gives
        // for an RSA private key.
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKey));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }
}
