/*
 * Shows a list of sections, each row holding a title and an inner ListView. The inner list renders
 * the section's TripleString items through DetailItemAdapter with the detail_item_layout. Rows are
 * recycled through a NestedListHolder in the view tag, and every bind replaces the inner adapter.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.bean.SectionRows;
import com.zentaria.iportal_pz_android.R;

import java.util.List;

/**
 * An adapter with nested list
 *
 */
public class NestedListAdapter extends BaseAdapter {

	private Context context;
	
	private List<SectionRows> items;
	
	private int layoutResId;

	private LayoutInflater inflater;

	public NestedListAdapter(Context context, List<SectionRows> items, int layoutResId) {
		this.context = context;
		this.items =items;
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

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView titleView = null;
		ListView listView = null;
		// A new row is inflated without a parent, and its title and inner list are cached in a
		// holder. A recycled row reads them back from its tag and must carry a NestedListHolder.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
			titleView = (TextView) convertView.findViewById(R.id.info_article_name);
			listView = (ListView)convertView.findViewById(R.id.nested_list);
			NestedListHolder holder = new NestedListHolder(this, titleView,listView);
			convertView.setTag(holder);
		} else {
			NestedListHolder holder = (NestedListHolder) convertView.getTag();
			titleView = holder.titleView;
			listView = holder.listView;
		}
		
		SectionRows data = items.get(position);
		// A section is bound only if it has a title and at least one row; otherwise the row's
		// title and inner adapter are cleared. getItems() must not return null.
		if (data.getTitle() != null && data.getItems().size() != 0) {
				titleView.setText(data.getTitle());
				// A new inner adapter is created on each bind, so the inner list shows this
				// section rather than the one the recycled row last displayed.
				DetailItemAdapter adapter = new DetailItemAdapter(context, data.getItems(), R.layout.detail_item_layout);
				listView.setAdapter(adapter);
		} else {
				titleView.setText("");
				listView.setAdapter(null);
		}
		return convertView;
	}
}
