/*
 * Launch screen that opens LoginActivity and stays underneath it. When it is started again with
 * isFinish true, it finishes instead, which the tests expect when the login screen is left.
 */
package com.learn.sxzjpx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WelcomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("isFinish", false)) { // 退出应用
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
}
