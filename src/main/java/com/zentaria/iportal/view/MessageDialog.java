/*
 * Wraps a plain Dialog to show one message with an OK button that dismisses it. The Dialog is
 * created in the constructor, but the layout is only inflated, filled and wired up when showDialog
 * is called, so each call rebuilds the content view.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;

public class MessageDialog implements View.OnClickListener {

	private Context context;
	private String message;
	private Dialog dialog;

	public MessageDialog(Context context, String message) {
		super();
		this.context = context;
		this.message = message;
		dialog = new Dialog(context, R.style.MessageDialog);
	}

	private TextView messageText;
	private Button okButton;

	public void showDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.message_dialog, null);
		dialog.setContentView(view);
		dialog.setTitle("提示信息");

		messageText = (TextView) view.findViewById(R.id.message_text);
		okButton = (Button) view.findViewById(R.id.ok_button);

		messageText.setText(message);
		okButton.setOnClickListener(this);

		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_button:
			// OK only closes the dialog; no callback is reported to the caller.
			dialog.dismiss();
			break;
		default:
			break;
		}
	}
}
