/*
 * Caches the child views of one inflated option row. It is stored as the row's tag so
 * AnswerOptionAdapter.getView can reuse the views without searching the layout again.
 */
package com.zentaria.iportal.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OptionViewHolder {
	final AnswerOptionAdapter adapter;
	ImageView image = null;
	TextView indexText = null, contentText = null;
	LinearLayout layout = null;

	public OptionViewHolder(AnswerOptionAdapter adapter, ImageView image,
			TextView indexText, TextView contentText, LinearLayout layout) {
		this.adapter = adapter;
		this.image = image;
		this.indexText = indexText;
		this.contentText = contentText;
		this.layout = layout;
	}

}
