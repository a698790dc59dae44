/*
 * Supplies the rows of one sign-form group's nested list, each showing a form name beside its
 * waiting count in blue. SignFormAdapter creates one of these per group row and passes it that
 * group's list. Rows reuse recycled views through SignDetailViewHolder.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignTypeFormDetail;

import java.util.List;

class SignDetailAdapter extends BaseAdapter {

	final SignFormAdapter parent;

	private List<FormSignTypeFormDetail> items;

	private LayoutInflater inflater;
	
	public SignDetailAdapter(SignFormAdapter parent, List<FormSignTypeFormDetail> items) {
		super();
		this.parent = parent;
		this.items = items;
		inflater = (LayoutInflater) parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		
		TextView label;
		TextView value;
		
		// A new row is inflated only when no recycled view is offered. Its two TextViews are then
		// cached in the tag, so later binds skip findViewById.
		if (convertView == null) {
			
			convertView = inflater.inflate(R.layout.listitem_sign_form_detail,
					null);
			
			label = (TextView) convertView
					.findViewById(R.id.item_label);
			value = (TextView) convertView
					.findViewById(R.id.item_value);
			
			SignDetailViewHolder vh = new SignDetailViewHolder(this, label,value);
			convertView.setTag(vh);
			
		} else {
			
			SignDetailViewHolder vh = (SignDetailViewHolder) convertView.getTag();	
			label = vh.label;
			value = vh.value;
			
		}
		
		FormSignTypeFormDetail data = items.get(position);
		
		label.setText(data.getFormName());
		value.setText(data.getWaitNum());	
		// The blue color is read through the outer adapter's activity on every bind.
		value.setTextColor(this.parent.activity.getResources().getColor(R.color.blue_005AFF));

		return convertView;
	}

}
