package com.zentaria.iportal.api;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
public class DensityUtil {

	// Rounded to the nearest pixel: 110 dp at density 1.5 gives 165 px
	public static int dpToPx(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

}
