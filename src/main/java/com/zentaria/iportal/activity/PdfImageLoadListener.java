/*
 * Ties one PDF page's progress bar to its image load. The bar shows when loading starts and hides
 * on completion or failure; a failure also shows a short toast naming the failure type.
 * PdfImagePagerAdapter creates one listener per page view.
 */
package com.zentaria.iportal.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PdfImageLoadListener extends SimpleImageLoadingListener {

	private final ProgressBar progressBar;

	final PdfImagePagerAdapter adapter;

	PdfImageLoadListener(PdfImagePagerAdapter adapter, ProgressBar progressBar) {
		super();
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	// 开始加载
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		this.progressBar.setVisibility(View.VISIBLE);
	}

	// 加载完成
	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap bitmap) {
		this.progressBar.setVisibility(View.GONE);
	}

	// 加载失败
	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		// Each failure type listed below maps to its own message; the toast uses the context of
		// the view being loaded into.
		String str = null;
		switch (failReason.getType()) {
		case IO_ERROR:
			str = "Input/Output error";
			break;
		case DECODING_ERROR:
			str = "Image can't be decoded";
			break;
		case NETWORK_DENIED:
			str = "Downloads are denied";
			break;
		case OUT_OF_MEMORY:
			str = "Out Of Memory error";
			break;
		case UNKNOWN:
			str = "Unknown error";
			break;
		}

		Toast.makeText(view.getContext(), str, Toast.LENGTH_SHORT).show();
		this.progressBar.setVisibility(View.GONE);
	}
}
