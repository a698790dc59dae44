/*
 * Binds detail key/value records into two-text rows of a layout chosen by the caller;
 * RequestListAdapter uses it for each request's detail list. A new row stores a SubItemHolder in
 * its tag, and a recycled row reads its two views back from it. The layout must contain the
 * item_type and item_code views.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignDetail2;

import java.util.List;

public class SubItemAdapter extends BaseAdapter {
	private Context context;
	private List<FormSignDetail2> items;
	private LayoutInflater inflater;

	private int layoutRes;

	public SubItemAdapter(final Context context,
			final List<FormSignDetail2> items, final int layoutRes) {
		super();
		this.context = context;
		this.items = items;
		this.layoutRes = layoutRes;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The list is kept by reference and must not be null; RequestListAdapter only passes a
		// non-empty one.
		return items.size();
	}

	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The id is the index, so it is not stable across list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		final SubItemHolder holder;
		final TextView firstView;
		final TextView secondView;

		if (convertView == null) {
			convertView = inflater
					.inflate(layoutRes, null);
			firstView = (TextView) convertView
					.findViewById(R.id.item_type);
			secondView = (TextView) convertView.findViewById(R.id.item_code);
			holder = new SubItemHolder(this, firstView, secondView);
			convertView.setTag(holder);
		} else {
			holder = (SubItemHolder) convertView.getTag();
			firstView = holder.getFirstView();
			secondView = holder.getSecondView();
		}

		// A null key or value clears the text, so a recycled row does not keep its earlier text.
		final FormSignDetail2 signItem = (items.get(position));

		if (signItem.getDetailKey() != null) {
			firstView.setText(signItem.getDetailKey());
		} else {
			firstView.setText("");
		}
		if (signItem.getDetailValue() != null) {
			secondView.setText(signItem.getDetailValue());
		} else {
			secondView.setText("");
		}

		return convertView;
	}
}
