/*
 * Counts down on the VS screen and then replaces it with the PK quiz screen, passing on type id,
 * user name, level, total score, head URL and time as intent extras.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.zentaria.iportal.api.AppLog;

class VsCountDownTimer extends CountDownTimer {

	final AtyHappyTimeWisdomStageVS activity;

	public VsCountDownTimer(AtyHappyTimeWisdomStageVS activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.finish();
		Intent intent = new Intent(activity, AtyHappyTimeWisdomStagePK.class);// 切換Activity
		intent.putExtra("TYPEID", activity.typeId);
		intent.putExtra("USERNAME", activity.userName);
		intent.putExtra("LEVEL", activity.level);
		intent.putExtra("ALLSCORE", activity.allScore);
		intent.putExtra("HEADURL", activity.headUrl);
		intent.putExtra("TIME", activity.time);
		activity.startActivity(intent);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Whole seconds left are shown as the digit, except 4, which shows "VS"; for example, 4600
		// ms left gives 4 and "VS", while 2300 ms gives "2".
		if (((int)(millisUntilFinished / 1000))==4){
			activity.wisdom_stage_count_down_vs_tv.setText("VS");
		} else {
			activity.wisdom_stage_count_down_vs_tv.setText((int)(millisUntilFinished / 1000)+"");
		}

		AppLog.debug(this.getClass(), "left time : "
				+ (millisUntilFinished / 1000));
	}

}
