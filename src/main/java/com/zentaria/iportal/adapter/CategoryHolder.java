/*
 * Caches the title, subtitle, icon and grid views of one category row, so CategoryAdapter can
 * rebind a recycled row without searching its view tree. The constructor stores each view through
 * its setter, and the owner field keeps the adapter that created the holder.
 */
package com.zentaria.iportal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zentaria.iportal.view.GridViewNoScroll;

class CategoryHolder {

	private TextView titleView = null;

	private TextView subtitleView = null;

	private GridViewNoScroll gridView = null;
	
	private ImageView iconView = null;
	
	/**
	 * Set once at construction and not read anywhere in this class.
	 */
	final CategoryAdapter owner;

	public CategoryHolder(CategoryAdapter owner, TextView titleView,
			TextView subtitleView, ImageView iconView,GridViewNoScroll gridView) {
		this.owner = owner;
		setGridView(gridView);
		setSubtitleView(subtitleView);
		setIconView(iconView);
		setTitleView(titleView);
	}
	public TextView getTitleView() {
		return titleView;
	}
	public void setIconView(ImageView iconView) {
		this.iconView = iconView;
	}
	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}
	
	public void setGridView(GridViewNoScroll gridView) {
		this.gridView = gridView;
	}
	
	public TextView getSubtitleView() {
		return subtitleView;
	}

	public void setSubtitleView(TextView subtitleView) {
		this.subtitleView = subtitleView;
	}
	
	public ImageView getIconView() {
		return iconView;
	}

	public GridViewNoScroll getGridView() {
		return gridView;
	}
	
}
