/*
 * Pages through RecommandBean items, creating a new TestFragment for each requested page. The page
 * index is taken modulo count, so with count 3, page 7 shows item 7 % 3 = 1.
 */
package com.zentaria.iportal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.zentaria.iportal.bean.RecommandBean;
import com.zentaria.iportal.view.TestFragment;

import java.util.List;

public class TestFragmentAdapter extends FragmentPagerAdapter {

	private List<RecommandBean> items;

	private int count;

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Fragment getItem(int i) {
		return TestFragment.newInstance(items.get(i % count));
	}

	protected TestFragmentAdapter() {
		super(null);
	}
}
