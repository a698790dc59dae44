/*
 * Sends a password change request built from the account number and the old and new passwords held
 * on the activity. It stores the result in the activity's modifyPWDResult field and reports the
 * outcome to the activity's handler as message 0, 1 or 2.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.ApiService;

class ModifyPasswordRunnable implements Runnable {

    final AtyModifyPassword activity;

    ModifyPasswordRunnable(AtyModifyPassword atyModifyPassword) {
        this.activity = atyModifyPassword;
    }

    @Override
    public void run() {
        // The three fields are read when run() executes, so values changed after submission but
        // before running are the ones sent.
        String url = activity.getModifyPWdURL(activity.strAccountNO, activity.strOldPWD,
                activity.strNewPWD);
        activity.modifyPWDResult = new ApiService().changePassword(url);
        // isOk "0" maps to message 0, "1" to message 1, and a null result or any other isOk to
        // message 2.
        if (activity.modifyPWDResult != null && ("0".equals(activity.modifyPWDResult.getIsOk()))) {
            activity.handler
                    .sendMessage(activity.handler.obtainMessage(0, activity.modifyPWDResult));
        } else if (activity.modifyPWDResult != null && ("1".equals(activity.modifyPWDResult.getIsOk()))) {
            activity.handler
            .sendMessage(activity.handler.obtainMessage(1, activity.modifyPWDResult));
        } else {
            activity.handler.sendMessage(activity.handler.obtainMessage(2));
        }
    }

}
