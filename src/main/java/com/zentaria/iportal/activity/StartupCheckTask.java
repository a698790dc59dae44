/*
 * Runs the main page's startup check. The first execute argument is sent to getMainPageInfo off
 * the UI thread. The result decides which agreement dialogs appear before the main activity's
 * check() runs. CheckRetryCallback and CheckCallback route the dialogs' outcomes back to check().
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.MalfeasanceAgreeBean;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.view.AgreementDialog;

/**
 * 前置检测
 *
 */
public class StartupCheckTask extends AsyncTask<String, Void, MalfeasanceAgreeBean> {

    final AtyMain activity;

    public StartupCheckTask(AtyMain atyMain) {
        activity = atyMain;
    }

    protected MalfeasanceAgreeBean fetchCheckStatus(String... params) {
        return new ApiService().getMainPageInfo(params[0]);
    }

    protected void applyCheckStatus(MalfeasanceAgreeBean result) {
        super.onPostExecute(result);
        // A null result does nothing, and an isOk of "0" only shows the server message.
        if (result != null) {
            if (result.getIsOk().equals("0")) {
                ToastUtil.showToast(activity, result.getMsg());
            } else {
                // Both dialogs can show together, because signClause "0" opens the terms dialog
                // and agreeStatus "1" opens the password dialog independently. With signClause "0"
                // and agreeStatus "0", check() runs at once and runs again after the terms are
                // agreed.
                if (result.getSignClause().equals("0")) {
                    AgreementDialog dialog = new AgreementDialog(activity, activity.app.getEmpNo());
                    dialog.setCallback(new CheckRetryCallback(this));
                    dialog.show();
                } else {
                    SettingsStore.setServiceTermsAgreed(activity, true);
                }
                if (result.getAgreeStatus().equals("1")) {
                    PasswordVerifyDialog dialog = new PasswordVerifyDialog(activity, result.getAgreeMsg(),
                            activity.getUserInfo().getEmpName(), activity.app.getEmpNo(),
                            result.getAgreeDate(), result.getAgreeTime());
                    dialog.setListener(new CheckCallback(this));
                    dialog.show();
                } else {
                    activity.check();
                }
            }
        }
    }

    /**
     * A cancelled task still applies whatever result it received, so cancellation does not
     * suppress the dialogs.
     */
    @SuppressLint("NewApi")
    protected void handleCancelledCheck(MalfeasanceAgreeBean result) {
        super.onCancelled(result);
        applyCheckStatus(result);

    }

    @Override
    protected MalfeasanceAgreeBean doInBackground(String... params) {
        return fetchCheckStatus(params);
    }

    @Override
    protected void onCancelled(MalfeasanceAgreeBean result) {
        handleCancelledCheck(result);
    }

    @Override
    protected void onPostExecute(MalfeasanceAgreeBean result) {
        applyCheckStatus(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
