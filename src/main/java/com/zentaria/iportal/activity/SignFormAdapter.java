/*
 * Lists the sign-form groups of AtyMOFormSign, each row showing the group's type name over a
 * MyListView of its forms. Every bind creates a fresh SignDetailAdapter and
 * SignDetailClickListener for the row's group. A recycled row therefore never keeps the nested
 * rows or click targets of the group it showed before.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignTypeDetail;
import com.zentaria.iportal.view.MyListView;

import java.util.List;

public class SignFormAdapter extends BaseAdapter {
	
	final AtyMOFormSign activity;

	/**
	 * Used by the nested adapter for its inflater and by the click listener to build the detail
	 * Intent.
	 */
	Context context;

	private List<FormSignTypeDetail> items;

	private LayoutInflater inflater;

	public SignFormAdapter(AtyMOFormSign activity, Context context,
			List<FormSignTypeDetail> items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(activity);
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
		TextView title;
		MyListView list;

		// The header and nested list views are found once per inflated row and cached in a
		// SignFormViewHolder tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_sign_form, null);
			title = (TextView) convertView.findViewById(R.id.listitem_sign_form_title);
			list = (MyListView) convertView.findViewById(R.id.listitem_sign_form_list);

			SignFormViewHolder vh = new SignFormViewHolder(this, title, list);
			convertView.setTag(vh);
		} else {
			SignFormViewHolder vh = (SignFormViewHolder) convertView.getTag();
			title = vh.title;
			list = vh.list;
		}

		FormSignTypeDetail group = items.get(position);
		title.setText(group.getTypeName());
		
	     SignDetailAdapter adapter = new SignDetailAdapter(this, group.getList());
	        list.setAdapter(adapter);
	        list.setOnItemClickListener(new SignDetailClickListener(this, group));


		return convertView;
	}

}
