/*
 * Shows a static rules page. onCreate inflates the layout, initView sets the title and wires the
 * back button, and the back button finishes the activity. No data is requested.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;

public class AtyHappyTimeRule extends AtyBaseLock implements View.OnClickListener{
	private Button btn_back;
	private TextView title;
	
	@Override
	public void onClick(View v) { //监听交互按钮
		// Calling the base class first lets it see every click before this screen handles the back
		// button.
		super.onClick(v);
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			break;
		
		}
		
	}

	private void initView(){  //初始化控件
		btn_back = (Button) findViewById(R.id.btn_back);
		title = (TextView) findViewById(R.id.title);
		
	
		title.setText("開心規則");  //标题
		
		btn_back.setOnClickListener(this);
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_happy_time_rule);
		initView();
	}

}
