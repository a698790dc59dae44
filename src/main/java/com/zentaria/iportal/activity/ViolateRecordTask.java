/*
 * Calls getRewardSign for the first parameter on a background thread and shows the outcome on
 * AtyViolateRecord. A five-second ViolateRecordTimer starts first. Both onPostExecute and
 * onCancelled pass the result to showViolateRecord, which stops the timer and displays the result.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.CommonResult;

class ViolateRecordTask extends AsyncTask<String, Object, CommonResult> {

    final AtyViolateRecord activity;
    ViolateRecordTimer timer;

    ViolateRecordTask(AtyViolateRecord activity) {
        this.activity = activity;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        timer = new ViolateRecordTimer(this, 5000, 1000);
        timer.start();
    }

    protected CommonResult queryViolateRecord(String... params) {
        ApiService service = new ApiService();
        // The new CommonResult is replaced at once by the service's return value, so a null from
        // the service reaches showViolateRecord as null.
        CommonResult result = new CommonResult();
        result = service.getRewardSign(params[0]);
        return result;
    }


    @Override
    protected CommonResult doInBackground(String... params) {
        return queryViolateRecord(params);
    }


    /**
     * After the 5-second timeout cancels the task, AsyncTask skips this method and calls
     * onCancelled instead.
     */
    @Override
    protected void onPostExecute(CommonResult result) {
        showViolateRecord(result);
    }

    @Override
    protected void onCancelled(CommonResult result) {
        showViolateRecord(result);
    }


    protected void showViolateRecord(CommonResult result) {
        super.onPostExecute(result);
        timer.cancel();
        if (result != null) {
            // IsOk "1" puts the message after the "確認時間：" prefix in tv_time, "0" toasts it, and
            // other codes show nothing.
            if (TextUtils.equals(result.getIsOk(), "1")) {
                activity.tv_time.setText("確認時間：" + result.getMsg());
            } else if (TextUtils.equals(result.getIsOk(), "0")) {
                ToastUtil.showToast(activity, result.getMsg(), Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.showToast(activity, activity.getString(R.string.api_ex), Toast.LENGTH_SHORT);
        }

    }

}
