/*
 * Shows the result of a feedback submission on the UI thread. what 0 carries the CommonResult, and
 * what 1 means the task got no result at all.
 */
package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentaria.iportal.bean.CommonResult;

class FeedBackHandler extends Handler {

	final AtyFeedBack owner;

	FeedBackHandler(AtyFeedBack owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			CommonResult commonResult = (CommonResult) msg.obj;
			// IsOk "1" clears both input fields before confirming, while "0" leaves them filled
			// for another attempt. Any other value shows nothing.
			if (commonResult.getIsOk().equals("0")) {
				Toast.makeText(owner, "提交失敗，請重試", Toast.LENGTH_LONG)
						.show();
			} else if (commonResult.getIsOk().equals("1")) {
				owner.et_problem_detail.setText("");
				owner.et_problem_theme.setText("");
				Toast.makeText(owner, "提交成功", Toast.LENGTH_SHORT).show();
			}
			break;
		case 1:
			Toast.makeText(owner, "提交失敗，請檢查網絡設置", Toast.LENGTH_LONG)
					.show();
			break;

		}

	}

}
