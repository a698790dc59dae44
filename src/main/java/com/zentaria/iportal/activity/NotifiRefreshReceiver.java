/*
 * Reacts to any intent it receives by marking the main activity's notification tab with the
 * new-item dot, unless that tab's label currently has the grey title colour.
 */
package com.zentaria.iportal.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentaria.iportal.R;

/**
 * 通知刷新广播接收器
 * 
 */
class NotifiRefreshReceiver extends BroadcastReceiver {
	final AtyMain activity;

	NotifiRefreshReceiver(AtyMain parent) {
		this.activity = parent;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 通知标签文字不是灰色时显示红点
		if (activity.tv_notifi.getCurrentTextColor() != activity.getResources().getColor(R.color.color_title_grey)) {
			activity.img_notifi.setImageResource(R.drawable.notifi_new_point);
		}

	}

}
