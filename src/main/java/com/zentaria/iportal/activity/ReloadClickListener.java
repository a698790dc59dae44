/*
 * Opens the activity's menu, anchored to menuAnchor, on each click and logs the click.
 */
package com.zentaria.iportal.activity;

import android.util.Log;
import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final CoreReadActivity activity;

    ReloadClickListener(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenu(activity.menuAnchor);
        Log.i("MAIN", "onClick()");
    }
}
