/*
 * Sends the deputy leave request in the background under a 5000 ms VacateSubmitTimer. Whether the
 * reply comes normally or after the timeout, the submit button is made clickable again.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.TwoPartRecord;
import com.zentaria.iportal.api.ApiService;

class VacateSubmitTask extends AsyncTask<String, Void, TwoPartRecord> {
	final AtyVacateSubmit activity;
	VacateSubmitTimer timer;

	VacateSubmitTask(final AtyVacateSubmit activity) {
		this.activity = activity;
	}

	@Override
	protected TwoPartRecord doInBackground(String... reason) {
		return requestData(reason);
	}

	protected TwoPartRecord requestData(String... reason) {
		TwoPartRecord result = null;
		// A null or empty first argument returns null without calling insertLeaveDeputy.
		String text = reason[0];
		if (!TextUtils.isEmpty(text)) {
			ApiService api = new ApiService();
			result = api.insertLeaveDeputy(text);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		timer = new VacateSubmitTimer(this, 5000, 1000);
		timer.start();
	}

	@Override
	protected void onPostExecute(TwoPartRecord result) {
		showResult(result);
	}

	@Override
	protected void onCancelled(TwoPartRecord result) {
		showCancelledResult(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	protected void showResult(TwoPartRecord result) {
		super.onPostExecute(result);
		activity.vacate_submit_btn.setClickable(true);
		timer.cancel();
		if (result != null) {
			String part1 = result.getPart1();
			// A first part of "1" counts as success and changes nothing on screen. Any other value
			// shows the reply's second part as the hint.
			if (!TextUtils.equals(part1, "1")) {
				activity.vacate_hint.setVisibility(View.VISIBLE);
				activity.vacate_hint.setText(result.getPart2());
			}
		} else {
			// A null reply means empty input or no response, and shows the load-failure hint.
			activity.vacate_hint.setVisibility(View.VISIBLE);
			activity.vacate_hint.setText(R.string.loaddata_fail);
		}
	}

	protected void showCancelledResult(TwoPartRecord result) {
		// Same handling as showResult, reached when the timer cancelled the task before the reply
		// came back.
		timer.cancel();
		activity.vacate_submit_btn.setClickable(true);
		if (result != null) {
			String part1 = result.getPart1();
			if (!TextUtils.equals(part1, "1")) {
				activity.vacate_hint.setVisibility(View.VISIBLE);
				activity.vacate_hint.setText(result.getPart2());
			}
		} else {
			activity.vacate_hint.setVisibility(View.VISIBLE);
			activity.vacate_hint.setText(R.string.loaddata_fail);
		}
	}

}
