/*
 * Handles taps on the forgot-password control of the gesture unlock screen by showing a confirm
 * dialog whose confirm action, through LoginRedirectDialogListener, opens the login screen and
 * closes the unlock activity.
 */
package com.zentaria.iportal.lock;

import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.view.ConfirmDialog;

class ForgotPasswordClickListener implements View.OnClickListener {
   final UnlockGesturePasswordActivity activity;

   ForgotPasswordClickListener(UnlockGesturePasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      ConfirmDialog dialog = new ConfirmDialog(this.activity, this.activity.getString(R.string.gesture_forgot_title), this.activity.getString(R.string.gesture_forgot_message));
      dialog.setListener(new LoginRedirectDialogListener(this));
      dialog.show();
   }
}
