/*
 * Opens an AgentInputDialog prefilled from the activity's proxyNo and proxyContent.
 * ProxyAddListener adds each confirmed entry to the list, and ProxyCancelListener reports a cancel
 * back to the activity.
 */
package com.zentaria.iportal.activity;

import android.view.View;

import com.zentaria.iportal.view.AgentInputDialog;

class VacateSubmitClickListener implements View.OnClickListener{
    final AtyVacateSubmit activity;
    VacateSubmitClickListener(AtyVacateSubmit activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
    	  AgentInputDialog dialog = new AgentInputDialog(activity, activity.proxyNo, activity.proxyContent);
          dialog.setCallbacks(new ProxyAddListener(this), new ProxyCancelListener(this));
          dialog.show();
    }
}
