/*
 * Caches the four views of one group row so GroupListAdapter can rebind a recycled row without
 * searching its view tree again. The constructor fills every field through its setter, and the
 * adapter reads the views back through the getters after taking the holder from the row's tag.
 */
package com.zentaria.iportal.adapter;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GroupHolder {
	final GroupListAdapter owner;
	public GroupHolder(GroupListAdapter owner,
			RelativeLayout headLayout, TextView titleView,
			ImageView statusIcon, ListView sectionList) {
		super();
		this.owner = owner;
		this.setHeaderLayout(headLayout);
		this.setTitleView(titleView);
		this.setStatusIcon(statusIcon);
		this.setSubList(sectionList);
	}

	private RelativeLayout headerLayout;
	private TextView titleView;
	private ImageView statusIcon;
	/**
	 * The nested list that the adapter shows or hides according to the group's expand flag.
	 */
	private ListView subList;

	public RelativeLayout getHeaderLayout() {
		return headerLayout;
	}

	public void setStatusIcon(ImageView statusIcon) {
		this.statusIcon = statusIcon;
	}

	public void setSubList(ListView subList) {
		this.subList = subList;
	}

	public void setHeaderLayout(RelativeLayout headerLayout) {
		this.headerLayout = headerLayout;
	}

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public ImageView getStatusIcon() {
		return statusIcon;
	}

	public ListView getSubList() {
		return subList;
	}

}
