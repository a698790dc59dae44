/*
 * Handles a tap on a create-screen grid tile. After the base GridItemClickListener handling, it
 * opens the tapped tile's intent class as a new activity.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.bean.GridViewItem;

public class MOFormCreateItemClickListener extends GridItemClickListener {
	
	final AtyMOFormCreate activity;

	protected MOFormCreateItemClickListener(AtyMOFormCreate activity) {
		super(activity);
		this.activity = activity;
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		super.onItemClick(parent, view, position, id);
		
		GridViewItem item = activity.list.get(position);
     	
		// The "添加" tile and tiles without an intent class start nothing here.
		if(!item.getTitle().equals("添加") && item.getIntentClass() != null){
			Intent intent = new Intent();
			intent.setClass(activity, item.getIntentClass());
			activity.startActivity(intent);
		}  

		
	
	}
}
