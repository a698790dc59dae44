/*
 * Timeout watchdog for VacateFormTask that shows a timeout hint when its countdown ends.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AppLog;

class VacateFormTimer extends CountDownTimer {
    final VacateFormTask task;

    public VacateFormTimer(final VacateFormTask task, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.task = task;
    }

    @Override
    public void onFinish() {
        task.activity.vacate_hint.setVisibility(View.VISIBLE);
        task.activity.vacate_hint.setText(R.string.timeout);
        // Passing false lets the request run on, so the task still delivers its reply through
        // onCancelled.
        task.cancel(false);
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Logs the remaining whole seconds; integer division drops the fraction.
        AppLog.debug(getClass(), "left time : " + millisUntilFinished / 1000);
    }
}
