/*
 * Sets up the book category screen, hiding the load-more list and showing the plain book list.
 * loadBooks hides the empty view, clears books, shows the progress bar and runs a new
 * BookCategoryTask. onDestroy cancels the task that was started last.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.BookInfo;
import com.zentaria.iportal.bean.BookTypeInfo;
import com.zentaria.iportal.view.MyListView;
import com.zentaria.lib.charon.pulltorefreshlistview.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class FrgMyBookCategory extends FrgBase
{
	private View rootView;

	private LoadMoreListView loadMoreList;
	ListView bookList;
	private MyListView categoryList;
	ProgressBar progressBar;
	private LinearLayout emptyLayout;

	private BookCategoryTask loadTask;

	private List<BookInfo> categories = new ArrayList<BookInfo>();
	/**
	 * books, bookList, progressBar and adapter have package access, so same-package classes such
	 * as BookCategoryTask can reach them.
	 */
	List<BookTypeInfo> books = new ArrayList<BookTypeInfo>();
	BookCategoryAdapter adapter;

	private String keyword = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.frg_my_book_category, container, false);

		initViews();

		return rootView;
	}

	public void initViews()
	{
		loadMoreList = (LoadMoreListView) rootView.findViewById(R.id.loadMoreListView);
		bookList = (ListView) rootView.findViewById(R.id.bookList);
		categoryList = (MyListView) rootView.findViewById(R.id.categoryList);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.emptyLayout);
		progressBar = (ProgressBar) rootView.findViewById(R.id.loadMoreProgressBar);
		loadMoreList.setVisibility(View.GONE);
		bookList.setVisibility(View.VISIBLE);
	}

	public void loadBooks()
	{
		emptyLayout.setVisibility(View.GONE);
		// books is cleared before the task starts, so the list is empty while loading runs.
		books.clear();
		progressBar.setVisibility(View.VISIBLE);
		loadTask = new BookCategoryTask(this);
		loadTask.execute("");
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// loadTask stays null until loadBooks has run. cancel(true) allows the thread running the
		// task to be interrupted.
		if (loadTask != null)
		{
			loadTask.cancel(true);
		}
	}
}
