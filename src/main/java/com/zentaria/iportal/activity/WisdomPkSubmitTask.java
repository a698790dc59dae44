/*
 * Fetches a user's PK round outcome off the UI thread, guarded by a 5-second WisdomPkSubmitTimer,
 * then leaves the AtyHappyTimeWisdomStagePK screen for a win or a loss screen. On status "1", a
 * "true" in value03 opens AtyHappyTimeWisdomPkTrue with reward data from the response plus the
 * player's score and time. A "false" opens AtyHappyTimeWisdomPkFalse with the head URL, score and
 * time, plus the stage's score and time. Other statuses toast value02, and a null result toasts
 * the timeout message. The cancelled path repeats the normal one.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignPlainRow;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

class WisdomPkSubmitTask extends
		AsyncTask<String, Void, FormSignPlainRow> {

	final AtyHappyTimeWisdomStagePK activity;

	WisdomPkSubmitTimer timer;

	WisdomPkSubmitTask(AtyHappyTimeWisdomStagePK activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected FormSignPlainRow doInBackground(String... params) {
		FormSignPlainRow result = requestSubmitResult(params);
		return result;
	}

	/**
	 * Only params[0], the user id, is sent; a null or empty id returns null at once without a
	 * request.
	 */
	protected FormSignPlainRow requestSubmitResult(String... params) {

		String userId = params[0];
		FormSignPlainRow detailResult = null;
		if (TextUtils.isEmpty(userId))
			return detailResult;

		ApiService apis = new ApiService();
		detailResult = apis.getRingResult(userId);

		return detailResult;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Five-second timeout, started on the UI thread before the request begins.
		timer = new WisdomPkSubmitTimer(this, 5 * 1000, 1000);
		timer.start();
	}

	@Override
	protected void onPostExecute(FormSignPlainRow result) {
		super.onPostExecute(result);
		timer.cancel();
		applySubmitResult(result);
	}

	@Override
	protected void onCancelled(FormSignPlainRow result) {
		applyCancelledSubmitResult(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	protected void applySubmitResult(FormSignPlainRow result) {

		if (result != null) {
			if (TextUtils.equals(result.getValue01(), "1")) {

				// value03 picks the next screen; if it is null or neither "true" nor "false",
				// nothing happens and the PK screen stays open.
				if (result.getValue03() != null) {
					if (result.getValue03().equals("true") ) {
						Intent intent = new Intent(activity,
								AtyHappyTimeWisdomPkTrue.class);
						intent.putExtra("NUM", result.getValue04());
						intent.putExtra("REWARDPIC", result.getValue05());
						intent.putExtra("REWARDTYPE", result.getValue06());
						// The score is read from the on-screen text and trimmed, so " 80 " is sent
						// as "80"; useTime is also sent as a string, so 95 becomes "95".
						intent.putExtra("MYSCORE",
								activity.wisdom_pk_user_score.getText()
										.toString().trim());
						intent.putExtra("MYTIME",
								Integer.toString(activity.useTime));
						activity.startActivity(intent);
						// finish() closes the PK screen, so going back from the result screen does
						// not return to the finished round.
						activity.finish();
						
					} else if (result.getValue03().equals("false") ) {
						Intent intent = new Intent(activity,
								AtyHappyTimeWisdomPkFalse.class);
						intent.putExtra("HEADURL",
								activity.userHeadUrl);
						intent.putExtra("MYSCORE",
								activity.wisdom_pk_user_score.getText()
										.toString().trim());
						intent.putExtra("MYTIME",
								Integer.toString(activity.useTime));
						// Only the loss screen gets the stage's score and time.
						intent.putExtra("STAGESCORE", activity.allScore);
						intent.putExtra("STAGETIME", activity.time);
						activity.startActivity(intent);
						activity.finish();
					}
				}

			} else if (TextUtils.equals(result.getValue01(), "2")) {

				// Status "2" and any other status both show value02 as the message.
				ToastUtil.showToast(activity, result.getValue02(),
						Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(activity, result.getValue02(),
						Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.text_alert_timeout),
					Toast.LENGTH_SHORT);

		}
	}

	/**
	 * Same steps as applySubmitResult, for a result that arrived after the timer cancelled the
	 * task.
	 */
	protected void applyCancelledSubmitResult(FormSignPlainRow result) {
		if (result != null) {
			
			if (TextUtils.equals(result.getValue01(), "1")) {

				if (result.getValue03() != null) {
					if (result.getValue03().equals("true") ) {
						Intent intent = new Intent(activity,
								AtyHappyTimeWisdomPkTrue.class);
						intent.putExtra("NUM", result.getValue04());
						intent.putExtra("REWARDPIC", result.getValue05());
						intent.putExtra("REWARDTYPE", result.getValue06());
						intent.putExtra("MYSCORE",
								activity.wisdom_pk_user_score.getText()
										.toString().trim());
						intent.putExtra("MYTIME",
								Integer.toString(activity.useTime));
						activity.startActivity(intent);
						activity.finish();
						
					} else if (result.getValue03().equals("false") ) {
						Intent intent = new Intent(activity,
								AtyHappyTimeWisdomPkFalse.class);
						intent.putExtra("HEADURL",
								activity.userHeadUrl);
						intent.putExtra("MYSCORE",
								activity.wisdom_pk_user_score.getText()
										.toString().trim());
						intent.putExtra("MYTIME",
								Integer.toString(activity.useTime));
						intent.putExtra("STAGESCORE", activity.allScore);
						intent.putExtra("STAGETIME", activity.time);
						activity.startActivity(intent);
						activity.finish();
					}
				}

			} else if (TextUtils.equals(result.getValue01(), "2")) {

				ToastUtil.showToast(
						activity,
						result.getValue02(), Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(
						activity,
						result.getValue02(), Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(activity,
					activity.getString(R.string.text_alert_timeout), Toast.LENGTH_SHORT);
		}
	}
}
