/*
 * Loads the user's activity records in the background and shows them on the records screen.
 * onPreExecute shows the progress bar and doInBackground calls requestRecords. Both onPostExecute
 * and onCancelled(Object) route the result through handleRecordsResult, which hides the bar and
 * acts on the category id as a result code. A null result, whether from an exception or from the
 * service, opens an OkDialog.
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
import com.zentaria.iportal.bean.FormSignCategory;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

/**
 * 功能描述: 异步加载活动记录列表
 *
 */
@SuppressWarnings("all")
class RecordsListTask extends AsyncTask {

	final AtyRecordsList activity;

	RecordsListTask(AtyRecordsList recordsList) {
		super();
		this.activity = recordsList;
	}

	/**
	 * Runs in the background and ignores params; the URL holds only the encrypted, URL-encoded
	 * employee number. Exceptions are printed and null returned, as when getActivityRecord returns
	 * null.
	 */
	protected FormSignCategory requestRecords(String...params) {
		FormSignCategory commons = new FormSignCategory();
		try {
			// 同步获取服务器数据
			String url = String.format(ServiceUrls.guarUrl,
					URLEncoder.encode(AesUtil.encrypt(App.getInstance().getEmpNo())));
			commons = new ApiService().getActivityRecord(url);

		} catch (Exception e) {
			e.printStackTrace();
			commons = null;
		}
		return commons;
	}

	/**
	 * Code "0" toasts the category name. Code "1" installs a fresh RecordsListAdapter only when
	 * items are present. Code "2" shows the category name in the no-message view. An empty or
	 * other code leaves the list as it was.
	 */
	protected void handleRecordsResult(FormSignCategory categorys) {
		activity.refresh_activityrecord_title_list_progressbar.setVisibility(View.GONE);// 隐藏进度条
		if (categorys != null) {
			String resultCode = categorys.getCategoryId();
			if (!TextUtils.isEmpty(resultCode)) {
				if ("0".equals(resultCode)) {
					DeviceUtil.showToast(activity, categorys.getCategoryName());
				} else if ("1".equals(resultCode)) {
					if (categorys.getItems() != null && categorys.getItems().size() >0) {
						// 给ListView加载adapter
						activity.adapter = new RecordsListAdapter(
								activity,
								activity, categorys.getItems());
						activity.listView.setAdapter(activity.adapter);
					}
				} else if ("2".equals(resultCode)) {
					activity.tv_activityrecord_list_show_nomessage.setVisibility(View.VISIBLE);
					activity.tv_activityrecord_list_show_nomessage.setText(categorys.getCategoryName());
				}
			}
		} else {
			new OkDialog(activity).show();
		}
	}

	@SuppressLint({ "NewApi" })
	protected void handleCancelledResult(FormSignCategory result) {
		super.onCancelled(result);
		handleRecordsResult(result);
	}

	@Override
	protected Object doInBackground(Object... o) {
		// execute() hands an Object[], and the request reads no params.
		return this.requestRecords();
	}

	protected void onCancelled() {
		super.onCancelled();
	}

	protected void onCancelled(Object o) {
		this.handleCancelledResult((FormSignCategory) o);
	}

	protected void onPostExecute(Object result) {
		this.handleRecordsResult((FormSignCategory) result);
	}

	/**
	 * The bar shown here on the UI thread is hidden again only in handleRecordsResult.
	 */
	protected void onPreExecute() {
		super.onPreExecute();
		activity.refresh_activityrecord_title_list_progressbar.setVisibility(View.VISIBLE);
	}
}
