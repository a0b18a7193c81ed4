/*
 * Base for every screen: onCreate sets the subclass layout, binds ButterKnife fields, then calls
 * initViewData, so bound views are ready there. NetXutils.post shows one lazily made
 * ProgressDialog per screen, and onNetSuccess, onNetError and onDestroy close it, so overrides of
 * those should call super.
 */
package com.learn.sxzjpx.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.learn.sxzjpx.bean.NetResultBean;

public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingCustom;

    public abstract int getLayoutId();

    public abstract void initViewData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, or ButterKnife finds no views to bind.
        ButterKnife.bind(this);
        initViewData();
    }

    //加载框：NetXutils.post显示，请求返回后关闭
    public ProgressDialog getLoadingCustom() {
        if (loadingCustom == null) loadingCustom = new ProgressDialog(this);
        return loadingCustom;
    }

    public void onNetSuccess(NetResultBean.Result result) {
        getLoadingCustom().dismiss();
    }

    public void onNetError(NetResultBean.ResultError resultError) {
        getLoadingCustom().dismiss();
    }

    public void callDestroy() {
        getLoadingCustom().dismiss();
    }

    @Override
    protected void onDestroy() {
        callDestroy();
        super.onDestroy();
    }
}
