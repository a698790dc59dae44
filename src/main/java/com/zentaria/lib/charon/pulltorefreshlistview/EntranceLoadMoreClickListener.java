/*
 * Handles a load-more button click by switching the footer to its loading look, then asking the
 * owner's listener for more data if one is set.
 */
package com.zentaria.lib.charon.pulltorefreshlistview;

import android.view.View;

public class EntranceLoadMoreClickListener implements View.OnClickListener {
	final EntranceLoadMore entranceLoadMore;

	public EntranceLoadMoreClickListener(EntranceLoadMore entranceLoadMore) {
		this.entranceLoadMore = entranceLoadMore;
	}

	@Override
	public void onClick(View v) {
		entranceLoadMore.hideLoadMoreBtn();
		if (entranceLoadMore.mOnLoadMoreListener != null)
			entranceLoadMore.mOnLoadMoreListener.onLoadMore();
	}
}
