/*
 * Ten-second watchdog for ListUpQueryTask: each one-second tick logs the seconds left, and
 * onFinish closes the progress dialog, shows the timeout toast and cancels the task, so a late
 * result reaches onCancelled rather than onPostExecute.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.ToastUtil;

class ListUpTimeoutTimer extends CountDownTimer {
	final ListUpQueryTask task;

	public ListUpTimeoutTimer(ListUpQueryTask task,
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
            if (task.progressDialog.isShowing()) {
		   		task.progressDialog.dismiss();
		   }
		   ToastUtil.showToast(task.guard,task.guard.getString(R.string.time_exit_toast), Toast.LENGTH_SHORT);
		   task.cancel(false);
	}
}
