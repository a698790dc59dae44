/*
 * Background job that fetches assessment info from the prepared URL and posts the outcome to
 * SalaryPwdLoginActivity's handler.
 */
package com.zentaria.iportal.salary;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.TagResult;

class PerformanceQueryTask implements Runnable {
   final SalaryPwdLoginActivity activity;
   private final String url;

   PerformanceQueryTask(SalaryPwdLoginActivity activity, String url) {
      this.activity = activity;
      this.url = url;
   }

   @Override
   public void run() {
      TagResult result = (new ApiService()).getAssessInfo(this.url);
      // Only code "1" counts as success. Any other code still sends the full result, so the
      // handler can show its message. A null result maps to SERVER_ERROR.
      if(result != null) {
         if(result.getCode().equals("1")) {
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(SalaryPwdLoginActivity.LOGIN_SUCCESS_PERFORMANCE, result));
         } else {
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(SalaryPwdLoginActivity.LOGIN_ERROR_PERFORMANCE, result));
         }
      } else {
         this.activity.handler.sendMessage(this.activity.handler.obtainMessage(SalaryPwdLoginActivity.SERVER_ERROR));
      }
   }
}
