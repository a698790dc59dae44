/*
 * Provides a short delay between the cracked egg image and the result. When it finishes it shows a
 * DetailDialog built from the activity's hit result, employee number, activity id and image
 * options, and registers EggDialogDismissListener to reset the screen on cancel.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.view.DetailDialog;

class EggResultTimer extends CountDownTimer {
	final AtyHitGoldenEgg	activity;

	public EggResultTimer(AtyHitGoldenEgg activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		DetailDialog detailDialog = new DetailDialog(activity, activity.hitEggResult, activity.app.getEmpNo(), activity.actId, activity.options);
		detailDialog.setCancelListener(new EggDialogDismissListener(this));
		detailDialog.show();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(this.getClass(), "left time : " + (millisUntilFinished / 1000));
	}
}
