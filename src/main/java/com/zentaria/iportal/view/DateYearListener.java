/*
 * Rebuilds a DateWheelDialog's day range when its year wheel changes, since only February's length
 * depends on the year; the month is read from the month wheel.
 */
package com.zentaria.iportal.view;

import com.zentaria.lib.widget.whellview.NumericWheelAdapter;
import com.zentaria.lib.widget.whellview.OnWheelChangedListener;
import com.zentaria.lib.widget.whellview.WheelView;

class DateYearListener implements OnWheelChangedListener {
		final DateWheelDialog dialog;

		DateYearListener(DateWheelDialog datewheeldialog)
		{
			dialog = datewheeldialog;
		}

		@Override
		public void onChanged(WheelView wheelview, int oldValue, int newValue)
		{
			// newValue is the new year index, so 100 gives 2000, which is divisible by 400 and
			// keeps a 29-day February.
			int year = DateWheelDialog.minYear + newValue;
			// Months of 31 or 30 days are set again whatever the year, so only the last branch
			// differs between years.
			if(dialog.longMonthList.contains(String.valueOf(dialog.monthWheel.getCurrentItem()+1))){
				dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
			}else if(dialog.shortMonthList.contains(String.valueOf(dialog.monthWheel.getCurrentItem()+1))){
				dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
			}
			else{
				 //闰年  
				if ((year % 4 == 0 && year % 100 != 0)  
				                || year % 400 == 0){
					dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
				}else{
					dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
				
		}
}
