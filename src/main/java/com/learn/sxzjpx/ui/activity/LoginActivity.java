/*
 * Login screen. initViewData fills the fields with the last stored username and password. A tap on
 * the login button checks them and posts an encrypted login request with this activity as the
 * callback. On success the response is parsed into MyApplication, the credentials and the raw
 * response JSON are saved in shared preferences, and the home page is opened. callDestroy sends
 * control back to an existing WelcomeActivity.
 */
package com.learn.sxzjpx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.sxzjpx.HttpUrl;
import com.learn.sxzjpx.MyApplication;
import com.learn.sxzjpx.R;
import com.learn.sxzjpx.RequestParamsFactory;
import com.learn.sxzjpx.bean.LoginBean;
import com.learn.sxzjpx.bean.NetResultBean;
import com.learn.sxzjpx.utils.AppUtils;
import com.learn.sxzjpx.utils.GsonUtils;
import com.learn.sxzjpx.utils.NetXutils;
import com.learn.sxzjpx.utils.SharedPreUtil;
import com.learn.sxzjpx.utils.StringUtils;
import com.learn.sxzjpx.utils.ToastUtils;

import java.util.UUID;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText edUsername; // 账号

    @BindView(R.id.et_password)
    EditText edPassword; // 密码

    @BindView(R.id.iv_logo)
    ImageView imgLogo;

    @BindView(R.id.tv_version)
    TextView tvVersion;


    /**
     * Captured when the request is sent and reused in onNetSuccess, so what is saved is what was
     * submitted, even if the fields change while waiting.
     */
    private String username, password;
    private SharedPreUtil sharedPreUtil;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sxzjpx_login;
    }


    @Override
    public void initViewData() {
        tvVersion.setText(AppUtils.getAppVersionName(this));
        sharedPreUtil = SharedPreUtil.i();
        // Missing keys default to "", which leaves the field empty on first launch.
        edUsername.setText(sharedPreUtil.get("user_username", ""));
        edPassword.setText(sharedPreUtil.get("user_password", ""));
    }

    @OnClick({R.id.iv_login})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login: // 登录
                requestLogin();
                break;
        }
    }

    void requestLogin() {
        // The loading message is set before validation, so it is also set when the empty check
        // below returns early.
        getLoadingCustom().setMessage("正在登录...");
        username = edUsername.getText().toString();
        password = edPassword.getText().toString();
        if (StringUtils.isEmpty(username, password)) {
            ToastUtils.show("帐号密码不能为空！");
            return;
        }
        try {
            // A new random client_id is generated and stored on every login attempt, including
            // attempts that fail.
            String clientId = UUID.randomUUID().toString();
            sharedPreUtil.put("client_id", clientId);
            // Passing this as the callback routes the reply to onNetSuccess or onNetError tagged
            // with CODE_LOGIN.
            NetXutils.instance().post(HttpUrl.CODE_LOGIN, RequestParamsFactory.getLogin(username, password), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetSuccess(NetResultBean.Result result) {
        super.onNetSuccess(result);
        switch (result.requestCode) {
            case HttpUrl.CODE_LOGIN:
                // The same JSON is kept twice: parsed into the application's login bean and stored
                // raw under "user_info".
                MyApplication.setUserLoginBean(GsonUtils.gson().fromJson(result.resultString, LoginBean.class));
                sharedPreUtil.put("user_username", username);
                sharedPreUtil.put("user_password", password);
                sharedPreUtil.put("user_info", result.resultString);
                startActivity(new Intent(this, HomepageActivity.class));
                break;

        }
    }

    @Override
    public void onNetError(NetResultBean.ResultError resultError) {
        super.onNetError(resultError);
        switch (resultError.requestCode) {
            case HttpUrl.CODE_LOGIN:
                // Error code 101 gets no toast here; every other login error shows the server's
                // message.
                if (resultError.errorCode != 101)// 网络错误
                    ToastUtils.show(resultError.resultMessage);
                break;
        }
    }

    @Override
    public void callDestroy() {
        super.callDestroy();
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing WelcomeActivity forward and finishes the
        // activities above it; the "isFinish" extra is handed to it.
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.putExtra("isFinish", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


}
