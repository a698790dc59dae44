/*
 * Fetches a book's agenda for the current user in the background while a progress dialog covers
 * the book-details screen. On success it hands the items to the application and starts online
 * reading.
 */
package com.zentaria.iportal.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.TripleListResult;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;

import java.net.URLEncoder;

public class LoadBookInfoTask extends AsyncTask<String, Object, TripleListResult>
{
	final AtyMyBooKDetails owner;
	
	/**
	 * Creating the task builds and shows the dialog at once, so the task must be constructed on
	 * the UI thread. The dialog is stored on the owner so it can be dismissed later.
	 */
	public LoadBookInfoTask(AtyMyBooKDetails owner){
		this.owner = owner;
		owner.progressDialog = new ProgressDialog(owner, 3);
		owner.progressDialog.setMessage("正在加載");
		owner.progressDialog.show();
	}
	
	
    @Override
    protected TripleListResult doInBackground(String... params)
    {
        return fetchBookInfo(params);
    }

    protected TripleListResult fetchBookInfo(String... params){  
		String url = String.format(ServiceUrls.gbaUrl,
				URLEncoder.encode(DeviceUtil.encryptSafe(owner.app.getUserInfo().getEmpNo())),
				URLEncoder.encode(DeviceUtil.encryptSafe(params[0])));
    	ApiService service = new ApiService();
    	return service.getBookAgenda(url);
    }
    @Override
    protected void onPostExecute(TripleListResult result){
    	showBookInfo(result);
    }    
    
    protected void showBookInfo(TripleListResult result){
    	super.onPostExecute(result);
    	if(result != null){
    		// Status "1" stores the items and calls owner.readTxtOnline() without dismissing the
    		// dialog here. "0" and null dismiss it and show a toast, and any other status leaves
    		// it showing.
    		if(result.getStatus().equals("1")){
    			owner.app.setItems(result.getItems());
    			owner.readTxtOnline();
    		}else if(result.getStatus().equals("0")){
    			owner.progressDialog.dismiss();
    			ToastUtil.showToast(owner, result.getMessage(), Toast.LENGTH_SHORT);
    		}
    		
    	}else{
    		owner.progressDialog.dismiss();
    		ToastUtil.showToast(owner, owner.getString(R.string.get_appInfo_wrong), Toast.LENGTH_SHORT);
    	}
    }

    
}
