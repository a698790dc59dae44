/*
 * Reacts to a row checkbox in the detail list. It records the new state on that row's model and
 * ticks the activity's top select-all box only when every checkbox in the adapter's map is
 * checked.
 */
package com.zentaria.iportal.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * 子项勾选监听
 */
class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FormDetailListAdapter adapter;
	int rowIndex = -1;
	int colIndex = -1;
	int position;
	String label;

	public ItemCheckListener(FormDetailListAdapter formDetailListAdapter, String str, int index) {
		this.adapter = formDetailListAdapter;
		this.label = str;
		this.position = index;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		boolean value = false;// 记录所有checkbox中是否存在未被勾选的
		// This runs after the box has changed, so the scan already sees the new state. The model
		// flag set below keeps the choice for redraws and for getCheckedIds.
		for (CheckBox checkBox : adapter.checkBoxes.values()) {
			// 依次判断每个item项checkbox是否被勾选
			if (!checkBox.isChecked()) {
				value = true;
				break;
			}
		}
		// 设置数据models
		adapter.items.get(position).setSelected(isChecked);
		if (!value) {
			// 所有被选中则选中最顶部的checkbox
			adapter.activity.ck_select_all.setChecked(true);
		} else {
			// 反之则未选中
			adapter.activity.ck_select_all.setChecked(false);
		}
	}
}
