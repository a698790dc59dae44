/*
 * Shows the sub-groups of one group. Each row shows the sub-group's id in brackets, its name and
 * its code, and holds a nested list of detail rows. GroupListAdapter creates a new instance on
 * each bind of a group row, and this adapter in turn gives each of its rows a new DetailAdapter
 * over that sub-group's details.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignSubGroup;

import java.util.List;

public class ProjectListAdapter extends BaseAdapter {
	private Context context;
	private List<FormSignSubGroup> items;
	private LayoutInflater inflater;

	private int layoutRes;

	public ProjectListAdapter(final Context context,
			final List<FormSignSubGroup> items, final int layoutRes) {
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
		// The id is the index, so it changes if sub-groups are added or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		final ProjectHolder holder;
		final TextView txtTitle;
		final TextView txtDetail;
		final TextView txtStatus;
		final ListView mList;

		if (convertView == null) {
			// Inflated with a null parent, so the row layout's root layout params are not applied
			// against the ListView.
			convertView = inflater.inflate(layoutRes, null);
			txtTitle = (TextView) convertView.findViewById(R.id.secGroupID);
			txtDetail = (TextView) convertView.findViewById(R.id.lineName);
			txtStatus = (TextView) convertView
					.findViewById(R.id.subItmeStatusType);
			mList = (ListView) convertView.findViewById(R.id.sectionItemGroup);
			holder = new ProjectHolder(this, txtTitle, txtDetail, txtStatus,
					mList);
			convertView.setTag(holder);
		} else {
			holder = (ProjectHolder) convertView.getTag();
			txtTitle = holder.getTitleView();
			txtDetail = holder.getDetailView();
			txtStatus = holder.getStatusView();
			mList = holder.getSubList();
		}

		final FormSignSubGroup signSubGroup = items.get(position);
		// A null field clears the text, so a recycled row does not keep what it last held.
		if (signSubGroup.getGroupId() != null) {
			// An id of 12 shows as "[12]"; without the null check the text would read "[null]".
			txtTitle.setText("[" + signSubGroup.getGroupId() + "]");
		} else {
			txtTitle.setText("");
		}

		if (signSubGroup.getGroupName() != null) {
			txtDetail.setText(signSubGroup.getGroupName());
		} else {
			txtDetail.setText("");
		}

		if (signSubGroup.getGroupCode() != null) {
			txtStatus.setText(signSubGroup.getGroupCode());
		} else {
			txtStatus.setText("");
		}
		// Unlike the text fields, the details list is passed on without a check, so each sub-group
		// must carry a list; an empty one just shows no detail rows.
		mList.setAdapter(new DetailAdapter(context,
				items.get(position).getDetails(), R.layout.list_item_2));
		return convertView;
	}

}
