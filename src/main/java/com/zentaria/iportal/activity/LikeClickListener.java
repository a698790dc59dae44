/*
 * Handles a tap on a row's like area. When neither this listener nor the item marks the entry as
 * liked, it asks the adapter to send the like and plays the praise animation. It then raises the
 * shown count by one, stores the new count and flag "1" on the item, and refreshes the activity's
 * adapter. Otherwise it shows an "already liked" toast.
 */
package com.zentaria.iportal.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ToastUtil;

/**
 * 点赞监听事件
 * 
 * 
 */
class LikeClickListener implements View.OnClickListener {

	private TextView countView;

	private TextView titleView;

	private LinearLayout likeButton;

	private ImageView iconView;

	private TextView dateView;

	/**
	 * Per-listener guard, "0" until the first tap on this listener, then "1" on either branch.
	 */
	private String liked;

	private LinearLayout detailLayout;

	private int position;

	final HappyTimeTitleAdapter adapter;

	public LikeClickListener(HappyTimeTitleAdapter adapter,
			TextView countView, TextView titleView,
			int position, LinearLayout likeButton,
			LinearLayout detailLayout, ImageView iconView,
			TextView dateView) {
		this.adapter = adapter;
		this.liked = "0";
		this.countView = countView;
		this.titleView = titleView;
		this.position = position;
		this.likeButton = likeButton;
		this.detailLayout = detailLayout;
		this.iconView = iconView;
		this.dateView = dateView;
	}

	@Override
	public void onClick(View view) {
		// Only the praise area id is handled; any other view id does nothing.
		switch (view.getId()) {

		case R.id.happy_test_praise_area:
			if (this.liked.equals("0")) {
				// Checked as well because each rebind creates a listener whose own guard starts at
				// "0".
				if (this.adapter.items.get(this.position)
						.getPraiseFlag().equals("0")) {
					this.liked = "1";
					// 执行点赞
					this.adapter.sendLike(position);
					// 赞+1并改变状态
					Animation anim = AnimationUtils
							.loadAnimation(this.adapter.context,
									R.anim.praise_anim);
					this.iconView.startAnimation(anim);
 
					// The count comes from the shown text, for example "12" gives 13; empty or
					// non-numeric text throws here, after the request has already started.
					int praise = Integer.parseInt(this.countView.getText()
							.toString().trim()) + 1;
					this.countView.setText(Integer.toString(praise));
					this.adapter.items.get(this.position)
							.setPraiseTimes(new StringBuilder(String
									.valueOf(praise)).toString());
					// 设置为点贊狀態
					this.adapter.items.get(this.position)
							.setPraiseFlag("1");
					// Rebinding through the activity's adapter is what switches the row's icon to
					// the liked image.
					this.adapter.activity.pAdapter.notifyDataSetChanged();
				} else {
					this.liked = "1";
					ToastUtil.showToast(this.adapter.activity, "您已點贊過了！",
							Toast.LENGTH_SHORT);
				}
			} else {
				ToastUtil.showToast(this.adapter.activity, "您已點贊過了！",
						Toast.LENGTH_SHORT);
			}

			break;

		default:
			break;
		}

	}

}
