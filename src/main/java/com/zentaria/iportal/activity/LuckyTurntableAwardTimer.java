/*
 * Counts down while the pointer's win animation plays, then restores the start controls and opens
 * a LotteryResultDialog with the award info that LuckyTurntableResultTask stored on the activity.
 * The result task starts it with 3000 ms, which outlasts its 2500 ms rotation.
 */
package com.zentaria.iportal.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.view.LotteryResultDialog;

/**
 * Shows the draw result once the pointer animation has had time to finish
 */
class LuckyTurntableAwardTimer extends CountDownTimer {

	final LuckyTurntableResultTask task;

	public LuckyTurntableAwardTimer(LuckyTurntableResultTask task, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.task = task;
	}

	@Override
	public void onFinish() {
		// remainingTimes is the result task's parsed rest count. Above zero the pointer becomes
		// tappable again; otherwise the start label is marked as drawn.
		if(this.task.remainingTimes > 0){
			this.task.turntable.id_lucky_turntable_pointer.setClickable(true);
		}else{
			this.task.turntable.id_lucky_turntable_start.setText("已抽獎");
			this.task.turntable.id_lucky_turntable_already.setVisibility(View.VISIBLE);
		}
		
		
		LotteryResultDialog lotteryResultDialog = new LotteryResultDialog(
				task.turntable,task.turntable.luckyTurntableAwardResult.getAwardResultInfo());
		lotteryResultDialog.show();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppLog.debug(getClass(), "left time : " + (millisUntilFinished / 1000));
	}

}
