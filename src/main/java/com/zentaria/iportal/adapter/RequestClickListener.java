/*
 * Handles taps on one request row: the header toggles the row's expand flag, and the cancel button
 * opens a reason dialog. When a reason comes back through CancelReasonCallback, submitCancel
 * builds the cancel URL from four values that are AES-encrypted and then URL-encoded. It starts a
 * CancelRequestTask if the network is up and shows an OkDialog if it is not. The stored position
 * is what the task later uses to remove the row on success.
 */
package com.zentaria.iportal.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.view.CancelReasonDialog;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

class RequestClickListener implements View.OnClickListener {
	final RequestListAdapter adapter;
	private RelativeLayout headerLayout;
	private Button cancelButton;
	/**
	 * Package-visible so CancelRequestTask can remove this same index from the adapter's list.
	 */
	int position;

	public RequestClickListener(RequestListAdapter adapter, int position, Button cancelButton, RelativeLayout headerLayout) {
		super();
		this.adapter = adapter;
		this.headerLayout = headerLayout;
		this.cancelButton = cancelButton;
		this.position = position;
	}

	private void showCancelDialog() {
		final CancelReasonDialog cancelDialog = new CancelReasonDialog(
				adapter.context);
		cancelDialog.setListeners(new CancelReasonCallback(this),
				new CancelDismissCallback(this));
		cancelDialog.show();
	}

	final void submitCancel(final String reason) {

		try {
			// Fills ServiceUrls.cffiUrl in order with the value of the second detail entry, the
			// type code, the reason and the account key. With fewer than two details, get(1)
			// throws and no request is sent.
			String url = String
					.format(ServiceUrls.cffiUrl, URLEncoder.encode(AesUtil
							.encrypt(adapter.items.get(position).getDetails()
									.get(1).getDetailValue())), URLEncoder
							.encode(AesUtil.encrypt(adapter.items.get(position)
									.getTypeCode())), URLEncoder
							.encode(AesUtil.encrypt(reason)), URLEncoder
							.encode(AesUtil.encrypt(adapter.accountKey)));
			boolean isOpenNetwork = SettingsStore.isNetworkState(adapter.context);
			if (isOpenNetwork) {
				CancelRequestTask task = new CancelRequestTask(this);
				task.execute(new String[] { url });
			} else {
				OkDialog okDialog = new OkDialog(adapter.context);
				okDialog.show();
			}

		} catch (Exception e) {
			// Any failure while encrypting or building the URL is only printed; the user sees no
			// message and nothing is sent.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// One listener class serves both the header and the cancel button; the tapped view's id
		// picks the action.
		switch (v.getId()) {
		case R.id.list_item_parentLayout:
			// Same toggle as the group list: opening a row sets every other row's flag to "0",
			// closing a row touches only that row.
			if (adapter.items.get(position).getWaitCount().equals("0")) {
				adapter.items.get(position).setWaitCount("1");
				for (int i = 0; i < adapter.items.size(); i++) {
					if (i != position) {
						adapter.items.get(i).setWaitCount("0");
					}
				}
			} else if (adapter.items.get(position).getWaitCount().equals("1")) {
				adapter.items.get(position).setWaitCount("0");
			}
			adapter.notifyDataSetChanged();
			break;
		case R.id.cancel_btn:
			showCancelDialog();
			break;
		}
	}
}
