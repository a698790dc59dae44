/*
 * Repaints the reader view at once and starts a BookReloadThread, which reopens the book and
 * repaints again when it is done.
 */
package com.zentaria.iportal.activity;

class RepaintRunnable implements Runnable {

    final CoreReadActivity activity;

    RepaintRunnable(CoreReadActivity coreReadActivity) {
        activity = coreReadActivity;
    }

    @Override
    public void run() {
        new BookReloadThread(this).start();
        activity.fbReaderApp.getViewWidget().repaint();
    }
}
