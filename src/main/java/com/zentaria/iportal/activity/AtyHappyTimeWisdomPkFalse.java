/*
 * Shows the losing screen of a challenge. onCreate binds the widgets and reads the user's and the
 * stage holder's score and time from the MYSCORE, MYTIME, STAGESCORE and STAGETIME extras. The
 * scores are shown as given, and each time in seconds is formatted as mm:ss. The left button opens
 * AtyHappyTimeWisdomStageHome and the right one opens AtyHappyTimeMain. Both buttons, and back,
 * finish this screen.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;

public class AtyHappyTimeWisdomPkFalse extends AtyBaseLock implements View.OnClickListener {
	private Button btn_back;
	private TextView title;
	private Button wisdom_pk_false_btn_left,wisdom_pk_false_btn_right;//失敗狀態下 左按鈕返回擂臺 右按鈕返回開心時光主页
	
	private TextView wisdom_user_score,wisdom_winer_score,wisdom_user_time,wisdom_winer_time;//我的分數與時間，winer的分數與時間
	
	/**
	 * Raw string extras. A time is expected to be a whole number of seconds.
	 */
	private String user_score,user_time,winer_score,winer_time;
	
	

	@Override
	public void onClick(View v) {
		// The base class sees the click first, then each branch finishes this screen so it is not
		// left on the stack.
		super.onClick(v); 
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			break;
		case R.id.wisdom_pk_false_btn_left:
			Intent intent = new Intent(AtyHappyTimeWisdomPkFalse.this,AtyHappyTimeWisdomStageHome.class);
			startActivity(intent);
			finish();
			break;
		case R.id.wisdom_pk_false_btn_right:
			Intent intent1 = new Intent(AtyHappyTimeWisdomPkFalse.this,AtyHappyTimeMain.class);
			startActivity(intent1);
			finish();
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_happy_time_wisdom_pk_false);
		wisdom_pk_false_btn_left = (Button) findViewById(R.id.wisdom_pk_false_btn_left);
		wisdom_pk_false_btn_right = (Button) findViewById(R.id.wisdom_pk_false_btn_right);
		btn_back = (Button) findViewById(R.id.btn_back);
		title = (TextView) findViewById(R.id.title);
		
		wisdom_user_score = (TextView) findViewById(R.id.wisdom_user_score);//我的分數
		wisdom_winer_score = (TextView) findViewById(R.id.wisdom_winer_score);//winer分數
		wisdom_user_time = (TextView) findViewById(R.id.wisdom_user_time);//我的時間	
		wisdom_winer_time = (TextView) findViewById(R.id.wisdom_winer_time);//winer時間
		
		title.setText("擂臺");
		wisdom_pk_false_btn_left.setOnClickListener(this);
		wisdom_pk_false_btn_right.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		
		Intent sourceIntent = getIntent();
		user_score = sourceIntent.getStringExtra("MYSCORE");
		user_time = sourceIntent.getStringExtra("MYTIME");
		winer_score = sourceIntent.getStringExtra("STAGESCORE");
		winer_time = sourceIntent.getStringExtra("STAGETIME");
		
		wisdom_user_score.setText(user_score);//我的分數
				
		wisdom_winer_score.setText(winer_score);//winer分數
		
		// 秒數格式化為 mm:ss
		if(!TextUtils.isEmpty(user_time)){
			int time = Integer.parseInt(user_time);
			int m = time/60;
			int s = time%60;
			
			String mVlue = "";
			// Minutes from 1 to 9 get a leading zero, 0 becomes "00", and 10 or more are shown
			// unpadded, so 6000 seconds shows "100:00".
			if(m<10&&m>0){
				mVlue = "0"+Integer.toString(m); 
			}else if(m==0){
				mVlue = "00";
			}else if(m>=10){
				mVlue = Integer.toString(m);
			}
			
			String sVlue = "";
			// For a non-negative time, s is between 0 and 59, so one of these three branches sets
			// sVlue.
			if(s==0){
				sVlue = "00";
			}else if(s>0 && s<10){
				sVlue = "0"+Integer.toString(s);
			}else if(s>=10){
				sVlue = Integer.toString(s);
			}
			String timeResult = mVlue+":"+sVlue;
			wisdom_user_time.setText(timeResult);
		}
		//winer時間
		if(!TextUtils.isEmpty(winer_time)){
			int time = Integer.parseInt(winer_time);
			int m = time/60;
			int s = time%60;
			
			String mVlue = "";
			if(m<10&&m>0){
				mVlue = "0"+Integer.toString(m); 
			}else if(m==0){
				mVlue = "00";
			}else if(m>=10){
				mVlue = Integer.toString(m);
			}
			
			String sVlue = "";
			if(s==0){
				sVlue = "00";
			}else if(s>0 && s<10){
				sVlue = "0"+Integer.toString(s);
			}else if(s>=10){
				sVlue = Integer.toString(s);
			}
			String timeResult = mVlue+":"+sVlue;
			wisdom_winer_time.setText(timeResult);
		}
	}
}
