/*
 * Asks the server to cancel a leave form and refreshes AtyVacateTrack when that succeeds. The task
 * starts a five-second VacateCancelTimer. A normal finish goes to showCancelResult, while a
 * timeout-driven cancel delivers the same fetched result to showCancelError. Both stop the timer
 * and show a success string, the server message or a generic error; only the cancel path also
 * hides the progress bar.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.bean.CommonResult;

class VacateCancelTask extends AsyncTask<String, Object, CommonResult> {
    final AtyVacateTrack track;
    VacateCancelTimer timer;

    VacateCancelTask(AtyVacateTrack track) {
        this.track = track;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        timer = new VacateCancelTimer(this, 5000, 1000);
        timer.start();
    }

    /**
     * An empty or null params[0] skips the request and returns null, which is reported as the
     * generic api_ex error; params must hold at least one element.
     */
    protected CommonResult queryCancel(String... params) {
        final String tag = params[0];
        CommonResult result = null;
        if (!TextUtils.isEmpty(tag)) {
            ApiService service = new ApiService();
            result = service.optLeaveForm(tag);
        }
        return result;
    }

    @Override
    protected CommonResult doInBackground(String... params) {
        return queryCancel(params);
    }

    @Override
    protected void onPostExecute(CommonResult result) {
        showCancelResult(result);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onCancelled(CommonResult result) {
        showCancelError(result);
    }

    protected void showCancelError(CommonResult result) {
        timer.cancel();
        track.vacate_progressbar.setVisibility(View.GONE);
        if (result != null) {
            // IsOk "1" means the form was cancelled: the start-time field is cleared and initData
            // reloads the track screen before the success string is shown.
            if (TextUtils.equals(result.getIsOk(), "1")) {
                track.vacate_start_time.setText("");
                track.initData();
                DeviceUtil.showToast(track.getApplicationContext(), track.getString(R.string.leave_label153));
            } else {
                DeviceUtil.showToast(track.getApplicationContext(), result
                        .getMsg());
            }
        } else {
            DeviceUtil.showToast(track.getApplicationContext(), track
                    .getString(R.string.api_ex));
        }
    }


    protected void showCancelResult(CommonResult result) {
        super.onPostExecute(result);
        timer.cancel();
        if (result != null) {
            // TextUtils.equals is null-safe, so a result whose IsOk is null falls through to
            // showing the server message rather than throwing.
            if (TextUtils.equals(result.getIsOk(), "1")) {
                track.vacate_start_time.setText("");
                track.initData();
                DeviceUtil.showToast(track, track.getResources().getString(R.string.leave_label153));
            } else {
                DeviceUtil.showToast(track.getApplicationContext(), result
                        .getMsg());
            }
        } else {
            DeviceUtil.showToast(track, track
                    .getResources().getString(R.string.api_ex));
        }
    }
}
