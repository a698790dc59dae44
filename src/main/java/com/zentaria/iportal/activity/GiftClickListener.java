/*
 * Starts a new GetGiftTask for the gift id bound to one receive button and stores it in the
 * activity's getGiftAsync field; each click needs a fresh task because an AsyncTask can run only
 * once.
 */
package com.zentaria.iportal.activity;

import android.view.View;

/**
 * 
 * 功能描述: 监听“抢领”按钮
 *
 */
class GiftClickListener implements View.OnClickListener {

	final SeckillRecordAdapter adapter;
	private String giftId;
	public GiftClickListener(SeckillRecordAdapter adapter,String giftId){
		this.adapter = adapter;
		this.giftId = giftId;
	}
	@Override
	public void onClick(View v) {
		adapter.activity.getGiftAsync = new GetGiftTask(adapter.activity);
	   	adapter.activity.getGiftAsync.execute(new String[]{this.giftId});
	}

}
