/*
 * Keeps AtyWelcomePager's page counter and bottom views in step with the pager as it scrolls. Only
 * onPageScrolled does work: it stores the reported position in currentPageItem and hides the next
 * control on each known page. The divider view is shown before the last page and hidden on it.
 */
package com.zentaria.iportal.welcomepager;

import android.support.v4.view.ViewPager;
import android.view.View;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int position) {
			
		}

		WelcomePageChangeListener(final AtyWelcomePager welcomePager) {
			pager = welcomePager;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// ViewPager reports the leftmost visible page while dragging, so during a swipe from
			// page 1 to page 2 this stays 1 until page 2 fills the screen.
			pager.currentPageItem = position;
			if (pager.currentPageItem < pager.pagerCount) {
				pager.sys_welcomepage_bottom_next_tv.setVisibility(View.GONE);
				pager.sys_welcomepage_bottom_deliver.setVisibility(View.VISIBLE);
			}
			// With pagerCount 2, positions 0 and 1 show the divider and position 2 hides it; a
			// position above 2 matches neither check and leaves both views unchanged.
			if (pager.currentPageItem == pager.pagerCount) {
				pager.sys_welcomepage_bottom_next_tv.setVisibility(View.GONE);
				pager.sys_welcomepage_bottom_deliver.setVisibility(View.GONE);
				
			}

		}

		final AtyWelcomePager pager;

		@Override
		public void onPageSelected(int arg0) {
			
		}
	}
