/*
 * AsyncTask that fetches one FormSignEntry from ApiService for the URL in params[0] and writes it
 * into its DetailDialog. onPreExecute starts a ten-second TimeoutTimer that cancels the task when
 * it runs out. Whether the task completes or is cancelled, showResult hides the progress bar and
 * shows the content.
 */
package com.zentaria.iportal.view;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.FormSignEntry;

public class QueryTask extends AsyncTask<String, Void, FormSignEntry> {

	final DetailDialog owner;
	TimeoutTimer task;

	public QueryTask(DetailDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected FormSignEntry doInBackground(String... params) {
		return query(params);
	}

	protected FormSignEntry query(String... params) {
		ApiService service = new ApiService();
		// Only the first parameter is read, so execute must be given at least one URL.
		return service.actionKingEgg(params[0]);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCancelled(FormSignEntry result) {
		super.onCancelled(result);

		showResult(result);
	}

	protected void showResult(FormSignEntry result) {
		super.onPostExecute(result);

		owner.loadingBar.setVisibility(View.GONE);
		owner.contentLayout.setVisibility(View.VISIBLE);

		// Code "1" loads the image from value05, shows value02 and copies value03 into the
		// dialog's entry, and "0" shows value04. Any other code leaves the text from the layout,
		// and a null result shows the no-data string.
		if (result != null) {
			if (result.getValue01() != null) {
				String code = result.getValue01();
				if (code.equals("1")) {
					ImageLoader.getInstance().displayImage(result.getValue05(),
							owner.imageView, owner.imageOptions);
					owner.nameText.setText(result.getValue02());
					owner.result.setValue03(result.getValue03());
				} else if (code.equals("0")) {
					owner.nameText.setText(result.getValue04());
				}
			}
		} else {
			owner.nameText.setText(owner.context.getResources().getString(
					R.string.no_data));
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();

	}

	@Override
	protected void onPostExecute(FormSignEntry result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 10000 ms in total with a tick every 1000 ms, so about ten tick logs appear before
		// onFinish cancels the task.
		task = new TimeoutTimer(this, 10000, 1000);
		task.start();
	}

}
