/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode, returning and taking Base64. The key is
 * the SHA-256 digest of a fixed seed string. The constructor builds one Cipher and a fixed IV
 * spec, and every encrypt and decrypt call on the shared instance reuses them.
 */
package com.velbevo.meipinxiu.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCrypt {
    private final Cipher cipher;
    private final SecretKeySpec key;
    private AlgorithmParameterSpec spec;

    public final static String SEED_16_CHARACTER = "YOUR_AES_KEY_SEED";

    private static AESCrypt instance;

    /**
     * Returns null when the constructor throws, for example if the cipher transformation is
     * unavailable. instance then stays null, so the next call tries again.
     */
    public static AESCrypt getInstance() {
        try {
            if (instance == null) {
                instance = new AESCrypt();
            }

            return instance;
        } catch (Exception e) {
            return null;
        }
    }

    public AESCrypt() throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(SEED_16_CHARACTER.getBytes(StandardCharsets.UTF_8));

        // SHA-256 yields 32 bytes, so the key is always 256-bit whatever the seed's length.
        byte[] keyBytes = new byte[32];
        System.arraycopy(md.digest(), 0, keyBytes, 0, keyBytes.length);
        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        key = new SecretKeySpec(keyBytes, "AES");
        spec = getIV();
    }

    /**
     * Returns a 16-byte IV, the AES block size. Both directions use it, so decrypt only works on
     * output produced with the same spec.
     */
    public AlgorithmParameterSpec getIV() {
        byte[] iv = new byte[16];
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        return ivParameterSpec;
    }

    public String encrypt(String plainText) throws Exception {
        // The shared cipher is re-initialized on every call, which resets it for the chosen
        // direction.
        cipher.init(Cipher.ENCRYPT_MODE, key, spec);
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // Base64.DEFAULT wraps lines, so the result can contain line breaks; decrypt decodes with
        // the same flag.
        return new String(Base64.encode(encrypted, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public String decrypt(String cryptedText) throws Exception {
        cipher.init(Cipher.DECRYPT_MODE, key, spec);
        byte[] bytes = Base64.decode(cryptedText, Base64.DEFAULT);
        byte[] decrypted = cipher.doFinal(bytes);

        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
