/*
 * Applies the result of a password change on the handler's thread, using the codes
 * ModifyPasswordRunnable sends. Code 0 shows the server's message and keeps the screen open. Code
 * 1 shows the done message and finishes the activity. Code 2 shows an OkDialog. Each case
 * dismisses the progress dialog.
 */
package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.CommonResult;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.view.OkDialog;

class ModifyPasswordHandler extends Handler {

    final AtyModifyPassword activity;

    ModifyPasswordHandler(AtyModifyPassword atyModifyPassword) {
        this.activity = atyModifyPassword;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            activity.progressDialog.dismiss();
            // Reassigns the same result that the runnable already stored, taken back from msg.obj.
            activity.modifyPWDResult = (CommonResult) msg.obj;
            DeviceUtil.showToast(activity.getApplicationContext(), activity.modifyPWDResult.getMsg());
            break;
        case 1:
            DeviceUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.msg_modify_pwd_done));
            activity.progressDialog.dismiss();
            activity.finish();
            break;
        case 2:
            activity.progressDialog.dismiss();
            new OkDialog(activity).show();
            break;
        }

    }
}
