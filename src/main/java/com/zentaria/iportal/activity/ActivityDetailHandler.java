/*
 * Turns page-loading messages from AtyActivityDetailShow into visibility changes for the loading
 * overlay, the error view and the web view, and into progress text in the title. Start shows only
 * the overlay, error shows only the error view, and finish shows only the web view. The progress
 * case touches nothing but the title. Each panel is null-checked before its visibility is set.
 */
package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ActivityDetailHandler extends Handler {

	final AtyActivityDetailShow owner;

	ActivityDetailHandler(AtyActivityDetailShow owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case AtyActivityDetailShow.ONRECEIVEDERROR:
			if (owner.loadingrl != null)
				owner.loadingrl.setVisibility(View.GONE);
			if (owner.webView != null)
				owner.webView.setVisibility(View.GONE);
			if (owner.aty_loading_error != null)
				owner.aty_loading_error.setVisibility(View.VISIBLE);
			break;
		case AtyActivityDetailShow.ONLOADINGSTART:
			if (owner.loadingrl != null)
				owner.loadingrl.setVisibility(View.VISIBLE);
			if (owner.aty_loading_error != null)
				owner.aty_loading_error.setVisibility(View.GONE);
			if (owner.webView != null)
				owner.webView.setVisibility(View.GONE);
			break;
		case AtyActivityDetailShow.ONLOADING:
			// msg.obj must be an Integer percentage. Below 100 it is shown in the title, so 42
			// gives "加载中…42%". At 100 or more the title goes back to the item's own title.
			Integer num = (Integer) msg.obj;
			if (num < 100)
				owner.title_tv.setText("加载中…" + num + "%");
			else
				try {
					if (owner.title_tv != null)
						owner.title_tv.setText(owner.itemInfo.getTitle());
				} catch (Exception e) {
					e.printStackTrace();
				}
			break;
		case AtyActivityDetailShow.ONLOADINGFINISH:
			if (owner.loadingrl != null)
				owner.loadingrl.setVisibility(View.GONE);
			if (owner.aty_loading_error != null)
				owner.aty_loading_error.setVisibility(View.GONE);
			if (owner.webView != null)
				owner.webView.setVisibility(View.VISIBLE);

			break;
		}
	}
}
