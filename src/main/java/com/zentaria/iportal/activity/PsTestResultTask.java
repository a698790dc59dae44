/*
 * Fetches the psychology test result for params[0] in the background and keeps the ApiService and
 * the result on the activity. On the main thread, status "1" fills the result list and text views,
 * and any other status toasts the server's message. A null result toasts the retry string; a
 * cancelled task shows nothing because onCancelled(result) is empty.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.SectionAdapter;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.bean.FormSignSelectResult;

// 请求心理测试结果
class PsTestResultTask extends AsyncTask<String, Integer, FormSignSelectResult> {

	final AtyHappyTimePsychologyTestResult activity;

	PsTestResultTask(AtyHappyTimePsychologyTestResult activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected FormSignSelectResult doInBackground(String... params) {
		activity.jsonAccount = new ApiService();
		activity.happyTimeTestGetResult = activity.jsonAccount.getTestResult(params[0]);
		return activity.happyTimeTestGetResult;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(FormSignSelectResult result) {
	}

	@Override
	protected void onPostExecute(FormSignSelectResult formSignSelectResult) {

		if (formSignSelectResult != null) {
			super.onPostExecute(formSignSelectResult);
			if (formSignSelectResult.getStatus().equals("1")) {
				// Reuses the IQ result row layout for psychology results.
				activity.result_list_view.setAdapter(new SectionAdapter(activity.getApplicationContext(), formSignSelectResult.getItems(), R.layout.list_iq_test_result_item, formSignSelectResult.getSubmitUrl()));
				activity.tv_ps_test_question_result.setText(formSignSelectResult.getSubmitUrl());
				activity.tv_ps_test_question_fraction.setText(activity.allScore);
				activity.tv_ps_test_question_result_info.setText(formSignSelectResult.getBatchId());
				activity.tv_ps_test_result.setText(formSignSelectResult.getSubmitUrl());
			} else {
				DeviceUtil.showToast(activity, formSignSelectResult.getMsg());
			}

		} else {
			DeviceUtil.showToast(activity, activity.getResources().getString(R.string.check_internat_retry));
		}

	}
}
