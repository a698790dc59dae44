/*
 * Looks up an employee by number for AgentInputDialog off the UI thread: doInBackground passes the
 * first parameter to ApiService.getEmpInfo. onPostExecute then, on the UI thread, either shows the
 * returned name, or toasts and clears both fields when IsOk is not "1", or toasts a server error
 * when the result is null.
 */
package com.zentaria.iportal.view;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zentaria.iportal.bean.ArticleSummary;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;

public class AgentLookupTask extends AsyncTask<String, Integer, ArticleSummary> {

	final AgentInputDialog dialog;

	protected AgentLookupTask(AgentInputDialog dialog) {
		super();
		this.dialog = dialog;
	}

	protected ArticleSummary queryAgent(java.lang.String... params) {
		ApiService apiService = new ApiService();
		ArticleSummary info = apiService.getEmpInfo(params[0]);
		return info;
	}

	protected void showAgentName(
			com.zentaria.iportal.bean.ArticleSummary agent) {
		super.onPostExecute(agent);
		if (agent != null) {
			if (TextUtils.equals(agent.getIsOk(), "1")) {
				dialog.agentNameText.setText(agent.getName());
			} else {
				DeviceUtil.showToast(dialog.context, "代理人工號輸入有誤，請重新輸入");
				// Clearing the number also fires the dialog's text watcher.
				dialog.agentNoEdit.setText("");
				dialog.agentNameText.setText("");
			}
		} else {
			DeviceUtil.showToast(dialog.context, "服務器異常請稍候重試");
		}
	}

	@Override
	protected ArticleSummary doInBackground(String... params) {
		return queryAgent(params);
	}

	@Override
	protected void onPostExecute(ArticleSummary result) {
		showAgentName(result);
	}
}
