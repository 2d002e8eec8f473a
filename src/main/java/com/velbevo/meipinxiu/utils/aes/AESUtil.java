/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text through Base64Util. The one-argument encrypt takes its key and IV from
 * the AesTool singleton. The three-argument forms take them as strings, whose default-charset
 * bytes must be 16, 24 or 32 long for the key and exactly 16 for the IV. Exceptions are caught and
 * turned into fallback return values.
 */
package com.velbevo.meipinxiu.utils.aes;

import android.text.TextUtils;

import com.velbevo.meipinxiu.cnative.AesTool;

import java.security.AlgorithmParameters;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    public static String KEY_ALGORITHM = "AES";
    public static String algorithmStr = "AES/CBC/PKCS5Padding";

    //加密
    public static String encrypt(String content) {
        return encrypt(content, AesTool.getInstance().KEY(), AesTool.getInstance().IV());
    }

    public static String encrypt(String content, String Key, String ivStr) {
        String base64ed = content;
        // Null or empty input is returned as it is, so null stays null.
        if (TextUtils.isEmpty(content)) return base64ed;
        try {
            Cipher cipher = Cipher.getInstance(algorithmStr);
            SecretKeySpec personalKeySpec = new SecretKeySpec(Key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(ivStr.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, personalKeySpec, ivspec);
            // Plaintext bytes use the platform default charset, and so does new String in decrypt,
            // so both sides must run with the same charset.
            byte[] encryptBytes = cipher.doFinal(content.getBytes());
            //利用Base64转码  编码
            base64ed = Base64Util.encode(encryptBytes);
        } catch (Exception e) {
        }
        // On any exception the original plaintext comes back unchanged instead of ciphertext.
        return base64ed;
    }

    /**
     * 通过key将密文解密
     *
     * @param content 被加密后的密文
     * @param aesKey  加密的key
     * @param iv      初始向量
     * @return 字符串编码类型的明文
     */
    public static String decrypt(String content, String aesKey, String iv) {
        String str = "";
        try {
            byte[] encrypted1 = Base64Util.decode(content);
            Cipher cipher = Cipher.getInstance(algorithmStr);
            //设置密钥，第二个参数指定加密算法
            SecretKeySpec key = new SecretKeySpec(aesKey.getBytes(), KEY_ALGORITHM);
            // The IV is passed as AlgorithmParameters built by generateIV, which Cipher.init
            // accepts just like an IvParameterSpec.
            cipher.init(Cipher.DECRYPT_MODE, key, generateIV(iv.getBytes()));
            byte[] original = cipher.doFinal(encrypted1);
            return new String(original);
        } catch (Exception e) {
            // Any failure, such as bad Base64, a wrong key or bad padding, returns an empty
            // string.
            return str;
        }
    }

    public static AlgorithmParameters generateIV(byte[] iv) throws Exception {
        //生成指定算法的AlgorithmParameters对象
        AlgorithmParameters params = AlgorithmParameters.getInstance("AES");
        //用IV来初始化这个AlgorithmParameters
        params.init(new IvParameterSpec(iv));
        return params;
    }

    /**
     * Runs a round trip with fixed 16-byte key and IV strings and prints each result and the time
     * it took.
     */
    public static void main(String[] args) {
        String content = "12354654546mi";
        System.out.println(content);
        long stringStart = System.currentTimeMillis();
        String encrypt = encrypt(content, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY");
        System.out.println("加密后的字串是：" + encrypt);
        long stringEnd = System.currentTimeMillis();
        long time = stringEnd - stringStart;
        System.out.println("加密耗时：" + time + "毫秒");
        long stringStart1 = System.currentTimeMillis();
        String decrypt = decrypt(encrypt, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY");
        System.out.println("解密后的字串是：" + decrypt);
        long stringEnd1 = System.currentTimeMillis();
        long time1 = stringEnd1 - stringStart1;
        System.out.println("解密耗时：" + time1 + "毫秒");
    }
}
