/*
 * Calls the main activity's check() when the listener reports true; a false state change does
 * nothing.
 */
package com.zentaria.iportal.activity;

class CheckCallback implements BooleanCallback {
    final StartupCheckTask checkTask;

    CheckCallback(StartupCheckTask checkTask2) {
        checkTask = checkTask2;
    }

    @Override
    public void onStateChanged(boolean isOk) {
        if (isOk)
            checkTask.activity.check();
    }
}
