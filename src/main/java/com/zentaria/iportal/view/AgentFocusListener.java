/*
 * Starts an agent name lookup on the owning AgentInputDialog whenever the agent number field loses
 * focus.
 */
package com.zentaria.iportal.view;

import android.view.View;

class AgentFocusListener implements View.OnFocusChangeListener {
	final AgentInputDialog dialog;

	AgentFocusListener(AgentInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			dialog.lookupAgentName();
		}
	}
}
