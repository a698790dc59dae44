/*
 * Countdown for a verification dialog's confirm button. Each tick shows the whole seconds left as
 * its label; on finish the button is enabled again and its label is set to owner.extra.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class ResendCodeTimer extends CountDownTimer {
    final PasswordVerifyDialog owner ;
    
    public ResendCodeTimer(PasswordVerifyDialog o, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = o ;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 9,500 ms left shows "9".
        owner.confirmButton.setText("" + ((int) (millisUntilFinished / 1000)));
        AppLog.debug(this.getClass(), "left time : " + millisUntilFinished / 1000 );
    }

    @Override
    public void onFinish() {
        owner.confirmButton.setEnabled(true);
        owner.confirmButton.setText(owner.extra);
    }

}
