/*
 * Background job that checks the entered password against the server and reports the outcome to
 * SalaryPwdLoginActivity's handler.
 */
package com.zentaria.iportal.salary;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.CommonResult;

class VacateQueryTask implements Runnable {
   final SalaryPwdLoginActivity activity;
   private final String url;
   private final String flag;

   VacateQueryTask(SalaryPwdLoginActivity activity, String url, String flag) {
      this.activity = activity;
      this.url = url;
      this.flag = flag;
   }

   @Override
   public void run() {
      CommonResult result = (new ApiService()).checkPassword(this.url);
      // An isOk of "1" is success, but it is reported only when flag is AtyVacateSubmit; with any
      // other flag no message is sent and the progress dialog stays up. Any other isOk sends
      // LOGIN_ERROR_VML, and a null result sends SERVER_ERROR.
      if(result != null) {
         if(result.getIsOk().equals("1")) {
            if(this.flag.equals("AtyVacateSubmit")) {
               this.activity.handler.sendMessage(this.activity.handler.obtainMessage(SalaryPwdLoginActivity.LOGIN_SUCCESS_VACATE));
            }
         } else {
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(SalaryPwdLoginActivity.LOGIN_ERROR_VML));
         }
      } else {
         this.activity.handler.sendMessage(this.activity.handler.obtainMessage(SalaryPwdLoginActivity.SERVER_ERROR));
      }
   }
}
