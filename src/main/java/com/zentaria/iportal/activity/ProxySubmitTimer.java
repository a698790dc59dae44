/*
 * Timeout watchdog for ProxySubmitTask that runs on the main thread while the submit request is in
 * flight.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AppLog;

class ProxySubmitTimer extends CountDownTimer {
    final ProxySubmitTask task;

    public ProxySubmitTimer(final ProxySubmitTask task, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.task = task;
    }

    @Override
    public void onFinish() {
        task.activity.vacate_hint.setVisibility(View.VISIBLE);
        task.activity.vacate_hint.setText(R.string.timeout);
        // Passing false lets the request finish. The task then reports its reply through
        // onCancelled instead of onPostExecute.
        task.cancel(false);
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // The log shows whole seconds only: 4999 ms left logs as 4.
        AppLog.debug(getClass(), "left time : " + millisUntilFinished / 1000);
    }
}
