/*
 * Main-thread receiver for the outcome codes posted by the three password-check tasks. Every
 * message first dismisses the progress dialog. A successful query opens AtyPerformanceQuery or
 * AtyMOFormSign with the server result as an extra and finishes the prompt. A successful
 * AtyVacateSubmit check returns RESULT_SUCCESS_AVS to the caller and finishes. Errors show a toast
 * and keep the prompt open for another try.
 */
package com.zentaria.iportal.salary;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.activity.AtyMOFormSign;
import com.zentaria.iportal.activity.AtyPerformanceQuery;
import com.zentaria.iportal.bean.TagResult;
import com.zentaria.iportal.bean.WaitSignListResult;

class SalaryPwdLoginHandler extends Handler {
   final SalaryPwdLoginActivity activity;

   SalaryPwdLoginHandler(SalaryPwdLoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      // The dismiss call assumes progressDialog was created by a request before any message
      // arrives.
      this.activity.progressDialog.dismiss();
      Intent intent;
      switch(message.what) {
      case SalaryPwdLoginActivity.SERVER_ERROR:
         DeviceUtil.showToast(this.activity, this.activity.getString(R.string.server_no_reply));
         return;
      case SalaryPwdLoginActivity.LOGIN_SUCCESS_PERFORMANCE:
         TagResult performanceResult = (TagResult)message.obj;
         intent = new Intent(this.activity, AtyPerformanceQuery.class);
         // The TagResult goes into the intent as an extra, so its type must fit a putExtra
         // overload such as Serializable or Parcelable.
         intent.putExtra("dResultPerformance", performanceResult);
         this.activity.startActivity(intent);
         this.activity.finish();
         return;
      case SalaryPwdLoginActivity.LOGIN_ERROR_PERFORMANCE:
         TagResult errorResult = (TagResult)message.obj;
         DeviceUtil.showToast(this.activity, errorResult.getMsg());
         return;
      case SalaryPwdLoginActivity.PERFORMANCE_ERROR:
         DeviceUtil.showToast(this.activity, this.activity.getString(R.string.performance_query_failed));
         return;
      case SalaryPwdLoginActivity.LOGIN_SUCCESS_VACATE:
         this.activity.setResult(SalaryPwdLoginActivity.RESULT_SUCCESS_AVS);
         this.activity.finish();
         return;
      case SalaryPwdLoginActivity.LOGIN_ERROR_VML:
         // The result is set, but the prompt stays open; a later success replaces it with
         // RESULT_SUCCESS_AVS before finishing.
         this.activity.setResult(SalaryPwdLoginActivity.RESULT_FAILED_AVS);
         DeviceUtil.showToast(this.activity, "口令密碼不正確，請重試");
         return;
      case SalaryPwdLoginActivity.LOGIN_SUCCESS_FORM_SIGN:
         WaitSignListResult waitSignResult = (WaitSignListResult)message.obj;
         intent = new Intent(this.activity, AtyMOFormSign.class);
         intent.putExtra("WaitSignListResult", waitSignResult);
         // The typed password travels with the list as LOGIN_PWD, so the form-sign screen receives
         // both.
         intent.putExtra("LOGIN_PWD", this.activity.salary_pwdlogin_pwd_et_str);
         this.activity.startActivity(intent);
         this.activity.finish();
         return;
      case SalaryPwdLoginActivity.LOGIN_ERROR_FORM_SIGN:
         String errorMsg = (String)message.obj;
         DeviceUtil.showToast(this.activity, errorMsg);
         return;
      // Codes with no case here, such as PERFORMANCE_ERROR's neighbours, are ignored after the
      // dialog is dismissed.
      default:
      }
   }
}
