/*
 * Toggles one CellAdapterB item in and out of FilterDialog's selectedStatuses and switches its
 * cell between gray and blue styling. State "1" stands for unselected and "2" for selected. Since
 * it starts at "1", the first click adds the pair and the next removes it.
 */
package com.zentaria.iportal.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.StringPair;

class CellSelectListenerC implements OnClickListener {

	final CellAdapterB owner;
	private int position;
	private TextView textView;
	private String state;

	public CellSelectListenerC(CellAdapterB owner,int position, TextView textView) {
		this.owner = owner;
		state = "1";
		this.position = position;
		this.textView = textView;

	}

	@Override
	public void onClick(View v) {

		StringPair pair = owner.items.get(position);

		// Entries are matched on their second value rather than by reference, so an equal-keyed
		// pair is removed as well.
		if (!state.equals("1")) {
			for(int i=0;i<owner.owner.selectedStatuses.size();i++){
				
				if(pair.getSecond().equals(owner.owner.selectedStatuses.get(i).getSecond())){
					owner.owner.selectedStatuses.remove(owner.owner.selectedStatuses.get(i));
				}				
				
			}

			state = "1";
			textView.setBackground(owner.context.getResources().getDrawable(
					R.drawable.item_gray));
			
			textView.setTextColor(owner.context.getResources().getColor(R.color.system_front_normal));
			
			

		} else {
			
			// Adding does not check whether a pair with the same second value is already listed.
			owner.owner.selectedStatuses.add(pair);

			state = "2";
			textView.setBackground(owner.context.getResources().getDrawable(
					R.drawable.item_blue));
			textView.setTextColor(owner.context.getResources().getColor(R.color.white));
		}

	}

}
