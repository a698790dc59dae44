package com.zentaria.iportal.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Caches one category row's views: its title, its nested book list and the layout that opens the
 * category.
 */
class BookCategoryViewHolder {

	final BookCategoryAdapter adapter;
	TextView title;
	ListView bookList;
	LinearLayout itemLayout;

	BookCategoryViewHolder(BookCategoryAdapter adapter, TextView title, ListView bookList, LinearLayout itemLayout) {
		this.adapter = adapter;
		this.title = title;
		this.bookList = bookList;
		this.itemLayout = itemLayout;
	}
}
