package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.TextView;

import com.zentaria.iportal.bean.FormSignSectionItem;

/**
 * EQ测试选项点击监听类
 *
 */
class OptionClickListener implements View.OnClickListener {
    private TextView labelView;
    private TextView contentView;
    private int position;
    final EqOptionAdapter adapter;

    public OptionClickListener(EqOptionAdapter adapter, int position, TextView labelView, TextView contentView) {
        this.adapter = adapter;
        this.position = position;
        this.labelView = labelView;
        this.contentView = contentView;
    }

    @Override
    public void onClick(View v) {
        // Adds this option's score first, then advances to the next question, so the last answer
        // counts in the score sent to the result screen. getItemColor must hold an integer, or
        // parseInt throws.
        // 将分数加在总分上
        FormSignSectionItem item = this.adapter.items.get(this.position);
        this.adapter.activity.allScore += Integer.parseInt(item.getItemColor());
        this.adapter.activity.flag++;
        this.adapter.activity.startQuestion(this.adapter.activity.flag);
    }
}
