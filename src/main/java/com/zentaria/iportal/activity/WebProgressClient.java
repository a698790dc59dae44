/*
 * Relays page-load progress from the WebView to AtyWebView's handler as ONLOADING messages
 * carrying the 0–100 percentage, which WebViewHandler turns into title text.
 */
package com.zentaria.iportal.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebProgressClient extends WebChromeClient {
    final AtyWebView activity;

    public WebProgressClient(AtyWebView activity) {
        this.activity = activity;
    }

    /**
     * Confirms every JavaScript alert at once and returns true, so no alert dialog appears and the
     * page's script continues.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        this.activity.handler.sendMessage(this.activity.handler.obtainMessage(
                AtyWebView.ONLOADING, newProgress));
    }
}
