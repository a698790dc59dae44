/*
 * Shows again the popup panel that was open before a search when the search dialog is cancelled.
 */
package com.zentaria.iportal.activity;

import android.app.SearchManager;

import org.geometerplus.zlibrary.core.application.ZLApplication;

class SearchCancelListener implements SearchManager.OnCancelListener {

    final CoreReadActivity activity;

    private final ZLApplication.PopupPanel popupPanel;

    private final SearchManager searchManager;

    SearchCancelListener(CoreReadActivity coreReadActivity, ZLApplication.PopupPanel panel, SearchManager manager) {
        this.activity = coreReadActivity;
        popupPanel = panel;
        searchManager = manager;
    }

    @Override
    public void onCancel() {
        // If no panel was open, nothing is shown again.
        if (popupPanel != null) {
            activity.fbReaderApp.showPopup(popupPanel.getId());
        }
        // Unregisters itself so it handles only this one cancel.
        searchManager.setOnCancelListener(null);
    }
}
