/*
 * Receives AgentInputDialog's trimmed agent number, work item and looked-up agent name, which may
 * be empty.
 */
package com.zentaria.iportal.view;

public interface ConfirmCallback {

	void onConfirm(String agentNo, String workItem, String agentName);
	
}
