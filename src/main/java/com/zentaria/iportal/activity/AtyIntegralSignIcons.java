/*
 * Shows a static daily sign-in page whose only live control is the back button, which closes it.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;

public class AtyIntegralSignIcons extends AtyBaseLock implements View.OnClickListener {

	private Button btn_back;
	private TextView title;
	
	/**
	 * Left empty; onCreate still calls it after initView.
	 */
	private void  initData() {
		
		
	}

	private void initView() {

		btn_back = (Button) findViewById(R.id.common_back);
		btn_back.setOnClickListener(this);
		title = (TextView) findViewById(R.id.common_value_title);
		title.setText("每日籤到");
	
		
	}

	@Override
	public void onClick(View v) {
		// Every id other than common_back is ignored.
		switch (v.getId()) {
		case R.id.common_back:
			this.finish();
			break;

		default:

			break;
		}

	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		this.setContentView(R.layout.integral_sign_icons_layout);
		initView();
		initData();
	}

	/**
	 * Overrides the base hook with an empty body.
	 */
	@Override
	public void onmygc() {
		
	}

}
