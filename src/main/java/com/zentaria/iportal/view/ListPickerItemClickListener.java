/*
 * Click handler for ListPickerDialog: it looks up the tapped row's object in the dialog's items by
 * position, forwards it to the listener if one is set, then dismisses.
 */
package com.zentaria.iportal.view;

import android.view.View;
import android.widget.AdapterView;

class ListPickerItemClickListener implements AdapterView.OnItemClickListener {
	final ListPickerDialog dialog;

	ListPickerItemClickListener(ListPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object item = dialog.items.get(position);
		if (dialog.listener != null) {
			dialog.listener.onItemSelected(item);
		}
		dialog.dismiss();
	}
}
