/*
 * Modal dialog that collects an agent number and a work item, and shows the agent's name once it
 * has been looked up. onCreate inflates the layout, and initViews wires the buttons, the focus
 * listener and the text watcher, then prefills the fields from the constructor values. Leaving the
 * number field, or prefilling it, runs lookupAgentName. That starts an AgentLookupTask, which
 * writes back into agentNameText and agentNoEdit, and any edit to the number clears the shown
 * name. Confirm checks both fields, passes the trimmed values to the ConfirmCallback and
 * dismisses; cancel notifies the CancelCallback and dismisses.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DeviceUtil;

public class AgentInputDialog extends Dialog implements TextWatcher,
		android.view.View.OnClickListener {

	/**
	 * Package-visible so AgentLookupTask can empty it when the server rejects the number.
	 */
	EditText agentNoEdit;

	/**
	 * Filled by AgentLookupTask on success and emptied by onTextChanged on every edit of
	 * agentNoEdit, so a name from an earlier number is not kept.
	 */
	TextView agentNameText;

	private EditText workItemEdit;

	private Button confirmButton;

	private Button cancelButton;

	private ConfirmCallback confirmCallback;

	private CancelCallback cancelCallback;

	/**
	 * Used for toasts here and read by AgentLookupTask for its own toasts.
	 */
	Context context;

	private String initialAgentNo;

	private String initialWorkItem;

	public AgentInputDialog(Context context, String agentNo, String workItem) {
		super(context, R.style.dialog);
		this.context = context;
		initialAgentNo = agentNo;
		initialWorkItem = workItem;
	}

	/**
	 * 宣告物件
	 **/
	private void initViews() {
		agentNameText = (TextView) findViewById(R.id.agent_name);
		agentNoEdit = (EditText) findViewById(R.id.agent_no);
		workItemEdit = (EditText) findViewById(R.id.work_item);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		agentNoEdit.setOnFocusChangeListener(new AgentFocusListener(this));
		agentNoEdit.addTextChangedListener(this);
		// Back key and outside touches do not close the dialog; only the confirm and cancel
		// buttons do.
		setCancelable(false);

		// The text watcher is already attached, so setText first clears the name and the lookup
		// that follows fills it in.
		if (!TextUtils.isEmpty(initialAgentNo)) {
			agentNoEdit.setText(initialAgentNo);
			lookupAgentName();
		}

		if (!TextUtils.isEmpty(initialWorkItem)) {
			workItemEdit.setText(initialWorkItem);
		}
	}

	/**
	 * Stops at the first empty field with a toast and leaves the dialog open.
	 */
	private void onConfirm() {
		// 檢查工號欄位
		if (TextUtils.isEmpty(agentNoEdit.getText())) {
			DeviceUtil.showToast(context, "請填寫代理人工號");
			return;
		}
		// 檢查工作事項欄位
		if (TextUtils.isEmpty(workItemEdit.getText())) {
			DeviceUtil.showToast(context, "請填寫工作事項");
			return;
		}
		if (confirmCallback != null) {
			// The agent name is whatever the label holds now, which is empty if the lookup has not
			// finished or failed.
			confirmCallback.onConfirm(agentNoEdit.getText().toString().trim(),
					workItemEdit.getText().toString().trim(), agentNameText
							.getText().toString().trim());
		}
		// Dismisses even when no callback was set.
		dismiss();
	}

	private void onCancel() {
		if (cancelCallback != null) {
			cancelCallback.onCancel();
		}
		dismiss();
	}

	/**
	 * Called from the focus listener and from prefilling; an empty number starts nothing.
	 */
	final void lookupAgentName() {

		// 代理人工號欄位有填寫時才查詢
		if (!TextUtils.isEmpty(agentNoEdit.getText())) {
			// Each call creates and runs its own task with the trimmed number as its only
			// parameter.
			AgentLookupTask task = new AgentLookupTask(this);
			task.execute(agentNoEdit.getText().toString().trim());
		}

	}

	public void setCallbacks(ConfirmCallback confirmCallback,
			CancelCallback cancelCallback) {
		this.confirmCallback = confirmCallback;
		this.cancelCallback = cancelCallback;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_button:
			onConfirm();
			break;
		case R.id.cancel_button:
			onCancel();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_agent_input);
		initViews();

	}

	/**
	 * Any change to the number invalidates the looked-up name, so the label is cleared until the
	 * next lookup.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		agentNameText.setText("");
	}

}
