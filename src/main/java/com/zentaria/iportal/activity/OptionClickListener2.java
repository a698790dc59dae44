/*
 * Handles a tap on one answer option row. The first tap on a question records the choice, scores
 * it and starts a 500 ms AnswerDelayTimer that advances the quiz; later taps only recolour the
 * tapped row.
 */
package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.bean.FormSignSectionItem;

class OptionClickListener2 implements View.OnClickListener {

	final AnswerOptionAdapter adapter;
	private int position;
	private TextView indexText;
	private TextView contentText;

	public OptionClickListener2(AnswerOptionAdapter adapter, int position,
			TextView indexText, TextView contentText) {
		this.adapter = adapter;
		this.position = position;
		this.indexText = indexText;
		this.contentText = contentText;
	}

	@Override
	public void onClick(View arg0) {

		FormSignSectionItem item = adapter.items.get(position);

		// Appends "topicId:label;" to the activity's result string; for example, topic 12 and
		// label B add "12:B;".
		if (adapter.answerState == 0) {
			adapter.activity.strResult += adapter.activity.topicId + ":"
					+ item.getItemLabel() + ";";
		}

		if (adapter.answerState == 0) {
			// Raised before the delay starts, so further taps on this question take the else
			// branch and are neither recorded nor scored.
			adapter.answerState++;
			if (item.getItemColor().equals("0")) { // click on wrong answer
													// option
				adapter.wrongIndex = position;
				// Rebinds every row in the answered state so getView colours the picked wrong
				// option and all right options.
				adapter.notifyDataSetChanged();
			} else { // right option

				adapter.activity.totalRight++;
				indexText.setTextColor(adapter.context.getResources().getColor(
						R.color.wisdom_stage_colour7));
				contentText.setTextColor(adapter.context.getResources().getColor(
						R.color.wisdom_stage_colour7));
				// The score text must hold an integer, and the item colour is the points to add;
				// for example, a shown score of "20" and colour "10" give "30".
				int currentScore = Integer.parseInt(adapter.activity.wisdom_pk_user_score.getText().toString());
				int score = currentScore+Integer.parseInt(item.getItemColor());//calculate my answer return score
				adapter.activity.wisdom_pk_user_score.setText(Integer.toString(score));
				
			}
			AnswerDelayTimer atpTimer = new AnswerDelayTimer(adapter, 500,
					1000);
			atpTimer.start();
		} else {
			if (item.getItemColor().equals("0")) {
				indexText.setTextColor(adapter.context.getResources().getColor(
						R.color.wisdom_stage_wrong_answer));
				contentText.setTextColor(adapter.context.getResources().getColor(
						R.color.wisdom_stage_wrong_answer));
			} else {
				indexText.setTextColor(adapter.context.getResources().getColor(
						R.color.wisdom_stage_colour7));
				contentText.setTextColor(adapter.context.getResources().getColor(
						R.color.wisdom_stage_colour7));
			}
		}
	}

}
