/*
 * Passes WebView page-load progress to the detail screen's handler and answers every JavaScript
 * alert at once.
 */
package com.zentaria.iportal.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 转发加载进度，js alert 一律直接确认
 */
public class DetailWebChromeClient extends WebChromeClient {
	final AtyActivityDetailShow activity;

	public DetailWebChromeClient(AtyActivityDetailShow atyActivityDetailShow) {
		this.activity = atyActivityDetailShow;
	}

	/** 将加载进度发送给 handler */
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// The progress value, 0 to 100, travels as the message object of an ONLOADING message.
		activity.handler.sendMessage(activity.handler.obtainMessage(AtyActivityDetailShow.ONLOADING, Integer.valueOf(newProgress)));
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		/**
		 * 一律confirm即可
		 */
		result.confirm();
		// Returning true tells the WebView the alert was handled, so it shows no dialog of its
		// own.
		return true;
	}
}
