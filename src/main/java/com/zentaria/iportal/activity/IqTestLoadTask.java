/*
 * Loads the IQ question set for a test id in the background, guarded by a 5 s IqTimeoutTimer that
 * cancels the task when it fires. Both completion paths treat the result alike. Status "1" stores
 * it on the activity, starts the test countdown from the page title and shows the question at the
 * activity's flag; anything else shows a toast. The normal path also stops the timeout timer
 * first.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignSectionResult;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

/**
 * IQ测试加载任务
 *
 */
class IqTestLoadTask extends AsyncTask<String, Void, FormSignSectionResult> {
    final AtyHappyTimeIQTest activity;
    /**
     * Created in onPreExecute and stopped in handleQuestionResult; on the cancelled path it has
     * already finished.
     */
    IqTimeoutTimer timeoutTimer;

    IqTestLoadTask(AtyHappyTimeIQTest activity) {
        this.activity = activity;
    }

    protected FormSignSectionResult requestQuestion(String... params) {
        String testId = params[0];
        // An empty id skips the network call, and the null result ends in the no-reply toast.
        if (TextUtils.isEmpty(testId)) {
            return null;
        }
        ApiService apiService = new ApiService();
        return apiService.getTests(testId);
    }

    protected void handleQuestionResult(FormSignSectionResult result) {
        super.onPostExecute(result);
        this.activity.refresh_iq_test_progressbar.setVisibility(View.GONE);
        timeoutTimer.cancel();
        if (null != result) {
            if (TextUtils.equals(result.getStatus(), "1")) {
                this.activity.questionResult = result;
                // The page title is the time limit in seconds and must be an integer string; for
                // example "900" starts a 900000 ms countdown with one-second ticks.
                this.activity.resLen = Integer.parseInt(this.activity.questionResult
                        .getPageTitle());
                // 时间长度
                this.activity.connectTimeEnd = new IqTestCountDownTimer(
                        this.activity, this.activity.resLen * 1000, 1000);
                this.activity.connectTimeEnd.start();
                // 成功加载成功才启动内容界面
                this.activity.startQuestion(this.activity.flag);
            } else if (TextUtils.equals(result.getStatus(), "2")) {
                // Status "2" and any other status both show the server's message.
                ToastUtil.showToast(this.activity,result.getMessage(),Toast.LENGTH_SHORT);
            } else {
                ToastUtil.showToast(this.activity,result.getMessage(),Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.showToast(this.activity,this.activity.getString(R.string.server_no_reply),Toast.LENGTH_SHORT);
        }
    }

    protected void handleCancelledResult(FormSignSectionResult result) {
        this.activity.refresh_iq_test_progressbar.setVisibility(View.GONE);
        if (null != result) {
            // A load that finished after the timeout still starts the test here, so a slow but
            // successful reply is not lost.
            if (TextUtils.equals(result.getStatus(), "1")) {
                this.activity.questionResult = result;
                this.activity.resLen = Integer.parseInt(this.activity.questionResult
                        .getPageTitle());
                // 时间长度
                this.activity.connectTimeEnd = new IqTestCountDownTimer(
                        this.activity, this.activity.resLen * 1000, 1000);
                this.activity.connectTimeEnd.start();
                // 成功加载才启动内容界面
                this.activity.startQuestion(this.activity.flag);
            } else if (TextUtils.equals(result.getStatus(), "2")) {
                ToastUtil.showToast(this.activity,result.getMessage(),Toast.LENGTH_SHORT);
            } else {
                ToastUtil.showToast(this.activity,result.getMessage(),Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.showToast(this.activity,this.activity.getString(R.string.server_no_reply),Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected FormSignSectionResult doInBackground(String... params) {
        return requestQuestion(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onCancelled(FormSignSectionResult result) {
        // Reached instead of onPostExecute once the timer has called cancel(false); the background
        // call has still run to the end.
        handleCancelledResult(result);
    }

    @Override
    protected void onPostExecute(FormSignSectionResult result) {
        handleQuestionResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.lv_iq_test.setVisibility(View.VISIBLE);
        this.activity.refresh_iq_test_progressbar.setVisibility(View.VISIBLE);
        // Five seconds for the load, ticking each second only for logging.
        timeoutTimer = new IqTimeoutTimer(this, 5000L, 1000);
        timeoutTimer.start();

    }
}
