/*
 * Receives the object chosen from a list dialog, just before that dialog dismisses.
 */
package com.zentaria.iportal.view;

public interface ItemSelectListener {

	void onItemSelected(Object item);

}
