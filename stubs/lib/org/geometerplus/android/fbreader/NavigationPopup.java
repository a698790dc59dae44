// Stand-in for the FBReader engine's navigation panel (NavigationPopup): a slider over the book's
// pages that goes to the page chosen.
package org.geometerplus.android.fbreader;

import android.app.AlertDialog;
import android.widget.SeekBar;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.fbreader.FBView;
import org.geometerplus.zlibrary.core.application.ZLApplication;

public final class NavigationPopup extends ZLApplication.PopupPanel {

	public static final String ID = "NavigationPopup";
	private AlertDialog myDialog;

	public NavigationPopup(FBReaderApp fbReader) {
		super(fbReader);
	}

	@Override
	public String getId() {
		return ID;
	}

	public void runNavigation() {
		Application.showPopup(ID);
	}

	@Override
	protected void show_() {
		final FBReaderApp reader = (FBReaderApp) Application;
		final FBView view = reader.getTextView();
		SeekBar slider = new SeekBar(reader.getViewWidget().getContext());
		slider.setMax(view.getPagesNumber() - 1);
		slider.setProgress(view.getPageNumber());
		slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				view.gotoPage(progress);
				myDialog.setTitle((progress + 1) + "/" + view.getPagesNumber());
				reader.getViewWidget().repaint();
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		myDialog = new AlertDialog.Builder(reader.getViewWidget().getContext())
				.setTitle((view.getPageNumber() + 1) + "/" + view.getPagesNumber()).setView(slider).show();
	}

	@Override
	protected void hide_() {
		myDialog.dismiss();
	}
}
