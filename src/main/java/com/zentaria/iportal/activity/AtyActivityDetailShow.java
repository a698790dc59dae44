/*
 * Displays a web page described by a GridViewItem passed in the launching intent under "itemInfo",
 * with the item's title in the header. onCreate reads the item, configures the WebView with
 * JavaScript, pinch zoom and its own client classes, then loads the URL. The retry button in the
 * error layout loads it again. The back key walks the WebView history before leaving the screen.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.GridViewItem;

public class AtyActivityDetailShow extends AtyBaseLock implements
		OnClickListener {

	static final int ONRECEIVEDERROR = -1;
	static final int ONLOADINGSTART = 0;
	static final int ONLOADINGFINISH = 2;
	static final int ONLOADING = 1;
	WebView webView;
	TextView title_tv;
	Button btn_back;
	RelativeLayout loadingrl;
	View aty_loading_error;
	
	Handler handler = new ActivityDetailHandler(this);
	private WebSettings setting;
	GridViewItem itemInfo;

	boolean canshow=true;
	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		btn_back=(Button) findViewById(R.id.btn_activity_return);
		title_tv=(TextView) findViewById(R.id.txt_activity_title);
		
		webView = (WebView) findViewById(R.id.activity_detail);
		btn_back.setOnClickListener(this);
		webView.setWebViewClient(new DetailWebViewClient(this));
		webView.setWebChromeClient(new DetailWebChromeClient(this));
		setting = webView.getSettings();
		setting.setJavaScriptEnabled(true); // 设置支持Javascript
		setting.setBuiltInZoomControls(true);// 显示放大缩小
		setting.setDisplayZoomControls(false);//隐藏 图片缩放按钮
		setting.setUseWideViewPort(false);
		loadingrl = (RelativeLayout) findViewById(R.id.rl_aty_loading);
		aty_loading_error=findViewById(R.id.aty_loading_error);
		View layout_retry_btn = aty_loading_error.findViewById(R.id.layout_retry_btn);
		layout_retry_btn.setOnClickListener(this);
		title_tv.setText(itemInfo.getTitle());
	}
	/**
	 * Flag 0 means the URL needs the user's employee number appended; any other flag loads it
	 * unchanged. For example, flag 1 set by the About screen opens aboutUrl as it is.
	 */
	private void loadData() {
		if(itemInfo.getFlag()!=0){
			webView.loadUrl(itemInfo.getViewUrl());
		}else{
			webView.loadUrl(itemInfo.getViewUrl()+getSysUserID());
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.btn_activity_return:
			this.onBackPressed();
			this.finish();
			break;

		//重新加载
		case R.id.layout_retry_btn:
			loadData();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_service_detail_show);
		// Read before initView and loadData, because both dereference itemInfo.
		itemInfo=(GridViewItem) getIntent().getSerializableExtra("itemInfo");
		initView();
		loadData();
	}
	

	@Override
	public void onmygc() {
		if (webView != null) {
			webView = null;
		}
		if (itemInfo != null) {
			itemInfo = null;
		}
	}


	/**
	 * Back first steps through the WebView history. Only when there is no page to go back to does
	 * it close the screen and return false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		if (webView.canGoBack()&&keyCode == KeyEvent.KEYCODE_BACK) {
			webView.goBack();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.onBackPressed();
			this.finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
