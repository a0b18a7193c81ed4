/*
 * Central table of the endpoints the app calls and the integer request codes that tag each call.
 * Every URL is built once, at class load, by appending a fixed path to the base address taken from
 * BuildConfig. Callers pass a code together with the request parameters to NetXutils. Activities
 * then switch on that code in their success and error callbacks to tell responses apart.
 */
package com.learn.sxzjpx;

public class HttpUrl {
    public final static String URL_HTTP = BuildConfig.url;
    public final static String URL_APK = BuildConfig.url_apk;
    /**
     * All endpoint paths sit under the same base, so changing BuildConfig.url moves every endpoint
     * at once.
     */
    public final static String URL_LOGIN = URL_HTTP + "/device/login.do";//登录
    public final static String URL_VERSION = URL_HTTP + "/device/version_check.do";//版本检测
    public final static String URL_PASSWORD = URL_HTTP + "/device/change_password.do";//修改密码
    public final static String URL_USER_STATUS = URL_HTTP + "/device/user_status.do";//用户密码状态验证
    public final static String URL_DATETIME = URL_HTTP + "/device/datetime.do";//检测时间
    public final static String URL_COURSE_YEAR = URL_HTTP + "/device/course!year.do";//基干培训直播课程
    public final static String URL_RECOMMEND = URL_HTTP + "/device/recommend.do";//基干培训视频推荐
    public final static String URL_COURSE_ELECTIVE = URL_HTTP + "/device/course!elective.do"; // 继续教育-》课程选修
    public final static String URL_COURSE_PAYMENT = URL_HTTP + "/device/course_payment.do";
    public final static String URL_STUDY_SYNC = URL_HTTP + "/device/study_sync.do";//进度同步
    public final static String URL_USER_COURSE = URL_HTTP + "/device/user_course.do";//我的课表
    public final static String URL_USER_EXAM = URL_HTTP + "/device/user_exam.do";//考试信息接口
    public final static String URL_EXCEPTION = URL_HTTP + "/device/exception!push.do";//异常信息提交
    public final static String URL_USER_RECORD = URL_HTTP + "/device/user_record.do";//学习记录
    public final static String URL_USER_RECORD_YEAR = URL_HTTP + "/device/user_record_year.do";//学习记录（带年份）


    /**
     * Request codes are matched against result.requestCode in callbacks, so each must stay
     * distinct; a duplicate would route one response into another request's handler.
     */
    public final static int CODE_LOGIN = 1;
    public final static int CODE_VERSION = 2;
    public final static int CODE_PASSWORD = 3;
    public final static int CODE_USER_STATUS = 4;
    public final static int CODE_DATETIME = 5;
    public final static int CODE_RECOMMEND = 6;
    public final static int CODE_COURSE_YEAR = 7;
    public final static int CODE_COURSE_ELECTIVE = 8; // 继续教育-》课程选修
    public final static int CODE_STUDY_SYNC = 9;
    public final static int CODE_USER_COURSE = 10;

    public final static int CODE_EXCEPTION = 11;

    public final static int CODE_DOWNLOAD_IMSMANIFEST = 12; // 下载直播学习资源imsmanifest

    public final static int CODE_FIRST_COURSE_YEAR = 13; // 学习记录中的第一项的课表

    /**
     * Pairs with URL_USER_RECORD_YEAR, which RecordActivity requests first to get the list of
     * years.
     */
    public final static int CODE_USER_RECORD_YEAR = 14; // 学习记录（带年份）

}
