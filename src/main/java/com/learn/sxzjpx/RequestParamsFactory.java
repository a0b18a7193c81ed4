/*
 * Builds xUtils request parameters for the app's server calls. Most builders follow the same path:
 * they take a map holding the current user id from getCurrencyData and add call-specific keys.
 * They then turn the map into JSON, AES-encrypt it and send the ciphertext as the single form
 * field "param". baseRequestParams supplies the shared timeouts and cache age to every request.
 * downloadImsmanifest is the exception: it makes a plain file download into the course's local
 * directory.
 */
package com.learn.sxzjpx;

import com.learn.sxzjpx.bean.CourseBean;
import com.learn.sxzjpx.utils.AesUtil;
import com.learn.sxzjpx.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

public class RequestParamsFactory {

    /**
     * 30 000 ms connect and read timeouts and a 5 000 ms cache max age apply to every request
     * built here.
     */
    public static RequestParams baseRequestParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.setConnectTimeout(30 * 1000);
        requestParams.setReadTimeout(30 * 1000);
        requestParams.setCacheMaxAge(5 * 1000);
        return requestParams;
    }

    public static RequestParams createUrlParams(String url) {
        RequestParams requestParams= baseRequestParams();
        requestParams.setUri(url);
        return requestParams;
    }

    //加密
    public static String EncryptJsonStr(Map<String, Object> params_data) {
        // Two steps whose order matters: the map is first serialized to JSON, and the encrypt step
        // then works on that JSON string.
        String jsonStr = AesUtil.valueJson(params_data);
        return AesUtil.encrypt(jsonStr);
    }

    /**
     * 每个请求的的公共参数
     *
     * @return 公共 user_id
     **/
    public static Map<String, Object> getCurrencyData() {
        // A new map is made on every call, so builders can add their own keys without leaking them
        // into other requests.
        Map<String, Object> params_data = new HashMap<>();
        params_data.put("user_id", MyApplication.getUserId_2());
        return params_data;
    }

    /**
     * 生成参数
     *
     * @param url  请求接口
     * @param data 接口请求信息
     */
    public static RequestParams createrParams(String url, String data) {
        // The server receives only the encrypted blob under "param"; individual fields are never
        // sent in clear form parameters.
        RequestParams params = baseRequestParams();
        params.setUri(url);
        params.addParameter("param", data);
        return params;
    }

    //登录
    public static RequestParams getLogin(String username, String password) {
        // Login starts from an empty map rather than getCurrencyData, because it sends credentials
        // instead of a user id.
        Map<String, Object> params_data = new HashMap<>();
        params_data.put("username", username);
        params_data.put("password", password);
        return createrParams(HttpUrl.URL_LOGIN, EncryptJsonStr(params_data));
    }

    //推荐课表
    public static RequestParams getRecommend() {
        return createrParams(HttpUrl.URL_RECOMMEND, EncryptJsonStr(getCurrencyData()));
    }

    //选修课表
    public static RequestParams getElectiveCourse(String course_id) {
        Map<String, Object> params_data = getCurrencyData();
        params_data.put("course_id", course_id);//课表ID
        return createrParams(HttpUrl.URL_COURSE_ELECTIVE, EncryptJsonStr(params_data));
    }

    //我的课表
    public static RequestParams getUserCourse() {
        return createrParams(HttpUrl.URL_USER_COURSE, EncryptJsonStr(getCurrencyData()));
    }

    //课表中心
    public static RequestParams getElectiveCenterCourse(String year, String course_type) {
        Map<String, Object> params_data = getCurrencyData();
        params_data.put("year", year);//年份
        params_data.put("course_type", course_type);//课程类型
        return createrParams(HttpUrl.URL_COURSE_YEAR, EncryptJsonStr(params_data));
    }

    //修改密码
    public static RequestParams getChangePassword(String oldPass, String newPass) {
        Map<String, Object> params_data = getCurrencyData();
        params_data.put("old_password", oldPass);
        params_data.put("new_password", newPass);
        return createrParams(HttpUrl.URL_PASSWORD, EncryptJsonStr(params_data));
    }

    //用户状态
    public static RequestParams getUserStatus() {
        Map<String, Object> params_data = getCurrencyData();
        params_data.put("client_id", MyApplication.getClientId());//设备id
        return createrParams(HttpUrl.URL_USER_STATUS, EncryptJsonStr(params_data));
    }

    //版本检测接口
    public static RequestParams getVersion() {
        Map<String, Object> params_data = getCurrencyData();
        params_data.put("version", AppUtils.getAppVersionName(MyApplication.getContext()));//版本名称
        // The device type is sent as the string "2", not a number; getException sends the same
        // value.
        params_data.put("device", "2");//设备类型
        return createrParams(HttpUrl.URL_VERSION, EncryptJsonStr(params_data));
    }

    /**
     * 异常上传
     */
    public static RequestParams getException(String exp) {
        // Exception reports carry no user_id, so they can be built before anyone has logged in.
        Map<String, Object> params_data = new HashMap<>();
        params_data.put("exception", exp);
        params_data.put("device", "2");
        return createrParams(HttpUrl.URL_EXCEPTION, EncryptJsonStr(params_data));
    }

    /**
     * 直播下载
     * imsmanifest.xml下载地址
     */
    public static RequestParams downloadImsmanifest(CourseBean course) {
        // A direct GET of the course's manifest file; nothing is encrypted or wrapped in "param".
        RequestParams requestParams = baseRequestParams();
        requestParams.setUri(course.courseware_url + "/imsmanifest.xml");
        // With auto-resume and auto-rename both off, each download starts over and writes to the
        // fixed name below, replacing any earlier copy.
        requestParams.setAutoResume(false);
        requestParams.setAutoRename(false);
        // The target is "imsmanifest.xml" inside the directory MyApplication returns for this
        // course_no.
        requestParams.setSaveFilePath(
                MyApplication.getDownloadCourseDir(course.course_no).getAbsolutePath() + "/imsmanifest.xml");
        return requestParams;
    }

    /**
     * 学习记录（带年份）
     */
    public static RequestParams getUserRecordYears() {
        return createrParams(HttpUrl.URL_USER_RECORD_YEAR, EncryptJsonStr(getCurrencyData()));
    }



}
