/*
 * List adapter for the proxy addresses on the vacate submit screen. Each row shows the city and
 * zip code and gets fresh delete and edit listeners on every bind. Row views are cached in a
 * ViewHolder2 stored as the row's tag.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.Address;

import java.util.List;

public class ProxyUserAdapter extends BaseAdapter {

	final AtyVacateSubmit activity;
	/**
	 * The list is held as passed in, not copied, so changes made by the activity show up after
	 * notifyDataSetChanged.
	 */
	List<Address> items = null;
	private Context context;
	private LayoutInflater inflater;

	public ProxyUserAdapter(final AtyVacateSubmit activity,
			Context context, List List) {
		this.activity = activity;
		this.context = context;
		this.items = List;
		// The inflater comes from the activity; the separate context field is stored but not read
		// here.
		this.inflater = LayoutInflater.from(activity);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The position serves as the item id, so ids change when rows are removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView nameView, detailView;
		Button editButton, deleteButton;
		// A new row is inflated and its four views are looked up once. A recycled row gets them
		// back from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_proxyuser, null);
			nameView = (TextView) convertView.findViewById(R.id.proxy_name);
			deleteButton = (Button) convertView
					.findViewById(R.id.proxy_name_delete);
			editButton = (Button) convertView
					.findViewById(R.id.proxy_name_modify);
			detailView = (TextView) convertView.findViewById(R.id.proxy_name_detail);
			ViewHolder2 holder = new ViewHolder2(this, nameView, deleteButton,
					editButton, detailView);
			convertView.setTag(holder);
		} else {
			ViewHolder2 holder = (ViewHolder2) convertView.getTag();
			nameView = holder.nameView;
			deleteButton = holder.deleteButton;
			editButton = holder.editButton;
			detailView = holder.detailView;
		}
		Address item = items.get(position);
		// An empty city or zip code clears whatever text a recycled row already showed.
		if (!TextUtils.isEmpty(item.getCity())) {
			nameView.setText(item.getCity());
		} else {
			nameView.setText("");
		}
		if (!TextUtils.isEmpty(item.getZipCode())) {
			detailView.setText(item.getZipCode());
		} else {
			detailView.setText("");
		}
		// Listeners are replaced on every bind so that a recycled row acts on its current position
		// and not on the one it was first built for.
		deleteButton.setOnClickListener(new ItemClickListener(this, position,
				deleteButton, editButton));
		editButton.setOnClickListener(new ItemClickListener(this, position,
				deleteButton, editButton));
		return convertView;
	}
}
