/*
 * When the egg hit animation ends, swaps in the cracked egg image and starts a 500 ms
 * EggResultTimer, kept in the activity's connectTimeOut field, which then shows the result dialog.
 */
package com.zentaria.iportal.activity;

import android.view.animation.Animation;

import com.zentaria.iportal.R;

class EggAnimationListener implements Animation.AnimationListener {
	final AtyHitGoldenEgg	activity;

	EggAnimationListener(AtyHitGoldenEgg activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation arg0) { // 動畫結束后設置圖片
		activity.iv_egg_bg.setBackgroundResource(R.drawable.hit_g_egg_cracked);
		activity.connectTimeOut = new EggResultTimer(activity, 500, 1000);
		activity.connectTimeOut.start();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
