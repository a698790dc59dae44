/*
 * Handles taps on a feed card: a tap on the card counts a view, stores it back into the adapter's
 * list and opens the notice detail page, while a tap on the like icon sends a like through
 * LikeTask unless the row is already liked. The row's CategoryDetail is read from adapter.items by
 * position, under the same key rule FeedAdapter uses.
 */
package com.zentaria.iportal.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.activity.AtyWebView;
import com.zentaria.iportal.bean.CategoryDetail;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class FeedItemClickListener implements View.OnClickListener {

	private TextView titleView;
	/**
	 * Package-visible, like likeCountView and position, since LikeTask updates them after the
	 * request.
	 */
	ImageView likeButton;
	TextView likeCountView;
	private TextView viewCountView;

	int position;

	final FeedAdapter adapter;

	public FeedItemClickListener(FeedAdapter adapter,int position, TextView titleView, ImageView likeButton,
			TextView likeCountView, TextView viewCountView) {
		this.adapter = adapter;
		this.position=position;
		this.titleView = titleView;
		this.likeButton = likeButton;
		this.likeCountView = likeCountView;
		this.viewCountView = viewCountView;
	}

	@Override
	public void onClick(View v) {
		
		Map<Integer,Object> map= adapter.items.get(position);
		CategoryDetail  categoryDetail=(CategoryDetail) map.get(position);
		
		switch (v.getId()) {
		
		case R.id.layoutItem:

			titleView.setTextColor(adapter.context.getResources().getColor(
					R.color.notice_detail_read_color));
			// getIcon is counted up when it is a decimal integer, padding allowed, e.g. " 12 "
			// becomes "13". Anything else, null included, is left as it is.
			String readedCount = LikeTask.countedUp(categoryDetail.getIcon());
			categoryDetail.setIcon(readedCount);
			// A fresh map holding only this row's entry replaces the old one, which keeps the
			// key-equals-row rule.
			map=new HashMap<Integer, Object>();
			map.put(position, categoryDetail);
			adapter.items.set(position, map);
			
			// The count shows before the network check, so an offline tap still counts a view.
			viewCountView.setText(readedCount);
			
			String url;
			try {
				// The notice id is AES-encrypted with AesUtil and URL-encoded before it goes into
				// the detail URL template.
				url = String
						.format(ServiceUrls.noticeDetailUrl,
								URLEncoder.encode(AesUtil
										.encrypt(categoryDetail.getId())));
				System.out.println("url   " + url);
				if (SettingsStore.isNetworkState(adapter.context)) {
					GridViewItem item = new GridViewItem();
					item.setFlag(1);
					item.setTitle("公告詳情");
					item.setViewUrl(url);
					Intent i = new Intent(adapter.context, AtyWebView.class);
					i.putExtra("itemInfo", item);
					adapter.context.startActivity(i);
				} else
					ToastUtil.showToast(
							adapter.context,
							adapter.context.getResources().getString(
									R.string.toast_no_network),
									Toast.LENGTH_SHORT);

			} catch (Exception e1) {
				// A failure while building the URL is printed; the view count already updated
				// stays.
				e1.printStackTrace();
			}

	
			break;
		case R.id.imgLike:

			if (categoryDetail.getUrl().equals("1")) {
				ToastUtil.showToast(adapter.context, "您已经点过赞了!", Toast.LENGTH_SHORT);
			} else {
				try {
					// The like URL carries the encrypted account, the notice title and "1".
					String url2 = String.format(ServiceUrls.snpUrl, URLEncoder
							.encode(AesUtil.encrypt(adapter.account)), categoryDetail
							.getTitle(), "1");
					if (SettingsStore.isNetworkState(adapter.context)) {

						new LikeTask(this).execute(url2);
					} else {
						OkDialog dialog = new OkDialog(adapter.context);
						dialog.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			break;
		}

	}
}
