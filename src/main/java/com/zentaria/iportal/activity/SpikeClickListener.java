/*
 * Handles a click on a sale row's button. It marks that button as the adapter's current button,
 * makes it unclickable and runs a LimitedSpikeSubmitTask with the row's activity id.
 */
package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.Button;

class SpikeClickListener implements View.OnClickListener{
	private String spikeId;
	private final Button timeButton;
	final SpikeListAdapter adapter;
	public SpikeClickListener (SpikeListAdapter adapter ,Button timeButton ,String simpleString) {
		super();
		this.adapter = adapter;
		this.timeButton = timeButton;
		// Setting the button in the constructor means the current button is the last bound row
		// with status "1" until a click replaces it.
		this.adapter.setCurrentButton(timeButton);
		this.spikeId = simpleString;
	}

	@Override
	public void onClick(View v) {
		// 以被點擊的按鈕作為當前按鈕
		adapter.setCurrentButton(timeButton);
		adapter.getCurrentButton().setClickable(false);
		new LimitedSpikeSubmitTask(adapter.spike).execute(spikeId);
	}
	
}
