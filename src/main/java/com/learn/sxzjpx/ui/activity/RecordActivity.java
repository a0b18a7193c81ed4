/*
 * Shows the user's study records in a WebView, with one tab per year. initViewData posts the years
 * request. The first successful reply builds the tabs from the returned years and loads the page
 * for the selected year. Later tab selections change position and reload the page. The page URL
 * carries the user id, the year and an MD5 digest computed from the user id and the user's uuid.
 */
package com.learn.sxzjpx.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.learn.sxzjpx.HttpUrl;
import com.learn.sxzjpx.MyApplication;
import com.learn.sxzjpx.R;
import com.learn.sxzjpx.RequestParamsFactory;
import com.learn.sxzjpx.bean.NetResultBean;
import com.learn.sxzjpx.bean.YearsBean;
import com.learn.sxzjpx.utils.GsonUtils;
import com.learn.sxzjpx.utils.MD5;
import com.learn.sxzjpx.utils.NetXutils;
import com.learn.sxzjpx.utils.ToastUtils;

public class RecordActivity extends BaseWebActivity {

    /**
     * Index into years for the selected tab; it starts at 0, the first year.
     */
    private int position = 0;

    /**
     * Filled once from the first good years reply; null until then.
     */
    private String[] years;

    /**
     * Base URL of the records page; the years come from URL_USER_RECORD_YEAR instead.
     */
    private String urlHost = HttpUrl.URL_USER_RECORD;

    @BindView(R.id.tl_top_indicator)
    TabLayout tlTopIndicator;
    @BindView(R.id.iv_left)
    ImageView imgLeft;
    @BindView(R.id.tv_navigation)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }


    @Override
    public void initViewData() {
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setImageResource(R.mipmap.nav_back);
        tvTitle.setText(getResources().getString(R.string.study_record));
        initData();
    }

    void initWebView(String url) {
        initWeb();
        webView.loadUrl(url);
    }

    void initData() {
        NetXutils.instance().post(HttpUrl.CODE_USER_RECORD_YEAR, RequestParamsFactory.getUserRecordYears(), this);
    }

    @Override
    public void onNetSuccess(NetResultBean.Result result) {
        super.onNetSuccess(result);
        // The hint view is hidden on any successful reply, before the status is checked.
        rlHintView.setVisibility(View.GONE);
        switch (result.requestCode) {
            case HttpUrl.CODE_USER_RECORD_YEAR:
                YearsBean yearsBean = GsonUtils.gson().fromJson(result.resultString, YearsBean.class);
                // Only status 1 is handled; any other status leaves the screen as it is.
                if (yearsBean.status == 1) {
                    // Tabs are built only while none exist, so a repeated reply reloads the page
                    // without duplicating tabs.
                    if (tlTopIndicator.getTabCount() == 0) {
                        // With null or empty years nothing would index years[position], so the
                        // no-data view is shown and no page is loaded.
                        if (yearsBean.years == null || yearsBean.years.size() <= 0) {
                            showNoData();
                            return;
                        }
                        years = new String[yearsBean.years.size()];
                        yearsBean.years.toArray(years);
                        initTabLayout();
                    }
                    // This call loads the first page; the tab listener only handles later
                    // selections.
                    initWebView();
                }
                break;

        }
    }

    @Override
    public void onNetError(NetResultBean.ResultError resultError) {
        super.onNetError(resultError);
        // For code 101 the no-network view is shown as well; the message toast appears for every
        // error.
        if (resultError.errorCode == 101) {// 网络错误
            showNoNetwork();
        }
        ToastUtils.show(resultError.resultMessage);
    }

    @OnClick(R.id.rl_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                onBackPressed();
                break;
        }
    }

    void initTabLayout() {
        // Each label is the year string plus "年", e.g. "2020" shows as "2020年"; tab i maps to
        // years[i].
        for (int i = 0; i < years.length; i++) {
            tlTopIndicator.addTab(tlTopIndicator.newTab().setText(years[i] + "年"));
        }
        tlTopIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                // The tab position becomes the years index, and the page reloads for that year.
                initWebView();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public WebView getInitWebView() {
        return webView;
    }

    public void initWebView() {
        // The digest input is the user id followed by the uuid; for id "12" and uuid "ab" it is
        // MD5 of "12ab".
        String str_sn = MyApplication.getUserId_2() + MyApplication.getUserBean().user.uuid;
        // With years {"2019","2020"} and position 1, the query is ?user_id=…&year=2020&digest=…;
        // values are appended without URL encoding.
        initWebView(urlHost + "?user_id=" + MyApplication.getUserId_2() +
                "&year=" + years[position] + "&digest=" + MD5.toMd5(str_sn));
    }

}
