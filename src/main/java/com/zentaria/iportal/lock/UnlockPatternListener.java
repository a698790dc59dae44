/*
 * Drives the gesture unlock screen by reacting to pattern view events and by reading and writing
 * the activity's fields: the pattern view, the head text, the failure counter and the pending
 * clear runnable. A completed pattern is checked against the app's lock manager. A match acts on
 * the activity's intent flag. A miss of at least four cells counts toward a limit of five, and the
 * fifth miss brings up a lockout dialog. Starting or clearing a pattern removes any scheduled
 * clear that is still waiting.
 */
package com.zentaria.iportal.lock;

import android.content.Intent;
import android.graphics.Color;

import com.zentaria.iportal.R;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.activity.AtyMain;
import com.zentaria.iportal.view.ConfirmDialog;

import java.util.List;

class UnlockPatternListener implements PatternEventListener {
   final UnlockGesturePasswordActivity activity;

   UnlockPatternListener(UnlockGesturePasswordActivity activity) {
      this.activity = activity;
   }

   private void cancelClearTask() {
   }

   @Override
   public void onPatternCleared() {
      // Drops any mClearPatternRunnable still posted on the view, so it cannot run after the
      // pattern is already cleared.
      this.activity.mLockPatternView.removeCallbacks(this.activity.mClearPatternRunnable);
      this.cancelClearTask();
   }

   @Override
   public void onPatternComplete(List<PatternCell> list) {
      // A null list is ignored, with no counting and no message.
      if(list != null) {
         if(App.getInstance().getLockManager().checkPattern(list)) {
            this.activity.mLockPatternView.setDisplayMode(PatternDisplayMode.Correct);
            // The flag selects what a correct pattern does: 5 just closes this screen; 6 opens
            // CreateGesturePasswordActivity with FLAGS 6; 8 opens AtyMain and stores false as the
            // security-authorized setting. 7 and any other value leave the screen open in the
            // correct display mode.
            switch(this.activity.device_unlock_intentflag) {
            case 5:
               this.activity.finish();
               return;
            case 6:
               Intent intent = new Intent(this.activity, CreateGesturePasswordActivity.class);
               intent.putExtra("FLAGS", 6);
               this.activity.startActivity(intent);
               this.activity.finish();
               return;
            case 7:
            default:
               return;
            case 8:
               this.activity.startActivity((new Intent(this.activity, AtyMain.class)).putExtra("AtyMain", ""));
               SettingsStore.setSecurityAuthorized(this.activity, Boolean.valueOf(false));
               this.activity.finish();
               return;
            }
         } else {
            this.activity.mLockPatternView.setDisplayMode(PatternDisplayMode.Wrong);
            // Patterns shorter than four cells only show a toast and are not counted as failed
            // attempts.
            if(list.size() >= 4) {
               ++this.activity.mFailedPatternAttemptsSinceLastTimeout;
               // Example: after the third counted miss, remaining is 5 - 3 = 2. The fifth miss
               // gives 0 and opens the lockout dialog. If the counter ever passes five, remaining
               // is negative and the text update below is skipped.
               int remaining = 5 - this.activity.mFailedPatternAttemptsSinceLastTimeout;
               if(remaining >= 0) {
                  this.activity.mHeadTextView.setText("密碼錯誤，還可以再輸入" + remaining + "次");
                  this.activity.mLockPatternView.clearPattern();
                  this.activity.mHeadTextView.setTextColor(Color.RED);
                  this.activity.mHeadTextView.startAnimation(this.activity.mShakeAnim);
                  if(remaining == 0) {
                     ConfirmDialog dialog = new ConfirmDialog(this.activity, this.activity.getString(R.string.gesture_lockout_title), this.activity.getString(R.string.gesture_lockout_message));
                     dialog.setListener(new LockoutDialogListener(this));
                     dialog.show();
                     // The cancel button is hidden and the dialog is made non-cancelable, so
                     // confirm, which logs out through LockoutDialogListener, is the path it
                     // offers.
                     dialog.hideCancel();
                     dialog.setCancelable(false);
                     return;
                  }

               }
            } else {
               this.activity.showToast("輸入長度不夠，請重試");
               return;
            }
         }
      }

   }

   @Override
   public void onPatternProgress(List<PatternCell> list) {
   }

   @Override
   public void onPatternStart() {
      // A new drag removes a pending clear, so the fresh pattern is not wiped while it is being
      // drawn.
      this.activity.mLockPatternView.removeCallbacks(this.activity.mClearPatternRunnable);
   }
}
