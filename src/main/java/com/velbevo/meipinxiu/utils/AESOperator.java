/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode, using a key and IV taken from two static
 * strings. Ciphertext is converted to and from Base64 with the Decoder package's encoder and
 * decoder. Each call builds its own Cipher, so the singleton holds no cipher state.
 */
package com.velbevo.meipinxiu.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESOperator {
    /*
     * 加密用的Key
     * 此处使用AES-128-CBC加密模式，key需要为16位。
     */
    public static String sKey = "YOUR_AES_KEY_16B";
    // 向量
    public static String ivParameter = "YOUR_AES_IV_16B_";
    private static AESOperator instance = null;

    private AESOperator() {

    }

    public static AESOperator getInstance() {
        if (instance == null) {
            instance = new AESOperator();
        }
        return instance;
    }

    // 加密
    public String encrypt(String sSrc) throws Exception {
        // The key and IV bytes are read from the public static strings at call time, so
        // reassigning them affects later calls. The key must be 16, 24 or 32 bytes and the IV 16
        // bytes, or init throws.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // getBytes() uses the platform charset, while decrypt reads the key as US-ASCII, so the
        // two agree only for an ASCII key.
        byte[] raw = sKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());// 使用CBC模式，需要一个向量iv，可增加加密算法的强度
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));
        return new BASE64Encoder().encode(encrypted);
    }

    // 解密
    public String decrypt(String sSrc) throws Exception {
        // Any failure, including bad Base64, wrong padding or an invalid key, returns null instead
        // of throwing.
        try {
            byte[] raw = sKey.getBytes(StandardCharsets.US_ASCII);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encrypted1 = new BASE64Decoder().decodeBuffer(sSrc);
            byte[] original = cipher.doFinal(encrypted1);
            return new String(original, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            return null;
        }
    }
}
