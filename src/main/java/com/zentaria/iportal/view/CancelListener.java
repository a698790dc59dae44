/*
 * Callback with one no-argument method, which DetailDialog invokes each time its cancel() runs.
 */
package com.zentaria.iportal.view;

public interface CancelListener {
	public void onCancel();
}
