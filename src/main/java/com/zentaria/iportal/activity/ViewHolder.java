/*
 * Keeps the four views of one EQ option row so a recycled row can be rebound without findViewById.
 * The constructor parameters id, name, value and linear fill image, label, content and container
 * in that order.
 */
package com.zentaria.iportal.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * EQ测试界面元素容器
 *
 */
class ViewHolder {
	ImageView image =null;
	TextView label=null;
	TextView content=null;
	LinearLayout container=null;
	final EqOptionAdapter adapter;
	
	public ViewHolder(EqOptionAdapter adapter, ImageView id,TextView name,TextView value,LinearLayout linear){
		this.adapter = adapter;
		image = id;
		label=name;
		content=value;
		container=linear;
	}
	

	
}
