/*
 * Restores the egg screen when the result dialog is cancelled: the remaining-chance count, the
 * intact egg image and the enabled hammer. If the result has no value03, nothing is reset and the
 * egg stays cracked.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.R;
import com.zentaria.iportal.view.CancelListener;

class EggDialogDismissListener implements CancelListener {
	final EggResultTimer	timer;

	EggDialogDismissListener(EggResultTimer timer) {
		this.timer = timer;
	}

	@Override
	public void onCancel() {
		if (timer.activity.hitEggResult.getValue03() != null) {
			timer.activity.tv_hit_egg_count.setText("您還有" + timer.activity.hitEggResult.getValue03() + "次砸蛋機會");
			timer.activity.iv_egg_bg.setBackgroundResource(R.drawable.hit_g_egg);
			timer.activity.iv_hammer.setEnabled(true);
		}
	}
}
