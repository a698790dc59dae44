/*
 * Shows the user's bookshelf as a grid and lets books be removed. The shelf is fetched in onResume
 * rather than onCreate, so it reloads every time the screen comes back, for example after
 * AtyMyBookCity is opened from the title bar. book_self_del_iv_isVisiable records whether delete
 * icons are shown; the back button and the system back key first hide them through the adapter and
 * close the screen only when they are already hidden. onRemoveBookItem hides the icons and then
 * fetches the shelf again.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.BookGridAdapter;
import com.zentaria.iportal.adapter.OnBookRemovedListener;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.view.GridViewNoScroll;
import com.zentaria.iportal.view.ContentScrollView;

import java.net.URLEncoder;
import java.util.ArrayList;

public class AtyMyBookShelf extends AtyBaseLock implements View.OnClickListener,
		OnBookRemovedListener {

	private Button btn_my_book_city_back;

	BookGridAdapter adapter;
	ArrayList<BookInfo> bookList = new ArrayList<BookInfo>();
	/**
	 * Set back to false right after each adapter.hideImages call; when it is true, adapter must
	 * already exist, since hideImages is called on it directly.
	 */
	boolean book_self_del_iv_isVisiable = false;
	@Override
	public void onmygc() {
	}

	GridViewNoScroll bookGridView;

	private ContentScrollView scrollView;

	/**
	 * 进度条
	 */
	ProgressBar refresh_my_book_shelf_load_progressbar;

	/**
	 * 初始化我的书架数据
	 */
	private void initData() {
		try {
			String userno = app.getEmpNo();
			String url = String.format(ServiceUrls.gmbUrl, URLEncoder.encode(AesUtil
					.encrypt(userno)),"3");
			// Unlike the other screens, no dialog appears when offline; the grid keeps whatever it
			// showed before.
			if (getNetworkstate()) {
				new LoadShelfTask(this).execute(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		bookGridView = (GridViewNoScroll) findViewById(R.id.book_gridView);
		bookGridView
				.setOnItemLongClickListener(new BookShelfItemLongClickListener(this));
		scrollView = (ContentScrollView) findViewById(R.id.scrollView);
		btn_my_book_city_back = (Button) findViewById(R.id.btn_my_book_city_back);
		ll_my_book_title_city = (LinearLayout) findViewById(R.id.ll_my_book_title_city);
		refresh_my_book_shelf_load_progressbar = (ProgressBar) findViewById(R.id.refresh_my_book_shelf_load_progressbar);
		btn_my_book_city_back.setOnClickListener(this);
		ll_my_book_title_city.setOnClickListener(this);
		tv_my_book_city_title = (TextView) findViewById(R.id.tv_my_book_city_title);

		tv_my_book_city_title.setText("我的書架");
		bookGridView.setOnItemClickListener(new BookShelfItemClickListener(this));
	}

	
	private LinearLayout ll_my_book_title_city;
	
	
	private TextView tv_my_book_city_title;

	@Override
	public void onBackPressed() {
		   // The first back press with delete icons showing only hides them; a second back press
		   // closes the screen.
		   if(book_self_del_iv_isVisiable){ 
			   adapter.hideImages();
			   book_self_del_iv_isVisiable=false;
		   }else{
			   finish();
		   }
	}

	public void cancelAllAnimation() {
		
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_my_book_city_back:
			// Same two-step back behaviour as onBackPressed, for the title-bar back button.
			if(book_self_del_iv_isVisiable){ 
				   adapter.hideImages();
				   book_self_del_iv_isVisiable=false;
			   }else{
				   finish();
			   }
			break;
		case R.id.ll_my_book_title_city:
			startActivity(new Intent(this, AtyMyBookCity.class));

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.aty_my_book_shelf);
		initView();
	}

	@Override
	public void onRemoveBookItem(BookInfo bookInfo) {
		// A null book is ignored: the icons stay as they are and nothing is reloaded.
		if (bookInfo != null) {
			adapter.hideImages();
			book_self_del_iv_isVisiable = false;
			initData();
		}
	}

	@Override
	protected void onResume() {
		// onResume runs after onCreate, so the first load also happens here, after initView has
		// bound the grid.
		super.onResume();
		initData();
	}

}
