/*
 * Closes the reading activity's menu whenever the view this listener is attached to is clicked,
 * whichever view that is.
 */
package com.zentaria.iportal.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final CoreReadActivity activity;

    ActionClickListener(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void onClick(View v) {
        activity.hideMenu();
    }
}
