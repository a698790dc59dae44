/*
 * Shows the web page of a GridViewItem passed in the Intent extra "itemInfo", with the item's
 * title in the header. initView sets up the WebView with JavaScript, DOM storage and a cache-first
 * app cache capped at 1024 * 1024 * 8 = 8,388,608 bytes, and attaches the package's client
 * classes. loadData chooses the URL from the item's flag. The back button and the back key step
 * through the web history before closing the screen, and onmygc drops the WebView and item
 * references.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.GridViewItem;

public class AtyWebView extends AtyBaseLock implements View.OnClickListener
{
	GridViewItem itemInfo;
	WebView webView;
	Button btn_back;
	TextView title_tv;
	WebSettings setting;
	boolean canshow = true;
	View aty_loading_error;
	RelativeLayout loadingrl;
	static final int ONRECEIVEDERROR = -1;// 网络加载错误
	static final int ONLOADINGSTART = 0;// 网络加载开始
	static final int ONLOADING = 1;// 网络正在加载
	static final int ONLOADINGFINISH = 2;// 网络正在加载完毕

	/**
	 * The handler is created with this activity, so it can reach the activity's package-visible
	 * fields.
	 */
	Handler handler = new WebViewHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_web_view);
		itemInfo = (GridViewItem) getIntent().getSerializableExtra("itemInfo");

		initView();
		loadData();

	}

	private void initView()
	{

		btn_back = (Button) findViewById(R.id.btn_back);
		title_tv = (TextView) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.webView1);
		btn_back.setOnClickListener(this);
		webView.setWebViewClient(new AtyWebViewClient(this));
		webView.setWebChromeClient(new WebProgressClient(this));
		setting = webView.getSettings();
		setting.setBuiltInZoomControls(true);
		setting.setJavaScriptEnabled(true);
		setting.setBlockNetworkImage(false);
		setting.setDomStorageEnabled(true);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		// 开启cache功能
		setting.setAppCacheEnabled(true);
		// 优先使用缓存
		setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// 设置Cache最大值
		setting.setAppCacheMaxSize(1024 * 1024 * 8);
		loadingrl = (RelativeLayout) findViewById(R.id.layout_loading);
		aty_loading_error = findViewById(R.id.loading_error_page);
		// The refresh button inside the error page is wired to this activity, and onClick answers
		// it by running loadData again.
		aty_loading_error.findViewById(R.id.load_exception_refresh).setOnClickListener(this);
		title_tv.setText(itemInfo.getTitle());
	}

	private void loadData()
	{

		// A flag of 0 appends getSysUserID() directly to the view URL with no separator, and a
		// null id becomes the text "null". Any other flag loads the URL unchanged.
		if (itemInfo.getFlag() != 0)
		{
			webView.loadUrl(itemInfo.getViewUrl());
		}
		else
		{
			webView.loadUrl(itemInfo.getViewUrl() + getSysUserID());
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_back:
				// onBackPressed runs before finish, so the same path is used as for the hardware
				// back key when no history is left.
				onBackPressed();
				finish();
				break;
			case R.id.load_exception_refresh:

				loadData();
				break;
			default:
				break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		// Back with history goes one page back and returns true to consume the key. Back without
		// history closes the activity and returns false. Other keys return false without reaching
		// super.
		if (webView.canGoBack() == true && keyCode == KeyEvent.KEYCODE_BACK)
		{
			webView.goBack();// 返回上一页面
			result = true;

		}
		else if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			onBackPressed();
			finish();
		}
		return result;
	}

	@Override
	public void onmygc()
	{
		// Clears the references so that this activity no longer holds the WebView and the item.
		if (webView != null)
		{
			webView = null;
		}
		if (itemInfo != null)
		{
			itemInfo = null;
		}

	}

}
