/*
 * Feeds a list of key/value detail records to a ListView, one row per record, in a layout chosen
 * by the caller that must contain the name and value TextViews. A new row stores its two TextViews
 * in a TextPairHolder tag, and a recycled row reads them back from it. A row from another adapter
 * therefore can't be handed in as convertView.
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

public class DetailAdapter extends BaseAdapter {
	private Context context;
	private List<FormSignDetail2> items;
	private LayoutInflater inflater;

	private int layoutRes;

	public DetailAdapter(final Context context,
			final List<FormSignDetail2> details, final int layoutRes) {
		super();
		this.context = context;
		this.items = details;
		this.layoutRes = layoutRes;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The list is kept by reference, so it must not be null; changes to it show after
		// notifyDataSetChanged.
		return items.size();
	}

	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The id is just the index, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		final TextPairHolder holder;
		final TextView firstText;
		final TextView secondText;

		if (convertView == null) {
			// A null parent means the root layout params in the row layout are not applied against
			// the ListView.
			convertView = inflater.inflate(layoutRes, null);
			firstText = (TextView) convertView.findViewById(R.id.name);
			secondText = (TextView) convertView.findViewById(R.id.value);
			holder = new TextPairHolder(this, firstText, secondText);
			convertView.setTag(holder);
		} else {
			holder = (TextPairHolder) convertView.getTag();
			firstText = holder.getFirstText();
			secondText = holder.getSecondText();
		}

		final FormSignDetail2 signItem = items.get(position);
		// A null key or value clears the text, so a recycled row does not keep its earlier text.
		if (signItem.getDetailKey() != null) {
			firstText.setText(signItem.getDetailKey());
		} else {
			firstText.setText("");
		}
		if (signItem.getDetailValue() != null) {
			secondText.setText(signItem.getDetailValue());
		} else {
			secondText.setText("");
		}
		return convertView;
	}
}
