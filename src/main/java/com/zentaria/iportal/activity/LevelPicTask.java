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

/**
 * Fetches level picture info for the current employee and saves the two picture URLs.
 */
public class LevelPicTask extends AsyncTask<String, Void, ProfileDetail> {
	final AtyMain activity;

	protected LevelPicTask(AtyMain atyMain) {
		activity = atyMain;
	}

	protected ProfileDetail fetchLevelPicInfo(String... paramArrayOfString) {
		String str = null;
		try {
			// The employee number is encrypted, then URL-encoded, before being formatted into
			// giiUrl.
			str = String.format(ServiceUrls.giiUrl, URLEncoder.encode(AesUtil.encrypt(App.getInstance().getUserInfo().getEmpNo())));
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return new ApiService().getInitInfo(str);
	}

	protected void applyLevelPicInfo(ProfileDetail paramProfileDetail) {
		super.onPostExecute(paramProfileDetail);
		// Nothing is shown or stored unless a result exists and its name field is "1".
		if ((paramProfileDetail == null) || (!paramProfileDetail.getName().equals("1"))) {
			return;
		}
		// A department value of "0" also shows a RewardDialog, which is kept on activity.check.
		if (paramProfileDetail.getDepartment().equals("0")) {
			activity.check = new RewardDialog(activity, paramProfileDetail, 0);
			activity.check.show();
		}
		// For example, address "a.png" and position "b.png" give
		// {"levelPicUrl":"a.png","namePicUrl":"b.png"}.
		String str = "{\"levelPicUrl\":" + "\"" + paramProfileDetail.getAddress() + "\"" + ",\"namePicUrl\":" + "\"" + paramProfileDetail.getPosition() + "\"" + "}";
		SettingsStore.setSignUrl(activity, str);
	}

	protected ProfileDetail doInBackground(String... paramArrayOfString) {
		return fetchLevelPicInfo(paramArrayOfString);
	}

	protected void onPostExecute(ProfileDetail paramProfileDetail) {
		applyLevelPicInfo(paramProfileDetail);
	}
}
