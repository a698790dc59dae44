/*
 * Loads one page of titles in the background and merges it into the activity's list. On the first
 * successful load it creates the HappyTimeTitleAdapter over activity.list and sets it on the list
 * view. Later loads append to the same list, end the load-more state and notify the adapter. isOk
 * "0" shows the server message, and "2" also hides the footer. A null result shows the server
 * error string.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.HappyTimeTitleListInfo;
import com.zentaria.iportal.bean.HappyTimeTitleListResult;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 开心一刻标题列表页面 getTestListPage
 * 
 */
public class TitleListTask extends AsyncTask {
	final AtyHappyTimeTitleList activity;

	protected TitleListTask(AtyHappyTimeTitleList atyHappyTimeTitleList) {
		this.activity = atyHappyTimeTitleList;
	}

	/**
	 * 加载标题列表页面
	 * 
	 * @param args
	 * @return
	 */
	protected HappyTimeTitleListResult loadTitleList(String... args) {
		// On any exception null is returned, so the server-error branch below is taken
		// for it.
		HappyTimeTitleListResult result = new HappyTimeTitleListResult();
		try {
			// The encrypted employee number, URL-encoded, fills the first format argument and
			// args[0] the second.
			String url = String.format(ServiceUrls.gllpUrl, new Object[] {
					URLEncoder.encode(AesUtil.encrypt(activity.app.getEmpNo())),
					args[0] });
			ApiService service = new ApiService();
			result = service.getTestListPage(url);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * 显示标题列表页面
	 * 
	 * @param result
	 */
	protected void showTitleListResult(HappyTimeTitleListResult result) {
		if (result != null) {
			String isOk = result.getIsOk();
			// An empty or missing isOk leaves the progress bar and the list untouched.
			if (!TextUtils.isEmpty(isOk)) {
				if ("0".equals(isOk)) { // 异常
					this.activity.refresh_happy_time_title_list_progressbar
							.setVisibility(View.GONE);
					DeviceUtil.showToast(this.activity, result.getMsg());
				} else if ("1".equals(isOk)) { // 正常返回
					// A null adapter marks the first load; the list may already exist and is
					// appended to rather than replaced.
					if (activity.pAdapter == null) {
						if (activity.list != null) {
							// The result's items must be non-null, since addAll throws on null.
							activity.list.addAll(result.getItems());
						} else {
							activity.list = new ArrayList<HappyTimeTitleListInfo>();
							activity.list.addAll(result.getItems());
						}
						activity.pAdapter = new HappyTimeTitleAdapter(
								activity,activity,
										activity.list);
						activity.lv_happy_time_title_list
								.setAdapter(activity.pAdapter);
					} else {
						// With a null list, the page's items are dropped and only the footer state
						// and refresh run.
						if (activity.list != null) {
							for (HappyTimeTitleListInfo info : result
									.getItems()) {
								activity.list.add(info);
							}
						}
						activity.lv_happy_time_title_list.onLoadMoreComplete();
						activity.pAdapter.notifyDataSetChanged();
					}
					activity.refresh_happy_time_title_list_progressbar
							.setVisibility(View.GONE);
				} else if ("2".equals(isOk)) {
					// 返回值2 表示有错误信息，需要用Toast提示
					DeviceUtil.showToast(activity, result.getMsg());
					// Page 1 and later pages hide the footer through different list-view methods.
					if(activity.page == 1){
						activity.lv_happy_time_title_list.hideFooterView();
					}else{
						activity.lv_happy_time_title_list.hideFooter();
					}
				}
				// Runs for every non-empty isOk, including unknown codes.
				this.activity.refresh_happy_time_title_list_progressbar
						.setVisibility(View.GONE);
			}
		} else {
			this.activity.refresh_happy_time_title_list_progressbar
					.setVisibility(View.GONE);
			ToastUtil.showToast(this.activity, this.activity
					.getString(R.string.server_error), Toast.LENGTH_SHORT);
			// Ends the load-more state so the list can request the next page again.
			activity.lv_happy_time_title_list.onLoadMoreComplete();
		}
	}

	@Override
	protected Object doInBackground(Object... args) {
		return loadTitleList((String[]) args);
	}

	@Override
	protected void onPostExecute(Object object) {
		showTitleListResult((HappyTimeTitleListResult) object);
	}
}
