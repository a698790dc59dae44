package com.zentaria.iportal.activity;

import com.zentaria.iportal.api.ApiService;

class ModifyPasswordRunnable implements Runnable {

    final AtyModifyPassword activity;

    ModifyPasswordRunnable(AtyModifyPassword atyModifyPassword) {
        this.activity = atyModifyPassword;
    }

    @Override
    public void run() {
        // The account and both passwords are read from activity fields, so they must be set before
        // this runs.
        String url = activity.getModifyPWdURL(activity.strAccountNO, activity.strOldPWD,
                activity.strNewPWD);
        activity.modifyPWDResult = new ApiService().changePassword(url);
        // isOk "0" maps to message 0, "1" to message 1 and null to message 2. Any other isOk sends
        // nothing.
        if (activity.modifyPWDResult != null && (activity.modifyPWDResult.getIsOk().equals("0"))) {
            activity.handler
                    .sendMessage(activity.handler.obtainMessage(0, activity.modifyPWDResult));
        } else if (activity.modifyPWDResult != null && (activity.modifyPWDResult.getIsOk().equals("1"))) {
            activity.handler
            .sendMessage(activity.handler.obtainMessage(1, activity.modifyPWDResult));
        } else if (activity.modifyPWDResult == null) {
            activity.handler.sendMessage(activity.handler.obtainMessage(2));
        }
    }

}
