/*
 * Finishes the AtyPrizeRecords screen it was built with whenever the view it is attached to is
 * clicked, and keeps no other state.
 */
package com.zentaria.iportal.activity;

import android.view.View;

/**
 * 点击后关闭页面的监听实现
 *
 */
 class BackClickListener implements View.OnClickListener {
    /**
     * 进行监听的页面
     */
    final AtyPrizeRecords activity;

    /**
     * 构造函数
     *
     * @param a 进行监听的页面
     */
     BackClickListener(AtyPrizeRecords a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
