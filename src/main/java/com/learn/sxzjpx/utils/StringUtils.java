/*
 * True when any argument is null or empty; calling with no arguments gives false.
 */
package com.learn.sxzjpx.utils;

import android.text.TextUtils;

public class StringUtils {
    //任一为空即为空
    public static boolean isEmpty(String... strs) {
        for (String str : strs) {
            if (TextUtils.isEmpty(str)) return true;
        }
        return false;
    }
}
