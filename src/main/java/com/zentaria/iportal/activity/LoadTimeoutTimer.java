/*
 * Countdown that ends a slow exception-list load. Each tick logs the seconds left. On finish it
 * stops the refresh indicator, closes the task's dialog, shows the network-error toast and cancels
 * the task.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.ToastUtil;

class LoadTimeoutTimer extends CountDownTimer {

    final LoadExceptionListTask task ;
    
    public LoadTimeoutTimer(LoadExceptionListTask task, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.task = task ;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AppLog.debug(this.getClass(), "left time : " + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        task.activity.exception_listView.stopRefresh();
        if(task.dismissDialog.isShowing()){
            task.dismissDialog.dismiss();
        }
        ToastUtil.showToast(task.activity, task.activity.getString(R.string.network_exception), Toast.LENGTH_SHORT);
        // cancel(false) lets doInBackground finish without interruption but routes its result to
        // onCancelled, so the list is not updated.
        task.cancel(false) ;
    }

}
