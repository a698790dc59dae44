/*
 * Opens the main activity's side menu by calling openMenu with 0 whenever the attached view is
 * clicked.
 */
package com.zentaria.iportal.activity;

import android.view.View;

class MenuButtonClickListener implements View.OnClickListener {
    final AtyMain activity;

    MenuButtonClickListener(AtyMain atyMain) {
        activity = atyMain;
    }

    @Override
    public void onClick(View v) {
        activity.resideMenu.openMenu(0);
    }
}
