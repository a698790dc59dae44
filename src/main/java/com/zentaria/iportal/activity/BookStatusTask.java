/*
 * Submits a book-sheet request for the current user and book in the background, then toasts the
 * server's reply message. It starts no timeout timer and overrides no cancel callback, so results
 * arrive only through onPostExecute.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;

import java.net.URLEncoder;

public class BookStatusTask extends AsyncTask<String, Object, CommonResult>
{
	final AtyMyBooKDetails owner;
	
	protected BookStatusTask(AtyMyBooKDetails owner){
		this.owner = owner;
	}
	
    @Override
    protected CommonResult doInBackground(String... params)
    {
        return fetchBookStatus(params);
    }

    protected CommonResult fetchBookStatus(String... params){  
    	ApiService service = new ApiService();
		// Builds the request URL from the encrypted, URL-encoded employee number and book id plus
		// the fixed value "3". It also stores that URL in the activity's url field as a side
		// effect.
		owner.url = String.format(ServiceUrls.imysUrl,
				URLEncoder.encode(DeviceUtil.encryptSafe(owner.app.getUserInfo().getEmpNo())),
				URLEncoder.encode(DeviceUtil.encryptSafe(owner.bookId)),
				"3");
    	return service.insertMyBookSheet(owner.url);
    }
    @Override
    protected void onPostExecute(CommonResult result){
    	showBookStatus(result);
    }    
    
    protected void showBookStatus(CommonResult result){
    	super.onPostExecute(result);
    	if(result != null){
    		// Both outcomes show the same server message; a null result shows a fixed text
    		// instead.
    		if(result.getIsOk().equals("1")){
    			DeviceUtil.showToast(owner,result.getMsg());
    		}else{
    			DeviceUtil.showToast(owner,result.getMsg());
    		}
    		
    	}else{
    		DeviceUtil.showToast(owner, "數據異常");
    	}
    }    
	

}
