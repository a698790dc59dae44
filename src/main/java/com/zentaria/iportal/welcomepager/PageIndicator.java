/*
 * Marker type: an indicator is a ViewPager page-change listener and adds no members of its own.
 */
package com.zentaria.iportal.welcomepager;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {


}
