/*
 * Reacts to chapter download results posted as messages: it closes the progress dialog, then shows
 * a failure toast or opens the downloaded chapter.
 */
package com.zentaria.iportal.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DownloadResultHandler extends Handler {

    final CoreReadActivity activity;

    DownloadResultHandler(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs for every code, including codes with no case, so progressDialog must already be
        // set.
        activity.progressDialog.cancel();
        switch (msg.what) {
            case 0:
                Toast.makeText(activity, "服務器錯誤，下載失敗！",
                        Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(activity, "下載失敗！",
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:
                // Code 3 carries the file path in obj and the chapter key as the number in arg1.
                String filePath = (String) msg.obj;
                String preferences = new StringBuilder(String.valueOf(msg.arg1)).toString();
                activity.openChapter(preferences, filePath);
                break;
        }
    }
}
