/*
 * Non-cancelable dialog that shows a phone number and asks for a verification code. onCreate sets
 * the layout, binds the views and click handlers, then turns off cancelling by back press and
 * outside touch. Confirm with an empty field shows a toast and keeps the dialog open; otherwise it
 * passes the trimmed code to the VerifyCodeListener and dismisses. The close button notifies the
 * VerifyCancelListener and then dismisses.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DeviceUtil;

public class VerifyCodeDialog extends Dialog implements View.OnClickListener {

	private String phone;
	private TextView phoneText;
	private EditText codeInput;
	private Button confirmButton;
	private Button cancelButton;
	private Context context;

	public VerifyCodeDialog(Context context, String phone) {
		super(context, R.style.DialogStyle);
		this.context = context;
		this.phone = phone;
	}

	private void bindViews() {
		phoneText = (TextView) this.findViewById(R.id.phone_num);
		codeInput = (EditText) this.findViewById(R.id.input_verify_code);
		confirmButton = (Button) this.findViewById(R.id.commit_btn);
		cancelButton = (Button) this.findViewById(R.id.close_verify_view_btn);

		phoneText.setText(phone);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	private VerifyCodeListener confirmListener;
	private VerifyCancelListener cancelListener;

	/**
	 * Either listener may be null, and a null one is simply skipped.
	 */
	public void setListeners(VerifyCodeListener confirmListener,
			VerifyCancelListener cancelListener) {
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
	}

	private void cancelDialog() {
		if (cancelListener != null) {
			cancelListener.onCancel();
		}
		this.dismiss();
	}

	private void confirm() {
		// Spaces count as input here, so "  " passes and is reported as "" after trim.
		if (TextUtils.isEmpty(codeInput.getText())) {
			DeviceUtil.showToast(context, "請填寫手機驗證碼");
		} else {
			if (confirmListener != null) {
				confirmListener.onCode(codeInput.getText().toString().trim());
			}
			this.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commit_btn:
			confirm();
			break;
		case R.id.close_verify_view_btn:
			cancelDialog();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.verify_code_layout);
		bindViews();
		this.setCancelable(false);
	}

}
