package com.zentaria.android.widget;

/**
 * Gets a ViewFlow's scroll offsets along with the page switches inherited from SwitchListener.
 */
public interface ViewFlowListener extends SwitchListener {
	
	/**
	 * Register the ViewFlow whose scroll progress this listener shows.
	 * 
	 * @param view the ViewFlow
	 */
	public void setViewFlow(ViewFlow view);

	/**
	 * This method will be invoked on a ViewFlow scroll.
	 * 
	 * @param h the current absolute horizontal scroll origin.
	 * @param v the current absolute veritcal scroll origin.
	 * @param oldh the last absolute horizontal scroll origin.
	 * @param oldv the last absolute vertical scroll origin.
	 */
	public void onScrolled(int h, int v, int oldh, int oldv);
}
