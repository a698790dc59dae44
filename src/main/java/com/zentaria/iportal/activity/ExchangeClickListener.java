/*
 * Starts a SeckillRecordTask with the row's code on every tap. A new task is created each time
 * because an AsyncTask can execute only once.
 */
package com.zentaria.iportal.activity;

import android.view.View;

class ExchangeClickListener implements View.OnClickListener {
	private String code;
	
	final SeckillRecordAdapter2 adapter;
	
	public ExchangeClickListener(SeckillRecordAdapter2 adapter, String code) {
		this.adapter = adapter;
		this.code = code;
	}
	
	@Override
	public void onClick(View v) {
		adapter.owner.recordTask = new SeckillRecordTask(adapter.owner);
		adapter.owner.recordTask.execute(code);
	}
}
