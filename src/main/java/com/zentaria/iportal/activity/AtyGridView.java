/*
 * Base screen holding a GridView and a title whose fields are protected so subclasses can fill
 * them; item taps go to GridItemClickListener, and the back button runs onBackPressed and then
 * finish.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.zentaria.iportal.R;

/**
 * 功能描述:通用的GridView页面
 */
public class AtyGridView extends AtyBaseLock implements View.OnClickListener {

	protected GridView gridview;
	protected TextView title;
	private Button btn_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_gridview);
		initView();
	}

	private void initView() {
		gridview = (GridView) findViewById(R.id.gridview);
		btn_back = (Button) findViewById(R.id.btn_back);
		title = (TextView) findViewById(R.id.title);
		btn_back.setOnClickListener(this);
		gridview.setOnItemClickListener(new GridItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.onBackPressed();
			finish();
			break;
		}
	}

	@Override
	public void onmygc(){
		if(gridview!=null){
			gridview=null;
		}
	}
}
