/*
 * Non-cancelable dialog with a single button: onCreate inflates the layout and binds
 * confirm_button, and a click on it dismisses the dialog.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zentaria.iportal.R;

public class OkDialog extends Dialog implements View.OnClickListener {

	private Button okButton;

	public OkDialog(Context context) {
		super(context, R.style.dialog);
	}

	private void initViews() {
		setCancelable(false);
		okButton = (Button) findViewById(R.id.confirm_button);
		okButton.setOnClickListener(this);

	}

	/**
	 * Registered only on okButton, so each click here closes the dialog without checking the id.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_ok);
		initViews();
	}

}
