/*
 * Turns a tap in the background-theme gallery into a theme message for the activity's
 * themeHandler, whose what code picks the look: 2 green, 3 brown, 1 light. The gallery selection
 * is updated first so the highlighted item matches the chosen theme.
 */
package com.zentaria.iportal.activity;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zentaria.iportal.adapter.AssetGalleryAdapter;

import org.geometerplus.fbreader.fbreader.FBRreshAction;
import org.geometerplus.fbreader.fbreader.SwitchProfileAction;

class ChapterItemClickListener implements AdapterView.OnItemClickListener {

    final CoreReadActivity activity;

    private final AssetGalleryAdapter adapter;

    ChapterItemClickListener(CoreReadActivity coreReadActivity, AssetGalleryAdapter galleryAdapter) {
        this.activity = coreReadActivity;
        adapter = galleryAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Taps do nothing while night mode is on, so they cannot override the dark profile set by
        // the night-mode switch.
        if (!activity.nightMode) {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            switch (position) {
                // For codes 2 and 3, ThemeHandler itself switches the reader profile and
                // refreshes.
                case 1:
                    Log.i("MAIN", "1");
                    Message msg1 = new Message();
                    msg1.what = 2;
                    activity.themeHandler.sendMessage(msg1);
                    break;
                case 2:
                    Log.i("MAIN", "2");
                    Message msg2 = new Message();
                    msg2.what = 3;
                    activity.themeHandler.sendMessage(msg2);
                    break;
                // Position 0, and any other position, picks the light theme. ThemeHandler's code 1
                // only recolors the panels, so the profile switch and refresh are run here.
                default:
                    Log.i("MAIN", "0");
                    Message msg = new Message();
                    msg.what = 1;
                    activity.themeHandler.sendMessage(msg);
                    activity.fbReaderApp.runAction("day", new SwitchProfileAction(activity.fbReaderApp, "defaultLight"));
                    activity.fbReaderApp.runAction("refresh", new FBRreshAction(activity.fbReaderApp, 0));
                    break;
            }
        }
    }
}
