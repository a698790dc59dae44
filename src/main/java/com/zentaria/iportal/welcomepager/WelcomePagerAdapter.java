/*
 * Fragment pager adapter that serves three TestFragment pages with ids 0 to 2 and titles "1" to
 * "3".
 */
package com.zentaria.iportal.welcomepager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class WelcomePagerAdapter extends FragmentPagerAdapter {

	protected static final String[] titles = { "1", "2", "3" };
	private int titleCount = titles.length;

	public WelcomePagerAdapter(final FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return itemCount;
	}

	@Override
	public Fragment getItem(final int position) {
		// The position is taken modulo itemCount, so position 4 maps to page id 1. Titles wrap the
		// same way.
		return TestFragment.newInstance(pageIds[position % itemCount]);
	}

	@Override
	public CharSequence getPageTitle(final int position) {
		return titles[position % titles.length];
	}

	// 要显示的数量
	private int[] pageIds = { 0, 1, 2 };
	private int itemCount = pageIds.length;

}
