/*
 * Shows a paged list of one book's entries, with the BOOKNAME extra as the title. onCreate reads
 * BOOKID and BOOKNAME, binds the LoadMoreListView and attaches MagazineLoadMoreListener, then
 * calls initData. initData requests page strPageIndex through LoadMagazineTask with the encrypted
 * employee number, book id and page number, or shows an OkDialog when offline.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.view.OkDialog;
import com.zentaria.lib.charon.pulltorefreshlistview.LoadMoreListView;
import com.zentaria.lib.charon.pulltorefreshlistview.OnLoadMoreListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AtyMyBookMagazineList extends AtyBaseLock implements View.OnClickListener {

	private String bookId = "";
	private String bookName = "";

	private Button btn_back;
	private TextView title;
	LoadMoreListView book_magazine_listview;
	/**
	 * 进度条
	 */
	ProgressBar refresh_my_book_magazine_load_progressbar;

	/**
	 * One-based page that initData requests; it is turned into text before encryption, for example
	 * 2 becomes "2". This class never changes it after it starts at 1.
	 */
	int strPageIndex = 1;

	BookMagazineAdapter adapter = null;

	List<BookInfo> list = new ArrayList<BookInfo>();

	/**
	 * Built when the field is initialised, before onCreate runs; initView then attaches it to the
	 * list.
	 */
	private OnLoadMoreListener loadMore = new MagazineLoadMoreListener(this);

	/**
	 * 加载图书详细列表数据
	 */
	final void initData() {
		try {
			String userno = app.getEmpNo();
			// Each value is encrypted and then URL-encoded; the trailing "3" is passed as is. Any
			// exception is printed and the list stays empty.
			String url = String.format(ServiceUrls.gplUrl, URLEncoder.encode(AesUtil
					.encrypt(userno)), URLEncoder.encode(AesUtil.encrypt(bookId)),
					URLEncoder.encode(AesUtil.encrypt(strPageIndex
					+ "")),"3");
			if (getNetworkstate()) {
				new LoadMagazineTask(this).execute(url);
			} else {
				new OkDialog(this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		title = (TextView) findViewById(R.id.title);
		book_magazine_listview = (LoadMoreListView) findViewById(R.id.book_magazine_listview);
		book_magazine_listview.setOnLoadMoreListener(loadMore);
		refresh_my_book_magazine_load_progressbar = (ProgressBar) findViewById(R.id.refresh_my_book_magazine_load_progressbar);
		title.setText(bookName);
		btn_back.setOnClickListener(this);
	}

	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_book_magazine_list);
		// Both extras are read before initView, because initView sets the title from bookName and
		// initData uses bookId.
		bookId = getIntent().getStringExtra("BOOKID");
		bookName = getIntent().getStringExtra("BOOKNAME");
		initView();
		initData();// 获取图书详细列表数据
	}
}
