/*
 * On each load-more request, raises AtyMyBookMagazineList.strPageIndex by one before calling
 * initData, so that call sees the next page; for example, 1 becomes 2.
 */
package com.zentaria.iportal.activity;

import com.zentaria.lib.charon.pulltorefreshlistview.OnLoadMoreListener;

class MagazineLoadMoreListener implements OnLoadMoreListener
{
    final AtyMyBookMagazineList magazineList;
    
    MagazineLoadMoreListener(AtyMyBookMagazineList atymybookmagazinelist)
    {
        super();
        magazineList = atymybookmagazinelist;
    }

    public void onLoadMore()
    {
        magazineList.strPageIndex = 1 + magazineList.strPageIndex;
        magazineList.initData();
    }
}
