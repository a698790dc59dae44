/*
 * Draws an item's status fields as a vertical chain. Each row has a node icon, a connector image,
 * a key and a value. The connector is hidden on the last row, so the chain ends at the final node.
 * Labels "-1" and "0" draw the regular node in the tab colour, and "1" draws the sub node with red
 * text.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignKeyValue;

import java.util.List;

public class StatusListAdapter extends BaseAdapter {
	private Context context;
	private List<FormSignKeyValue> items;
	private LayoutInflater inflater;

	private int layoutRes;

	public StatusListAdapter(final Context context,
			final List<FormSignKeyValue> items, final int layoutRes) {
		super();
		this.context = context;
		this.items = items;
		this.layoutRes = layoutRes;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The list is kept by reference and must not be null.
		return items.size();
	}

	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		final StatusHolder holder;
		final ImageView imageLeft;
		final ImageView imageRight;
		final TextView txtTitle;
		final TextView txtMessage;

		if (convertView == null) {
			convertView = inflater.inflate(layoutRes, null);
			imageLeft = (ImageView) convertView
					.findViewById(R.id.suggest_one_semi_circle);
			imageRight = (ImageView) convertView.findViewById(R.id.separator);
			// The value goes in the status_type view and the key in the status view; the holder
			// receives them in key, value order.
			txtMessage = (TextView) convertView.findViewById(R.id.status_type);
			txtTitle = (TextView) convertView.findViewById(R.id.status);
			holder = new StatusHolder(this, imageLeft, imageRight, txtTitle,
					txtMessage);
			convertView.setTag(holder);
		} else {
			holder = (StatusHolder) convertView.getTag();
			imageLeft = holder.getImageView();
			imageRight = holder.getDividerView();
			txtTitle = holder.getTitleView();
			txtMessage = holder.getValueView();
		}

		final FormSignKeyValue signItem = items.get(position);

		// For a list of 3, positions 0 and 1 show the connector and position 2 hides it; the else
		// branch restores the connector on a recycled view.
		if (position + 1 == items.size()) {
			imageRight.setVisibility(View.GONE);
		} else {
			imageRight.setVisibility(View.VISIBLE);
		}

		// A null key or value shows an empty field.
		if (signItem.getKey() != null) {
			txtTitle.setText(signItem.getKey());
		} else {
			txtTitle.setText("");
		}

		if (signItem.getValue() != null) {
			txtMessage.setText(signItem.getValue());

		} else {
			txtMessage.setText("");
		}

		// The label must be non-null. For labels other than "-1", "0" and "1" no drawable or
		// colour is set, so a recycled row keeps the styling of the item it last showed.
		if (signItem.getLabel().equals("-1")) {
			imageLeft.setImageDrawable(context.getResources().getDrawable(
					R.drawable.form_node));
			imageRight.setBackgroundColor(context.getResources().getColor(
					R.color.color_tab));
			txtTitle.setTextColor(context.getResources().getColor(
					R.color.color_tab));
			txtMessage.setTextColor(context.getResources().getColor(
					R.color.color_tab));
		}
		
		if (signItem.getLabel().equals("0")) {
			imageLeft.setImageDrawable(context.getResources().getDrawable(
					R.drawable.form_node));
			imageRight.setBackgroundColor(context.getResources().getColor(
					R.color.color_tab));
			txtTitle.setTextColor(context.getResources().getColor(
					R.color.color_tab));
			txtMessage.setTextColor(context.getResources().getColor(
					R.color.color_tab));
		}
		if (signItem.getLabel().equals("1")) {
			imageLeft.setImageDrawable(context.getResources().getDrawable(
					R.drawable.form_node_sub));
			// The connector stays in the tab colour for every handled label; only the text colour
			// and node icon mark label "1".
			imageRight.setBackgroundColor(context.getResources().getColor(
					R.color.color_tab));
			txtTitle.setTextColor(context.getResources().getColor(
					R.color.myRed));
			txtMessage.setTextColor(context.getResources().getColor(
					R.color.myRed));
		}
		if (signItem.getLabel().equals("2")) {

		}
		return convertView;
	}
}
