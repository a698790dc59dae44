/*
 * Maps the four feedback radio buttons to owner.flag values "1" through "4". Any other checked id,
 * such as -1 when the group is cleared, leaves flag as it was.
 */
package com.zentaria.iportal.activity;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.zentaria.iportal.R;

class FeedBackRadioListener implements OnCheckedChangeListener {

	final AtyFeedBack owner;

	FeedBackRadioListener(AtyFeedBack owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
		case R.id.feed_radio_one:
			owner.flag = "1";
			break;
		case R.id.feed_radio_two:
			owner.flag = "2";
			break;
		case R.id.feed_radio_three:
			owner.flag = "3";
			break;
		case R.id.feed_radio_four:
			owner.flag = "4";
			break;
		}
	}

}
