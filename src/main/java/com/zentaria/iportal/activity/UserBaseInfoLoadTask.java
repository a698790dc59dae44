/*
 * Fetches the employee's base information for the edit screen in the background, after a loading
 * toast. A non-null result is stored on the activity, set on the app and written through
 * UserInfoDao before it is returned. On the main thread, the result then triggers initData(), or a
 * long failure toast when null.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.UserBaseInfoResult;
import com.zentaria.iportal.dao.UserInfoDao;

public class UserBaseInfoLoadTask extends AsyncTask<Void, Void, UserBaseInfoResult> {
	final AtyUserInfoModify activity ;
	protected UserBaseInfoLoadTask(AtyUserInfoModify activity) {
		super();
		this.activity = activity ;
	}
	
	protected UserBaseInfoResult loadBaseInfo(Void... params) {
        ApiService apiService = new ApiService();

        UserBaseInfoResult result = apiService.getEmpBaseInfo(activity.getSysUserID());
        if (result != null) {
        	// These writes happen on the background thread, so by the time initData() runs on the
        	// main thread, userBaseInfo is already set.
        	activity.userBaseInfo = result;
        	activity.app.setUserInfo(result);
            new UserInfoDao().replaceUserInfo(result);
        }
        
        return result;
    }
	
	protected void handleBaseInfoResult(UserBaseInfoResult result) {
        super.onPostExecute(result);
        if (result != null) {
        	activity.initData();
        } else {
            ToastUtil.showToast(activity, "加載用戶信息失敗，請稍候重試", Toast.LENGTH_LONG);
        }
    }
	
	@Override
    protected UserBaseInfoResult doInBackground(Void... params) {
        return loadBaseInfo(params);
    }

    @Override
    protected void onPostExecute(UserBaseInfoResult result) {
        handleBaseInfoResult(result);
    }
    
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ToastUtil.showToast(activity, "正在加載用戶信息", Toast.LENGTH_LONG);
    }
}
