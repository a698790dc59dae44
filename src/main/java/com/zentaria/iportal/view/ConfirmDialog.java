/*
 * Two-button confirmation dialog that shows the title and message given to its constructor.
 * onCreate sets the layout, then finds the views, fills the text and attaches the click handlers,
 * in that order, since each later step uses the views found first. Either button notifies the
 * optional ConfirmListener, through onConfirm or onCancel, and then dismisses the dialog.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

	private String title;
	private String message;
	private TextView titleText;
	private TextView messageText;
	private Button cancelButton;
	private Button confirmButton;
	private Context context;

	public ConfirmDialog(Context context, String title, String message) {
		super(context, R.style.alertdialog);
		this.context = context;
		this.title = title;
		this.message = message;
	}

	private void bindViews() {
		titleText = (TextView) this.findViewById(R.id.confirm_title);
		messageText = (TextView) this.findViewById(R.id.confirm_message);
		confirmButton = (Button) this.findViewById(R.id.charge_ok);
		cancelButton = (Button) this.findViewById(R.id.charge_back);
	}

	private void fillText() {
		titleText.setText(title);
		messageText.setText(message);
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * cancelButton is only assigned inside onCreate, so call this after the dialog has been shown,
	 * not right after construction.
	 */
	public void hideCancel() {
		cancelButton.setVisibility(View.GONE);
	}

	private ConfirmListener listener;

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.charge_back:
			if (listener != null) {
				listener.onCancel();
			}
			this.dismiss();
			break;
		case R.id.charge_ok:
			if (listener != null) {
				listener.onConfirm();
			}
			this.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.common_dialog);

		bindViews();

		fillText();

		bindListeners();
	}

}
