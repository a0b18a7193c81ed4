/*
 * valueJson turns a parameter map into JSON; encrypt then runs that text through AES with a fixed
 * key and returns single-line Base64. Portal in the tests reverses the same steps to read the
 * param field.
 */
package com.learn.sxzjpx.utils;

import android.util.Base64;

import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

//请求参数加密：AES/ECB/PKCS5Padding，Base64
public class AesUtil {
    private static final String KEY = "sxzjpx@learn2018";

    public static String valueJson(Map<String, Object> params) {
        return GsonUtils.gson().toJson(params);
    }

    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
            return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any cipher or encoding failure is rethrown unchecked, so callers need no try.
            throw new RuntimeException(e);
        }
    }
}
