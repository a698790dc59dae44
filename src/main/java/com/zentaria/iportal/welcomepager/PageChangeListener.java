/*
 * Page-change listener for the welcome pager that records the scrolled page index and toggles the
 * bottom next text and deliver views.
 */
package com.zentaria.iportal.welcomepager;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

class PageChangeListener implements OnPageChangeListener {

	final AtyWelcomePager2 pager;

	PageChangeListener(final AtyWelcomePager2 pager) {
		this.pager = pager;
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
		// onPageScrolled fires repeatedly during a drag, and position is the page at the left
		// edge, so currentPageItem follows the scroll.
		pager.currentPageItem = position;
		// Below pagerCount, the deliver view shows and the next text hides; at pagerCount both
		// hide. Positions above pagerCount leave visibility unchanged.
		if (pager.currentPageItem < pager.pagerCount) {
			pager.sys_welcomepage_bottom_next_tv.setVisibility(View.GONE);
			pager.sys_welcomepage_bottom_deliver.setVisibility(View.VISIBLE);
		}
		if (pager.currentPageItem == pager.pagerCount) {

			pager.sys_welcomepage_bottom_next_tv.setVisibility(View.GONE);
			pager.sys_welcomepage_bottom_deliver.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageSelected(final int position) {

	}

	@Override
	public void onPageScrollStateChanged(final int state) {
	}
}
