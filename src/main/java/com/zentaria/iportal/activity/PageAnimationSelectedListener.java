/*
 * Maps the page-animation spinner's position to the reader's page-turn animation option, then
 * repaints the view so the choice shows.
 */
package com.zentaria.iportal.activity;

import android.view.View;
import android.widget.AdapterView;

import org.geometerplus.zlibrary.core.view.ZLView;

class PageAnimationSelectedListener implements AdapterView.OnItemSelectedListener {

    final CoreReadActivity activity;

    PageAnimationSelectedListener(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // 1 selects slide and 2 shift; 0 and any other position fall back to curl.
        switch (position) {
            case 1:
                activity.fbReaderApp.PageTurningOptions.Animation.setValue(ZLView.Animation.slide);
                break;
            case 2:
                activity.fbReaderApp.PageTurningOptions.Animation.setValue(ZLView.Animation.shift);
                break;
            default:
                activity.fbReaderApp.PageTurningOptions.Animation.setValue(ZLView.Animation.curl);
                break;
        }
        activity.fbReaderApp.getViewWidget().repaint();
    }

    /**
     * Keeps the current animation.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
