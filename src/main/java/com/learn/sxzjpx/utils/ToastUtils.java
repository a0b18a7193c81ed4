/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.learn.sxzjpx.utils;

import android.widget.Toast;

import com.learn.sxzjpx.MyApplication;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
