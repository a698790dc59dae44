/*
 * Fetches one page of rows for the form detail list and applies it to the screen. The request
 * carries the employee number, form, batch, row and key ids, and pageNum, each encrypted and
 * URL-encoded. onPostExecute branches on the IsOk code and on activity.flag, which marks a
 * load-more, a pull-down refresh or, when it is neither, a first load. flag is cleared at the end,
 * so the caller must set it again before each paged request.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.FormSignListResult;

import java.net.URLEncoder;

/**
 * 获取单据列表
 */
public class FormListLoadTask extends AsyncTask<String, Integer, FormSignListResult> {
	final AtyFormDetailList activity;

	protected FormListLoadTask(AtyFormDetailList formDetailList) {
		this.activity = formDetailList;
	}

	protected FormSignListResult requestList(String... params) {
		String tempUrl = String.format(ServiceUrls.gwsdUrl, //
				URLEncoder.encode(DeviceUtil.encryptSafe(activity.app.getEmpNo())), //
				URLEncoder.encode(DeviceUtil.encryptSafe(activity.formId)),//
				URLEncoder.encode(DeviceUtil.encryptSafe(activity.batchId)),//
				URLEncoder.encode(DeviceUtil.encryptSafe(activity.rowId)),//
				URLEncoder.encode(DeviceUtil.encryptSafe(activity.keyId)),//
				URLEncoder.encode(DeviceUtil.encryptSafe(activity.pageNum + "")));
		ApiService service = new ApiService();
		FormSignListResult formSignDetaillst = service.getWaitSignDetail(tempUrl);
		return formSignDetaillst;
	}

	protected void showList(FormSignListResult formSignListResult) {
		super.onPostExecute(formSignListResult);
		activity.pb_refresh.setVisibility(View.GONE);
		if (formSignListResult != null) {
			if (formSignListResult.getIsOk().equals("0")) {
				// flag must be non-null for these checks.
				if (activity.flag.equals(AtyFormDetailList.ON_LOAD_MORE)) {// 当上拉加载时
					activity.load_more_btn.setText(formSignListResult.getMsg());
					// pageNum goes back one, and the footer stays up to show the message on the
					// load-more button.
					activity.pageNum--;
					activity.showFooterView();

				} else if (activity.flag.equals(AtyFormDetailList.PULL_DOWN_REFRESH)) {
					// PullDownRefreshTask moves pageNum back before requesting. Here it goes up
					// one again, and the rows already shown stay.
					activity.pageNum++;
					ToastUtil.showToast(activity, formSignListResult.getMsg());

				} else {
					activity.tv_show_nomessage.setVisibility(View.VISIBLE);
					activity.tv_show_nomessage.setText(formSignListResult.getMsg());
					activity.ly_show_data.setVisibility(View.GONE);
				}
			} else if (formSignListResult.getIsOk().equals("1")) {
					activity.tv_show_nomessage.setVisibility(View.GONE);
					activity.ly_show_data.setVisibility(View.VISIBLE);
					activity.initData(formSignListResult);

				// 上拉加载时当前页的计数器等于总页数时
				if (activity.flag.equals(AtyFormDetailList.ON_LOAD_MORE) && activity.pageNum == activity.totalPage) {
					// Example: with totalPage 3, a load-more that brings page 3 leaves pageNum at
					// 3, so further loading is ended.
					activity.onLoadMoreFinish();
				}
			} else if (formSignListResult.getIsOk().equals("2")) {
				// Code "2" on load-more only ends loading. On a pull-down it toasts the message.
				// On a first load it shows the message and closes the screen.
				if (activity.flag.equals(AtyFormDetailList.ON_LOAD_MORE)) {
					activity.onLoadMoreFinish();

				} else if (activity.flag.equals(AtyFormDetailList.PULL_DOWN_REFRESH)) {
					ToastUtil.showToast(activity, formSignListResult.getMsg());
				} else {
					activity.tv_show_nomessage.setVisibility(View.VISIBLE);
					activity.tv_show_nomessage.setText(formSignListResult.getMsg());
					activity.ly_show_data.setVisibility(View.GONE);
					activity.finish();

				}
			}
		} else {
			activity.tv_show_nomessage.setVisibility(View.VISIBLE);
			activity.tv_show_nomessage.setText(activity.getString(R.string.label_service_error));
			activity.ly_show_data.setVisibility(View.GONE);

		}
		// Without this reset, the next result would be handled as the same kind of request.
		activity.flag = "";
	}

	@Override
	protected FormSignListResult doInBackground(String... params) {
		return requestList(params);
	}

	@Override
	protected void onPostExecute(FormSignListResult result) {
		showList(result);
	}
}
