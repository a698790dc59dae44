/*
 * Shows the user's form requests as expandable rows. Each row has a header, a cancel button and an
 * expandable area that holds two nested lists. Each item's wait count serves as its expand flag,
 * and the first item is set open at construction. On every bind a row gets new
 * RequestClickListeners for its position and new SubItemAdapter and StatusListAdapter instances
 * for its details and fields. The listener later reads context, items and accountKey when it
 * builds a cancel request and sends it.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignTypeItem;

import java.util.List;

public class RequestListAdapter extends BaseAdapter {
	/**
	 * Package-visible because RequestClickListener and CancelRequestTask use it for dialogs,
	 * toasts and resources.
	 */
	Context context;
	/**
	 * Shared with the listeners, which toggle expand flags in it and remove an entry after a
	 * successful cancel.
	 */
	List<FormSignTypeItem> items;
	/**
	 * Sent, encrypted, as the last value of the cancel URL.
	 */
	String accountKey;
	private LayoutInflater inflater;

	public RequestListAdapter(Context context, List<FormSignTypeItem> items,
			String accountKey) {
		super();
		this.context = context;
		this.items = items;
		// The list must be non-empty; the first item starts expanded.
		this.items.get(0).setWaitCount("1");
		this.accountKey = accountKey;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		RequestHolder holder;
		LinearLayout expandLayout;
		RelativeLayout headerLayout;
		TextView titleView;
		ImageView statusIcon;
		ListView itemList;
		ListView subItemList;
		Button cancelButton;

		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.selestion_list_item, null);
			expandLayout = (LinearLayout) convertView
					.findViewById(R.id.list_item_expandLayout);
			headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.list_item_parentLayout);

			titleView = (TextView) convertView
					.findViewById(R.id.title_txt_name);

			statusIcon = (ImageView) convertView
					.findViewById(R.id.group_statis);

			itemList = (ListView) convertView.findViewById(R.id.item_list);
			subItemList = (ListView) convertView
					.findViewById(R.id.item_list_detail);

			cancelButton = (Button) convertView.findViewById(R.id.cancel_btn);

			holder = new RequestHolder(this, expandLayout, headerLayout,
					titleView, statusIcon, itemList, subItemList, cancelButton);

			convertView.setTag(holder);
		} else {
			holder = (RequestHolder) convertView.getTag();
			expandLayout = holder.getExpandLayout();
			headerLayout = holder.getHeaderLayout();
			titleView = holder.getTitleView();
			statusIcon = holder.getStatusIcon();
			itemList = holder.getItemList();
			subItemList = holder.getSubItemList();
			cancelButton = holder.getCancelButton();
		}

		final FormSignTypeItem item = (items.get(position));

		// The wait count must be non-null; a value other than "0" or "1" leaves the recycled row's
		// icon and expand area as they were.
		if (items.get(position).getWaitCount().equals("0")) {
			statusIcon.setBackground(context.getResources().getDrawable(
					R.drawable.image_down));
			expandLayout.setVisibility(View.GONE);
		} else if (items.get(position).getWaitCount().equals("1")) {
			statusIcon.setBackground(context.getResources().getDrawable(
					R.drawable.image_up));
			expandLayout.setVisibility(View.VISIBLE);
		}
		// Two separate listener instances share this adapter and position; onClick picks the
		// action from the tapped view's id.
		headerLayout.setOnClickListener(new RequestClickListener(this, position, cancelButton, headerLayout));
		cancelButton.setOnClickListener(new RequestClickListener(this, position, cancelButton, headerLayout));
		// The title shows the type id, not the type name.
		if (item.getTypeId() != null) {
			titleView.setText(item.getTypeId());
		} else {
			titleView.setText("");
		}

		// Nested adapters are set only for non-empty lists. An empty list clears the recycled
		// row's earlier adapter.
		if (item.getDetails() != null && item.getDetails().size() != 0) {
			itemList.setAdapter(new SubItemAdapter(context, item.getDetails(),
					R.layout.list_item_element_2));
		} else {
			itemList.setAdapter(null);
		}
		if (item.getFields() != null && item.getFields().size() != 0) {
			subItemList.setAdapter(new StatusListAdapter(context, item
					.getFields(), R.layout.list_item_status_2));
		} else {
			subItemList.setAdapter(null);
		}

		return convertView;
	}
}
