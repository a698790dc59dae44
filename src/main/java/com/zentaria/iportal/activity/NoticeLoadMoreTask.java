/*
 * Loads the next page of notices for the notice screen and appends it to the screen's list, with a
 * five-second NoticeLoadMoreTimer started in onPreExecute. The response's name field carries the
 * status and its code field the message text. The same handling runs whether the reply arrives
 * before the timer fires (onPostExecute) or after the timer has cancelled the task (onCancelled
 * with the result), and every branch ends the list's load-more state.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.CategoryDetail;
import com.zentaria.iportal.bean.CategoryGroup;

import java.util.HashMap;
import java.util.Map;

class NoticeLoadMoreTask extends AsyncTask<String, Object, CategoryGroup>{
    /**
     * Created in onPreExecute and cancelled first thing when a result is handled, so it stops
     * counting once the reply is in.
     */
    NoticeLoadMoreTimer timer;
    final AtyNoticeDeliver activity;
    NoticeLoadMoreTask(AtyNoticeDeliver activity) {
        this.activity=activity;
    }
		@Override
		protected CategoryGroup doInBackground(String... arg0) {
			String requestJson = arg0[0];
			// An empty request skips the service call; the null result is then reported as a
			// network error.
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
			if (notices != null) {
				// 网络请求数据成功的处理方法
				if (TextUtils.equals(notices.getName(), "1")) {
					// An empty or missing page only ends the load-more state; nothing is added and
					// the adapter is not notified.
					if (notices.getCategories() == null || notices.getCategories().size() == 0) {
						activity.notice_listView.stopLoadMore();
						return;
					}
					// Each new category becomes a one-entry map keyed by its position in the whole
					// list; for example, with 10 rows already present, three new categories get
					// keys 10, 11 and 12.
					int i = activity.list.size();
					for (CategoryDetail cd : notices.getCategories()) {
						Map<Integer,Object> map = new HashMap<Integer,Object>();	
						map.put(i, cd);
						activity.list.add(map);
						i++;
					}
					AppLog.debug(String.valueOf(activity), new StringBuilder(String.valueOf(activity.list.size())).toString());
					activity.noAdapter.notifyDataSetChanged();
					activity.notice_listView.stopLoadMore();
				} else if (TextUtils.equals(notices.getName(), "2")) {
					ToastUtil.showToast (activity, notices.getCode(), Toast.LENGTH_SHORT);
					activity.notice_listView.stopLoadMore();
				}
				else if(TextUtils.equals(notices.getName(), "0")){
					// Status "0" shows the message and ends the load-more state.
					ToastUtil.showToast (activity, notices.getCode(), Toast.LENGTH_SHORT);
					activity.notice_listView.stopLoadMore();
				}
			} else {
				ToastUtil.showToast(activity, activity.getString(R.string.network_result_error), Toast.LENGTH_SHORT);
				activity.notice_listView.stopLoadMore();
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			timer = new NoticeLoadMoreTimer(this, 5000, 1000);
	        timer.start();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		/**
		 * Runs instead of onPostExecute once the timer has called cancel(false); the request was
		 * not interrupted, so its result is still applied in the same way.
		 */
		@Override
		protected void onCancelled(CategoryGroup result) {
			timer.cancel();
			if (result != null) {
				// 网络请求数据成功的处理方法
				if (TextUtils.equals(result.getName(), "1")) {
					if (result.getCategories() == null || result.getCategories().size() == 0) {
						activity.notice_listView.stopLoadMore();
						return;
					}
					int i = activity.list.size();
					for (CategoryDetail cd : result.getCategories()) {
						Map<Integer,Object> map = new HashMap<Integer,Object>();	
						map.put(i, cd);
						activity.list.add(map);
						i++;
					}
					AppLog.debug(String.valueOf(activity), new StringBuilder(String.valueOf(activity.list.size())).toString());
					activity.noAdapter.notifyDataSetChanged();
					activity.notice_listView.stopLoadMore();
				} else if (TextUtils.equals(result.getName(), "2")) {
					ToastUtil.showToast (activity, result.getCode(), Toast.LENGTH_SHORT);
					activity.notice_listView.stopLoadMore();
				}
				else if(TextUtils.equals(result.getName(), "0")){
					ToastUtil.showToast (activity, result.getCode(), Toast.LENGTH_SHORT);
					activity.notice_listView.stopLoadMore();
				}
			} else {
				ToastUtil.showToast(activity, activity.getString(R.string.network_result_error), Toast.LENGTH_SHORT);
				activity.notice_listView.stopLoadMore();
			}
		}
		
}
