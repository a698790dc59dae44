/*
 * Builds the entry screen of this section. onCreate inflates the layout, and initView finds the
 * back button, the title and six more buttons, setting this activity as the click listener of
 * each. onClick then picks the action by view id: the back button finishes the screen, and each
 * other button starts one sub-screen.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;

/**
 * Entry screen of this section. Each button opens a sub-screen.
 */
public class AtyHappyTimeMain extends AtyBaseLock implements View.OnClickListener{
	private Button btn_back;
	private TextView title;
	private Button aty_htt_top_left_btn,aty_htt_buttom_left_btn,aty_htt_my_prize_btn,aty_htt_rule_btn,aty_htt_top_right_btn,aty_htt_buttom_right_btn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because findViewById only finds views in the
		// inflated layout; called earlier it would return null and setOnClickListener would throw.
		setContentView(R.layout.aty_happy_time_main);
		initView();
		initData();
	}

	/**
	 * Nothing is loaded here; the screen is built entirely in initView.
	 */
	private void initData() {

	}

	private void initView() {

		btn_back = (Button) findViewById(R.id.btn_back);
		aty_htt_top_left_btn = (Button) findViewById(R.id.aty_htt_top_left_btn);
		aty_htt_buttom_left_btn = (Button) findViewById(R.id.aty_htt_buttom_left_btn);
		aty_htt_my_prize_btn = (Button) findViewById(R.id.aty_htt_my_prize_btn);
		aty_htt_rule_btn = (Button) findViewById(R.id.aty_htt_rule_btn);
		aty_htt_top_right_btn = (Button) findViewById(R.id.aty_htt_top_right_btn);
		aty_htt_buttom_right_btn = (Button) findViewById(R.id.aty_htt_buttom_right_btn);
		title = ((TextView) findViewById(R.id.title));
		title.setText("歡樂時光");
		// All seven buttons share this activity as their listener, so adding a button needs both a
		// setOnClickListener line here and a matching case in onClick.
		btn_back.setOnClickListener(this);
		aty_htt_top_left_btn.setOnClickListener(this);
		aty_htt_buttom_left_btn.setOnClickListener(this);
		aty_htt_my_prize_btn.setOnClickListener(this);
		aty_htt_rule_btn.setOnClickListener(this);
		aty_htt_top_right_btn.setOnClickListener(this);
		aty_htt_buttom_right_btn.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// The base class handler runs first for every click, before the switch picks an action by
		// id.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		// Sub-screens are started without finishing this one, so going back returns here. Only the
		// back button closes this screen.
		case R.id.aty_htt_top_left_btn:
			Intent intent = new Intent(this, AtyHappyTimeTitleList.class);
			startActivity(intent);
			break;
		case R.id.aty_htt_buttom_left_btn:
			Intent mIntent = new Intent(
					this, AtyHappyTimeWisdomStageHome.class);
			startActivity(mIntent);
			break;
		case R.id.aty_htt_my_prize_btn:
			Intent aIntent = new Intent(
					this, AtyHappyTimePrize.class);
			startActivity(aIntent);
			break;
			
			case R.id.aty_htt_rule_btn:
				Intent bIntent = new Intent(
						this, AtyHappyTimeRule.class);
				startActivity(bIntent);
				break;

			case R.id.aty_htt_top_right_btn:
				// The EQ test is started with no extras, which fits AtyHappyTimeEQTest, since it
				// reads none from its intent.
				startActivity(new Intent(this, AtyHappyTimeEQTest.class));
				break;

			case R.id.aty_htt_buttom_right_btn:
				startActivity(new Intent(this, AtyHappyTimePsychologyTest.class));
				break;
		}
	}
}
