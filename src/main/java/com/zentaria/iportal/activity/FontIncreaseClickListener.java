/*
 * Makes the reader's font larger through ChangeFontSizeAction with a step of 2.
 */
package com.zentaria.iportal.activity;

import android.view.View;

import org.geometerplus.fbreader.fbreader.ChangeFontSizeAction;

class FontIncreaseClickListener implements View.OnClickListener {

    final CoreReadActivity activity;

    FontIncreaseClickListener(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void onClick(View v) {
        // The check uses the size before the step, so a size of 55 can still grow, for example
        // from 54 to 56.
        if (activity.fontSizeOption.getValue() <= 55) {
            activity.fbReaderApp.runAction("increaseFont", new ChangeFontSizeAction(activity.fbReaderApp, 2));
        }
    }
}
