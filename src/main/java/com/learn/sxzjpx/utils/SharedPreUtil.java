/*
 * Reads and writes strings in the app's private preferences file. Each i() makes a new wrapper
 * over the same file, and MyApplication must have run onCreate first.
 */
package com.learn.sxzjpx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.learn.sxzjpx.MyApplication;

public class SharedPreUtil {
    private final SharedPreferences sp;

    private SharedPreUtil() {
        sp = MyApplication.getContext().getSharedPreferences("sxzjpx", Context.MODE_PRIVATE);
    }

    public static SharedPreUtil i() {
        return new SharedPreUtil();
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void put(String key, String value) {
        // apply saves in the background, but a get right after already sees the new value.
        sp.edit().putString(key, value).apply();
    }
}
