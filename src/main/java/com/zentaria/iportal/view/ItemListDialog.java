/*
 * Shows a caller-supplied list in a styled dialog. onCreate inflates the layout, then initList
 * binds the list to a SimpleTextAdapter with one simple-text row per item. Row clicks go to a
 * DialogItemClickListener built with this dialog, and setItemListener stores a listener in a
 * package-visible field.
 */
package com.zentaria.iportal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.SimpleTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class ItemListDialog extends Dialog{
	private ListView listView;
	private SimpleTextAdapter adapter;
	List<Object> items = new ArrayList<Object>();
	ItemSelectListener itemListener;
	
	private Context context;
	
	public ItemListDialog(Context context, List<Object> items) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.items = items;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_item_list);
        // initList must follow setContentView, since findViewById only finds views of the inflated
        // layout.
        initList();
	}
	
	private void initList() {
		listView = (ListView) findViewById(R.id.listView);
		adapter = new SimpleTextAdapter(context, items, R.layout.item_simple_text);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DialogItemClickListener(this));
	}
	
	public void setItemListener(ItemSelectListener itemListener) {
		this.itemListener = itemListener;
	}
}
