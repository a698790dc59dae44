/*
 * When the agreement dialog finishes, re-runs the main activity's check() only if the settings
 * store now records the service terms as agreed; otherwise the finish is ignored.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.view.AgreementCallback;

class CheckRetryCallback implements AgreementCallback {
    final StartupCheckTask checkTask;

    CheckRetryCallback(StartupCheckTask checkTask2) {
        checkTask = checkTask2;
    }

    @Override
    public void onFinished() {
        if (SettingsStore.isServiceTermsAgreed(checkTask.activity)) {
            checkTask.activity.check();
        }
    }
}
