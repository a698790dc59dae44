/*
 * Load-more callback for FrgNotification. It increments owner.page, then calls owner.loadPage() to
 * fetch that page.
 */
package com.zentaria.iportal.activity;

import com.zentaria.lib.charon.pulltorefreshlistview.OnLoadMoreListener;

class NotificationLoadMore implements OnLoadMoreListener {

    final FrgNotification  owner;

    NotificationLoadMore(FrgNotification notification){
        owner = notification;
    }

    @Override
    public void onLoadMore() {
        owner.page = owner.page + 1;
        owner.loadPage();
    }
}
