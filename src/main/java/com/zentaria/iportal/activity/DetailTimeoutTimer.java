/*
 * Ten-second watchdog started by DetailQueryTask: each tick logs the seconds left, and when time
 * runs out onFinish ends the list refresh, closes the progress dialog, shows the timeout toast and
 * cancels the task, so a later result reaches onCancelled instead of onPostExecute.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.ToastUtil;

class DetailTimeoutTimer extends CountDownTimer {
	final DetailQueryTask task;

	public DetailTimeoutTimer(DetailQueryTask task,
			long minitesInFuture, long countDownInterval) {
		super(minitesInFuture, countDownInterval);
		this.task = task;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(getClass(), "left time : " + millisUntilFinished / 1000);
	}

	@Override
	public void onFinish() {
		//刷新页面停止加载
            task.guard.entrance_listview_detail.stopRefresh();
           if (task.progressDialog.isShowing()) {
		   		task.progressDialog.dismiss();
		   }
		   ToastUtil.showToast(task.guard,task.guard.getString(R.string.time_exit_toast), Toast.LENGTH_SHORT);
		   task.cancel(false);
	}
}
