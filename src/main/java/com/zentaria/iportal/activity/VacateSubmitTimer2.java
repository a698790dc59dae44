/*
 * Five-second watchdog for VacateSubmitTask2 that, unlike the other timers here, also informs the
 * user. Its onFinish dismisses the task's progress dialog and toasts api_time_out before calling
 * cancel(false). The request keeps running, and its result then goes to handleSubmitError. onTick
 * only logs the whole seconds left.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.ToastUtil;

class VacateSubmitTimer2 extends CountDownTimer {

    final VacateSubmitTask2 owner;

    public VacateSubmitTimer2(VacateSubmitTask2 owner,
                              long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AppLog.debug(getClass(), "left time : " + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        if (owner.progress.isShowing()) {
            owner.progress.dismiss();
        }
        ToastUtil.showToast(owner.type, owner.type.getString(R.string.api_time_out), Toast.LENGTH_SHORT);
        owner.cancel(false);
    }

}
