package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.TextView;

import com.zentaria.iportal.bean.FormSignSectionItem;

/**
 * Click handler for one IQ option row. It advances to the next question and adds the option's
 * score.
 */
class IqOptionClickListener implements View.OnClickListener {

    final IqOptionAdapter adapter;
    private int position;
    private TextView letterView, contentView;

    public IqOptionClickListener(IqOptionAdapter adapter, int position, TextView letter, TextView content) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.letterView = letter;
        this.contentView = content;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes every element of items is a FormSignSectionItem. Any other type throws
        // ClassCastException.
        FormSignSectionItem item = adapter.items.get(position);
        // getItemColor() must be an integer string such as "5". Null or non-numeric text throws
        // NumberFormatException. The score is added before moving on, so the last answer counts.
        adapter.activity.allScore = adapter.activity.allScore + Integer.parseInt(item.getItemColor());
        // flag is raised before startQuestion, so the next question index is shown. For example,
        // flag 2 becomes 3.
        adapter.activity.flag++;
        adapter.activity.startQuestion(adapter.activity.flag);
    }
}
