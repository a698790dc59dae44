/*
 * Applies a group's select-all box to its whole row. The box at "row,0" is read after the click,
 * and its state is copied to columns 0 to count.
 */
package com.zentaria.iportal.activity;

import android.view.View;

/**
 * 全选按钮被勾选时该组所有checkbox勾选
 */
class SelectAllClickListener implements View.OnClickListener {
	final AtyFormDetail activity;
	/** 所在组 */
	int row = -1;
	/** 组总列数 */
	int count = -1;

	public SelectAllClickListener(AtyFormDetail atyFormDetail, int i, int j) {
		this.activity = atyFormDetail;
		this.row = i;
		this.count = j;
	}

	@Override
	public void onClick(View v) {
		// Every key from "row,0" to "row,count" must be present in checkMap.
		if (activity.checkMap.get(row + "," + 0).isChecked()) {
			for (int i = 0; i <= count; i++) {
				activity.checkMap.get(row + "," + i).setChecked(true);
			}
		} else {
			for (int i = 0; i <= count; i++) {
				activity.checkMap.get(row + "," + i).setChecked(false);
			}
		}
	}
}
