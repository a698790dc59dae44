/*
 * Holds the six views of one SectionAdapter row so that a recycled row can be rebound without
 * repeating findViewById. The constructor maps the name, id, number and value texts to the first,
 * second, third and value fields, and the icon and mark images to their own fields. The getters
 * return these views to getView.
 */
package com.zentaria.iportal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SectionViewHolder {
	final SectionAdapter adapter;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView valueText;
	ImageView markView;
	ImageView iconView;

	public SectionViewHolder(SectionAdapter sectionAdapter,
			TextView tvOptionName, TextView tvOptionId, TextView tvNum,
			TextView tvOptionValue, ImageView icon, ImageView mark) {
		this.adapter = sectionAdapter;
		this.firstText = tvOptionName;
		this.secondText = tvOptionId;
		this.thirdText = tvNum;
		this.valueText = tvOptionValue;
		this.iconView = icon;
		this.markView = mark;
	}
	

	public ImageView getMarkView() {
		return markView;
	}

	public ImageView getIconView() {
		return iconView;
	}

	public TextView getFirstText() {
		return firstText;
	}

	public TextView getSecondText() {
		return secondText;
	}

	public TextView getThirdText() {
		return thirdText;
	}

	public TextView getValueText() {
		return valueText;
	}

}
