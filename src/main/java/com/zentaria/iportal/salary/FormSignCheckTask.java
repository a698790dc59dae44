/*
 * Background job that fetches the pending form-sign total from the prepared URL and reports the
 * outcome to SalaryPwdLoginActivity's handler, which processes it on the main thread.
 */
package com.zentaria.iportal.salary;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.WaitSignListResult;

class FormSignCheckTask implements Runnable {
   final SalaryPwdLoginActivity activity;
   private final String url;

   FormSignCheckTask(SalaryPwdLoginActivity activity, String url) {
      this.activity = activity;
      this.url = url;
   }

   @Override
   public void run() {
      WaitSignListResult result = (new ApiService()).getWaitSignTotal(this.url);
      // A null result means there was no server reply. An isOk of "0" sends only the server's
      // message string as the error payload. Any other value passes the whole result on as
      // success.
      if(result != null) {
         if(result.getIsOk().equals("0")) {
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(SalaryPwdLoginActivity.LOGIN_ERROR_FORM_SIGN, result.getMsg()));
         } else {
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(SalaryPwdLoginActivity.LOGIN_SUCCESS_FORM_SIGN, result));
         }
      } else {
         this.activity.handler.sendMessage(this.activity.handler.obtainMessage(SalaryPwdLoginActivity.SERVER_ERROR));
      }
   }
}
