/*
 * Handles messages on the looper of the thread that created it and updates AtyWebView's views,
 * including the ONLOADING progress that WebProgressClient posts. The start, finish and error codes
 * each make one of loadingrl, aty_loading_error and webView visible and hide the other two,
 * skipping any still null. ONLOADING rewrites the title, and unknown codes are ignored.
 */
package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Switches AtyWebView between the loading, error and page views by message code.
 */
class WebViewHandler extends Handler {

    final AtyWebView activity;

    WebViewHandler(AtyWebView activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case AtyWebView.ONLOADINGSTART:

                if (activity.loadingrl != null) {
                    activity.loadingrl.setVisibility(View.VISIBLE);
                }
                if (activity.aty_loading_error != null) {
                    activity.aty_loading_error.setVisibility(View.GONE);
                }
                if (activity.webView != null) {
                    activity.webView.setVisibility(View.GONE);
                }
                break;
            case AtyWebView.ONLOADINGFINISH:
                if (activity.loadingrl != null) {
                    activity.loadingrl.setVisibility(View.GONE);
                }
                if (activity.aty_loading_error != null) {
                    activity.aty_loading_error.setVisibility(View.GONE);
                }
                if (activity.webView != null) {
                    activity.webView.setVisibility(View.VISIBLE);
                }
                break;
            case AtyWebView.ONRECEIVEDERROR:
                if (activity.loadingrl != null) {
                    activity.loadingrl.setVisibility(View.GONE);
                }
                if (activity.aty_loading_error != null) {
                    activity.aty_loading_error.setVisibility(View.VISIBLE);
                }
                if (activity.webView != null) {
                    activity.webView.setVisibility(View.GONE);
                }

                break;
            case AtyWebView.ONLOADING:

                // 0~100
                Integer integer = (Integer) msg.obj;
                if (integer.intValue() < 100) {
                    activity.title_tv.setText("加載中…" + integer + "%");
                } else {
                    // At 100 the title switches to itemInfo's title; any exception, such as one
                    // from a null itemInfo, is printed instead of propagating.
                    try {

                        if (activity.title_tv != null)
                            activity.title_tv.setText(activity.itemInfo.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;

        }

    }


}
