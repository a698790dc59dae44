/*
 * Loads the spike list in the background and shows it on AtyLimitedSpike. A null result shows an
 * OkDialog; otherwise status "0" toasts the message, "1" fills the list through a SpikeListAdapter
 * and "2" shows the no-spike image.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zentaria.iportal.bean.NoticeList;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.view.OkDialog;

public class LimitedSpikeLoadTask extends AsyncTask<String, Integer, NoticeList> {
	final AtyLimitedSpike activity;

	protected LimitedSpikeLoadTask(AtyLimitedSpike activity) {
		this.activity = activity;
	}

	@Override
	protected NoticeList doInBackground(String... params) {
		ApiService jsonAccount = new ApiService();
		// Only params[0] is read, and no timeout is attached to this task.
		NoticeList spikeResult = jsonAccount.getLimitedSpike(params[0]);
		return spikeResult;
	}

	@Override
	protected void onPostExecute(NoticeList result) {
		showSpikeList(result);
	}

	protected void showSpikeList(NoticeList result) {
		super.onPostExecute(result);
		if (result == null) {
			new OkDialog(activity).show();
		} else {
			if (result.getStatus().equals("0")) {
				DeviceUtil.showToast(activity, result.getMessage());
			} else if (result.getStatus().equals("1")) {
				activity.lv_spike_list.setAdapter(new SpikeListAdapter(activity, result
						.getNotices()));
			} else if (result.getStatus().equals("2")) {
				activity.img_no_spike.setVisibility(View.VISIBLE);
			}
		}

	}
}
