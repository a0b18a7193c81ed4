/*
 * Base for screens that show a web page with a hint text. The subclass supplies its WebView, and
 * initWeb turns on JavaScript and sets a plain WebViewClient so clicked links load inside the
 * view. The two show methods reveal the hint with the no-data or network-failure text.
 */
package com.learn.sxzjpx.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.learn.sxzjpx.R;

public abstract class BaseWebActivity extends BaseActivity {
    @BindView(R.id.rl_hint)
    TextView rlHintView;

    public abstract WebView getInitWebView();

    void initWeb() {
        WebView webView = getInitWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    void showNoData() {
        rlHintView.setVisibility(View.VISIBLE);
        rlHintView.setText("暂无数据");
    }

    void showNoNetwork() {
        rlHintView.setVisibility(View.VISIBLE);
        rlHintView.setText("网络连接失败");
    }
}
