/*
 * Loads the pending-sign data for one form in the background and shows it on the form detail
 * screen. The request URL is built from the employee number and form id, each passed through
 * DeviceUtil.encryptSafe and URL-encoded, and fetched with ApiService. onPostExecute then switches
 * the screen on the result's IsOk code.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.FormSignDetail;

import java.net.URLEncoder;

/**
 * 获取所有表单数据异步任务 三种正常返回IsOK为 0:没有数据 1:有数据 2:错误信息
 */
public class FormDetailLoadTask extends AsyncTask<String, Integer, FormSignDetail> {
	final AtyFormDetail activity;

	protected FormDetailLoadTask(AtyFormDetail atyFormDetail) {
		this.activity = atyFormDetail;
	}

	/**
	 * params are not read; every input comes from the activity.
	 */
	protected FormSignDetail requestDetail(String... params) {
		String tempUrl = String.format(ServiceUrls.gwslUrl, //
				URLEncoder.encode(DeviceUtil.encryptSafe(activity.app.getEmpNo())), //
				URLEncoder.encode(DeviceUtil.encryptSafe(activity.formId)));//
		ApiService service = new ApiService();
		FormSignDetail formSignDetail = service.getWaitSignList(tempUrl);
		return formSignDetail;
	}

	protected void showDetail(FormSignDetail formSignDetail) {
		super.onPostExecute(formSignDetail);
		activity.pb_refresh.setVisibility(View.GONE);
		// With a code other than 0, 1 or 2, only the progress bar changes.
		if (formSignDetail != null) {

			// getIsOk must not be null here. Code "0" means no data, so the list hides and the
			// server message is shown.
			if (formSignDetail.getIsOk().equals("0")) {
				activity.ly_show_data.setVisibility(View.GONE);
				activity.tv_show_nomessage.setVisibility(View.VISIBLE);
				activity.tv_show_nomessage.setText(formSignDetail.getMsg());

			} else if (formSignDetail.getIsOk().equals("1")) {

				activity.ly_show_data.setVisibility(View.VISIBLE);
				activity.tv_show_nomessage.setVisibility(View.GONE);
				// The result is stored on the activity before initData runs.
				activity.formSignDetail = formSignDetail;
				activity.initData();
			} else if (formSignDetail.getIsOk().equals("2")) {

				activity.ly_show_data.setVisibility(View.GONE);
				activity.tv_show_nomessage.setVisibility(View.VISIBLE);
				activity.tv_show_nomessage.setText(formSignDetail.getMsg());
				// Code "2" is an error: the message is set, then the screen closes.
				activity.finish();
			}

		} else {
			// A null result is treated as a service failure and shows the app's own error text.
			activity.ly_show_data.setVisibility(View.GONE);
			activity.tv_show_nomessage.setVisibility(View.VISIBLE);
			activity.tv_show_nomessage.setText(activity.getString(R.string.label_service_error));
		}
	}

	@Override
	protected FormSignDetail doInBackground(String... params) {
		return requestDetail(params);
	}

	@Override
	protected void onPostExecute(FormSignDetail result) {
		showDetail(result);
	}
}
