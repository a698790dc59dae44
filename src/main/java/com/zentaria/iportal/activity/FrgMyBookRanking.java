/*
 * Fragment listing ranked books with keyword search and paged loading. loadData starts a
 * RankingTask for the current page. On page 1, or when the settings flag requests a clear, it
 * first empties bookList and shows the spinner. RankingRefreshListener drives later pages, and the
 * search button restarts at page 1 with the trimmed keyword. A tap raises the book's view count
 * locally, then opens AtyMyBooKDetails with its id.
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

public class FrgMyBookRanking extends FrgBase implements AdapterView.OnItemClickListener {

	private View view;

	LoadMoreListView listView;
	
	EditText searchEdit;
	
	LinearLayout  container;
	
	/**
	 * Books gathered across loaded pages; emptied whenever loading restarts at page 1.
	 */
	List<BookInfo> bookList = new ArrayList <BookInfo>();
	
	private Button searchButton;
	
	private RankingTask rankingTask;
	
	/**
	 * onItemClick calls notifyDataSetChanged on this, so it must be set before any row can be
	 * tapped.
	 */
	RankingAdapter adapter=null ;
	
	/**
	 * Last searched keyword, trimmed; empty until a search succeeds.
	 */
	String keyword="";
	int page = 1;
	ProgressBar progressBar;
	
	/**
	 * Requires view to be inflated already; onCreateView calls this right after inflating.
	 */
	public void initViews() {
		listView =(LoadMoreListView) view.findViewById(R.id.lv_ranking);

		container=(LinearLayout) view.findViewById(R.id.layout_myBookRanking);
		
		searchEdit=(EditText) view.findViewById(R.id.ed_myBookSearch);
		searchButton=(Button) view.findViewById(R.id.btn_myBookSearch);
		
		progressBar=(ProgressBar) view.findViewById(R.id.progress_myBookRanking);
		
		listView.setOnItemClickListener(this);
		listView.setOnLoadMoreListener(loadMoreListener);

		// Clicks go to this fragment's onClick, which handles only the search button id.
		searchButton.setOnClickListener(this);
		
		container.setVisibility(View.VISIBLE);
	}

	
	 /**
	  * Created during construction, so it already exists when initViews registers it.
	  */
	 private OnLoadMoreListener loadMoreListener= new RankingRefreshListener(this);

	public void loadData() {
		// The settings flag forces a restart from page 1 whatever the current page is.
		if (SettingsStore.isMyBookClear(getActivity())) {
			bookList.clear();
			page = 1;
		}
		// Only the first page clears the list and shows the spinner; later pages keep earlier
		// books.
		if ( page == 1 ) {
			bookList.clear();
			progressBar.setVisibility(View.VISIBLE);
		}
		rankingTask  = new RankingTask(this);
		rankingTask.execute("");
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_myBookSearch:
			keyword=searchEdit.getText().toString().trim();
			// Input that is blank after trimming, such as only spaces, shows a toast and starts no
			// load.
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
		// Only the latest task is referenced; cancel(true) may also interrupt its background
		// thread.
		if (rankingTask != null) {
			rankingTask.cancel(true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// Positions at or beyond bookList.size() are ignored.
		if ( position < bookList.size() ) {
			// getLookTimes must hold a numeric string: " 7" becomes 8 and is stored back as "8". A
			// non-number throws NumberFormatException.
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
