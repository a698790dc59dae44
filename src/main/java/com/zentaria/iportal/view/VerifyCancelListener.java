/*
 * Callback that VerifyCodeDialog invokes when its close button is pressed, before it dismisses.
 */
package com.zentaria.iportal.view;

public interface VerifyCancelListener {
	public void onCancel();
}
