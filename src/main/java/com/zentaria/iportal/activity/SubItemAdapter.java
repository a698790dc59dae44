/*
 * Lists the key/value pairs nested under one row of the detail list, reusing the summary row
 * layout. getView inflates only when no recycled view is offered and keeps the two text views in a
 * SubItemViewHolder tag. It fills them from the KeyValue at that position.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.KeyValue;

import java.util.List;

/**
 * 子项适配器
 */
public class SubItemAdapter extends BaseAdapter {
	LayoutInflater inflater;
	final FormDetailListAdapter parent;
	List<KeyValue> items;

	/**
	 * item is expected to hold KeyValue objects. The inflater comes from the parent adapter's
	 * activity.
	 */
	public SubItemAdapter(FormDetailListAdapter formDetailListAdapter, List item) {
		this.parent = formDetailListAdapter;
		this.items = item;
		inflater = (LayoutInflater) formDetailListAdapter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		SubItemViewHolder viewHolder;
		TextView titleView;
		TextView valueView;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_custom_form_detail, null);
			titleView = (TextView) convertView.findViewById(R.id.tv_title);
			valueView = (TextView) convertView.findViewById(R.id.tv_content);
			viewHolder = new SubItemViewHolder(this, titleView, valueView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SubItemViewHolder) convertView.getTag();
			titleView = viewHolder.titleView;
			valueView = viewHolder.valueView;
		}
		titleView.setText(items.get(position).getKey());
		valueView.setText(items.get(position).getValue());
		// Gravity is set on every bind, so values stay left-aligned whatever gravity the shared
		// layout gives the content view.
		valueView.setGravity(Gravity.LEFT);
		return convertView;
	}

}
