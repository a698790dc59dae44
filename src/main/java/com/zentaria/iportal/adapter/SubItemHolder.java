/*
 * Keeps the two text views of one SubItemAdapter row so a recycled row can be rebound without
 * looking them up again; the constructor fills both through the setters.
 */
package com.zentaria.iportal.adapter;

import android.widget.TextView;

class SubItemHolder {
	/**
	 * The adapter that created this holder.
	 */
	final SubItemAdapter owner;
	private TextView firstView;
	private TextView secondView;
	
	public SubItemHolder(SubItemAdapter owner, TextView firstView, TextView secondView) {
		super();
		this.owner = owner;
		this.setSecondView(secondView);
		this.setFirstView(firstView);
	}

	public TextView getFirstView() {
		return firstView;
	}

	public void setFirstView(TextView firstView) {
		this.firstView = firstView;
	}

	public TextView getSecondView() {
		return secondView;
	}

	public void setSecondView(TextView secondView) {
		this.secondView = secondView;
	}

}
