package com.jalnoria.propertyproject.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Transport encryption of the login password: AES/CBC/PKCS5Padding, Base64 without line breaks.
 * The server decrypts it with the same key and IV.
 */
public class AESOperator {
    private static final String KEY = "jalnoria20190101";
    private static final String IV = "0102030405060708";
    private static final AESOperator instance = new AESOperator();

    public static AESOperator getInstance() {
        return instance;
    }

    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
