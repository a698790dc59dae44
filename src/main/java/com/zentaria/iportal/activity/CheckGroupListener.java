/*
 * Keeps the select-all boxes in step with the boxes they cover after any box changes. checkMap
 * keys are "row,col" strings: column 0 of a row is that row's group box, and columns 1 to colCount
 * are its members. ck_select_all reflects every box in the map.
 */
package com.zentaria.iportal.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * 组checkBox 勾选监听
 */
class CheckGroupListener implements CompoundButton.OnCheckedChangeListener {
	final AtyFormDetail activity;
	/**
	 * When this is -1 the group step is skipped and only the overall box is updated.
	 */
	int rowIndex = -1;
	int colCount = -1;

	public CheckGroupListener(AtyFormDetail atyFormDetail, String str, int pos, int count) {
		this.activity = atyFormDetail;
		this.rowIndex = pos;
		this.colCount = count;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (rowIndex != -1) {
			boolean value = false;// 记录该组是否存在未被勾选的checkbox
			// 遍历该组所有checkbox，依次判断是否被勾选
			for (int i = 1; i <= colCount; i++) {
				// Example: rowIndex 2 and colCount 3 test the keys "2,1", "2,2" and "2,3". One
				// unchecked member unticks "2,0".
				if (!activity.checkMap.get(rowIndex + "," + i).isChecked()) {
					value = true;
					break;
				}
			}
			if (!value) {
				// 如果该组所有checkbox都被选中，则选中该组全选的checkbox
				activity.checkMap.get(rowIndex + "," + 0).setChecked(true);
			} else {
				// 则未选中该组全选的checkbox
				activity.checkMap.get(rowIndex + "," + 0).setChecked(false);
			}
		}

		boolean all = false;// 记录所有组中是否存在未被勾选的checkbox
		// Group boxes are in checkMap too, so the overall box needs every group box and every
		// member checked.
		for (CheckBox checkBox : activity.checkMap.values()) {
			// 依次判断每个checkbox是否被勾选
			if (!checkBox.isChecked()) {
				all = true;
				break;
			}
		}
		if (!all) {
			// 如果所有都被选中，则选中全选框
			activity.ck_select_all.setChecked(true);
		} else {
			// 未选中
			activity.ck_select_all.setChecked(false);
		}
	}
}
