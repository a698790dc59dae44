/*
 * Listener for the forgot-password dialog: confirming opens the login screen and finishes the
 * unlock activity, while cancelling takes no action here.
 */
package com.zentaria.iportal.lock;

import android.content.Intent;

import com.zentaria.iportal.activity.AtyLogin;
import com.zentaria.iportal.view.ConfirmListener;

class LoginRedirectDialogListener implements ConfirmListener {
   final ForgotPasswordClickListener outer;

   LoginRedirectDialogListener(ForgotPasswordClickListener outer) {
      this.outer = outer;
   }

   @Override
   public void onCancel() {
   }

   @Override
   public void onConfirm() {
      this.outer.activity.startActivity(new Intent(this.outer.activity, AtyLogin.class));
      this.outer.activity.finish();
   }
}
