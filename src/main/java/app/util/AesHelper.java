/*
 * Decrypts hex-encoded AES ciphertext with the shared static key. The hex string becomes bytes,
 * the key string's bytes form the AES key, and the plaintext bytes are turned back into a String.
 */
package app.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesHelper {

    /**
     * Must be set before decrypt is called. Its bytes in the platform default charset become the
     * key, so it needs 16, 24 or 32 bytes.
     */
    public static String key;

    public static String decrypt(String message) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] encrypted = AesHelper.hexToBytes(message);
        byte[] raw = key.getBytes();
        return new String(decrypt(raw, encrypted));
    }


    private static byte[] decrypt(byte[] raw, byte[] encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, 0, raw.length, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, cipher.getParameters());
        return cipher.doFinal(encrypted);
    }

    public static byte[] hexToBytes(String str) {
        // An odd trailing character is dropped. For "0aff" the loop yields 10 and -1, since 0xff
        // is 255 and byteValue wraps it. Non-hex pairs throw NumberFormatException.
        int len = str.length() / 2;
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            buffer[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return buffer;
    }

}
