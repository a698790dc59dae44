/*
 * Receives the trimmed verification code that VerifyCodeDialog collects on confirm.
 */
package com.zentaria.iportal.view;

public interface VerifyCodeListener {
	public void onCode(String str);
}
