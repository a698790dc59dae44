/*
 * Loads the leave base information for a user number in the background and fills four fields of
 * the vacate submit form. A VacateFormTimer running 5000 ms starts beforehand. On timeout it shows
 * a hint and cancels the task without interrupting the request. The late reply is then rendered
 * through onCancelled exactly as onPostExecute would render it.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.SixPartRecord;
import com.zentaria.iportal.api.ApiService;

class VacateFormTask extends AsyncTask<String, Void, SixPartRecord> {
	final AtyVacateSubmit activity;
	VacateFormTimer timer;

	VacateFormTask(final AtyVacateSubmit activity) {
		this.activity = activity;
	}

	@Override
	protected SixPartRecord doInBackground(String... userNo) {
		SixPartRecord result = requestData(userNo);
		return result;
	}

	protected SixPartRecord requestData(String... userNo) {
		SixPartRecord result = null;
		// A null or empty first argument skips the request and yields null, which shows the
		// load-failure hint.
		String text = userNo[0];
		if (!TextUtils.isEmpty(text)) {
			ApiService api = new ApiService();
			result = api.getLeaveBaseInfo(text);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		timer = new VacateFormTimer(this, 5000, 1000);
		timer.start();
	}

	@Override
	protected void onPostExecute(SixPartRecord result) {
		showResult(result);
	}

	@Override
	protected void onCancelled(SixPartRecord result) {
		showCancelledResult(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	protected void showResult(SixPartRecord result) {
		super.onPostExecute(result);
		timer.cancel();
		if (result != null) {
			String part1 = result.getPart1();
			if (TextUtils.equals(part1, "1")) {
				activity.vacate_hint.setVisibility(View.GONE);
				// The local names differ from the getters they hold. Part 6 fills textView5, part
				// 5 fills textView6, part 3 fills textView7 and part 4 fills textView8.
				String part3 = result.getPart6();
				// An empty value leaves that field's previous text in place instead of clearing
				// it.
				if (!TextUtils.isEmpty(part3)) {
					activity.vacate_form_textView5.setText(part3);
				}
				String part4 = result.getPart5();
				if (!TextUtils.isEmpty(part4)) {
					activity.vacate_form_textView6.setText(part4);
				}
				String part5 = result.getPart3();
				if (!TextUtils.isEmpty(part5)) {
					activity.vacate_form_textView7.setText(part5);
				}
				String part6 = result.getPart4();
				if (!TextUtils.isEmpty(part6)) {
					activity.vacate_form_textView8.setText(part6);
				}
			} else {
				// For any first part other than "1", the four fields are cleared and the reply's
				// second part is shown as the hint.
				activity.vacate_form_textView5.setText("");
				activity.vacate_form_textView6.setText("");
				activity.vacate_form_textView7.setText("");
				activity.vacate_form_textView8.setText("");
				activity.vacate_hint.setVisibility(View.VISIBLE);
				activity.vacate_hint.setText(result.getPart2());
			}
		} else {
			activity.vacate_hint.setVisibility(View.VISIBLE);
			activity.vacate_hint.setText(R.string.loaddata_fail);
		}
	}

	protected void showCancelledResult(SixPartRecord result) {
		// Same rendering as showResult. Unlike the submit tasks, this task never touches the
		// submit button.
		timer.cancel();
		if (result != null) {
			String part1 = result.getPart1();
			if (TextUtils.equals(part1, "1")) {
				activity.vacate_hint.setVisibility(View.GONE);
				String part3 = result.getPart6();
				if (!TextUtils.isEmpty(part3)) {
					activity.vacate_form_textView5.setText(part3);
				}
				String part4 = result.getPart5();
				if (!TextUtils.isEmpty(part4)) {
					activity.vacate_form_textView6.setText(part4);
				}
				String part5 = result.getPart3();
				if (!TextUtils.isEmpty(part5)) {
					activity.vacate_form_textView7.setText(part5);
				}
				String part6 = result.getPart4();
				if (!TextUtils.isEmpty(part6)) {
					activity.vacate_form_textView8.setText(part6);
				}
			} else {
				activity.vacate_form_textView5.setText("");
				activity.vacate_form_textView6.setText("");
				activity.vacate_form_textView7.setText("");
				activity.vacate_form_textView8.setText("");
				activity.vacate_hint.setVisibility(View.VISIBLE);
				activity.vacate_hint.setText(result.getPart2());
			}
		} else {
			activity.vacate_hint.setVisibility(View.VISIBLE);
			activity.vacate_hint.setText(R.string.loaddata_fail);
		}
	}

}
