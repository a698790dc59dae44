/*
 * Item click handler for ItemListDialog: it takes the object at the clicked position from the
 * dialog's items list, passes it to itemListener when one is set, then dismisses.
 */
package com.zentaria.iportal.view;

import android.view.View;
import android.widget.AdapterView;

class DialogItemClickListener implements AdapterView.OnItemClickListener {
	final ItemListDialog dialog;

	DialogItemClickListener(ItemListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object item = dialog.items.get(position);
		if (dialog.itemListener != null) {
			dialog.itemListener.onItemSelected(item);
		}
		dialog.dismiss();
	}
}
