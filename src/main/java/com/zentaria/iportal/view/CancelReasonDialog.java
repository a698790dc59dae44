/*
 * Dialog that asks the user for a cancellation reason and reports it through optional listeners.
 * onCreate sets the layout before bindViews, because bindViews looks up the input and buttons with
 * findViewById and attaches the click handlers. setListeners may be called at any time before a
 * click. Confirm passes the trimmed text to the ReasonListener and dismisses, but an empty field
 * shows a toast and keeps the dialog open. The cancel button notifies the DismissListener before
 * dismissing.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DeviceUtil;

public class CancelReasonDialog extends Dialog implements View.OnClickListener {

	private EditText reasonInput;
	private Button cancelButton;
	private Button confirmButton;
	private Context context;

	public CancelReasonDialog(Context context) {
		super(context, R.style.DialogStyle);
		this.context = context;
	}

	private void bindViews() {
		reasonInput = (EditText) findViewById(R.id.input_reason);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		confirmButton = (Button) findViewById(R.id.btn_ok);

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	private ReasonListener confirmListener;

	private DismissListener cancelListener;

	public void setListeners(ReasonListener confirmListener,
			DismissListener cancelListener) {
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
	}

	private void cancelDialog() {
		if (cancelListener != null) {
			cancelListener.onDismiss();
		}
		this.dismiss();
	}

	private void confirm() {
		// Only a zero-length field is rejected, so input of "  " passes this check and is
		// delivered as "" after trim.
		if (TextUtils.isEmpty(reasonInput.getText())) {
			DeviceUtil.showToast(context, "請填寫取消原因");
		} else {
			if (confirmListener != null) {
				String reasonStr = reasonInput.getText().toString().trim();
				confirmListener.onReason(reasonStr);
			}
			this.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			confirm();
			break;
		case R.id.btn_cancel:
			cancelDialog();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.cancel_reason_layout);
		bindViews();
	}

}
