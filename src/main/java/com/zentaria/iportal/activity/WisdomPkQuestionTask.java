/*
 * Loads the question set for a PK round off the UI thread, with a WisdomPkQuestionTimer cancelling
 * the task after 5 seconds, and starts the round on an AtyHappyTimeWisdomStagePK screen. The
 * normal and cancelled paths apply the result with identical steps, so a response that arrives
 * after the timeout still starts the round.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignSectionResult;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

class WisdomPkQuestionTask extends
		AsyncTask<String, Void, FormSignSectionResult> {

	final AtyHappyTimeWisdomStagePK activity;

	WisdomPkQuestionTimer timer;

	WisdomPkQuestionTask(AtyHappyTimeWisdomStagePK activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected FormSignSectionResult doInBackground(String... params) {
		FormSignSectionResult result = requestQuestions(params);
		return result;
	}

	/**
	 * Only params[0] is read; a null or empty id skips the request and yields null, which is shown
	 * as the timeout message.
	 */
	protected FormSignSectionResult requestQuestions(String... params) {

		String userId = params[0];
		FormSignSectionResult detailResult = null;
		if (TextUtils.isEmpty(userId))
			return detailResult;

		ApiService apis = new ApiService();
		detailResult = apis.getTests(userId);

		return detailResult;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		timer = new WisdomPkQuestionTimer(this, 5 * 1000, 1000);
		timer.start();

	}

	@Override
	protected void onPostExecute(FormSignSectionResult result) {
		super.onPostExecute(result);
		timer.cancel();
		applyQuestions(result);
	}

	@Override
	protected void onCancelled(FormSignSectionResult result) {
		applyCancelledQuestions(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	protected void applyQuestions(FormSignSectionResult result) {

		if (result != null) {
			// On "1" the chronometer is reset to now and started, so it counts from zero as the
			// round begins; with 10 sections the total label reads "10" and total is 10, taken
			// from the same stored result.
			if (TextUtils.equals(result.getIsOk(), "1")) {
				
				activity.wisdom_pk_chronometer.setBase(SystemClock
						.elapsedRealtime());
				activity.wisdom_pk_chronometer.start();
				activity.wisdom_pk_stage_answer_num_all.setText(Integer
						.toString(result.getSections().size()));

				activity.questionResult = result;
				activity.total = activity.questionResult.getSections().size();

				activity.startQuestion(activity.flag);
			} else if (TextUtils.equals(result.getIsOk(), "2")) {

				ToastUtil.showToast(activity, result.getMsg(),
						Toast.LENGTH_SHORT);

			} else {
				ToastUtil.showToast(activity, result.getMsg(),
						Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.text_alert_timeout),
					Toast.LENGTH_SHORT);

		}
	}

	/**
	 * Mirrors applyQuestions for a result delivered after the timer cancelled the task; keep the
	 * two in step.
	 */
	protected void applyCancelledQuestions(FormSignSectionResult result) {
		if (result != null) {
			if (TextUtils.equals(result.getIsOk(), "1")) {
				activity.wisdom_pk_chronometer.setBase(SystemClock
						.elapsedRealtime());
				activity.wisdom_pk_chronometer.start();
				activity.wisdom_pk_stage_answer_num_all.setText(Integer
						.toString(result.getSections().size()));

				activity.questionResult = result;
				activity.total = activity.questionResult.getSections().size();

				activity.startQuestion(activity.flag);
			} else if (TextUtils.equals(result.getIsOk(), "2")) {

				ToastUtil.showToast(activity, result.getMsg(),
						Toast.LENGTH_SHORT);

			} else {
				ToastUtil.showToast(activity, result.getMsg(),
						Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.text_alert_timeout),
					Toast.LENGTH_SHORT);

		}
	}
}
