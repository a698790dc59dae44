package com.zentaria.iportal.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one MenuAdapter cell, kept in the cell's tag.
 */
class MenuViewHolder {

	final MenuAdapter owner;

	ImageView icon;
	/** The "stay tuned" marker of a tile that opens nothing yet. */
	ImageView listIcon;
	TextView title;
	FrameLayout badgeLayout;
	TextView badgeText;

	MenuViewHolder(MenuAdapter owner, ImageView icon, ImageView listIcon, TextView title,
			FrameLayout badgeLayout, TextView badgeText) {
		this.owner = owner;
		this.icon = icon;
		this.listIcon = listIcon;
		this.title = title;
		this.badgeLayout = badgeLayout;
		this.badgeText = badgeText;
	}
}
