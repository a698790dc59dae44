/*
 * Loads the EQ question set for a test id in the background while a 5 s EqTimeoutTimer runs beside
 * it. On normal completion it stops the timer. For status "1" it stores the result on the
 * activity, starts the test countdown and shows the question at the activity's flag; any other
 * outcome only shows a toast. If the timer fires first it cancels the task, and the finished
 * result then goes to handleCancelledResult, which only toasts failures and never starts the test.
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
 * EQ测试加载任务
 *
 */
class EqTestLoadTask extends AsyncTask<String, Void, FormSignSectionResult> {
    final AtyHappyTimeEQTest activity;
    /**
     * Created in onPreExecute, which AsyncTask runs before onPostExecute, so it is set by the time
     * handleQuestionResult cancels it.
     */
    EqTimeoutTimer timeoutTimer;

    EqTestLoadTask(AtyHappyTimeEQTest activity) {
        this.activity = activity;
    }

    protected FormSignSectionResult requestQuestion(String... params) {
        String testId = params[0];
        // A missing test id skips the request, and the null result then shows the no-reply toast.
        if (TextUtils.isEmpty(testId)) {
            return null;
        }
        ApiService apiService = new ApiService();
        return apiService.getTests(testId);
    }

    protected void handleQuestionResult(FormSignSectionResult result) {
        super.onPostExecute(result);
        this.activity.refresh_eq_test_progressbar.setVisibility(View.GONE);
        timeoutTimer.cancel();

        if (null != result) {
            if (TextUtils.equals(result.getStatus(), "1")) {
                this.activity.questionResult = result;
                // pageTitle carries the time limit in seconds and must parse as an integer; for
                // example "600" gives a 600000 ms countdown that ticks each second.
                this.activity.resLen = Integer.parseInt(this.activity.questionResult
                        .getPageTitle());
                // 时间长度
                this.activity.connectTimeEnd = new EqTestCountDownTimer(
                        this.activity, this.activity.resLen * 1000,
                        1000);
                this.activity.connectTimeEnd.start();
                // 数据加载成功才启动内容界面
                this.activity.startQuestion(this.activity.flag);
            } else if (TextUtils.equals(result.getStatus(), "2")) {
                ToastUtil.showToast(this.activity,"暂无数据，请稍后重试",Toast.LENGTH_SHORT);
            } else {
                ToastUtil.showToast(this.activity,result.getMessage(),Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.showToast(this.activity,this.activity.getString(R.string.server_no_reply),
                   Toast.LENGTH_SHORT);
        }
    }

    protected void handleCancelledResult(FormSignSectionResult result) {
        this.activity.refresh_eq_test_progressbar.setVisibility(View.GONE);
        if (null != result) {
            // A successful result that arrives after the timeout is dropped without a message;
            // only failures are shown.
            if (!TextUtils.equals(result.getStatus(), "1")) {
                ToastUtil.showToast(this.activity,result.getMessage(),Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.showToast(this.activity,this.activity.getString(R.string.server_no_reply),
                    Toast.LENGTH_SHORT);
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
        handleCancelledResult(result);
    }

    @Override
    protected void onPostExecute(FormSignSectionResult result) {
        handleQuestionResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.lv_eq_test.setVisibility(View.VISIBLE);
        this.activity.refresh_eq_test_progressbar.setVisibility(View.VISIBLE);
        // Five-second timeout, ticking each second only for logging.
        timeoutTimer = new EqTimeoutTimer(this, 5000L, 1000);
        timeoutTimer.start();
    }
}
