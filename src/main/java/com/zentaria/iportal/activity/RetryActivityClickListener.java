/*
 * Dialog button handler that starts a fresh AtyModifyPassword. The current activity is not
 * finished here.
 */
package com.zentaria.iportal.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RetryActivityClickListener implements DialogInterface.OnClickListener {
    final AtyModifyPassword activity;

    RetryActivityClickListener(AtyModifyPassword atyModifyPassword) {
        this.activity = atyModifyPassword;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent localIntent = new Intent();
        localIntent.setClass(activity, AtyModifyPassword.class);
        activity.startActivity(localIntent);
    }

}
