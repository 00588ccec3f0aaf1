/*
 * Shows a web page in a WebView under a standard back-enabled header. onCreate sets the layout,
 * binds the view, reads the "activity_title" and "url" extras in initData, then initUI sets the
 * header title, configures the WebView and loads the address.
 */
package com.drarinix.mobile.etee.ui.activity.common;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;

/**
 * 浏览URL页面.
 */
public class BrowseUrlActivity extends BaseActivity {
    @InjectView(R.id.webview)
    WebView mWebView;

    private String title;
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStandardLayoutWithBack(R.layout.webview);
        ButterKnife.inject(this);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("activity_title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initUI() {
        setTitleText(title);
        // Zoom is off, JavaScript is on and may open windows itself, and pages without a declared
        // charset are read as UTF-8; all of this is set before loadUrl so the first load uses it.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.loadUrl(url);
    }
}
