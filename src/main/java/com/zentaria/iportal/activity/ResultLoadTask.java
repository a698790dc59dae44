/*
 * Fetches the EQ test result for an id in the background and fills the result screen on the UI
 * thread. The ApiService and the fetched result are also stored in the activity's fields. For
 * status "1" the items go into a SectionAdapter on the result list and the result texts are
 * filled; other statuses and a null result only show a toast.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.SectionAdapter;
import com.zentaria.iportal.bean.FormSignSelectResult;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;

/**-------------------------------------------------------------------------------------

 * 返回结果加载任务

--------------------------------------------------------------------------------------*/
class ResultLoadTask extends AsyncTask<String, Integer, FormSignSelectResult> {
    // 活动对象
    final AtyHappyTimeEQTestResult activity;

    ResultLoadTask(AtyHappyTimeEQTestResult activity) {
        this.activity = activity;
    }

    /**
     * Only params[0] is sent, and it must be present.
     */
    protected FormSignSelectResult fetchResult(String... params) {
        this.activity.jsonAccount = new ApiService();
        this.activity.happyTimeTestGetResult = this.activity.jsonAccount.getTestResult(params[0]);
        return this.activity.happyTimeTestGetResult;
    }

    // 任务被取消
    protected void handleCancelledResult(FormSignSelectResult result) {
    }

    /**
     * Nothing in this class calls publishProgress, so this runs only if other code publishes
     * progress.
     */
    protected void handleProgress(Integer... values) {
        super.onProgressUpdate(values);
    }

    // 任务执行后显示结果
    protected void showResult(FormSignSelectResult result) {
        if (result != null) {
            super.onPostExecute(result);
            if (result.getStatus().equals("1")) {
                // 填充数据到界面
                this.activity.result_list_view.setAdapter(new SectionAdapter(this.activity
                        .getApplicationContext(), result.getItems(),
                        R.layout.aty_happy_time_psychology_test_result_item, result.getSubmitUrl()));
                // The submitUrl field is shown as text in two views and is also handed to
                // SectionAdapter; batchId fills the info view.
                this.activity.tv_eq_test_question_result.setText(result.getSubmitUrl());
                this.activity.tv_eq_test_question_fraction.setText(this.activity.allScore);
                this.activity.tv_eq_test_question_result_info.setText(result.getBatchId());
                this.activity.tv_eq_test_result.setText(result.getSubmitUrl());
            } else {
                // Statuses other than "1" show the server's message, and a null result shows the
                // no-reply string.
                DeviceUtil.showToast(this.activity, result.getMessage());
            }
        } else {
            DeviceUtil.showToast(this.activity, this.activity
                    .getResources().getString(R.string.server_no_reply));
        }
    }

    @Override
    protected FormSignSelectResult doInBackground(String... params) {
        return fetchResult(params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onCancelled(FormSignSelectResult result) {
        // A cancelled task leaves the screen unchanged.
        handleCancelledResult(result);
    }

    @Override
    protected void onPostExecute(FormSignSelectResult result) {
        showResult(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        handleProgress(values);
    }
}
