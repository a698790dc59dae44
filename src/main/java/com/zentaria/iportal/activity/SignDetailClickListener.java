/*
 * Opens AtyFormDetail for a tapped form in a group's nested list, passing its form id and name as
 * the FORM_ID and title extras.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.bean.FormSignTypeDetail;

class SignDetailClickListener implements AdapterView.OnItemClickListener {

	final SignFormAdapter adapter;

	private final FormSignTypeDetail group;

	SignDetailClickListener(SignFormAdapter adapter, FormSignTypeDetail group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(adapter.context, AtyFormDetail.class);
		// position indexes the same group.getList() that SignDetailAdapter displays, so the tapped
		// row and the extras match.
		intent.putExtra("FORM_ID", this.group.getList().get(position).getFormId());
		intent.putExtra("title", this.group.getList().get(position).getFormName());
		adapter.activity.waitSignListResult = null;
		adapter.activity.startActivity(intent);
	}

}
