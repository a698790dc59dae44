package com.zentaria.iportal.view;

import android.support.v4.view.ViewPager;

/**
 * Page indicators get ViewPager page-change events through this listener contract.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
