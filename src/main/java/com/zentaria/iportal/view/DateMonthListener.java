/*
 * Resizes a DateWheelDialog's day wheel whenever the month wheel changes. It picks the day count
 * from the dialog's month lists and, for February, from the year wheel's current position.
 */
package com.zentaria.iportal.view;

import com.zentaria.lib.widget.whellview.NumericWheelAdapter;
import com.zentaria.lib.widget.whellview.OnWheelChangedListener;
import com.zentaria.lib.widget.whellview.WheelView;

class DateMonthListener implements OnWheelChangedListener {
		final DateWheelDialog dialog;

		DateMonthListener(DateWheelDialog datewheeldialog)
		{
			dialog = datewheeldialog;
		}

		@Override
		public void onChanged(WheelView wheelview, int oldValue, int newValue)
		{
			// Wheel indexes are zero-based, so index 1 becomes month 2, which is in neither list
			// and goes to the leap-year branch.
			int month = newValue + 1;
			if(dialog.longMonthList.contains(String.valueOf(month))){
				dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
			}else if(dialog.shortMonthList.contains(String.valueOf(month))){
				dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
			}
			else{
				 //闰年  
				if (((dialog.yearWheel.getCurrentItem()+DateWheelDialog.minYear) % 4 == 0 && (dialog.yearWheel.getCurrentItem()+DateWheelDialog.minYear) % 100 != 0)  
				                || (dialog.yearWheel.getCurrentItem()+DateWheelDialog.minYear) % 400 == 0){
					// The year is the year wheel's index plus minYear: index 124 gives 2024,
					// divisible by 4 and not by 100, so 29 days; index 0 gives 1900, which fails,
					// so 28.
					dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
				}else{
					dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
				
		}
}
