/*
 * Opens a screen for a tap in a StageRankAdapter row, choosing by the id of the tapped view. The
 * row's FormSignRecord is read from the adapter at tap time, and its value fields become intent
 * extras. A picture tap opens the player detail screen, a VS tap opens the VS screen with that
 * player's data, and any other view does nothing.
 */
package com.zentaria.iportal.adapter;

import android.content.Intent;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.activity.AtyHappyTimeWisdomStagePDetail;
import com.zentaria.iportal.activity.AtyHappyTimeWisdomStageVS;
import com.zentaria.iportal.bean.FormSignRecord;

/**
 * 判断用户点击的图片并做出相应的跳转
 */
class StageClickListener implements View.OnClickListener{
	final StageRankAdapter owner;
	private int position;
	public StageClickListener(StageRankAdapter stageRankAdapter, int position) {
		this.owner = stageRankAdapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		// position was fixed when the row was bound and must still index owner.items at tap time.
		FormSignRecord item = owner.items.get(position);
		Intent intent;
		switch (v.getId()) {
		case R.id.frag_p_picture:
			intent = new Intent(owner.context, AtyHappyTimeWisdomStagePDetail.class);
			intent.putExtra("flag", "2");
			intent.putExtra("account", item.getValue03());
			intent.putExtra("TYPEID", item.getValue01());
			owner.context.startActivity(intent);
			break;
		case R.id.vs:
			//点击VS消息转移
			intent = new Intent(owner.context,AtyHappyTimeWisdomStageVS.class);
			intent.putExtra("TYPEID", item.getValue01());//pk关卡的TYPEID
			intent.putExtra("USERNAME", item.getValue04());//用戶中文名稱
			intent.putExtra("LEVEL", item.getValue05());//用戶等級
			intent.putExtra("ALLSCORE", item.getValue07());//用戶總分
			intent.putExtra("HEADURL", item.getValue06());//用戶頭像地址
			intent.putExtra("WINRATE", item.getValue09());//贏面
			intent.putExtra("USERDEPT", item.getValue10());
			intent.putExtra("TIME", item.getValue11());//用戶通關時間
			owner.context.startActivity(intent);
			break;
		default:
			break;
		}
	}

}
