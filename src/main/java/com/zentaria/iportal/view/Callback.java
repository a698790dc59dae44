/*
 * Single-method callback interface that hands back one result as an untyped Object.
 */
package com.zentaria.iportal.view;

public interface Callback {
	void onResult(Object result);
}
