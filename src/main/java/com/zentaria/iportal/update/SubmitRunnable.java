package com.zentaria.iportal.update;

import android.os.Message;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.CommonResult;

class SubmitRunnable implements Runnable {
	final CrashHandler handler;
	private String url;

	public SubmitRunnable(CrashHandler handler, String url) {
		this.handler = handler;
		this.url = url;
	}

	public void run() {
		ApiService api = new ApiService();
		CommonResult result = api.insertAppException(url);

		// isOk is parsed as an integer. Server 1 maps to message 1, 2 to 2, and 0 to 3. Any other
		// value, a non-integer or a missing result sends nothing and leaves the dialog open.
		int res = -1;
		if (result != null) {
			try {
				res = Integer.parseInt(result.getIsOk());
			} catch (NumberFormatException e) {
				// not a known status
			}
		}
		Message msg = null;
		if (res == 1) {
			msg = handler.handler.obtainMessage(1, result);
			handler.handler.sendMessage(msg);
		} else if (res == 2) {
			msg = handler.handler.obtainMessage(2, result);
			handler.handler.sendMessage(msg);
		} else if (res == 0) {
			msg = handler.handler.obtainMessage(3, result);
			handler.handler.sendMessage(msg);
		}
	}
}
