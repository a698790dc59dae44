/*
 * Lists TripleString items one per row, showing the first, second and third strings in three text
 * views. Rows are recycled through a DetailItemHolder kept in the view tag, so each inflated row
 * looks up its views once. NestedListAdapter uses this adapter for the rows inside each section.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.bean.TripleString;
import com.zentaria.iportal_pz_android.R;

import java.util.List;

public class DetailItemAdapter extends BaseAdapter {
	
	private Context context;
	
	private List<TripleString> items;
	
	private LayoutInflater inflater;
	
	private int layoutResId;
	
	public DetailItemAdapter(Context context, List<TripleString> items, int layoutResId) {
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
	 * The id is the position itself, so ids shift whenever items are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView titleView = null;
		TextView subtitleView = null;
		TextView detailView = null;
		// A new row is inflated without a parent and its views are cached in a holder. A recycled
		// row must carry a DetailItemHolder tag, or the cast fails.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
			titleView = (TextView) convertView.findViewById(R.id.detail_item_first);
			subtitleView = (TextView) convertView.findViewById(R.id.detail_item_second);
			detailView = (TextView) convertView.findViewById(R.id.detail_item_third);
			DetailItemHolder holder = new DetailItemHolder(this, titleView, subtitleView, detailView);
			convertView.setTag(holder);
		} else {
			DetailItemHolder holder = (DetailItemHolder) convertView.getTag();
			titleView = holder.titleView;
			subtitleView = holder.subtitleView;
			detailView = holder.detailView;
		}
		
		// position must lie in 0..getCount()-1, since the list is indexed directly.
		TripleString data = items.get(position);
		// Each null string clears its TextView, so a recycled row does not keep that view's
		// previous text.
		if (data.getFirst() != null) {
			titleView.setText(data.getFirst());			
		} else {
			titleView.setText("");
		}
		if (data.getSecond() != null) {
			subtitleView.setText(data.getSecond());			
		} else {
			subtitleView.setText("");
		}
		if (data.getThird() != null) {
			detailView.setText(data.getThird());
		} else {
			detailView.setText("");
		}
		return convertView;
	}
}
