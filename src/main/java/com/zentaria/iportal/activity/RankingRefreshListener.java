/*
 * Handles a load-more request from the pull-to-refresh list by setting the MyBook clear setting to
 * false, advancing the fragment's page by one and calling loadData.
 */
package com.zentaria.iportal.activity;

import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.lib.charon.pulltorefreshlistview.OnLoadMoreListener;

class RankingRefreshListener implements OnLoadMoreListener 
{

	final FrgMyBookRanking ranking;

	RankingRefreshListener(FrgMyBookRanking ranking)
	{
		this.ranking = ranking;
	}

	@Override
	public void onLoadMore()
	{
		SettingsStore.setMyBookClear(ranking.getActivity(), false);
		// Incremented before loadData, so the next fetch asks for the following page; for example,
		// page 2 becomes 3.
		ranking.page += 1;
		ranking.loadData();
	}
	
}
