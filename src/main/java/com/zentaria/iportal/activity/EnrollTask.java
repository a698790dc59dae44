/*
 * Sends an enrollment request for AtyWantEnrollActivity and reports the outcome in a toast.
 * onPreExecute starts a five-second EnrollTimer and shows a progress dialog stored on the
 * activity. Whichever of onPostExecute or onCancelled receives the result, showEnrollResult stops
 * the timer, dismisses that dialog and reacts to the result.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.CommonResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submits an enrollment request built by the activity in enrollUrl, so params are not read. Progress
 * and the result are shown on AtyWantEnrollActivity.
 */
public class EnrollTask extends AsyncTask<String, Object, CommonResult> {

    final AtyWantEnrollActivity activity;
    EnrollTimer timer;

    public EnrollTask(AtyWantEnrollActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        timer = new EnrollTimer(this, 5000, 1000);
        timer.start();
        // The dialog is kept in the activity's progressDialog field so showEnrollResult can
        // dismiss it later; it must exist before either result handler runs.
        activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
        activity.progressDialog.setMessage("正在为您报名，请稍候……");
        activity.progressDialog.show();
    }

    /**
     * Expects a response object holding InsertActivityEnrollResult with IsOK and Msg strings; a
     * null response or any JSONException yields null, which showEnrollResult reports with the
     * generic api_ex message.
     */
    protected CommonResult submitEnroll(String... params) {
        CommonResult result = new CommonResult();
        activity.jsonAccount = new ApiService();
        String json = activity.jsonAccount.requestData(activity.enrollUrl);
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject param = jsonObject
                        .getJSONObject("InsertActivityEnrollResult");
                result.setIsOk(param.getString("IsOK"));
                result.setMsg(param.getString("Msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                result = null;
            }

        } else {
            result = null;
        }
        return result;
    }

    @Override
    protected CommonResult doInBackground(String... params) {
        return submitEnroll(params);
    }

    @Override
    protected void onPostExecute(CommonResult result) {
        showEnrollResult(result);
    }

    @Override
    protected void onCancelled(CommonResult result) {
        showEnrollError(result);
    }

    protected void showEnrollResult(CommonResult result) {
        super.onPostExecute(result);
        timer.cancel();
        activity.progressDialog.dismiss();
        if (result != null) {
            // IsOK "1" is success: the contact phone field is cleared and given focus again for
            // the next entry, while any other value shows the server's Msg.
            if (result.getIsOk().equals("1")) {
                activity.et_contacts_tel.setText("");
                activity.et_contacts_tel.setFocusable(true);
                activity.et_contacts_tel.setFocusableInTouchMode(true);
                activity.et_contacts_tel.requestFocus();
                ToastUtil.showToast(activity, "报名成功");
            } else {
                ToastUtil.showToast(activity, result.getMsg());
            }
        } else {
            ToastUtil.showToast(activity, activity.getResources()
                    .getString(R.string.api_ex));
        }
    }

    /**
     * Runs when the timer has cancelled the task; the request still completed, so its result is
     * handled exactly like a normal completion.
     */
    @SuppressLint("NewApi")
    protected void showEnrollError(CommonResult result) {
        super.onCancelled(result);
        showEnrollResult(result);
    }
}
