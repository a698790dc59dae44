package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Switches AtyWebView between the loading, error and page views by message code.
 */
class WebViewHandler extends Handler {

    final AtyWebView view;

    WebViewHandler(AtyWebView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case AtyWebView.ONLOADINGSTART:

                // Each view is null-checked, so a message that arrives while a view is unset skips
                // only that view.
                if (view.loadingrl != null) {
                    view.loadingrl.setVisibility(View.VISIBLE);
                }
                if (view.aty_loading_error != null) {
                    view.aty_loading_error.setVisibility(View.GONE);
                }
                if (view.webView1 != null) {
                    view.webView1.setVisibility(View.GONE);
                }
                break;
            case AtyWebView.ONLOADINGFINISH:
                if (view.loadingrl != null) {
                    view.loadingrl.setVisibility(View.GONE);
                }
                if (view.aty_loading_error != null) {
                    view.aty_loading_error.setVisibility(View.GONE);
                }
                if (view.webView1 != null) {
                    view.webView1.setVisibility(View.VISIBLE);
                }
                break;
            case AtyWebView.ONRECEIVEDERROR:
                if (view.loadingrl != null) {
                    view.loadingrl.setVisibility(View.GONE);
                }
                if (view.aty_loading_error != null) {
                    view.aty_loading_error.setVisibility(View.VISIBLE);
                }
                if (view.webView1 != null) {
                    view.webView1.setVisibility(View.GONE);
                }

                break;
            case AtyWebView.ONLOADING:

                // 0~100
                Integer integer = (Integer) msg.obj;
                // msg.obj must be an Integer from 0 to 100; for example 45 shows the loading text
                // with "45%". At 100 the title from itemInfo replaces it, and any exception keeps
                // the last progress text.
                if (integer.intValue() < 100) {
                    view.title_tv.setText("加載中…" + integer + "%");
                } else {
                    try {

                        if (view.title_tv != null)
                            view.title_tv.setText(view.itemInfo.getTitle());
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
