package com.zentaria.lib.residemenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.ResideMenuUserInfo;

/**
 * One row of the side menu: an optional icon, a title and a value. Rows made with the short
 * constructor are filled later from the server's care info through setContent.
 */
public class ResideMenuItem extends LinearLayout {

	private ImageView iv_icon;
	private TextView tv_title;
	private TextView tv_value;

	public ResideMenuItem(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * @param valueVisibility visibility of the value text, for example View.GONE (8) for a row that
	 *            only opens a screen
	 */
	public ResideMenuItem(Context context, int icon, String title, int valueVisibility) {
		super(context);
		initViews(context);
		iv_icon.setImageResource(icon);
		iv_icon.setVisibility(View.VISIBLE);
		tv_title.setText(title);
		tv_value.setVisibility(valueVisibility);
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.residemenu_item, this);
		iv_icon = (ImageView) findViewById(R.id.residemenu_item_icon);
		tv_title = (TextView) findViewById(R.id.residemenu_item_title);
		tv_value = (TextView) findViewById(R.id.residemenu_item_value);
	}

	/**
	 * Pro2 is the row's title and Pro3 its value.
	 */
	public void setContent(ResideMenuUserInfo info) {
		tv_title.setText(info.getPro2());
		tv_value.setText(info.getPro3());
	}
}
