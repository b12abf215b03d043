package com.quasarix.otoreport.library;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the request and reply protocol: AES in CBC mode with a random IV sent in front of
 * the cipher text, keyed by the SHA-256 of a key text. Key "" means the app's own key; the session
 * key of the signed-in member is the other one in use.
 */
public class Decryptor {
    private static final String APP_KEY = "otoreport-protocol-v1";

    private static SecretKeySpec keyFor(String key) throws Exception {
        String text = key == null || key.isEmpty() ? APP_KEY : key;
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }

    /**
     * A null value encrypts to no bytes at all.
     */
    public byte[] encrypt(String data, String key) throws Exception {
        if (data == null) {
            return new byte[0];
        }
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyFor(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return out;
    }

    /**
     * Takes the Base64 text that encode made of an encrypt result; an empty text gives no bytes.
     */
    public byte[] decrypt(String data, String key) throws Exception {
        byte[] in = Base64.decode(data, Base64.NO_WRAP);
        if (in.length == 0) {
            return in;
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyFor(key), new IvParameterSpec(in, 0, 16));
        return cipher.doFinal(in, 16, in.length - 16);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
