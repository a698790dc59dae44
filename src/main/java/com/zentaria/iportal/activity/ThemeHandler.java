/*
 * Applies a theme code, sent by the night-mode switch or the theme gallery, to the activity's
 * panels and drawables. Codes 0 and 1 (night, day) only recolor, because their senders switch the
 * reader profile themselves. Codes 2 and 3 switch to the green or brown profile and refresh before
 * recoloring. The brightness bar is restyled only while the menu popup is showing, and only codes
 * 0 and 1 change the book disk image. Any other code changes nothing.
 */
package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;

import com.zentaria.iportal.R;

import org.geometerplus.fbreader.fbreader.FBRreshAction;
import org.geometerplus.fbreader.fbreader.SwitchProfileAction;

class ThemeHandler extends Handler {

    final CoreReadActivity activity;

    ThemeHandler(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.topPanel.setBackgroundColor(activity
                        .getResources().getColor(R.color.black));
                activity.bottomPanel.setBackgroundColor(activity
                        .getResources().getColor(R.color.black));
                // When the menu is not showing, the bar keeps its previous background.
                if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
                    activity.brightnessBar.setBackground(activity.getResources().getDrawable(R.drawable.bar_brightness_night));
                }
                // setBackground needs API level 16 or later.
                activity.bookDiskView.setBackground(activity.getResources().getDrawable(R.drawable.pic_launch_book_disk_night));
                break;
            case 1:
                activity.topPanel.setBackgroundColor(activity
                        .getResources().getColor(R.color.gray));
                activity.bottomPanel.setBackgroundColor(activity
                        .getResources().getColor(R.color.gray));
                if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
                    activity.brightnessBar.setBackground(activity.getResources().getDrawable(R.drawable.bar_brightness));
                }
                activity.bookDiskView.setBackground(activity.getResources().getDrawable(R.drawable.pic_launch_book_disk));
                break;
            // Unlike 0 and 1, this case switches the reader profile itself and leaves the book
            // disk image as it was.
            case 2:
                activity.fbReaderApp.runAction("green", new SwitchProfileAction(activity.fbReaderApp, "green"));
                activity.fbReaderApp.runAction("refresh", new FBRreshAction(activity.fbReaderApp, 0));
                activity.topPanel.setBackgroundColor(
                        activity.getResources().getColor(R.color.green));
                activity.bottomPanel.setBackgroundColor(
                        activity.getResources().getColor(R.color.green));
                if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
                    activity.brightnessBar.setBackground(activity.getResources().getDrawable(R.drawable.bar_brightness_green));
                }
                break;
            case 3:
                activity.fbReaderApp.runAction("brown", new SwitchProfileAction(activity.fbReaderApp, "brown"));
                activity.fbReaderApp.runAction("refresh", new FBRreshAction(activity.fbReaderApp, 0));
                activity.topPanel.setBackgroundColor(
                        activity.getResources().getColor(R.color.brown));
                activity.bottomPanel.setBackgroundColor(
                        activity.getResources().getColor(R.color.brown));
                if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
                    activity.brightnessBar.setBackground(activity.getResources().getDrawable(R.drawable.bar_brightness_brown));
                }
                break;
        }
        // Handler's own handleMessage does nothing, so this call adds no behavior.
        super.handleMessage(msg);
    }
}
