/*
 * Answers the lockout dialog raised after too many wrong unlock patterns: cancelling resets the
 * failure counter kept on the unlock activity, while confirming logs the user out, opens the login
 * screen and finishes the unlock activity.
 */
package com.zentaria.iportal.lock;

import android.content.Intent;

import com.zentaria.iportal.app.LogoutHelper;
import com.zentaria.iportal.activity.AtyLogin;
import com.zentaria.iportal.view.ConfirmListener;

class LockoutDialogListener implements ConfirmListener {
   final UnlockPatternListener outer;

   LockoutDialogListener(UnlockPatternListener outer) {
      this.outer = outer;
   }

   @Override
   public void onCancel() {
      this.outer.activity.mFailedPatternAttemptsSinceLastTimeout = 0;
   }

   @Override
   public void onConfirm() {
      (new LogoutHelper(this.outer.activity, this.outer.activity.app)).logout();
      this.outer.activity.startActivity(new Intent(this.outer.activity, AtyLogin.class));
      this.outer.activity.finish();
   }
}
