package com.zentaria.iportal.salary;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.activity.AtyMOFormSign;
import com.zentaria.iportal.activity.AtyPerformanceQuery;
import com.zentaria.iportal.bean.TagResult;
import com.zentaria.iportal.bean.WaitSignListResult;

/**
 * Runs on the main thread and turns task results into UI actions.
 */
class SalaryPwdLoginHandler extends Handler {
   final SalaryPwdLoginActivity activity;

   SalaryPwdLoginHandler(SalaryPwdLoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      // Dismissed before the switch, so every code, unknown ones included, closes the dialog.
      this.activity.progressDialog.dismiss();
      Intent intent;
      switch(message.what) {
      case 3:
         DeviceUtil.showToast(this.activity, this.activity.getString(2131427382));
         return;
      case 7:
         // The TagResult the task received with code "1".
         TagResult performanceResult = (TagResult)message.obj;
         intent = new Intent(this.activity, AtyPerformanceQuery.class);
         intent.putExtra("dResultPerformance", performanceResult);
         this.activity.startActivity(intent);
         this.activity.finish();
         return;
      case 8:
         TagResult errorResult = (TagResult)message.obj;
         DeviceUtil.showToast(this.activity, errorResult.getMsg());
         return;
      case 9:
         DeviceUtil.showToast(this.activity, this.activity.getString(2131427386));
         return;
      case 10:
         // 1 and 0 are RESULT_SUCCESS_AVS and RESULT_FAILED_AVS for the calling screen.
         this.activity.setResult(1);
         this.activity.finish();
         return;
      case 11:
         // The screen stays open so the user can retry. 0 is still reported if they leave.
         this.activity.setResult(0);
         DeviceUtil.showToast(this.activity, "口令密碼不正確，請重試");
         return;
      case 12:
         WaitSignListResult waitSignResult = (WaitSignListResult)message.obj;
         intent = new Intent(this.activity, AtyMOFormSign.class);
         intent.putExtra("WaitSignListResult", waitSignResult);
         // The verified password is handed on to the form-sign screen.
         intent.putExtra("LOGIN_PWD", this.activity.salary_pwdlogin_pwd_et_str);
         this.activity.startActivity(intent);
         this.activity.finish();
         return;
      case 13:
         String errorMsg = (String)message.obj;
         DeviceUtil.showToast(this.activity, errorMsg);
         return;
      default:
      }
   }
}
