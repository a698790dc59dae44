package com.zentaria.android.widget;

import android.view.View;

/**
 * Notified when a flow brings another adapter position to the front.
 */
public interface SwitchListener {

	/**
	 * This method will be invoked when a view is switched.
	 * 
	 * @param view the view being switched to the front
	 * @param position the position of the view in the adapter
	 */
	public void onSwitched(View view, int position);
}
