/*
 * Fragment listing recommended books with keyword search and paged loading. loadData reveals the
 * container and starts a BookRecommendTask for the current page. On page 1, or when the settings
 * flag requests a clear, it first empties bookList and shows the spinner. BookRecommendLoadMore
 * drives later pages, and the search button restarts at page 1 with the trimmed keyword. A tap
 * raises the book's view count locally, then opens AtyMyBooKDetails with its id.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zentaria.iportal.R;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.lib.charon.pulltorefreshlistview.LoadMoreListView;
import com.zentaria.lib.charon.pulltorefreshlistview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FrgMyBookRecommend extends FrgBase implements AdapterView.OnItemClickListener {

	private View view;

	/** 推薦書籍清單 **/
	LoadMoreListView listView;
	
	/** 搜索關鍵字 **/
	EditText searchEdit;
	
	/** 推薦的書籍 **/
	List<BookInfo> bookList = new ArrayList <BookInfo>();
	
	/** 查詢按鈕 **/
	private Button searchButton;
	
	/**
	 * Latest load task; onDestroy cancels only this one.
	 */
	private BookRecommendTask loadTask;
	
	/**
	 * onItemClick calls notifyDataSetChanged on this, so it must be set before rows can be tapped.
	 */
	BookRecommendAdapter adapter;
	/**
	 * Last searched keyword, trimmed; empty until a search succeeds.
	 */
	String keyword="";
	private LinearLayout container;
	/**
	 * Page to load next, starting at 1; reset to 1 by a search or a settings-requested clear.
	 */
	int page = 1;
	ProgressBar progressBar;
	
	/**
	 * Requires view to be inflated; called from onCreateView right after inflation.
	 */
	private void initViews() {
		listView =(LoadMoreListView) view.findViewById(R.id.lv_ranking);
		
		container=(LinearLayout) view.findViewById(R.id.layout_myBookRanking);
		
		searchEdit=(EditText) view.findViewById(R.id.ed_myBookSearch);
		searchButton=(Button) view.findViewById(R.id.btn_myBookSearch);
		progressBar=(ProgressBar) view.findViewById(R.id.progress_myBookRanking);
		
		listView.setOnItemClickListener(this);
		listView.setOnLoadMoreListener(loadMoreListener);
		
		searchButton.setOnClickListener(this);
	}
	
	 /**
	  * Created at construction, before initViews registers it on the list.
	  */
	 private OnLoadMoreListener loadMoreListener= new BookRecommendLoadMore(this);

	public void loadData() {
		// Here the container is shown only once a load starts, not when the views are bound.
		container.setVisibility(View.VISIBLE);
		// The settings flag forces a restart from page 1 whatever the current page is.
		if (SettingsStore.isMyBookClear(getActivity())) {
			bookList.clear();
			page = 1;
		}
		// Only the first page clears and shows the spinner; later pages keep earlier books.
		if ( page == 1 ) {
			bookList.clear();
			progressBar.setVisibility(View.VISIBLE);
		}
		loadTask = new BookRecommendTask(this);
		loadTask.execute("");
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_myBookSearch:
			keyword=searchEdit.getText().toString().trim();
			// Blank input after trimming shows a toast and starts no load.
			if (keyword.equals("")) {
				DeviceUtil.showToast(getActivity(), "關鍵字不能為空");
				break;
			}
			
			bookList.clear();
			page = 1;
			loadData();
			break;
		default:
			break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_my_book, container,false);
		initViews();
		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// cancel(true) may interrupt the running background work.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// Positions at or beyond bookList.size() are ignored.
		if ( position < bookList.size() ) {
			// getLookTimes must be numeric text: "12" becomes 13 and is stored back as "13". Other
			// text throws NumberFormatException.
			int times=Integer.parseInt(bookList.get(position).getLookTimes().trim())+1;
			bookList.get(position).setLookTimes(times+"");
			adapter.notifyDataSetChanged();
			String bookId = bookList.get(position).getBookId();
			Intent intent = new Intent(getActivity(), AtyMyBooKDetails.class);
			// The book id travels under the BOOKID extra key.
			intent.putExtra("BOOKID", bookId);
			startActivity(intent);
		}
	}

	
	
}
