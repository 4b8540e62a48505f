/*
 * Full-screen WebView activity that loads the URL passed as the string extra "data", with
 * JavaScript and DOM storage turned on. Back walks the page history before leaving, and the view
 * is destroyed together with the activity.
 */
package com.lorsalin.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页展示 Activity，加载 intent 的 "data" 地址(Inner class for Lucky)
 */
public class LuckyWebViewActivity extends Activity {

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link taps loading inside this view instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("data");
        // Without a "data" extra the page stays blank.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before super.onDestroy().
        webView.destroy();
        super.onDestroy();
    }
}
