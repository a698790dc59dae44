/*
 * Keeps TimePickerDialog's saved hour and minute in step with the wheels by calling saveSelection
 * each time either wheel stops scrolling; scroll starts are ignored.
 */
package com.zentaria.iportal.view;

import com.zentaria.lib.widget.whellview.OnWheelScrollListener;
import com.zentaria.lib.widget.whellview.WheelView;

class TimePickerScrollListener implements
        OnWheelScrollListener {
    final TimePickerDialog dialog;

    TimePickerScrollListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        dialog.saveSelection();
    }
}
