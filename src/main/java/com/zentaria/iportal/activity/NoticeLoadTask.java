/*
 * Refreshes the notice screen's first page: the request JSON is sent in the background, then the
 * screen's list is rebuilt with the banner details first and the returned categories after them. A
 * NoticeTimer started in onPreExecute cancels the task after five seconds without interrupting it,
 * so a late reply arrives through onCancelled with its result and goes through the same handling
 * as onPostExecute. Every path dismisses the progress dialog and stops the list's refresh state.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.CategoryGroup;

import java.util.HashMap;
import java.util.Map;

class NoticeLoadTask extends AsyncTask<String, Object, CategoryGroup>{

    NoticeTimer timer;
    final AtyNoticeDeliver activity;
    NoticeLoadTask(AtyNoticeDeliver activity) {
        this.activity=activity;
    }
		@Override
		protected CategoryGroup doInBackground(String... arg0) {
			String requestJson = arg0[0];
			if (TextUtils.isEmpty(requestJson)) {
				return null;
			} else {
				ApiService api = new ApiService();
				CategoryGroup result = api.refreshNoticeList(requestJson);
				return result;
			}
		}
		@Override
		protected void onPostExecute(CategoryGroup notices) {   
			super.onPostExecute(notices);
			timer.cancel();
			if(activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();
			}
			// Old rows are cleared only when a reply arrived; on a null result the list keeps its
			// previous content.
			if (notices != null) {
				activity.list.clear();
				// 网络请求数据成功的处理方法
				if (TextUtils.equals(notices.getName(), "1")) {
					// resultOK becomes 1 for a successful reply and 2 for status "0" or "2";
					// showData runs for each of these except a success with no categories, which
					// returns early with an empty list.
					activity.resultOK = 1;
					if (notices.getCategories() == null || notices.getCategories().size() == 0) {
						activity.notice_listView.stopRefresh();
						return;
					}
					activity.dList = notices.getCategories();
					
					// Banner details go under key 0 and category i under key i+1, with one list
					// entry added per put; for example, three categories fill keys 0 to 3 and add
					// four entries.
					Map<Integer,Object> map = new HashMap<Integer,Object>();
					map.put(0, activity.bannerDetails);
					activity.list.add(map);
					for (int i = 0; i < activity.dList.size(); i++) {
						map.put(i + 1, activity.dList.get(i));	
						activity.list.add(map);
					}
					activity.showData();
					activity.notice_listView.stopRefresh();
					
				} else if (TextUtils.equals(notices.getName(), "2")) {
					activity.resultOK = 2;
					activity.showData();
					ToastUtil.showToast (activity, notices.getCode(), Toast.LENGTH_SHORT);
					activity.notice_listView.stopRefresh();
				} else if(TextUtils.equals(notices.getName(), "0")){
					activity.resultOK = 2;
					activity.showData();
					ToastUtil.showToast (activity, notices.getCode(), Toast.LENGTH_SHORT);
					activity.notice_listView.stopRefresh();
				}
			} else {
				ToastUtil.showToast(activity, activity.getString(R.string.network_result_error), Toast.LENGTH_SHORT);
				activity.notice_listView.stopRefresh();
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			timer = new NoticeTimer(this, 5000, 1000);
	        timer.start();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		/**
		 * Mirrors onPostExecute for a reply that arrives after the timer has cancelled the task,
		 * so the screen is still filled from it.
		 */
		@SuppressWarnings("deprecation")
		@Override
		protected void onCancelled(CategoryGroup result) {
			timer.cancel();
			if(activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();
			}
			if (result != null) {
				activity.list.clear();
				// 网络请求数据成功的处理方法
				if (TextUtils.equals(result.getName(), "1")) {
					activity.resultOK = 1;
					if (result.getCategories() == null || result.getCategories().size() == 0) {
						activity.notice_listView.stopRefresh();
						return;
					}
					activity.dList = result.getCategories();
					
					Map<Integer,Object> map = new HashMap<Integer,Object>();
					map.put(0, activity.bannerDetails);
					activity.list.add(map);
					for (int i = 0; i < activity.dList.size(); i++) {
						map.put(i + 1, activity.dList.get(i));	
						activity.list.add(map);
					}
					activity.showData();
					activity.notice_listView.stopRefresh();
				} else if (TextUtils.equals(result.getName(), "2")) {
					activity.resultOK = 2;
					activity.showData();
					ToastUtil.showToast (activity, result.getCode(), Toast.LENGTH_SHORT);
					activity.notice_listView.stopRefresh();
				} else if(TextUtils.equals(result.getName(), "0")){
					activity.resultOK = 2;
					activity.showData();
					ToastUtil.showToast (activity, result.getCode(), Toast.LENGTH_SHORT);
					activity.notice_listView.stopRefresh();
				}
			} else {
				ToastUtil.showToast(activity, activity.getString(R.string.network_result_error), Toast.LENGTH_SHORT);
				activity.notice_listView.stopRefresh();
			}
			
		}
}
