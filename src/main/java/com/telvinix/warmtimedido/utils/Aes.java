/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a fixed key and IV
 * held in a lazily created single instance. Ciphertext travels as Base64 text, so encrypt output
 * feeds decrypt input directly.
 */
package com.telvinix.warmtimedido.utils;

import android.annotation.TargetApi;
import android.os.Build;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.iharder.Base64;

/**
 * AES加密
 */
public class Aes {
    /**
     * The key string's bytes become the AES key, so it must stay 16, 24 or 32 bytes long.
     */
    private String sKey = "YOUR_AES_KEY_16B";
    /**
     * The IV for CBC mode must be exactly 16 bytes.
     */
    private String ivParameter = "0000000000000001";
    private static Aes instance = null;

    private Aes() {
    }

    public static Aes getInstance() {
        if (instance == null) {
            instance = new Aes();
        }

        return instance;
    }


    public  String encrypt(String sSrc) throws Exception {

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = this.sKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec iv = new IvParameterSpec(this.ivParameter.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        // Plaintext is encoded as UTF-8 before encryption, and decrypt reads the result back as
        // UTF-8.
        byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));
        return Base64.encodeBytes(encrypted);
    }


    // AES解密
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public  String decrypt(String sSrc) throws Exception {
        // Any failure, such as bad Base64, a wrong key or broken padding, is caught, and the
        // method returns null instead of throwing.
        try {
            byte[] raw = this.sKey.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(this.ivParameter.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encrypted1 = Base64.decode(sSrc);
            byte[] original = cipher.doFinal(encrypted1);
            String originalString = new String(original, StandardCharsets.UTF_8);
            return originalString;
        } catch (Exception e) {
            return null;
        }
    }
}
