/*
 * Sends the edited employee information as a JSON string to the update endpoint in the background,
 * and a 10-second SaveTimer cancels the task if it runs too long. Part1 "1" toasts success and
 * closes the edit through over(), and any other part1 toasts part2. A null result, whether from a
 * failed call or an empty payload, toasts the no-network string. A result that arrives after
 * cancellation gets the same handling through onCancelled.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.TwoPartRecord;

class SaveInfoTask extends AsyncTask<String, Void, TwoPartRecord> {
	SaveTimer timer;
	final AtyUserInfoModify activity ;
	SaveInfoTask(AtyUserInfoModify activity){
		super();
		this.activity = activity ;
	}
	
	 protected TwoPartRecord requestSaveInfo(String... params) {
         String jsonStr = params[0];
         // A null or empty payload returns null without making a request.
         if (TextUtils.isEmpty(jsonStr)) {
             return null;
         }
         return new ApiService().updateEmpInfoNew(jsonStr);
     }
     
     @Override
     protected TwoPartRecord doInBackground(String... params) {
         return requestSaveInfo(params);
     }
     
     protected void handleSaveResult(TwoPartRecord result) {
         super.onPostExecute(result);
         // Stops the countdown so it does not keep ticking and logging after the result has
         // arrived.
         timer.cancel();

         if (result != null) {
             if (TextUtils.equals(result.getPart1(), "1")) {
                 DeviceUtil.showToast(activity, "保存信息成功");
                 activity.over();
             } else {
                 ToastUtil.showToast(activity, result.getPart2(), Toast.LENGTH_SHORT);
             }
         } else {
             ToastUtil.showToast(activity, activity.getString(R.string.no_network), Toast
                     .LENGTH_SHORT);
         }
     }
     
     /**
      * When the cancel came from SaveTimer.onFinish, the countdown is already over, so no timer
      * cancel is made here.
      */
     protected void handleCancelledSave(TwoPartRecord result) {
         if (result != null) {
 			if (TextUtils.equals(result.getPart1(), "1")) {
				DeviceUtil.showToast(activity, "保存信息成功");
				activity.over();
			} else {
				ToastUtil.showToast(activity, result.getPart2(), Toast.LENGTH_SHORT);
			} 
         } else {
             ToastUtil.showToast(activity, activity.getString(R.string.no_network), Toast
                     .LENGTH_SHORT);
         }
     }
     
     @Override
     protected void onCancelled() {
         super.onCancelled();
     }
     
     @Override
     protected void onCancelled(TwoPartRecord result) {
    	 handleCancelledSave(result);
     }
     
     @Override
     protected void onPostExecute(TwoPartRecord result) {
         handleSaveResult(result);
     }
     
     @Override
     protected void onPreExecute() {
         super.onPreExecute();
         
         // 超時後由計時器取消任務
         timer = new SaveTimer(this, 10000, 1000);
         timer.start();

     }
}
