/*
 * Maps pull gestures on the entrance-guard detail list to page steps on AtyEntranceGuard. Pulling
 * down goes back a page and pulling up goes forward, each reloading through initDataDetail. At
 * page 1 or the last page, only the list's indicator is stopped.
 */
package com.zentaria.iportal.activity;

import com.zentaria.lib.charon.pulltorefreshlistview.OnMyEntranceListener;

class GuardPullListener implements OnMyEntranceListener {
    
    final AtyEntranceGuard activity ;
    
    GuardPullListener(AtyEntranceGuard activity){
        this.activity = activity ;
    }
    
    @Override
	public void onRefreshStart() {
		// Set before the page-1 check, so it changes even when no reload follows.
		activity.refreshOrMore="refresh";
		if(activity.page == 1 ){
			activity.entrance_listview_detail.stopRefresh();
		}else{
			activity.page--;
			activity.initDataDetail();
		}
	}

	@Override
	public void onRefreshEnd() {
		activity.refreshOrMore = "more" ;
		// totalPage is held as a string, so the page is compared as text.
		if(Integer.toString(activity.page).equals(activity.totalPage)){
			activity.entrance_listview_detail.stopLoadMore();
		}else{
			activity.page++;
			activity.initDataDetail();
		}			
	}
}
