/*
 * Holds process-wide state. onCreate keeps the application in a static field for code that has no
 * context of its own, and it initializes xUtils before any request. The static login bean carries
 * the signed-in user from login to later screens and requests.
 */
package com.learn.sxzjpx;

import android.app.Application;
import android.content.Context;

import com.learn.sxzjpx.bean.LoginBean;
import com.learn.sxzjpx.utils.SharedPreUtil;

import org.xutils.x;

import java.io.File;

public class MyApplication extends Application {
    private static MyApplication context;
    private static LoginBean userLoginBean;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        x.Ext.init(this);
    }

    public static Context getContext() {
        return context;
    }

    public static void setUserLoginBean(LoginBean bean) {
        userLoginBean = bean;
    }

    public static LoginBean getUserBean() {
        return userLoginBean;
    }

    public static String getUserId_2() {
        // Gives an empty string while no login bean has been set, so it can be appended to request
        // fields.
        return userLoginBean == null ? "" : userLoginBean.user.id;
    }

    public static String getClientId() {
        return SharedPreUtil.i().get("client_id", "");
    }

    //课程下载目录
    public static File getDownloadCourseDir(String course_no) {
        // Gives files/course/<course_no> in internal storage and creates missing folders. mkdirs
        // returns false for a folder that already exists, and that result is ignored. Needs
        // onCreate to have run first.
        File dir = new File(context.getFilesDir(), "course/" + course_no);
        dir.mkdirs();
        return dir;
    }
}
