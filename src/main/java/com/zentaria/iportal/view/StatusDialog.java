/*
 * Non-cancelable status dialog that shows a message with an icon chosen by type, and that its OK
 * button closes. onCreate sets the layout, then binds the views and fills them.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentaria.iportal.R;

public class StatusDialog extends Dialog implements View.OnClickListener {

	public StatusDialog(Context context, String message, int type) {
		super(context, R.style.DialogStyle);
		this.context = context;
		this.message = message;
		this.type = type;
	}

	private Context context;
	private String message;
	private int type;
	private TextView titleText, messageText;
	private Button okButton;

	private ImageView iconView;

	private void bindViews() {
		// Back presses and outside touches do not close this dialog.
		this.setCancelable(false);
		titleText = (TextView) this.findViewById(R.id.status_title);
		messageText = (TextView) this.findViewById(R.id.status_message);
		okButton = (Button) this.findViewById(R.id.btn_ok);
		iconView = (ImageView) this.findViewById(R.id.status_icon);
		okButton.setOnClickListener(this);
	}

	private void showContent() {
		messageText.setText(message);
		// Type 0 shows the error icon and 1 the success icon, both with the same title. Any other
		// type keeps the title and icon from the layout.
		switch (type) {
		case 0:
			titleText.setText("提示信息");
			iconView.setBackgroundResource(R.drawable.dialog_item_icon_error);
			break;
		case 1:
			titleText.setText("提示信息");
			iconView.setBackgroundResource(R.drawable.dialog_item_icon_success);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.status_dialog);

		bindViews();
		showContent();
	}

}
