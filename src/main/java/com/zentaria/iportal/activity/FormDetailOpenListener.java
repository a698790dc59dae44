/*
 * Opens the detail list screen for one row of a form when clicked. It passes the form id, the
 * row's batch, key and row ids, and the current title as intent extras.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.view.View;

/**
 * 查看电子表格明细
 */
class FormDetailOpenListener implements View.OnClickListener {
	final AtyFormDetail activity;
	private final String batchId;
	private final String keyId;
	private final String rowId;

	FormDetailOpenListener(AtyFormDetail atyFormDetail, String batchId2, String keyId2, String rowId2) {
		this.activity = atyFormDetail;
		this.batchId = batchId2;
		this.keyId = keyId2;
		this.rowId = rowId2;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AtyFormDetailList.class);
		// Extras are matched by these string keys, so a rename must also be made wherever they are
		// read.
		intent.putExtra("FORM_ID", activity.formId);
		intent.putExtra("BatchID", batchId);
		intent.putExtra("KeyID", keyId);
		intent.putExtra("RowID", rowId);
		intent.putExtra("title", activity.title.getText().toString());
		activity.startActivity(intent);
	}
}
