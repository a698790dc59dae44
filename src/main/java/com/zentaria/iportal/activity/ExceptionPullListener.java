/*
 * Turns pull gestures on the exception list into page steps on AtyEntranceException. Pulling down
 * goes back a page and pulling up goes forward, each reloading through initData. At page 1 or the
 * last page, only the list's indicator is stopped.
 */
package com.zentaria.iportal.activity;

import com.zentaria.lib.charon.pulltorefreshlistview.OnMyEntranceListener;

class ExceptionPullListener implements OnMyEntranceListener {
    
    final AtyEntranceException activity ;
    
    ExceptionPullListener(AtyEntranceException activity){
        this.activity = activity ;
    }
    
    @Override
	public void onRefreshStart() {
		if(activity.page == 1 ){
			activity.exception_listView.stopRefresh();
		}else{
			activity.page--;
			activity.refreshOrMore="refresh";
			activity.initData();
		}
		// Collapses the header's detail list for whichever page comes next.
		activity.flag = "2";
	}

	@Override
	public void onRefreshEnd() {
		activity.refreshOrMore="more";
		// totalPage is a string, so the comparison is done as text.
		if(Integer.toString(activity.page).equals(activity.totalPage)){
			activity.exception_listView.stopLoadMore();
		}else{
			activity.page++;
			activity.initData();
		}
		activity.flag = "2";
	}

}
