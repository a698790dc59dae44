/*
 * Fetches the user's seckill gift records in the background and puts them on the seckill record
 * screen. doInBackground builds the request from the user's employee number. onPostExecute hands
 * the result to handleSeckillRecords, which reads isOk as a result code. Codes "0" and "2" show
 * the server message, "1" fills the activity's list, and a null result opens an OkDialog.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.ModuleList;
import com.zentaria.iportal.bean.NinePartInfo;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 
 *  功能描述: 异步加载抢礼品记录
 * 
 */
@SuppressWarnings("all")
public class SeckillTask extends AsyncTask {
	
	final AtySeckillRecord activity;
	
	  protected SeckillTask (AtySeckillRecord activity)
	  {
		 super();
		 this.activity = activity;
	  }
	  
	  /**
	   * params are not read. Exceptions are printed and null returned, the same as when
	   * getActivityLog returns null.
	   */
	  protected ModuleList requestSeckillRecords(String[] params)
	  {
		  
		  ModuleList records = new ModuleList();
	    try
	    {
	    	// The employee number goes through AesUtil.encrypt and URLEncoder.encode before it
	    	// fills galUrl.
	    	String url = String.format(ServiceUrls.galUrl,
				URLEncoder.encode(AesUtil.encrypt(App.getInstance().getUserInfo().getEmpNo())));
	    	records = new ApiService().getActivityLog(url);
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	      records = null;
	    }
	    return records;
	  }
	  
	  protected void handleSeckillRecords(ModuleList modulelist)
	  {
		 if (null != modulelist) {
			 String code = modulelist.getIsOk();
			 if(!TextUtils.isEmpty(code)){
				 if("0".equals(code)){
					 DeviceUtil.showToast(activity, modulelist.getMsg());
				 }
				 else if("1".equals(code)){
					 // The first successful load appends the modules to any existing list without
					 // clearing it, then creates the adapter over that same list object.
					 if(activity.aRecordAdapter == null){
						 // When list is null a new list is made holding this response's modules.
						 if (activity.list != null) {
							 activity.list.addAll(modulelist.getModules());
						 }else{
							 activity.list = new ArrayList<NinePartInfo>();
							 activity.list.addAll(modulelist.getModules());
						 }
						 activity.aRecordAdapter = new SeckillRecordAdapter(activity,activity,activity.list);
						 if(activity.listView != null){
							 activity.listView.setAdapter( activity.aRecordAdapter);
						 }else {
							 activity.initView();
							 activity.initData();
						 }
					 }else {
						 // Later loads replace the contents of the list object the adapter already
						 // holds, so notifyDataSetChanged shows the new rows. For example, three
						 // old rows and two new modules leave two rows.
						 if (activity.list != null) {
							 activity.list.clear();
							 activity.list.addAll(modulelist.getModules());
						 }
						 activity.aRecordAdapter.notifyDataSetChanged();
					 }
				 }
				 else if ("2".equals(code)){
					 ToastUtil.showToast(activity,modulelist.getMsg(), Toast.LENGTH_SHORT);
				 }
			 }
		 }else
		 {
			 new OkDialog(activity).show();
		 }
	  }
	  
	 @Override
	protected Object doInBackground(Object... params)
	  {
		// The cast requires execute to be given a String array, even though the request does not
		// read it.
		return requestSeckillRecords((String[]) params);
	  }
	 
	@Override
	protected void onPostExecute(Object req)
	  {
	    this.handleSeckillRecords((ModuleList)req);
	  }

}
