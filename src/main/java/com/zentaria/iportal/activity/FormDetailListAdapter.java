/*
 * Renders one row per FormSignTableValue: a checkbox, then one weighted text cell per column, then
 * a nested list of the row's key/value sub-items that can be shown or hidden. Every checkbox drawn
 * is kept in checkBoxes under its row position. ItemCheckListener reads that map to drive the top
 * select-all box, and getCheckedIds combines it with each row's selected flag. Row state lives in
 * the model (isSelected, isShow), which the listeners update so that every redraw restores it.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignTableValue;
import com.zentaria.iportal.view.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示某个表单具体信息
 */
public class FormDetailListAdapter extends BaseAdapter {
	/**
	 * Maps a row position to the checkbox last drawn for it; rows never drawn have no entry.
	 */
	Map<Integer, CheckBox> checkBoxes = new HashMap<Integer, CheckBox>();
	private LayoutInflater inflater;
	private int columnCount;
	final AtyFormDetailList activity;
	List<FormSignTableValue> items;
	/**
	 * Holds one layout weight per data column and needs at least columnCount entries.
	 */
	private List<Integer> columnWidths;

	public FormDetailListAdapter(AtyFormDetailList activity, List item, int count, List width) {
		super();
		this.activity = activity;
		this.items = item;
		this.columnCount = count;
		this.columnWidths = width;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	final void restoreChecks() {
		int position = 0;
		for (CheckBox checkBox : checkBoxes.values()) {
			checkBox.setChecked(items.get(position++).isSelected());
		}
		// Redrawing makes getView rebuild each row's checkbox from its isSelected flag.
		this.notifyDataSetChanged();
	}

	public String getCheckedIds() {
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < items.size(); i++) {
			CheckBox checkBox = checkBoxes.get(i);
			// A drawn row's checkbox decides; a row never drawn falls back to its model flag.
			if (checkBox != null ? checkBox.isChecked() : items.get(i).isSelected()) {
				stringBuffer.append(items.get(i).getKeyId() + ",");
			}
		}
		// Drops the trailing comma: with keyIds A and C checked the result is "A,C", and with
		// nothing checked it is an empty string.
		return !TextUtils.isEmpty(stringBuffer) ? stringBuffer.substring(0, stringBuffer.length() - 1).toString() : "";
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, ignoring convertView, so the cell loop always
		// starts from an empty layout.
		convertView = inflater.inflate(R.layout.item_custom_form_detail_list, null);
		RelativeLayout quickView = (RelativeLayout) convertView.findViewById(R.id.quick_panel);
		LinearLayout viewLayout = (LinearLayout) convertView.findViewById(R.id.layout);
		final MyListView listView = (MyListView) convertView.findViewById(R.id.list);
		List<Map<String, String>> keyValues = items.get(position).getValues();
		/**
		 * 遍历每行数据
		 */
		for (int i = 0; i <= columnCount; i++) {
			// Cell 0 is the checkbox. Cells 1 to columnCount read keyValues and columnWidths at i
			// - 1, so both need columnCount entries.
			View view;
			if (i == 0) {
				view = activity.getLayoutInflater().inflate(R.layout.checkbox, null);
				CheckBox cb = ((CheckBox) view.findViewById(R.id.checkBox));
				cb.setChecked(items.get(position).isSelected());
				// Replaces any earlier box stored for this position, so the map holds the one now
				// on screen.
				checkBoxes.put(position, cb);
				// The listener is attached after setChecked, so restoring the saved state does not
				// fire it.
				cb.setOnCheckedChangeListener(new ItemCheckListener(this, items.get(position).getRowId(), position));
			} else {
				view = activity.getLayoutInflater().inflate(R.layout.item_custom_form_detail_list_cell,
						null);
				// 按权重分配列宽
				view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, columnWidths.get(i - 1)));
				TextView textView = (TextView) view.findViewById(R.id.et_cell);
				textView.setText(keyValues.get(i - 1).get("Value"));
				if (!TextUtils.isEmpty(keyValues.get(i - 1).get("Color"))) {
					textView.setTextColor(Color.parseColor(keyValues.get(i - 1).get("Color")));
				}
			}
			viewLayout.addView(view);
		}
		// Clicking the header flips this row's isShow and the nested list's visibility.
		quickView.setOnClickListener(new ItemExpandClickListener(this, listView, position));
		if (!TextUtils.isEmpty(items.get(position).getBgColor())) {
			quickView.setBackgroundColor(Color.parseColor(items.get(position).getBgColor()));
		}
		// 是否显示子项
		if (!items.get(position).isShow()) {
			// isShow from the model decides, so a collapsed row stays collapsed when it is
			// redrawn.
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
		}
		// 子项适配器
		listView.setAdapter(new SubItemAdapter(this, items.get(position).getFormDeatilInfos()));

		return convertView;
	}
}
