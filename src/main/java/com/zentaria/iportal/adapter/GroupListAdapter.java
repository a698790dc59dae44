/*
 * Shows the form-sign type groups as rows whose header tap expands or collapses them. Each item's
 * wait count serves as the expand flag: "1" shows the up arrow and the nested sub-group list, "0"
 * shows the down arrow and hides it. Each bind gives the row a new GroupClickListener for its
 * position and, when there are sub-groups, a new ProjectListAdapter, so the nesting runs from
 * group to sub-group to detail rows.
 */
package com.zentaria.iportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignTypeItem;

import java.util.List;

public class GroupListAdapter extends BaseAdapter {
	private Context context;
	List<FormSignTypeItem> items;
	private LayoutInflater inflater;

	private int layoutRes;

	public GroupListAdapter(final Context context,
			final List<FormSignTypeItem> items, final int layoutRes) {
		super();
		this.context = context;
		this.items = items;
		// The first group starts expanded; this overwrites its wait count, so callers must pass a
		// non-empty list.
		this.items.get(0).setWaitCount("1");
		this.layoutRes = layoutRes;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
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
		final GroupHolder holder;
		final RelativeLayout headLayout;
		final TextView titleView;
		final ImageView statusIcon;
		final ListView sectionList;

		if (convertView == null) {
			convertView = inflater
					.inflate(layoutRes, null);
			headLayout = (RelativeLayout) convertView
					.findViewById(R.id.title_content);
			titleView = (TextView) convertView.findViewById(R.id.title_txt);
			statusIcon = (ImageView) convertView.findViewById(R.id.image_down);
			sectionList = (ListView) convertView
					.findViewById(R.id.sub_info_group);
			holder = new GroupHolder(this, headLayout, titleView, statusIcon,
					sectionList);
			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
			headLayout = holder.getHeaderLayout();
			titleView = holder.getTitleView();
			statusIcon = holder.getStatusIcon();
			sectionList = holder.getSubList();

		}

		final FormSignTypeItem typeItem = (items.get(position));

		// The wait count must be non-null; a value other than "0" or "1" leaves the recycled row's
		// icon and list visibility as they were.
		if (items.get(position).getWaitCount().equals("0")) {
			statusIcon.setBackground(context.getResources().getDrawable(
					R.drawable.image_down));
			sectionList.setVisibility(View.GONE);
		} else if (items.get(position).getWaitCount().equals("1")) {
			statusIcon.setBackground(context.getResources().getDrawable(
					R.drawable.image_up));
			sectionList.setVisibility(View.VISIBLE);
		}
		// A new listener on each bind, so a tap acts on this row's current position and not on the
		// position the recycled view first had.
		headLayout.setOnClickListener(new GroupClickListener(this, position));
		if (typeItem.getTypeName() != null) {
			titleView.setText(typeItem.getTypeName());
		} else {
			titleView.setText("");
		}

		// Only a non-empty sub-group list gets a new adapter; otherwise the recycled list is cleared.
		if (typeItem.getSubGroups() != null
				&& typeItem.getSubGroups().size() != 0) {
			sectionList.setAdapter(new ProjectListAdapter(context, typeItem.getSubGroups(), R.layout.selestion_section_group));
		} else {
			sectionList.setAdapter(null);
		}

		return convertView;
	}
}
