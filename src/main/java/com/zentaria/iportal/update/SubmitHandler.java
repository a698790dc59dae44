/*
 * Runs on CrashHandler's Handler and acts on SubmitRunnable's codes. Code 1 dismisses the crash
 * dialog and shows a long success toast, codes 2 and 3 only dismiss it, and any other code does
 * nothing.
 */
package com.zentaria.iportal.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.CommonResult;

class SubmitHandler extends Handler {
	final CrashHandler handler;

	SubmitHandler(CrashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		CommonResult result = (CommonResult) msg.obj;

		switch (msg.what) {
		case 1:
			// OK
			handler.dialog.dismiss();
			ToastUtil.showToast(handler.context, "提交成功, 谢谢您，我们将很快改善^O^", Toast.LENGTH_LONG);
			break;

		case 2:
			handler.dialog.dismiss();
			break;

		case 3:
			handler.dialog.dismiss();
			break;

		default:
			break;
		}
	}
}
