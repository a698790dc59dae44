/*
 * Tracks one page load at a time through the activity's canshow flag. A page start sets the flag
 * and an error clears it, so a finish only counts if no error came in between. Each event is
 * posted as a message to the activity's handler, so the UI reacts on that handler's thread.
 */
package com.zentaria.iportal.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Relays page-load state to the owning AtyWebView's handler.
 */
public class AtyWebViewClient extends WebViewClient {

    final AtyWebView activity;

    public AtyWebViewClient(AtyWebView activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Skips the finish message after a failed load, so an error page never reports success and
        // automatic image loading is not switched on for it.
        if (activity.canshow) {
            activity.setting.setLoadsImagesAutomatically(true);
            activity.handler.sendEmptyMessage(AtyWebView.ONLOADINGFINISH);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.canshow = true;
        activity.handler.sendEmptyMessage(AtyWebView.ONLOADINGSTART);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.canshow = false;
        activity.handler.sendEmptyMessage(AtyWebView.ONRECEIVEDERROR);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads every link in this same WebView; returning true tells WebView the URL was handled
        // here rather than by another app.
        view.loadUrl(url);
        return true;
    }
}
