package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.TextView;

import com.zentaria.iportal.bean.FormSignSectionItem;

/**
 * Click handler for one psychology option row. It advances to the next question and adds the
 * option's score.
 */
class PsOptionClickListener implements View.OnClickListener {

    final PsOptionAdapter adapter;
    private int position;
    private TextView letterView, contentView;

    public PsOptionClickListener(PsOptionAdapter adapter, int position, TextView letter, TextView content) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.letterView = letter;
        this.contentView = content;


    }

    @Override
    public void onClick(View view) {
        FormSignSectionItem item = adapter.options.get(position);
        // getItemColor() must be an integer string such as "3". Null or non-numeric text throws
        // NumberFormatException. The score is added before moving on, so the last answer counts.
        adapter.activity.allScore = adapter.activity.allScore + Integer.parseInt(item.getItemColor());
        // flag is raised before startQuestion, so the next question index is shown. For example,
        // flag 0 becomes 1.
        adapter.activity.flag++;
        adapter.activity.startQuestion(adapter.activity.flag);
    }
}
