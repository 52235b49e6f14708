/*
 * Loads the url_webview extra into a WebView placed under a header taken from the header_webview
 * extra.
 */
package com.mivalio;

import android.os.Bundle;
import android.webkit.WebView;

public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.loadUrl(getIntent().getStringExtra("url_webview"));
        setContentText(getIntent().getStringExtra("header_webview")).addView(webView);
    }
}
