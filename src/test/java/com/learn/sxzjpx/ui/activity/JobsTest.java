/*
 * Drives the app end to end under Robolectric, the way a user would. Before each test, a Portal
 * HTTP server starts on a free local port and the JVM HTTP proxy points at it, so every http
 * request the app makes reaches that server. The helpers chain: start, then login, then record,
 * and await blocks until the loading dialog closes, which marks each answer.
 */
package com.learn.sxzjpx.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.learn.sxzjpx.HttpUrl;
import com.learn.sxzjpx.MyApplication;
import com.learn.sxzjpx.R;
import com.learn.sxzjpx.RequestParamsFactory;
import com.learn.sxzjpx.bean.CourseBean;
import com.learn.sxzjpx.utils.SharedPreUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.URL;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.xutils.http.RequestParams;

import portal.Portal;

/** The jobs of JOBS.md, from the launcher, against the stand-in portal of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    HttpServer portal;

    @Before
    public void startPortal() throws Exception {
        // Port 0 lets the system choose; the chosen port is read back for the proxy.
        portal = Portal.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + portal.getAddress().getPort());
    }

    @After
    public void stopPortal() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again
        portal.stop(0);
    }

    // the answer has come when the loading dialog is gone
    static void await(BaseActivity a) throws Exception {
        // Polls up to 400 times at 25 ms, about 10 s, idling the main looper so queued network
        // callbacks can run.
        for (int i = 0; i < 400 && a.getLoadingCustom().isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(a.getLoadingCustom().isShowing());
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent and consumes it; if there is none, getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the target from that intent so its extras arrive, then runs create, start and
        // resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static LoginActivity start() {
        return next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), LoginActivity.class);
    }

    static LoginActivity login(String username, String password) throws Exception {
        LoginActivity a = start();
        a.edUsername.setText(username);
        a.edPassword.setText(password);
        a.findViewById(R.id.iv_login).performClick();
        // An empty password is refused before any request, so the dialog is up exactly when a
        // password was typed.
        assertEquals(!password.isEmpty(), a.getLoadingCustom().isShowing());
        await(a);
        return a;
    }

    static RecordActivity record(String username, String password) throws Exception {
        HomepageActivity home = next(login(username, password), HomepageActivity.class);
        home.findViewById(R.id.bt_record).performClick();
        RecordActivity r = next(home, RecordActivity.class);
        // RecordActivity requests its years on start; wait for that answer.
        await(r);
        return r;
    }

    @Test
    public void startShowsVersionAndLastLogin() {
        // These keys stand for an earlier login, which the login screen must put back into its
        // fields.
        SharedPreUtil.i().put("user_username", "zhangsan");
        SharedPreUtil.i().put("user_password", "123456");
        LoginActivity a = start();
        assertEquals("1.0", a.tvVersion.getText().toString());
        assertEquals("zhangsan", a.edUsername.getText().toString());
        assertEquals("123456", a.edPassword.getText().toString());
    }

    @Test
    public void loginKeepsUserAndOpensHome() throws Exception {
        next(login("zhangsan", "123456"), HomepageActivity.class);
        // 1001 is the id Portal returns for this user, so the parsed bean reached MyApplication.
        assertEquals("1001", MyApplication.getUserId_2());
        assertEquals("zhangsan", SharedPreUtil.i().get("user_username", ""));
        assertEquals("123456", SharedPreUtil.i().get("user_password", ""));
        assertTrue(SharedPreUtil.i().get("user_info", "").contains("5f0c7e1a"));
    }

    @Test
    public void loginRefusedStays() throws Exception {
        // Empty password: refused locally with a toast, and no screen opens.
        assertNull(shadowOf(login("zhangsan", "")).getNextStartedActivity());
        assertEquals("帐号密码不能为空！", ShadowToast.getTextOfLatestToast());
        // Wrong password: Portal answers status 0 with a message, which the screen shows as a
        // toast.
        assertNull(shadowOf(login("zhangsan", "000000")).getNextStartedActivity());
        assertEquals("帐号或密码错误", ShadowToast.getTextOfLatestToast());
        // With the server gone the connection fails, and the login screen is expected to show no
        // toast at all.
        portal.stop(0);
        ShadowToast.reset();
        assertNull(shadowOf(login("zhangsan", "123456")).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void leavingLoginFinishesWelcome() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        c.pause().stop().destroy();
        // Destroying the login screen must start WelcomeActivity so that it takes the isFinish
        // branch and finishes.
        assertTrue(next(c.get(), WelcomeActivity.class).isFinishing());
    }

    @Test
    public void recordShowsYearTabsAndPages() throws Exception {
        RecordActivity r = record("zhangsan", "123456");
        assertEquals("学习记录", r.tvTitle.getText().toString());
        // Portal lists two years for user 1001, with 2025 first.
        assertEquals(2, r.tlTopIndicator.getTabCount());
        assertEquals("2025年", r.tlTopIndicator.getTabAt(0).getText());
        String url = shadowOf(r.webView).getLastLoadedUrl();
        // The address carries the user id, the year and the MD5 of the id followed by the uuid;
        // Portal answers 403 to other digests.
        assertEquals(HttpUrl.URL_USER_RECORD + "?user_id=1001&year=2025&digest=" + Portal.md5("10015f0c7e1a"), url);
        // Fetching through the proxy checks that the 2025 page lists that year's course.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), "UTF-8").contains("安全生产法规"));
        r.tlTopIndicator.getTabAt(1).select();
        // Selecting the second tab reloads the page with only the year changed.
        assertEquals(url.replace("2025", "2024"), shadowOf(r.webView).getLastLoadedUrl());
        r.findViewById(R.id.rl_left).performClick();
        assertTrue(r.isFinishing());
    }

    @Test
    public void recordHints() throws Exception {
        // This user has no records, so the year list is empty and the no-data hint shows.
        RecordActivity r = record("lisi", "654321");
        assertEquals(View.VISIBLE, r.rlHintView.getVisibility());
        assertEquals("暂无数据", r.rlHintView.getText().toString());
        portal.stop(0);
        // With the server stopped, a fresh record screen must show the network-failure text as
        // both hint and toast.
        r = Robolectric.buildActivity(RecordActivity.class).setup().get();
        await(r);
        assertEquals("网络连接失败", r.rlHintView.getText().toString());
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestsCarryUserClientAndVersion() throws Exception {
        login("zhangsan", "123456");
        // Request builders are checked without sending: param decrypts to the login's user id and
        // the stored client id.
        RequestParams p = RequestParamsFactory.getUserStatus();
        assertEquals(HttpUrl.URL_USER_STATUS, p.getUri());
        Map<?, ?> fields = Map.of("user_id", "1001", "client_id", SharedPreUtil.i().get("client_id", ""));
        assertEquals(fields, Portal.decrypt(p.getParams("param").get(0).getValueStrOrNull()));
        p = RequestParamsFactory.getVersion();
        assertEquals("1.0", Portal.decrypt(p.getParams("param").get(0).getValueStrOrNull()).get("version"));
        CourseBean course = new CourseBean();
        course.course_no = "c1";
        course.courseware_url = "http://training-portal.example/c1";
        p = RequestParamsFactory.downloadImsmanifest(course);
        // The manifest request goes to the courseware address plus imsmanifest.xml, and the folder
        // of its save path must already exist.
        assertEquals("http://training-portal.example/c1/imsmanifest.xml", p.getUri());
        assertTrue(new File(p.getSaveFilePath()).getParentFile().isDirectory());
    }
}
