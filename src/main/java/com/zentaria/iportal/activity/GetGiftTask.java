/*
 * Claims one gift in the background. requestGift builds the request URL from the user's employee
 * number and the gift id, then calls the gift service. handleGiftResult runs on the UI thread
 * after doInBackground, shows the server message, and reloads the seckill record screen on
 * success. A failed request returns an empty result rather than null, so only a null from the
 * service gives the failure toast.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.CommonResult;

import java.net.URLEncoder;

@SuppressWarnings("all")
public class GetGiftTask extends AsyncTask {
	
	final AtySeckillRecord activity;
    
	 protected GetGiftTask(AtySeckillRecord activity)
	  {
		super();
		this.activity = activity;
	  }
	
	protected CommonResult requestGift(String[] params)
	  {
	    CommonResult result =new CommonResult();
	    try
	    {
	    	String url = String.format(ServiceUrls.gagUrl,
					URLEncoder.encode(AesUtil.encrypt(App.getInstance().getUserInfo().getEmpNo())),
				    URLEncoder.encode(AesUtil.encrypt(params[0])));
			result = new ApiService().getActivityGift(url);

	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	    return result;
	  }
	
	protected void handleGiftResult(CommonResult result)
	  {
		if (result == null) {
			ToastUtil.showToast(activity,
						activity.getString(R.string.failed_data_loadrecord_failure), Toast.LENGTH_SHORT);
		}else{
			// An empty result, as returned after an exception, shows nothing.
			if("0".equals(result.getIsOk())){
				DeviceUtil.showToast(activity, result.getMsg());
			}else if("1".equals(result.getIsOk())){
				activity.initData();
				DeviceUtil.showToast(activity, "領取成功！");
			}else if("2".equals(result.getIsOk())){
				DeviceUtil.showToast(activity, result.getMsg());
			}
		}
	  }
	
	@Override
	protected Object doInBackground(Object... params)
	  {
	    // The cast requires execute to be given a String array with the gift id first, as
	    // GiftClickListener does.
	    return requestGift((String[])params);
	  }
	
	@Override
	protected void onPostExecute(Object result)
	  {
	    handleGiftResult((CommonResult)result);
	  }
  
  
}
