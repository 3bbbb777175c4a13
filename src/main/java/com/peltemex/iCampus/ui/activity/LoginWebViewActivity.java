/*
 * Shows a web page inside the login flow. onCreate reads a URL and a title from the launching
 * intent and puts the title in the toolbar. It then sets up the WebView with JavaScript on and
 * with file access, content access and zoom turned off, and loads the URL.
 */
package com.peltemex.iCampus.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;

public class LoginWebViewActivity extends BaseActivity{
    @BindView(R.id.page_webview)
    WebView tvContentWebView;

    @BindView(R.id.toolbar_title)
    TextView navTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // String.valueOf turns a missing extra into the text "null", so a caller that omits
        // web_url gets "null" loaded as the address.
        String pageUrl = String.valueOf(getIntent().getSerializableExtra("web_url"));
        String pageTitle = String.valueOf(getIntent().getSerializableExtra("web_title"));
        navTitle.setText(pageTitle);
        tvContentWebView.getSettings().setJavaScriptEnabled(true);
        tvContentWebView.getSettings().setAllowFileAccess(false);
        tvContentWebView.getSettings().setAllowContentAccess(false);
        tvContentWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        tvContentWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        tvContentWebView.getSettings().setSupportZoom(false);
        tvContentWebView.getSettings().setBuiltInZoomControls(false);
        // All settings are applied before loadUrl, so the first page load already uses them.
        tvContentWebView.loadUrl(pageUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_web_view;
    }
}
