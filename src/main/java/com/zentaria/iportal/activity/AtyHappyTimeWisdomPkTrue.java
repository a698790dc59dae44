/*
 * Shows the winning screen of a challenge. onCreate reads the NUM, REWARDTYPE, MYSCORE and MYTIME
 * extras, then calls initView. initView binds the widgets, shows the score, formats the time in
 * seconds as mm:ss, shows the reward count and type when present, and wires the buttons. The left
 * and right buttons both open AtyHappyTimeWisdomStageHome and finish this screen, while back only
 * finishes it.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;

public class AtyHappyTimeWisdomPkTrue extends AtyBaseLock implements View.OnClickListener {
	private Button btn_back;
	private TextView title;
	private Button wisdom_pk_result_true_left,wisdom_pk_result_true_right;
	//獎勵數量與類型
	private TextView wisdom_pk_result_num,wisdom_pk_result_type;
	private TextView wisdom_user_score_true,wisdom_user_time_true;
	private String num,rewardType,user_score,user_time;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_happy_time_wisdom_pk_true);
		
		Intent sourceIntent = getIntent();		
		// The extras are read before initView because initView writes them straight into the
		// views.
		num = sourceIntent.getStringExtra("NUM");
		rewardType = sourceIntent.getStringExtra("REWARDTYPE");
		user_score = sourceIntent.getStringExtra("MYSCORE");
		user_time = sourceIntent.getStringExtra("MYTIME");
		initView();
	}
	
	private void initView(){		
		wisdom_pk_result_num = (TextView) findViewById(R.id.wisdom_pk_result_num);
		wisdom_pk_result_type = (TextView) findViewById(R.id.wisdom_pk_result_type);		
		title = (TextView) findViewById(R.id.title);
		wisdom_pk_result_true_left = (Button) findViewById(R.id.wisdom_pk_result_true_left);
		wisdom_pk_result_true_right = (Button) findViewById(R.id.wisdom_pk_result_true_right);		
		btn_back = (Button) findViewById(R.id.btn_back);
		
		wisdom_user_score_true = (TextView) findViewById(R.id.wisdom_user_score_true);
		wisdom_user_time_true = (TextView) findViewById(R.id.wisdom_user_time_true);
		
		// The score is shown as received. A null extra sets no text.
		wisdom_user_score_true.setText(user_score);
		// 秒數格式化為 mm:ss
		if(!TextUtils.isEmpty(user_time)){
			// For example, 61 seconds gives m=1 and s=1, which shows "01:01", and 3599 seconds
			// shows "59:59".
			int time = Integer.parseInt(user_time);
			int m = time/60;
			int s = time%60;
			
			String mVlue = "";
			// Minutes from 1 to 9 get a leading zero, 0 becomes "00", and 10 or more are kept
			// unpadded.
			if(m<10&&m>0){
				mVlue = "0"+Integer.toString(m); 
			}else if(m==0){
				mVlue = "00";
			}else if(m>=10){
				mVlue = Integer.toString(m);
			}
			
			String sVlue = "";
			// For a non-negative time, s is between 0 and 59, so exactly one of these branches
			// sets sVlue.
			if(s==0){
				sVlue = "00";
			}else if(s>0 && s<10){
				sVlue = "0"+Integer.toString(s);
			}else if(s>=10){
				sVlue = Integer.toString(s);
			}
			String timeResult = mVlue+":"+sVlue;
			wisdom_user_time_true.setText(timeResult);
		}
		
				
		title.setText("擂臺");	
		wisdom_pk_result_num = (TextView) findViewById(R.id.wisdom_pk_result_num);
		wisdom_pk_result_type = (TextView) findViewById(R.id.wisdom_pk_result_type);		
		title = (TextView) findViewById(R.id.title);
		wisdom_pk_result_true_left = (Button) findViewById(R.id.wisdom_pk_result_true_left);
		wisdom_pk_result_true_right = (Button) findViewById(R.id.wisdom_pk_result_true_right);
		
		btn_back = (Button) findViewById(R.id.btn_back);
		
		title.setText("擂臺");	
		
		// Reward count and type are written only when present. Otherwise the layout's own text
		// stays.
		if(num != null){
			wisdom_pk_result_num.setText(num);
		}
		if(rewardType != null){
			wisdom_pk_result_type.setText(rewardType);
		}
		btn_back.setOnClickListener(this);
		wisdom_pk_result_true_left.setOnClickListener(this);
		wisdom_pk_result_true_right.setOnClickListener(this);
	}		
	@Override
	public void onClick(View v) {
		// The base class sees the click first.
		super.onClick(v);
		
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			break;
		case R.id.wisdom_pk_result_true_left:
			Intent intent = new Intent(AtyHappyTimeWisdomPkTrue.this,AtyHappyTimeWisdomStageHome.class);
			startActivity(intent);
			finish();
			break;
		// The right button leads to the same stage home screen as the left one, and both close
		// this screen.
		case R.id.wisdom_pk_result_true_right:
			Intent intent1 = new Intent(AtyHappyTimeWisdomPkTrue.this,AtyHappyTimeWisdomStageHome.class);
			startActivity(intent1);
			finish();
			break;
		}		
	}	
}
