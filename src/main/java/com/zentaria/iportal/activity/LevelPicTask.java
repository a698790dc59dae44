/*
 * Fetches the user's profile detail off the UI thread, using a URL that carries the AES-encrypted,
 * URL-encoded employee number. Back on the UI thread it may show a reward dialog, and it stores
 * two image URLs as a small JSON string in the settings store.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.ProfileDetail;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.view.RewardDialog;

import java.net.URLEncoder;

public class LevelPicTask extends AsyncTask<String, Void, ProfileDetail> {
	final AtyMain activity;

	protected LevelPicTask(AtyMain atyMain) {
		activity = atyMain;
	}

	protected ProfileDetail fetchLevelPicInfo(String... params) {
		String str = null;
		try {
			// If encryption throws, the trace is printed and str stays null when it is passed to
			// getInitInfo.
			str = String.format(ServiceUrls.giiUrl, URLEncoder.encode(AesUtil.encrypt(App.getInstance().getUserInfo().getEmpNo())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ApiService().getInitInfo(str);
	}

	protected void applyLevelPicInfo(ProfileDetail detail) {
		super.onPostExecute(detail);
		// Nothing happens unless the result exists and its name field is "1". A department of "0"
		// also opens the reward dialog.
		if ((detail == null) || (!detail.getName().equals("1"))) {
			return;
		}
		if (detail.getDepartment().equals("0")) {
			activity.check = new RewardDialog(activity, detail, 0);
			activity.check.show();
		}
		// The address becomes levelPicUrl and the position becomes namePicUrl, so "a.png" and
		// "b.png" give {"levelPicUrl":"a.png","namePicUrl":"b.png"}.
		String str = "{\"levelPicUrl\":" + "\"" + detail.getAddress() + "\"" + ",\"namePicUrl\":" + "\"" + detail.getPosition() + "\"" + "}";
		SettingsStore.setSignUrl(activity, str);
	}

	protected ProfileDetail doInBackground(String... params) {
		return fetchLevelPicInfo(params);
	}

	protected void onPostExecute(ProfileDetail detail) {
		applyLevelPicInfo(detail);
	}
}
