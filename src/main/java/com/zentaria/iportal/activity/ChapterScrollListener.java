/*
 * Handles the reader's chapter-edge markers for a book read chapter by chapter: "SCROOL_START"
 * moves to the previous chapter and "SCROOL_END" to the next. When the app's chapter list is
 * cached, openChapter is called with a key and file name built from it. Otherwise a progress
 * dialog is shown and a ChapterLoadTask is started with the book id and target number. At either
 * end of the list a toast is shown instead.
 */
package com.zentaria.iportal.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.zentaria.iportal.app.App;
import com.zentaria.iportal.api.ToastUtil;

import org.geometerplus.zlibrary.ui.android.view.o;

/**
 * Scrolling past the start or end of a chapter opens the previous or next one.
 */
class ChapterScrollListener implements o {

    final CoreReadActivity activity;

    ChapterScrollListener(CoreReadActivity coreReadActivity) {
        this.activity = coreReadActivity;
    }

    @Override
    public void a(String string) {
        int currentChapter;
        // Only applies when a book id is set and the open file is not the whole book named
        // "<bookTitle>.txt".
        if (!TextUtils.isEmpty(activity.bookId)
                && !activity.currentBook.getTitle().equals(new StringBuilder(String.valueOf(activity.bookTitle)).append(".txt").toString())) {
            // The key is the book id followed by the chapter number; id "B12" with key "B127"
            // gives 7. Any non-numeric suffix makes Integer.valueOf throw.
            currentChapter = Integer.valueOf(activity.chapterKey.substring(activity.bookId.length(), activity.chapterKey.length()));
            if (string.equals("SCROOL_START")) {
                if (App.getInstance().getItems() != null) {
                    // Chapters count from 1 while the list indexes from 0: stepping back from 7
                    // gives 6, and index 5 is read.
                    if (currentChapter > 1 && currentChapter <= App.getInstance().getItems().size()) {
                        --currentChapter;
                        // The key is rebuilt from the item's own chapter id, and the chapter opens
                        // as "<bookTitle> <chapterTitle>.txt"; openChapter keeps the key once it is open.
                        String key = new StringBuilder(String.valueOf(activity.bookId)).append(App.getInstance().getItems().get(currentChapter - 1).getPart1()).toString();
						activity.openChapter(
								key,
								new StringBuilder(String.valueOf(activity.bookTitle))
										.append(" ")
										.append(App.getInstance().getItems()
												.get(currentChapter - 1)
												.getPart2()).append(".txt")
										.toString());
                    } else if (currentChapter <= 1) {
                        ToastUtil.showLongToast(activity, "已經是第一章");
                    }
                } else {
                	activity.progressDialog = new ProgressDialog(activity,ProgressDialog.THEME_HOLO_LIGHT);
                	activity.progressDialog.setMessage("正在加载");  
                	activity.progressDialog.show();
                    // The dialog is stored in activity.progressDialog, the field
                    // DownloadResultHandler cancels; the decremented number is passed as a string.
                    new ChapterLoadTask(activity).execute(activity.bookId, new StringBuilder(String.valueOf(--currentChapter)).toString());
                }
            } else if (string.equals("SCROOL_END")) {
                if (App.getInstance().getItems() != null) {
                    // Going forward from 3 in a 10-item list gives 4 and reads index 3; at 10 the
                    // toast below is shown instead.
                    if (currentChapter > 0 && currentChapter < App.getInstance().getItems().size()) {
                        ++currentChapter;
                        String key = new StringBuilder(String.valueOf(activity.bookId)).append(App.getInstance().getItems().get(currentChapter - 1).getPart1()).toString();
						activity.openChapter(
								key,
								new StringBuilder(String.valueOf(activity.bookTitle))
										.append(" ")
										.append(App.getInstance().getItems()
												.get(currentChapter - 1)
												.getPart2()).append(".txt")
										.toString());
                    } else if (currentChapter >= App.getInstance().getItems().size()) {
                        ToastUtil.showLongToast(activity, "已經是最後一章");
                    }
                } else {
                	activity.progressDialog = new ProgressDialog(activity,ProgressDialog.THEME_HOLO_LIGHT);
                	activity.progressDialog.setMessage("正在加載");  
                	activity.progressDialog.show();
                    new ChapterLoadTask(activity).execute(activity.bookId, new StringBuilder(String.valueOf(++currentChapter)).toString());
                }
            }
        }
    }
}
