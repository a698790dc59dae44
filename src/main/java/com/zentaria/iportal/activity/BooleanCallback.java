/*
 * Callback interface whose single method receives a new checked state as a boolean.
 */
package com.zentaria.iportal.activity;

public interface BooleanCallback {
	
	void onStateChanged(boolean isChecked);
}
