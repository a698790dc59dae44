/*
 * Applies an edited address from the dialog to the row whose position the owning ItemClickListener
 * holds, then redraws the list.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.view.ConfirmCallback;

class EditDialogCallback implements ConfirmCallback {
    final ItemClickListener itemListener;

    EditDialogCallback(final ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

	@Override
	public void onConfirm(String text1, String text2, String text3) {
		// The dialog's arguments map as follows: text1 becomes the street, text2 the zip code and
		// text3 the city.
		itemListener.adapter.activity.userList.get(itemListener.position).setZipCode(text2);
		itemListener.adapter.activity.userList.get(itemListener.position).setCity(text3);
		itemListener.adapter.activity.userList.get(itemListener.position).setStreet(text1);
		itemListener.adapter.activity.noAdapter.notifyDataSetChanged();
	}
}
