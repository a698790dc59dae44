/*
 * Makes the reader's font smaller through ChangeFontSizeAction with a step of -2.
 */
package com.zentaria.iportal.activity;

import android.view.View;

import org.geometerplus.fbreader.fbreader.ChangeFontSizeAction;

class FontDecreaseClickListener implements View.OnClickListener {

    final CoreReadActivity activity;

    FontDecreaseClickListener(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void onClick(View v) {
        // The check uses the size before the step, so a size of exactly 30 can still go down once
        // more.
        if (activity.fontSizeOption.getValue() >= 30) {
            activity.fbReaderApp.runAction("decreaseFont", new ChangeFontSizeAction(activity.fbReaderApp, -2));
        }
    }
}
