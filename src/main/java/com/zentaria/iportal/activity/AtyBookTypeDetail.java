/*
 * Shows the books of one category page by page and lets the user search within it. initData
 * encrypts and URL-encodes the employee number, category id, search text and page number into one
 * request URL. It then starts a background load task, or shows a dialog when there is no network.
 * The page index, result list and adapter are package-visible fields for the load task and the
 * load-more listener, both of which receive this screen. A search clears the list and returns to
 * page 1, and the shelf button replaces this screen with the user's bookshelf.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.BookAdapter;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.view.OkDialog;
import com.zentaria.lib.charon.pulltorefreshlistview.LoadMoreListView;
import com.zentaria.lib.charon.pulltorefreshlistview.OnLoadMoreListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * AtyBookTypeDetail-界面
 */
public class AtyBookTypeDetail extends AtyBaseLock implements View.OnClickListener{
	private Button btn_my_book_shelf_back;
	private Button btn_my_book_shelf;
	private TextView tv_my_book_shelf_title;
	private Button bt_book_type_serach;
	private EditText book_type_serach;
	private String typeId = "";
	private String typeName = "";
	private String searchContent = "";
	/**
	 * 1-based page number sent with each request; reset to 1 by a new search.
	 */
	int strPageIndex = 1;
	ProgressBar refresh_my_book_type_detail_load_progressbar;
	BookAdapter adapter = null;
	/**
	 * Results gathered across pages; cleared at the start of each search.
	 */
	List<BookInfo> list = new ArrayList<BookInfo>();
	LoadMoreListView aty_book_type_detail;
	/**
	 * 请求分类书籍列表
	 */
	final void initData() {
		// The search box is read on every request, so loading more pages keeps whatever text the
		// box holds now. An empty box sends an empty search.
		searchContent = book_type_serach.getText().toString().trim();
		try {
			String sKey = app.getEmpNo();
			// Each value is encrypted and then URL-encoded, because the ciphertext may contain
			// characters not allowed in a query. The last argument is sent as a plain "1".
			String detailUrl = String.format(ServiceUrls.gbbytdUrl,
					URLEncoder.encode(AesUtil.encrypt(sKey)),
					URLEncoder.encode(AesUtil.encrypt(typeId)),
					URLEncoder.encode(AesUtil.encrypt(searchContent)),
					URLEncoder.encode(AesUtil.encrypt(strPageIndex+"")),
					"1");
			
			if (getNetworkstate()) {
				new BookTypeDetailLoadTask(this).execute(detailUrl);
				
			} else {
				new OkDialog(AtyBookTypeDetail.this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 初始化Views
	 */
	private void initView() {
		btn_my_book_shelf_back = (Button) findViewById(R.id.btn_my_book_shelf_back);
		btn_my_book_shelf = (Button) findViewById(R.id.btn_my_book_shelf);
		tv_my_book_shelf_title = (TextView) findViewById(R.id.tv_my_book_shelf_title);
		bt_book_type_serach = (Button) findViewById(R.id.bt_book_type_serach);
		book_type_serach = (EditText) findViewById(R.id.book_type_serach);
		aty_book_type_detail = (LoadMoreListView) findViewById(R.id.aty_book_type_detail);
		refresh_my_book_type_detail_load_progressbar = (ProgressBar) findViewById(R.id.refresh_my_book_type_detail_load_progressbar);
		
		tv_my_book_shelf_title.setText(typeName);
		
		aty_book_type_detail.setOnLoadMoreListener(loadMore);
		btn_my_book_shelf_back.setOnClickListener(this);
		btn_my_book_shelf.setOnClickListener(this);
		bt_book_type_serach.setOnClickListener(this);
	}
	private OnLoadMoreListener loadMore = new BookTypeDetailLoadMoreListener(this);

	/**
	 * onClick
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_my_book_shelf_back:
			
			finish();
			break;
		case R.id.btn_my_book_shelf:
			
	        Intent myBookShelf = null;
	        // Opens the shelf and finishes this screen, so back from the shelf does not return
	        // here.
	        myBookShelf = new Intent(this, AtyMyBookShelf.class);
	        startActivity(myBookShelf);
	        finish();
			break;
		case R.id.bt_book_type_serach:
			// Clears earlier results so a search replaces them instead of appending, from page 1.
			list.clear();
			strPageIndex = 1;
			initData();
			break;
		default:
			break;
		}

	}
	/**
	 * onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_book_type_detail);
		
        // Read before initView, which puts typeName in the title bar.
        typeId = this.getIntent().getStringExtra("typeId");
        typeName = this.getIntent().getStringExtra("typeName");

        initView();
		initData();
	}
}
