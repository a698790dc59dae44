/*
 * Feeds a list view with one row per BookTypeInfo, showing the category name above a nested list
 * view of that category's books built with BookAdapter. Row views are kept in a
 * BookCategoryViewHolder stored as the view's tag, so recycled rows skip the inflate and lookups.
 * Each bind attaches a BookCategoryClickListener, which reads the same categories list back by
 * position when the row is tapped. BookCategoryTask creates this adapter over the fragment's own
 * books list and later refills that list in place, so calling notifyDataSetChanged shows the new
 * contents.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.BookAdapter;
import com.zentaria.iportal.bean.BookTypeInfo;

import java.util.List;

public class BookCategoryAdapter extends BaseAdapter
{

	/**
	 * Owning fragment; its activity supplies the inflater, so the fragment must be attached when
	 * the adapter is built.
	 */
	final FrgMyBookCategory category;

	private LayoutInflater inflater;

	Context context;

	/**
	 * Same list object the caller passes in, not a copy, so changes the caller makes to it appear
	 * here.
	 */
	List<BookTypeInfo> categories;
	
	public BookCategoryAdapter(FrgMyBookCategory category,
			Context context, List categories)
	{
		super();
		this.category = category;
		this.context = context;
		this.categories = categories;
		// The inflater comes from the fragment's activity, not from the context argument; context
		// is used only for BookAdapter and for starting activities.
		inflater = LayoutInflater.from(category.getActivity());
	}

	@Override
	public int getCount()
	{
		return categories.size();
	}

	@Override
	public Object getItem(int position)
	{
		return categories.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView title = null;
		ListView bookList = null;
		LinearLayout itemLayout = null;
		// A new row is inflated and its views cached in a holder. A recycled row gets them back
		// from its tag, so every row's tag must be a BookCategoryViewHolder.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.book_category_item_layout, null);
			title = (TextView) convertView.findViewById(R.id.bookTitle);
			bookList = (ListView) convertView.findViewById(R.id.bookList);
			itemLayout = (LinearLayout) convertView.findViewById(R.id.bookContainer);
			convertView.setTag(new BookCategoryViewHolder(this, title, bookList, itemLayout));
		}
		else
		{
			BookCategoryViewHolder holder = (BookCategoryViewHolder) convertView.getTag();
			title = holder.title;
			bookList = holder.bookList;
			itemLayout = holder.itemLayout;
		}

		// Built on every bind because a recycled row may now stand for a different position than
		// the one its old listener captured.
		itemLayout.setOnClickListener(new BookCategoryClickListener(this, position));
		title.setText(categories.get(position).getTypeName());
		// Each bind, recycled rows included, gets a new BookAdapter over this category's book
		// list.
		bookList.setAdapter(new BookAdapter(context, R.layout.book_item_layout, categories.get(position).getBookCategoryList()));
		return convertView;
	}

}
