/*
 * Caches the three text views and the nested list of one sub-group row, so ProjectListAdapter can
 * rebind a recycled row without looking its views up again. The constructor fills the fields
 * through the setters, and the adapter reads them back through the getters after taking the holder
 * from the row's tag.
 */
package com.zentaria.iportal.adapter;

import android.widget.ListView;
import android.widget.TextView;

class ProjectHolder {
	final ProjectListAdapter owner;

	public ProjectHolder(ProjectListAdapter owner, TextView txtTitle,
			TextView txtDetail, TextView txtStatus, ListView mList) {
		super();
		this.owner = owner;
		this.setTitleView(txtTitle);
		this.setDetailView(txtDetail);
		this.setStatusView(txtStatus);
		this.setSubList(mList);
	}

	private TextView titleView;
	private TextView detailView;
	private TextView statusView;
	/**
	 * The nested list that ProjectListAdapter fills with this sub-group's detail rows.
	 */
	private ListView subList;

	public TextView getTitleView() {
		return titleView;
	}

	public void setSubList(ListView subList) {
		this.subList = subList;
	}

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}

	public TextView getDetailView() {
		return detailView;
	}

	public void setDetailView(TextView detailView) {
		this.detailView = detailView;
	}

	public TextView getStatusView() {
		return statusView;
	}

	public void setStatusView(TextView statusView) {
		this.statusView = statusView;
	}

	public ListView getSubList() {
		return subList;
	}

}
