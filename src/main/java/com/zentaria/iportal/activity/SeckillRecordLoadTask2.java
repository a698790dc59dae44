/*
 * Loads the current employee's record list in the background and puts it into FrgSeckillRecord's
 * records and adapter. Status "1" builds the adapter on the first load and replaces the whole list
 * on later loads. Statuses "0" and "2" show messages, and a null result shows an OkDialog.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.ModuleList;
import com.zentaria.iportal.bean.NinePartInfo;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 说明：秒杀记录加载任务
 */
public class SeckillRecordLoadTask2 extends AsyncTask {
	
	final FrgSeckillRecord owner;
	
	protected SeckillRecordLoadTask2(FrgSeckillRecord owner) {
		this.owner = owner;
	}
	
	/**
	 * Runs off the UI thread. The employee number is encrypted, then URL-encoded into galUrl. On
	 * any exception null is returned, the same as when getActivityLog returns null.
	 */
	protected ModuleList loadRecords(String... params) {
		ModuleList list =  new ModuleList();
		try{
			String url = String.format(ServiceUrls.galUrl, URLEncoder.encode(AesUtil.encrypt(App.getInstance().getUserInfo().getEmpNo())));
			list = new ApiService().getActivityLog(url);
			
		}catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
	
	protected void showRecords(ModuleList list) {
		
		if (list != null) {
			String code = list.getStatus();
			// A null or empty status ends here and nothing is shown.
			if (!TextUtils.isEmpty(code)) {
				if ("0".equals(code)) {
					DeviceUtil.showToast(owner.getActivity(), list.getMessage());
				} else if ("1".equals(code)) {
					if (owner.adapter == null) {
						if (owner.records != null) {
							owner.records.addAll(list.getModules());
						} else {
							owner.records = new ArrayList<NinePartInfo>();
							owner.records.addAll(list.getModules());
						}
						owner.adapter = new SeckillRecordAdapter2(owner, owner.getActivity(), owner.records);
						if (owner.listView != null) {
							owner.listView.setAdapter(owner.adapter);
						} else {
							// When there is no list view yet, initViews and initEvents run instead
							// of setAdapter.
							owner.initViews();
							owner.initEvents();
						}
					} else {
						if (owner.records != null) {
							// Later results replace the list rather than append to it.
							owner.records.clear();
							owner.records.addAll(list.getModules());
						}
						
						owner.adapter.notifyDataSetChanged();
					}
				} else if("2".equals(code)){
					ToastUtil.showToast(owner.getActivity(), "暫無記錄", Toast.LENGTH_SHORT);
				}
			}
		} else {
			new OkDialog(owner.getActivity()).show();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast works only when execute is handed an actual String[], for example execute(new
		// String[0]). Varargs passed to this raw AsyncTask arrive as Object[] and fail the cast.
		// loadRecords does not read params.
		return loadRecords((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showRecords((ModuleList)result);
	}
}
