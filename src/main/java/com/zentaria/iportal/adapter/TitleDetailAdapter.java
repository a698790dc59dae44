/*
 * Lists TwoPartEntry items, each row showing part 1 as the title and part 2 as the detail text.
 * Rows are recycled through a TitleDetailHolder kept in the view tag, so each inflated row looks
 * up its two views only once.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.bean.TwoPartEntry;
import com.zentaria.iportal_pz_android.R;

import java.util.List;

public class TitleDetailAdapter extends BaseAdapter {
	
	private Context context;
	
	private List<TwoPartEntry> items;
	
	private LayoutInflater inflater;
	
	private int layoutResId;
	
	public TitleDetailAdapter(Context context, List<TwoPartEntry> items, int layoutResId) {
		this.context = context;
		this.items = items;
		this.layoutResId = layoutResId;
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

	/**
	 * Ids are list positions, so they change when items are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView titleView = null;
		TextView detailView = null;
		// New rows are inflated without a parent and get a fresh holder. A recycled row is
		// expected to carry the TitleDetailHolder set here, or the cast fails.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
			titleView = (TextView) convertView.findViewById(R.id.title_detail_title);
			detailView = (TextView) convertView.findViewById(R.id.title_detail_detail);
			TitleDetailHolder holder = new TitleDetailHolder(this, titleView, detailView);
			convertView.setTag(holder);
		} else {
			TitleDetailHolder holder = (TitleDetailHolder) convertView.getTag();
			titleView = holder.titleView;
			detailView = holder.detailView;
		}
		
		// position must lie in 0..getCount()-1, since the list is indexed directly.
		TwoPartEntry data = items.get(position);
		// A null part clears that view, so a recycled row does not keep whatever text it last
		// showed there.
		if (data.getPart1() != null) {
			titleView.setText(data.getPart1());			
		} else {
			titleView.setText("");
		}
		if (data.getPart2() != null) {
			detailView.setText(data.getPart2());
		} else {
			detailView.setText("");
		}
		return convertView;
	}
}
