/*
 * Loads the psychology test questions for a batch id and starts the test. onPreExecute shows the
 * list and progress bar and starts a PsTestRequestTimer. If that timer ends first it cancels the
 * task, and the late result goes to onCancelled, which only reports failures. A status-"1" result
 * in showQuestion is stored, starts the test countdown from the page title and shows the question
 * at the activity's current flag.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.FormSignSectionResult;

/**
 * 任务请求心理测试逻辑
 */
class PsTestQuestionTask extends AsyncTask<String, Integer, FormSignSectionResult> {

	final AtyHappyTimePsychologyTest activity;
	PsTestRequestTimer timer;


	PsTestQuestionTask( AtyHappyTimePsychologyTest activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.lv_ps_test.setVisibility(View.VISIBLE);
		activity.refresh_ps_test_progressbar.setVisibility(View.VISIBLE);

		timer = new PsTestRequestTimer(this, 5000, 1000);
		timer.start();
	}

	@Override
	protected FormSignSectionResult doInBackground(String... params) {
		String batchId = params[0];

		// An empty batch id skips the request; the null result is then reported as a network
		// problem.
		if (TextUtils.isEmpty(batchId)) {
			return null;
		}

		return new ApiService().getTests(batchId);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(FormSignSectionResult result) {
		activity.refresh_ps_test_progressbar.setVisibility(View.GONE);
		/** 请求不到数据，有可能来自网络异常，亦有可能来自无数据，因此加入以下代码做判定依据 **/
		if (result != null) {
			// After a timeout, a late status-"1" result starts nothing. Only a non-1 status or a
			// null result produces a toast.
			if (!TextUtils.equals(result.getStatus(), "1")) {
				ToastUtil.showToast(activity, result.getMsg(), Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(activity, activity.getString(R.string.check_internat_retry), Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected void onPostExecute(FormSignSectionResult result) {
		showQuestion(result);
	}

	protected void showQuestion(FormSignSectionResult result) {
		super.onPostExecute(result);
		activity.refresh_ps_test_progressbar.setVisibility(View.GONE);
		timer.cancel();
		if (result != null) {
			if (TextUtils.equals(result.getStatus(), "1")) {
				activity.questionResult = result;
				// getPageTitle must hold a whole number of seconds. "300" gives resLen 300 and a
				// 300000 ms countdown that starts at 05:00. Non-numeric text throws
				// NumberFormatException.
				activity.resLen = Integer.parseInt(activity.questionResult.getPageTitle());
				activity.connectTimeEnd = new PsTestCountdownTimer(activity, activity.resLen * 1000, 1000);
				activity.connectTimeEnd.start();
				activity.startQuestion(activity.flag);
			} else if (TextUtils.equals(result.getStatus(), "2")) {
				ToastUtil.showToast(activity, "暂无数据，请稍后重试", Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(activity, result.getMsg(), Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(activity, activity.getString(R.string.check_internat_retry), Toast.LENGTH_SHORT);
		}
	}

}
