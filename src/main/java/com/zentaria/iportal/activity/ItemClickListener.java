/*
 * Handles the delete and edit buttons of one proxy-user row, using the position given when the row
 * was bound.
 */
package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.Button;

import com.zentaria.iportal.R;
import com.zentaria.iportal.view.AgentInputDialog;

class ItemClickListener implements View.OnClickListener {

	final ProxyUserAdapter adapter;
	int position;
	private Button deleteButton, editButton;

	public ItemClickListener(final ProxyUserAdapter adapter, int position,
			Button deleteButton, Button editButton) {

		this.adapter = adapter;
		this.position = position;
		this.deleteButton = deleteButton;
		this.editButton = editButton;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.proxy_name_delete:
			// The row is removed from the activity's userList by position. The list is then
			// refreshed so later rows shift up and rebind with new positions.
			adapter.activity.userList.remove(position);
			adapter.activity.noAdapter.notifyDataSetChanged();
			break;
		case R.id.proxy_name_modify:
			// The dialog is prefilled with the street and zip code of the row in the adapter's
			// items. Confirm is wired to EditDialogCallback and cancel to CancelCheckedCallback.
			AgentInputDialog dialog = new AgentInputDialog(adapter.activity,
					adapter.items.get(position).getStreet(), adapter.items.get(position).getZipCode());
			dialog.setCallbacks(
				new EditDialogCallback(this),
				new CancelCheckedCallback(this));
			dialog.show();
			break;
		default:
			break;
		}
	}
}
