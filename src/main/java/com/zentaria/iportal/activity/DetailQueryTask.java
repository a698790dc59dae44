/*
 * Loads one page of detail records for AtyEntranceGuard off the main thread and writes them into
 * the activity's list state. onPreExecute shows a non-cancelable progress dialog and starts a
 * ten-second DetailTimeoutTimer, and doInBackground calls the API with the first parameter.
 * onPostExecute, or onCancelled(Object) after a timeout cancel, forwards to the handler methods,
 * which stop the timer and close the dialog. The result handler rebuilds guard.listData, updates
 * the page counters and ends the list's refresh or load-more state.
 */
package com.zentaria.iportal.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.MixedListInfo;

import java.util.HashMap;
import java.util.Map;

class DetailQueryTask extends AsyncTask{
	final AtyEntranceGuard guard;
	ProgressDialog progressDialog; 
	DetailTimeoutTimer timeoutTimer;
	
	DetailQueryTask(AtyEntranceGuard guard) {
		this.guard = guard;
	}

	protected MixedListInfo fetchDetail(String... params)
	{
		String p = params[0];
		// An empty or null query string returns null without calling the API, and the result
		// handler then takes its null branch and shows the timeout message.
		if (TextUtils.isEmpty(p)) {
			return null;
		}
		ApiService service = new ApiService();
		return service.getGuardInfoDetail(p);		
	}
	
	protected void handleDetailResult(MixedListInfo result)
	{
		super.onPostExecute(result);
		timeoutTimer.cancel();
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if(result != null){
			// Status "1" copies the current page, the total pages from part 3 and the total
			// records from part 4 to the guard before rebuilding the rows.
			if (TextUtils.equals(result.getPart1(), "1")) {
				guard.pageFlag = Integer.toString(guard.page);
				guard.totalPage = result.getPart3();
				guard.totalRecord = result.getPart4();
				guard.listData.clear();
				// One map is shared by every row added to listData: key 0 holds the header list
				// and key i+1 the i-th record, so row n finds its own value through
				// items.get(n).get(n) in EntranceDetailAdapter.
				Map map = new HashMap();
				map.put(0, guard.listUp);
				guard.listData.add(map);
				for (int i = 0; i < result.getFirstList().size(); i++) {
					map.put(i+1, result.getFirstList().get(i));
					guard.listData.add(map);
				} 
				guard.detailAdapter.notifyDataSetChanged();
				guard.entrance_listview_detail.smoothScrollToPosition(0);   //设置位置为0，即为下拉刷新的位置                 
				if (guard.refreshOrMore.equals("refresh")) {
					guard.entrance_listview_detail.stopRefresh();
				} else if (guard.refreshOrMore.equals("more")) {
					guard.entrance_listview_detail.stopLoadMore();
				}
				//若数据查询完毕，页面数不再累加
				if (Integer.toString(guard.page).equals(result.getPart3())) {
					   guard.entrance_listview_detail.stopLoadMore();
				}
			}else if(TextUtils.equals(result.getPart1(), "2")){
				// Status "2" leaves only the header row and sets page, total pages and total
				// records to "0".
				guard.listData.clear();
				Map map = new HashMap();
				map.put(0, guard.listUp);
				guard.listData.add(map);
				guard.pageFlag ="0";
				guard.totalPage = "0";
				guard.totalRecord = "0";
				guard.detailAdapter.notifyDataSetChanged();
				
				//还原页码并结束刷新或加载更多
				if (guard.refreshOrMore.equals("refresh")) {
					if(guard.page !=1 ){
						guard.page = guard.page + 1;
					}
					guard.entrance_listview_detail.stopRefresh();
				} else if (guard.refreshOrMore.equals("more")) {
					guard.page = guard.page - 1;
					guard.entrance_listview_detail.stopLoadMore();
				}
				//若数据查询完毕,页面数不再累加
				if (Integer.toString(guard.page).equals(result.getPart3())) {
					guard.entrance_listview_detail.stopLoadMore();
				}
			}else {
				
				//还原页码并结束刷新或加载更多
				if (guard.refreshOrMore.equals("refresh")) {
					if(guard.page !=1 ){
						guard.page = guard.page + 1;
					}
					guard.entrance_listview_detail.stopRefresh();
				} else if (guard.refreshOrMore.equals("more")) {
					guard.page = guard.page - 1;
					guard.entrance_listview_detail.stopLoadMore();
				}
				//若数据查询完毕,页面数不再累加
				if (Integer.toString(guard.page).equals(result.getPart3())) {
					// For any other status, reaching the last page also turns load-more off, and
					// the text in part 2 is shown as a toast.
					guard.entrance_listview_detail.setEnableLoadMore(false);
					guard.entrance_listview_detail.stopLoadMore();
				}
				ToastUtil.showToast(guard, result.getPart2(), Toast.LENGTH_SHORT);
			}
		}else {
			// A null result always ends the refresh, and on load-more it also steps the page back
			// by one before the timeout message is shown.
			guard.entrance_listview_detail.stopRefresh();
			if (guard.refreshOrMore.equals("more")) {
				guard.page = guard.page - 1;
				guard.entrance_listview_detail.stopLoadMore();
			}
			ToastUtil.showToast(guard, guard.getString(R.string.time_exit_toast), Toast.LENGTH_SHORT);
		}
	}
	
	/**
	 * Only the timer and the progress dialog are cleared here; the rows and page counters keep
	 * their previous values.
	 */
	protected void handleDetailCancel(MixedListInfo result)
	{
		timeoutTimer.cancel();
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	

	@Override
	protected Object doInBackground(Object... params) {
		MixedListInfo data = fetchDetail((String) params[0]); 
		return data;
	}
	
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(Object result) {
		MixedListInfo mixInfo = (MixedListInfo) result;
		handleDetailCancel(mixInfo);
	}


	@Override
	protected void onPostExecute(Object result) {
		MixedListInfo mixInfo = (MixedListInfo) result;
		handleDetailResult(mixInfo);
	}


	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(guard,ProgressDialog.THEME_HOLO_LIGHT);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		// A 10000 ms span with a 1000 ms tick gives about ten per-second log lines before onFinish
		// fires.
		timeoutTimer = new DetailTimeoutTimer(this, 10*1000, 1000);
		timeoutTimer.start();
	}
}
