/*
 * When the agent dialog is cancelled, calls the submit screen's cancelChecked() through the click
 * listener that opened the dialog.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.view.CancelCallback;

class ProxyCancelListener implements CancelCallback {
	final VacateSubmitClickListener owner ;
	ProxyCancelListener(VacateSubmitClickListener owner){
		this.owner = owner;
	}
    @Override
    public void onCancel() {
    	owner.activity.cancelChecked();
    }
}
