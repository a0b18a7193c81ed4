/*
 * Sends every form POST for a screen through xUtils. post shows the screen's loading dialog, sends
 * the request, and reports the answer back to that same activity, tagged with the caller's
 * requestCode. The screen tells its requests apart by that code and parses the body itself from
 * Result. Only the screen's onNetSuccess or onNetError closes the dialog.
 */
package com.learn.sxzjpx.utils;

import com.learn.sxzjpx.bean.NetResultBean;
import com.learn.sxzjpx.ui.activity.BaseActivity;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetXutils {
    private static final NetXutils INSTANCE = new NetXutils();

    public static NetXutils instance() {
        return INSTANCE;
    }

    //status为1回调onNetSuccess，否则onNetError；连接失败errorCode为101
    public void post(final int requestCode, RequestParams params, final BaseActivity activity) {
        activity.getLoadingCustom().show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only status and message are read here. For example, {"status":0,"message":"m"}
                // reaches the screen as onNetError with errorCode 0 and message m.
                NetResultBean bean = GsonUtils.gson().fromJson(result, NetResultBean.class);
                if (bean.status == 1) {
                    activity.onNetSuccess(new NetResultBean.Result(requestCode, result));
                } else {
                    activity.onNetError(new NetResultBean.ResultError(requestCode, bean.status, bean.message));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every failure xUtils reports lands here with the same code and text, whatever
                // its cause.
                activity.onNetError(new NetResultBean.ResultError(requestCode, 101, "网络连接失败"));
            }

            // Cancelling calls neither screen callback, so the dialog stays up until the screen is
            // destroyed.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
