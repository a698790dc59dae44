/*
 * Dialog listing arbitrary objects through OptionAdapter, using a white text row layout. Tapping a
 * row makes ListPickerItemClickListener hand that object to the ItemSelectListener and close the
 * dialog.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.OptionAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListPickerDialog extends Dialog {

	private ListView listView;

	private OptionAdapter adapter;

	private Context context;

	/**
	 * Replaced by the constructor's list; the adapter shows it and the click listener indexes it
	 * by row position, so both see the same objects.
	 */
	List<Object> items = new ArrayList<Object>();

	/**
	 * Package-visible for the click listener; if it is left null, a tap only closes the dialog.
	 */
	ItemSelectListener listener;

	public ListPickerDialog(Context context, List<Object> items) {
		super(context, R.style.dialog);
		this.context = context;
		this.items = items;
	}

	/**
	 * 宣告物件
	 **/
	private void initViews() {
		listView = (ListView) findViewById(R.id.list_view);
		adapter = new OptionAdapter(context, items,
				R.layout.list_item_text_white);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListPickerItemClickListener(this));
	}

	public void setOnItemSelectListener(ItemSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_list_picker);

		initViews();

	}
}
