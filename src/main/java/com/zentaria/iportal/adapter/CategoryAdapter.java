/*
 * Binds each category to a row with its tag as title, its content as an optional subtitle, an
 * icon, and an embedded non-scrolling grid of its menu entries. Rows are recycled through a
 * CategoryHolder kept in the view tag. Each bind builds a fresh MenuAdapter and a
 * CategoryItemClickListener holding the row position, so grid taps resolve against this adapter's
 * items.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentaria.iportal.bean.AllFunctionsViewItemInfo;
import com.zentaria.iportal.view.GridViewNoScroll;
import com.zentaria.iportal_pz_android.R;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

	Context context;
	
	List<AllFunctionsViewItemInfo> items;

	private LayoutInflater inflater;

	private int layoutResId;
	
	public CategoryAdapter(Context context, List<AllFunctionsViewItemInfo> items, int layoutResId) {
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

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TextView titleView = null;
		TextView subtitleView = null;
		ImageView iconView = null;
		GridViewNoScroll gridView = null;

		// A new row is inflated without a parent, and its four child views are looked up once and
		// cached in a holder. A recycled row reads them back from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
			titleView = (TextView) convertView.findViewById(R.id.fun_tag_title);
			subtitleView = (TextView) convertView
					.findViewById(R.id.fun_tag_unread_count);
			iconView = (ImageView) convertView.findViewById(R.id.fun_tag_icon);
			gridView = (GridViewNoScroll) convertView
					.findViewById(R.id.category_content);
			CategoryHolder holder = new CategoryHolder(this, titleView,
					subtitleView, iconView, gridView);
			convertView.setTag(holder);
		} else {
			CategoryHolder holder = (CategoryHolder) convertView.getTag();
			titleView = holder.getTitleView();
			subtitleView = holder.getSubtitleView();
			iconView = holder.getIconView();
			gridView = holder.getGridView();
		}
		
		titleView.setText(items.get(position).getFunctionTag());
		// Null or empty content hides the subtitle; otherwise it is made visible again, which
		// matters for recycled rows that were hidden earlier.
		if (TextUtils.isEmpty(items.get(position).getFucntionContent())) {
			subtitleView.setVisibility(View.GONE);
		} else {
			subtitleView.setVisibility(View.VISIBLE);
			subtitleView.setText(items.get(position).getFucntionContent());
		}

		if (TextUtils.isEmpty(items.get(position).getExtraCount() + "")) {
			iconView.setVisibility(View.GONE);
		} else {
			// The extra count is applied as a background resource id on the icon.
			iconView.setBackgroundResource(items.get(position).getExtraCount());
		}
		
		// A new inner adapter is set on every bind, so the grid shows this item's list rather than
		// the one the recycled row last held.
		MenuAdapter adapter = new MenuAdapter(context, R.layout.grid_view_item, items.get(position).getList());
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new CategoryItemClickListener(this, position));
		return convertView;
	}
}
