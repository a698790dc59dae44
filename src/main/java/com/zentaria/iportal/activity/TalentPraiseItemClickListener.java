/*
 * After the base grid handling, opens the tapped item's intent class and passes the whole
 * GridViewItem as the itemInfo extra. Items whose title matches the literal in the first branch,
 * or that have no intent class, are ignored.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.bean.GridViewItem;

public class TalentPraiseItemClickListener extends GridItemClickListener {
	final AtyTalentPraise activity;

	protected TalentPraiseItemClickListener(AtyTalentPraise activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		super.onItemClick(parent, view, position, id);
		GridViewItem item = activity.list.get(position);
		if(item.getTitle().equals("添加")){
			
		}else if (item.getIntentClass() != null) {
			Intent intent = new Intent(activity, item.getIntentClass());
			intent.putExtra("itemInfo", item);
			activity.startActivity(intent);
		}
	}
}
