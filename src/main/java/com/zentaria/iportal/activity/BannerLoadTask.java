/*
 * Fetches the banner list for the signed-in employee in the background and hands it to the notice
 * screen, sharing that screen's progress dialog, flag and flag1 fields. onPreExecute builds the
 * dialog, doInBackground calls the service, and onPostExecute either stores the banners and
 * continues with initData or dismisses the dialog and shows a toast.
 */
package com.zentaria.iportal.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.BannerListResult;

import java.net.URLEncoder;

@SuppressWarnings("deprecation")
public class BannerLoadTask extends AsyncTask<String, Object, BannerListResult> {

	final AtyNoticeDeliver activity;

	protected BannerLoadTask(AtyNoticeDeliver a) {
		this.activity = a;
	}

	@Override
	protected BannerListResult doInBackground(String... arg0) {
		BannerListResult result = new BannerListResult();
		try {
			// The employee number is AES-encrypted and then URL-encoded so it can sit inside the
			// query string of the formatted service URL.
			String url = String.format(ServiceUrls.gbiUrl,
					URLEncoder.encode(AesUtil.encrypt(App.getInstance().getUserInfo().getEmpNo())));
			System.out.println("BannerListResult++==" + url);
			ApiService api = new ApiService();
			result = api.getBannerList(url);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure becomes null, which onPostExecute reports as a network error.
			result = null;
		}
		return result;
	}

	@Override
	protected void onPostExecute(BannerListResult result) {
		super.onPostExecute(result);
		if (result != null) {
			String opcode = result.getOpcode();

			// Opcode "1" carries banners, "0" and "2" carry a message to show, and any other value
			// leaves the dialog and screen as they are.
			if ("0".equals(opcode)) {
				if(activity.progressDialog.isShowing()){
					activity.progressDialog.dismiss();
				}
				DeviceUtil.showToast(activity, result.getMessage());
				return;
			} else if ("1".equals(opcode)) {
				activity.bannerDetails = result.getBannerDetails();
				// The dialog is not dismissed on this path; initData runs with the stored banners
				// and the screen's current flag.
				activity.initData(activity.flag);
			} else if ("2".equals(opcode)) {
				if(activity.progressDialog.isShowing()){
					activity.progressDialog.dismiss();
				}
				DeviceUtil.showToast(activity, result.getMessage());
				return;
			}
		} else {
			// 网络异常的情况
			if(activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();
			}
			DeviceUtil.showToast(activity, activity.getResources().getString(R.string.common_text_networkerror));
			return;
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
		activity.progressDialog.setMessage("加載中...");
		activity.progressDialog.setCancelable(false);
		// The dialog is shown only when flag1 already holds "1"; because flag1 is then set to "1",
		// only a run that finds another value there skips the dialog.
		if(activity.flag1.equals("1")){
			activity.progressDialog.show();
		}
		activity.flag1 = "1";
	}
}
