/*
 * Lists the summary title/content pairs shown at the top of a form's detail screen. getView
 * inflates a row only when no recycled view is offered and keeps the row's two text views in a
 * FormDetailViewHolder stored as the view tag. It fills them from the FormSignMain at that
 * position and applies the item's colour to the content text when one is given.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignMain;

import java.util.List;

/**
 * 顶部总结信息 FormDetailAdapter
 */
public class FormDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<FormSignMain> items;
	final AtyFormDetail activity;

	/**
	 * item is expected to hold FormSignMain objects. The list reference is kept, so later changes
	 * to it show after notifyDataSetChanged.
	 */
	public FormDetailAdapter(AtyFormDetail atyFormDetail, Context context, List item) {
		this.activity = atyFormDetail;
		this.items = item;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		FormDetailViewHolder viewHolder;
		TextView titleView;
		TextView valueView;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_custom_form_detail, null);
			titleView = (TextView) convertView.findViewById(R.id.tv_title);
			valueView = (TextView) convertView.findViewById(R.id.tv_content);
			viewHolder = new FormDetailViewHolder(this, titleView, valueView);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row carries its holder in the tag, so the child views are not looked up
			// again.
			viewHolder = (FormDetailViewHolder) convertView.getTag();
			titleView = viewHolder.titleView;
			valueView = viewHolder.valueView;
		}
		FormSignMain item = items.get(position);
		titleView.setText(item.getTitle());
		valueView.setText(item.getContent());

		if (!TextUtils.isEmpty(items.get(position).getColor())) {
			// The colour string must be one Color.parseColor accepts, such as "#FF0000"; otherwise
			// it throws IllegalArgumentException.
			valueView.setTextColor(Color.parseColor(items.get(position).getColor()));
		}
		return convertView;
	}

}
