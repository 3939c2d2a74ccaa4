/*
 * Decrypts Base64 text with the RSA private key held in the class, using PKCS#1 v1.5 padding.
 */
package com.galvirix.luchengjia.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    // Base64 编码的 PKCS#8 私钥
    private static String privateKey = "YOUR_RSA_PRIVATE_KEY";

    public static String decrypt(String encrypted) throws Exception {
        // Flag 0 is Base64.DEFAULT, and the key string is decoded the same way before it is parsed
        // as a PKCS#8 spec.
        byte[] encryptedBytes = Base64.decode(encrypted.getBytes("UTF-8"), 0);
        byte[] keyBytes = Base64.decode(privateKey, 0);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPrivateKey key = (RSAPrivateKey)keyFactory.generatePrivate(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Mode 2 is Cipher.DECRYPT_MODE. The plaintext bytes are turned into a string with the
        // platform default charset.
        cipher.init(2, key);
        return new String(cipher.doFinal(encryptedBytes));
    }
}
