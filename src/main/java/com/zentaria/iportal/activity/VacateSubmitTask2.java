/*
 * Checks with the server whether a leave of the chosen type may be submitted, then opens
 * AtyVacateSubmit or shows why not. onPreExecute shows a progress dialog the user cannot dismiss
 * and starts a five-second VacateSubmitTimer2. On timeout that timer dismisses the dialog, toasts
 * a timeout message and cancels the task, so the late result reaches handleSubmitError. Both
 * handlers dismiss the dialog, stop the timer and branch on the returned record the same way.
 */
package com.zentaria.iportal.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.TwoPartRecord;

class VacateSubmitTask2 extends AsyncTask<String, Object, TwoPartRecord> {
    final AtyVacateType type;
    /**
     * Package-visible so VacateSubmitTimer2 can dismiss the dialog when the timeout fires.
     */
    ProgressDialog progress;
	VacateSubmitTimer2 timer;

    VacateSubmitTask2(AtyVacateType type) {
        this.type = type;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progress = new ProgressDialog(type, ProgressDialog.THEME_HOLO_LIGHT);
        progress.setMessage("加載中...");
        progress.setCancelable(false);
        progress.show();
		timer = new VacateSubmitTimer2(this, 5000, 1000);
		timer.start();
    }

    /**
     * Returns null without a request when params[0] is empty or the activity reports no network;
     * both handlers treat null as the generic api_ex error.
     */
    protected TwoPartRecord querySubmitCheck(String... params) {
        final String tag = params[0];
        TwoPartRecord info = null;
        if (!TextUtils.isEmpty(tag)) {
            ApiService service = new ApiService();
            if (type.getNetworkstate()) {
                info = service.checkLeaveInfo(tag);
            }
        }
        return info;
    }

    @Override
    protected TwoPartRecord doInBackground(String... params) {
        return querySubmitCheck(params);
    }

    @Override
    protected void onPostExecute(TwoPartRecord info) {
        handleSubmitCheck(info);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onCancelled(TwoPartRecord info) {
        handleSubmitError(info);
    }

    protected void handleSubmitCheck(TwoPartRecord info) {
        super.onPostExecute(info);
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
		timer.cancel();
        if (info != null) {
            // Part1 "1" allows submission: the two reason ids chosen on AtyVacateType are bundled
            // as bigType and smlType under the "type" extra for AtyVacateSubmit. "0" and "2" toast
            // part2, and any other value does nothing.
            if (TextUtils.equals(info.getPart1(), "1")) {
                Intent next = new Intent(type, AtyVacateSubmit.class);
                Bundle bundle = new Bundle();
                bundle.putString("bigType", type.leaveMainReasonId1);
                bundle.putString("smlType", type.leaveMainReasonId2);
                next.putExtra("type", bundle);
                type.startActivity(next);
            } else if (TextUtils.equals(info.getPart1(), "0")) {
                ToastUtil.showToast(type, info.getPart2(), Toast.LENGTH_SHORT);
            } else if (TextUtils.equals(info.getPart1(), "2")) {
                ToastUtil.showToast(type, info.getPart2(), Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.showToast(type, type.getString(R.string.api_ex), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Reached after a timeout, when VacateSubmitTimer2 has already toasted the timeout and
     * dismissed the dialog, so a valid late result can still open the submit screen.
     */
    protected void handleSubmitError(TwoPartRecord info) {
        if (progress.isShowing()) {
            progress.dismiss();
        }
		timer.cancel();

        if (info != null) {
            if (TextUtils.equals(info.getPart1(), "1")) {
                Intent next = new Intent(type, AtyVacateSubmit.class);
                Bundle bundle = new Bundle();
                bundle.putString("bigType", type.leaveMainReasonId1);
                bundle.putString("smlType", type.leaveMainReasonId2);
                next.putExtra("type", bundle);
                type.startActivity(next);
            } else if (TextUtils.equals(info.getPart1(), "0")) {
                ToastUtil.showToast(type, info.getPart2(), Toast.LENGTH_SHORT);
            } else if (TextUtils.equals(info.getPart1(), "2")) {
                ToastUtil.showToast(type, info.getPart2(), Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.showToast(type, type.getString(R.string.api_ex), Toast.LENGTH_SHORT);
        }
    }
}
