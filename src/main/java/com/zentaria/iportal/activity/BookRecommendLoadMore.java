/*
 * Load-more callback for FrgMyBookRecommend. It sets SettingsStore's my-book-clear setting to
 * false, moves owner.page forward by one and calls owner.loadData() to fetch that page.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.lib.charon.pulltorefreshlistview.OnLoadMoreListener;

class BookRecommendLoadMore implements OnLoadMoreListener{

    final FrgMyBookRecommend  owner;

    BookRecommendLoadMore(FrgMyBookRecommend myBookRecommend){
        owner = myBookRecommend;
    }

    @Override
    public void onLoadMore() {
        SettingsStore.setMyBookClear(owner.getActivity(),false);
        owner.page = owner.page+1;
        owner.loadData();
    }
}
