/*
 * Home screen; its record button opens RecordActivity.
 */
package com.learn.sxzjpx.ui.activity;

import android.content.Intent;

import com.learn.sxzjpx.R;

public class HomepageActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_homepage;
    }

    @Override
    public void initViewData() {
        // this here is the activity, since a lambda has no this of its own.
        findViewById(R.id.bt_record).setOnClickListener(v -> startActivity(new Intent(this, RecordActivity.class)));
    }
}
