/*
 * Encrypts a UTF-8 string under a caller-supplied key; if the key's bytes are not a usable DESede
 * key, init throws and the exception reaches the caller.
 */
package com.sollaza.sdk.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Des3Util {

    /**
     * DESede/ECB/PKCS5Padding with the 24-character key, in Base64 without line breaks.
     */
    public static String encrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "DESede"));
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
