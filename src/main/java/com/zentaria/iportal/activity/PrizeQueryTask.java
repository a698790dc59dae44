/*
 * Loads the prize draw log for the signed-in employee and shows it on the prize records screen.
 * The progress bar is shown before the request and hidden when any result arrives; the result's
 * name field holds the status and its code field the message.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.ProductList;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

public class PrizeQueryTask extends AsyncTask<String, Object, ProductList> {

	final AtyPrizeRecords activity;

	protected PrizeQueryTask(AtyPrizeRecords a) {
		this.activity = a;
	}

	@Override
	protected ProductList doInBackground(String... arg0) {
		ProductList result = null;
		try {
			// The employee number is AES-encrypted and URL-encoded into the log URL; any exception
			// leaves the result null, which shows an OkDialog.
			String url = String.format(ServiceUrls.gdlogUrl,
					URLEncoder.encode(AesUtil.encrypt(App
							.getInstance().getEmpNo())));
			ApiService api = new ApiService();
			result = api.getDrawLog(url);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(ProductList result) {

		activity.refresh_prize_records_progressbar.setVisibility(View.GONE);
		if (result != null) {
			String opcode = result.getName();
			// A reply without a status changes nothing further.
			if (TextUtils.isEmpty(opcode)) {
				return;
			}
			if ("0".equals(opcode)) {
				DeviceUtil.showToast(activity, result.getCode());

				return;
			} else if ("1".equals(opcode)) {
				// For status "1" with no items, no adapter is set and the list stays as it was.
				if (result.getItems() != null && result.getItems().size() > 0) {
					activity.adapter = new PrizeAdapter(activity, activity,
							result.getItems());
					activity.lv_prize_records.setAdapter(activity.adapter);
				}
			} else if ("2".equals(opcode)) {
				activity.tv_prize_nomessage.setVisibility(View.VISIBLE);
				activity.tv_prize_nomessage.setText(result.getCode());
			}
		} else {
			// 网络异常的情况
			new OkDialog(activity).show();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.refresh_prize_records_progressbar.setVisibility(View.VISIBLE);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCancelled(ProductList result) {
		super.onCancelled(result);
		// A cancelled task still shows its result through the same steps as a normal finish.
		this.onPostExecute(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

}
