/*
 * Reopens the activity's book from its current intent with false as the last flag, off the calling
 * thread, then asks the view to repaint.
 */
package com.zentaria.iportal.activity;

class BookReloadThread extends Thread {

    final RepaintRunnable runnable;

    BookReloadThread(RepaintRunnable repaintRunnable) {
        this.runnable = repaintRunnable;
    }

    @Override
    public void run() {
        runnable.activity.openBook(runnable.activity.getIntent(), null, false);
        runnable.activity.fbReaderApp.getViewWidget().repaint();
    }
}
