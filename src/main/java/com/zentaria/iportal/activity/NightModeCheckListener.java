/*
 * Switches between the dark and light reader profiles from the night-mode toggle, and keeps the
 * activity's panels and its nightMode flag in step.
 */
package com.zentaria.iportal.activity;

import android.os.Message;
import android.widget.CompoundButton;
import android.widget.Toast;

import org.geometerplus.fbreader.fbreader.SwitchProfileAction;

class NightModeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CoreReadActivity activity;

    NightModeCheckListener(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.fbReaderApp.runAction("night", new SwitchProfileAction(activity.fbReaderApp, "defaultDark"));
            Toast.makeText(activity, "夜間模式開啟", Toast.LENGTH_SHORT).show();
            Message msg = new Message();
            // Code 0 makes ThemeHandler paint the panels black and use the night drawables.
            msg.what = 0;
            activity.themeHandler.sendMessage(msg);
            // While this is true, ChapterItemClickListener ignores theme taps.
            activity.nightMode = true;
        } else {
            activity.fbReaderApp.runAction("day", new SwitchProfileAction(activity.fbReaderApp, "defaultLight"));
            Toast.makeText(activity, "白天模式開啟", Toast.LENGTH_SHORT).show();
            Message msg = new Message();
            // Code 1 brings back gray panels and the day drawables.
            msg.what = 1;
            activity.themeHandler.sendMessage(msg);
            activity.nightMode = false;
        }
    }
}
