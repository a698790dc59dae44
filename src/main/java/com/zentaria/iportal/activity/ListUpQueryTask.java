/*
 * Fetches the header summary rows for AtyEntranceGuard in the background, behind a non-cancelable
 * progress dialog and a ten-second ListUpTimeoutTimer, then places them at row 0 of the entrance
 * list. Status "1" replaces listData with just the header row, any other status shows the returned
 * code text, and a null result shows the timeout message and calls guard.initView().
 */
package com.zentaria.iportal.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.SectionInfo;

import java.util.HashMap;
import java.util.Map;

class ListUpQueryTask extends AsyncTask{
	final AtyEntranceGuard guard;
	ProgressDialog progressDialog; 
	ListUpTimeoutTimer timeoutTimer;
	
	ListUpQueryTask(AtyEntranceGuard guard) {
		this.guard = guard;
	}

	protected SectionInfo fetchListUp(String... params)
	{
		String p = params[0];
		// Empty input skips the API call and yields null, which sends the result handler down its
		// timeout branch.
		if (TextUtils.isEmpty(p)) {
			return null;
		}
		ApiService service = new ApiService();
		return service.getGuardInfoTotal(p);		
	}
	
	protected void handleListUpResult(SectionInfo result)
	{
		super.onPostExecute(result);
		timeoutTimer.cancel();
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (result != null) {
			if (TextUtils.equals(result.getTitle(), "1")) {
				guard.listUp = result.getRows();
				guard.listData.clear();
				// listData is reset to a single map holding the rows under key 0, so detail rows
				// disappear until DetailQueryTask fills them again.
				Map map = new HashMap();
				map.put(0, guard.listUp);
				guard.listData.add(map);
				guard.detailAdapter.notifyDataSetChanged();
			}else {
				ToastUtil.showToast(guard, result.getCode(),Toast.LENGTH_SHORT);
			}
		}else {
			ToastUtil.showToast(guard, guard.getString(R.string.time_exit_toast),Toast.LENGTH_SHORT);
			guard.initView();
		}
		
	}
	
	protected void handleListUpCancel(SectionInfo result)
	{
		// After a timeout cancel only the dialog is closed; the timer has already finished and the
		// list is left as it was.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	

	@Override
	protected Object doInBackground(Object... params) {
		SectionInfo data = fetchListUp((String) params[0]); 
		return data;
	}
	
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(Object result) {
		SectionInfo mixInfo = (SectionInfo) result;
		handleListUpCancel(mixInfo);
	}


	@Override
	protected void onPostExecute(Object result) {
		SectionInfo mixInfo = (SectionInfo) result;
		handleListUpResult(mixInfo);
	}


	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(guard,ProgressDialog.THEME_HOLO_LIGHT);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		timeoutTimer = new ListUpTimeoutTimer(this, 10*1000, 1000);
		timeoutTimer.start();
	}
}
