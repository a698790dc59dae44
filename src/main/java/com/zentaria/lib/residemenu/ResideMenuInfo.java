/*
 * Inflates residemenu_info into itself and keeps the icon, name and number views, so setIcon and
 * setInfo can fill them at any later time.
 */
package com.zentaria.lib.residemenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;

/**
 * The user header at the top of the side menu: head icon, name and employee number.
 */
public class ResideMenuInfo extends LinearLayout {

	private ImageView iv_icon;
	private TextView tv_name;
	private TextView tv_empno;

	public ResideMenuInfo(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.residemenu_info, this);
		iv_icon = (ImageView) findViewById(R.id.residemenu_info_icon);
		tv_name = (TextView) findViewById(R.id.residemenu_info_name);
		tv_empno = (TextView) findViewById(R.id.residemenu_info_empno);
	}

	public void setIcon(Bitmap icon) {
		iv_icon.setImageBitmap(icon);
	}

	/**
	 * sysUserId goes into the employee-number view and empName into the name view.
	 */
	public void setInfo(String sysUserId, String empName) {
		tv_empno.setText(sysUserId);
		tv_name.setText(empName);
	}
}
