/*
 * Sends the prepared agreement URL through ApiService.getSignClause off the UI thread. Back on the
 * UI thread it records the outcome in SettingsStore, agreed when IsOk is "1" and not agreed
 * otherwise. Either way the owning AgreementDialog's callback then runs; a null result skips both
 * the store and the callback.
 */
package com.zentaria.iportal.view;

import android.os.AsyncTask;

import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.api.ApiService;

public class AgreementSubmitTask extends AsyncTask<String, Integer, CommonResult> {

		final AgreementDialog dialog;

		public AgreementSubmitTask(AgreementDialog dialog) {
			super();
			this.dialog = dialog;
		}

		protected com.zentaria.iportal.bean.CommonResult sendRequest(java.lang.String... params) {
			ApiService apiService = new ApiService();
			// params[0] is the full URL built by AgreementDialog.
			return apiService.getSignClause(params[0]);
		}

		protected void handleResponse(com.zentaria.iportal.bean.CommonResult result) {
			super.onPostExecute(result);
			if (result != null) {
				if (result.getIsOk().equals("1")) {
					SettingsStore.setServiceTermsAgreed(dialog.context, true);
					dialog.callback.onFinished();
				} else {
					SettingsStore.setServiceTermsAgreed(dialog.context, false);
					dialog.callback.onFinished();
				}
			}
		}

		@Override
		protected CommonResult doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(CommonResult result) {
			handleResponse(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
