/*
 * Puts a deadline on an AttendanceTask: when the countdown ends, the activity's list progress bar
 * is hidden, a network-timeout toast is shown and the task is cancelled with false.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.DeviceUtil;

/**
 * 加载数据超时的定时任务。
 */
class LoadTimeoutTimer2 extends CountDownTimer {

	final AttendanceTask loader;
	
	public LoadTimeoutTimer2(AttendanceTask attendanceTask, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.loader = attendanceTask;
	}

	/**
	 * 计算时间完成。
	 */
	@Override
	public void onFinish() {
		loader.activity.att_listview_progressbar.setVisibility(View.GONE);
		DeviceUtil.showToast(loader.activity.getApplicationContext(), loader.activity
				.getString(R.string.network_timeout));
		//取消任务。
		loader.cancel(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division logs whole seconds, so 4999 ms left is logged as 4.
		AppLog.debug(this.getClass(), "left time : " + millisUntilFinished / 1000);
	}
}
