/*
 * Fetches the IQ test result for the id in params[0] off the main thread and stores the ApiService
 * and the result on the activity. On the main thread, status "1" fills the result list and text
 * views, status "0" or "2" toasts the server message, and a null result toasts the retry string.
 * Any other status changes nothing, and so does cancellation, because onCancelled(result) is
 * empty.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.SectionAdapter;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.bean.FormSignSelectResult;

// 请求智力测试结果
class IqTestResultTask extends AsyncTask<String, Integer, FormSignSelectResult> {

    final AtyHappyTimeIQTestResult activity;

    IqTestResultTask(AtyHappyTimeIQTestResult activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected FormSignSelectResult doInBackground(String... params) {
        activity.jsonAccount = new ApiService();
        activity.happyTimeTestGetResult = activity.jsonAccount.getTestResult(params[0]);
        return activity.happyTimeTestGetResult;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * A cancelled task drops its result here, so no views or toasts change.
     */
    @Override
    protected void onCancelled(FormSignSelectResult result) {
    }

    @Override
    protected void onPostExecute(FormSignSelectResult formSignSelectResult) {

        if (formSignSelectResult != null) {
            super.onPostExecute(formSignSelectResult);
            if (formSignSelectResult.getStatus().equals("1")) {
                activity.result_list_view.setAdapter(new SectionAdapter(activity.getApplicationContext(), formSignSelectResult.getItems(), R.layout.list_iq_test_result_item, formSignSelectResult.getSubmitUrl()));
                activity.tv_iq_test_question_result.setText(formSignSelectResult.getSubmitUrl());
                activity.tv_iq_test_question_fraction.setText(activity.allScore);
                activity.tv_iq_test_question_result_info.setText(formSignSelectResult.getBatchId());
                activity.tv_iq_test_result.setText(formSignSelectResult.getSubmitUrl());
            } else if (formSignSelectResult.getStatus().equals("0")) {
                // Status "0" and status "2" both toast the server's message; any other value falls
                // through with no feedback.
                DeviceUtil.showToast(activity, formSignSelectResult.getMsg());
            } else if (formSignSelectResult.getStatus().equals("2")) {
                DeviceUtil.showToast(activity, formSignSelectResult.getMsg());
            }
        } else {
            DeviceUtil.showToast(activity, activity.getResources().getString(R.string.check_internat_retry));
        }

    }
}
