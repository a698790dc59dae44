/*
 * Caches the views of one request row so RequestListAdapter can rebind a recycled row without
 * repeated findViewById calls. The constructor routes each view through its setter, and the
 * adapter reads them back through the getters after taking the holder from the row's tag. The
 * holder keeps no data of its own besides these references and its owning adapter.
 */
package com.zentaria.iportal.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RequestHolder {
	final RequestListAdapter owner;
	/**
	 * The area that the adapter shows or hides according to the item's expand flag.
	 */
	private LinearLayout expandLayout;
	/**
	 * Nested list that receives the item's detail rows through SubItemAdapter.
	 */
	private ListView itemList;
	/**
	 * Nested list that receives the item's status fields through StatusListAdapter.
	 */
	private ListView subItemList;
	/**
	 * Header whose tap toggles the expand flag through RequestClickListener.
	 */
	private RelativeLayout headerLayout;
	private TextView titleView;
	private ImageView statusIcon;
	/**
	 * Button whose tap opens the cancel-reason dialog for this row.
	 */
	private Button cancelButton;

	public RequestHolder(RequestListAdapter owner, LinearLayout expandLayout,
			RelativeLayout headerLayout, TextView titleView,
			ImageView statusIcon, ListView itemList, ListView subItemList, Button cancelButton) {
		super();
		this.owner = owner;
		setExpandLayout(expandLayout);
		setHeaderLayout(headerLayout);
		setTitleView(titleView);
		setStatusIcon(statusIcon);
		setItemList(itemList);
		setSubItemList(subItemList);
		setCancelButton(cancelButton);
	}

	public LinearLayout getExpandLayout() {
		return expandLayout;
	}

	public void setCancelButton(Button cancelButton) {
		this.cancelButton = cancelButton;
	}

	public void setStatusIcon(ImageView statusIcon) {
		this.statusIcon = statusIcon;
	}

	public void setExpandLayout(LinearLayout expandLayout) {
		this.expandLayout = expandLayout;
	}

	public void setItemList(ListView itemList) {
		this.itemList = itemList;
	}

	public void setHeaderLayout(RelativeLayout headerLayout) {
		this.headerLayout = headerLayout;
	}

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}

	public RelativeLayout getHeaderLayout() {
		return headerLayout;
	}

	public void setSubItemList(ListView subItemList) {
		this.subItemList = subItemList;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public ImageView getStatusIcon() {
		return statusIcon;
	}

	public ListView getItemList() {
		return itemList;
	}

	public ListView getSubItemList() {
		return subItemList;
	}

	public Button getCancelButton() {
		return cancelButton;
	}

}
