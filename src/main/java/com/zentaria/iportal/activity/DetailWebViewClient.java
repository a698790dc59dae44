/*
 * Each load event becomes an empty message to the activity's handler, and the activity's canshow
 * flag links them: a start sets it and an error clears it, so a finish reports only pages loaded
 * without error.
 */
package com.zentaria.iportal.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Relays page-load state to the owning AtyActivityDetailShow's handler.
 */
public class DetailWebViewClient extends WebViewClient {

	final AtyActivityDetailShow activity;

	public DetailWebViewClient(AtyActivityDetailShow activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// A page that failed still finishes; it keeps the error view.
		if (activity.canshow) {
			// Automatic image loading is turned on once a page has loaded cleanly.
			view.getSettings().setLoadsImagesAutomatically(true);
			activity.handler.sendEmptyMessage(AtyActivityDetailShow.ONLOADINGFINISH);
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Set again on each start so an error from an earlier page does not hide this one.
		activity.canshow = true;
		activity.handler.sendEmptyMessage(AtyActivityDetailShow.ONLOADINGSTART);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Cleared so the following onPageFinished sends no finish message.
		activity.canshow = false;
		activity.handler.sendEmptyMessage(AtyActivityDetailShow.ONRECEIVEDERROR);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Links open in this same view.
		view.loadUrl(url);
		// True tells the WebView this client handled the URL.
		return true;
	}
}
