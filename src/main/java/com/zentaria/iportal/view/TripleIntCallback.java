/*
 * Callback that receives three int values in a single onValuesChanged call.
 */
package com.zentaria.iportal.view;

public interface TripleIntCallback {
	public void onValuesChanged(int x, int y, int z);
}
