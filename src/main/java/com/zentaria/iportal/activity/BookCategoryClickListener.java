/*
 * Handles taps on a category row by opening AtyBookTypeDetail with the category's typeId and
 * typeName as extras. The category is looked up in the adapter's list at tap time, using the
 * position captured when the row was bound.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.view.View;

import com.zentaria.iportal.bean.BookTypeInfo;

class BookCategoryClickListener implements View.OnClickListener
{
	final BookCategoryAdapter adapter;

	private int position;

	public BookCategoryClickListener(BookCategoryAdapter Adapter, int postion)
	{
		this.adapter = Adapter;
		position = postion;
	}

	@Override
	public void onClick(View v)
	{
		BookTypeInfo book = adapter.categories.get(position);
		
		// A null entry in the list opens nothing.
		if (book != null)
		{
			Intent intent = new Intent(adapter.context, AtyBookTypeDetail.class);
			// Needed because the context may not be an Activity, and Android requires this flag to
			// start an activity from outside one.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			intent.putExtra("typeId", book.getTypeId());
			intent.putExtra("typeName", book.getTypeName());
			adapter.context.startActivity(intent);
		}
	}
}
