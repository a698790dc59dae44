/*
 * Submits leave-form text in the background and reports the reply on the vacate submit screen. A
 * ProxySubmitTimer running 5000 ms, ticking each 1000 ms, starts before the request. If that timer
 * runs out, it cancels the task without interrupting the request. The reply then arrives through
 * onCancelled and is rendered the same way as through onPostExecute.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.TwoPartRecord;
import com.zentaria.iportal.api.ApiService;

class ProxySubmitTask extends AsyncTask<String, Void, TwoPartRecord> {
	final AtyVacateSubmit activity;
	ProxySubmitTimer timer;

	ProxySubmitTask(final AtyVacateSubmit activity) {
		this.activity = activity;
	}

	@Override
	protected TwoPartRecord doInBackground(String... proxy) {

		TwoPartRecord result = requestData(proxy);

		return result;
	}

	protected TwoPartRecord requestData(String... proxy) {
		TwoPartRecord result = null;
		// An empty or null first argument skips the request and returns null, which shows the
		// load-failure hint.
		String text = proxy[0];
		if (!TextUtils.isEmpty(text)) {
			ApiService api = new ApiService();
			result = api.submitLeaveForm(text);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The timer must exist before either result handler runs, because both of them call
		// timer.cancel().
		timer = new ProxySubmitTimer(this, 5000, 1000);
		timer.start();
	}

	@Override
	protected void onPostExecute(TwoPartRecord result) {
		showResult(result);
	}

	@Override
	protected void onCancelled(TwoPartRecord result) {
		// A reply that arrives after the timeout lands here rather than in onPostExecute.
		showCancelledResult(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	protected void showResult(TwoPartRecord result) {
		super.onPostExecute(result);
		// The submit button is made clickable again before the reply is checked, so a failed or
		// empty reply still allows a retry.
		activity.vacate_submit_btn.setClickable(true);
		timer.cancel();
		if (result != null) {
			String part1 = result.getPart1();
			// On success the reply's second part is passed to submitProxyData, and then all eight
			// form fields and the reason are cleared.
			if (TextUtils.equals(part1, "1")) {
				String part2 = result.getPart2();
				activity.submitProxyData(part2);
				activity.vacate_form_textView1.setText("");
				activity.vacate_form_textView2.setText("");
				activity.vacate_form_textView3.setText("");
				activity.vacate_form_textView4.setText("");
				activity.vacate_form_textView5.setText("");
				activity.vacate_form_textView6.setText("");
				activity.vacate_form_textView7.setText("");
				activity.vacate_form_textView8.setText("");
				activity.vacate_edittext_reason.setText("");
				activity.vacate_hint.setVisibility(View.VISIBLE);
				activity.vacate_hint.setText(R.string.agent_submit_sucess);
			} else {
				// For any first part other than "1", including null, the second part of the reply
				// is shown as the hint.
				activity.vacate_hint.setVisibility(View.VISIBLE);
				activity.vacate_hint.setText(result.getPart2());
			}
		} else {
			activity.vacate_hint.setVisibility(View.VISIBLE);
			activity.vacate_hint.setText(R.string.loaddata_fail);
		}
	}

	/**
	 * This mirrors showResult apart from the super call and the order of the first two steps.
	 */
	protected void showCancelledResult(TwoPartRecord result) {
		timer.cancel();
		activity.vacate_submit_btn.setClickable(true);
		if (result != null) {
			String part1 = result.getPart1();
			if (TextUtils.equals(part1, "1")) {
				String part2 = result.getPart2();
				activity.submitProxyData(part2);
				activity.vacate_form_textView1.setText("");
				activity.vacate_form_textView2.setText("");
				activity.vacate_form_textView3.setText("");
				activity.vacate_form_textView4.setText("");
				activity.vacate_form_textView5.setText("");
				activity.vacate_form_textView6.setText("");
				activity.vacate_form_textView7.setText("");
				activity.vacate_form_textView8.setText("");
				activity.vacate_edittext_reason.setText("");
				activity.vacate_hint.setVisibility(View.VISIBLE);
				activity.vacate_hint.setText(R.string.agent_submit_sucess);
			} else {
				activity.vacate_hint.setVisibility(View.VISIBLE);
				activity.vacate_hint.setText(result.getPart2());
			}
		} else {
			activity.vacate_hint.setVisibility(View.VISIBLE);
			activity.vacate_hint.setText(R.string.loaddata_fail);
		}
	}

}
