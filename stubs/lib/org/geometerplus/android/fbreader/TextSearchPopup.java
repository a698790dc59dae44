// Stand-in for the FBReader engine's search panel (TextSearchPopup): shown over the page where
// the search found its text; closing it clears the marks.
package org.geometerplus.android.fbreader;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;

public final class TextSearchPopup extends ZLApplication.PopupPanel {

	public static final String ID = "TextSearchPopup";
	/** Where the page was when the search began, or null. */
	public Integer StartPosition;
	private AlertDialog myDialog;

	public TextSearchPopup(FBReaderApp fbReader) {
		super(fbReader);
	}

	@Override
	public String getId() {
		return ID;
	}

	public void initPosition() {
		StartPosition = ((FBReaderApp) Application).getTextView().getOffset();
	}

	@Override
	protected void show_() {
		final FBReaderApp reader = (FBReaderApp) Application;
		reader.getViewWidget().repaint();
		myDialog = new AlertDialog.Builder(reader.getViewWidget().getContext())
				.setTitle(reader.TextSearchPatternOption.getValue())
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Application.hideActivePopup();
					}
				}).show();
	}

	@Override
	protected void hide_() {
		((FBReaderApp) Application).getTextView().clearFindResults();
		((FBReaderApp) Application).getViewWidget().repaint();
		myDialog.dismiss();
	}
}
