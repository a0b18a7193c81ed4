/*
 * Hashes the UTF-8 bytes with MD5 and prints lowercase hex. %032x pads back the leading zeros that
 * BigInteger drops, so the result always has 32 characters.
 */
package com.learn.sxzjpx.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5 {
    public static String toMd5(String str) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
