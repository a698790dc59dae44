/*
 * Loads the enrollment activity list in the background. It encrypts the current employee number,
 * URL-encodes it into the service URL template and fetches a SectionList, and any exception
 * becomes null. The activity's progress bar is shown before the request. A normal completion and a
 * cancellation both go through one handler, which hides the bar and acts on the result's title
 * code.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.SectionList;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

public class EntryListTask extends AsyncTask<String, Void, SectionList> {
	final AtyShowActivity activity;
	
	protected EntryListTask(AtyShowActivity activity) {
		super();
		this.activity = activity;
	}
	
	protected SectionList requestEntries(String... params) {
		SectionList sectionList = new SectionList();
		
		try {
			// URLEncoder.encode without a charset uses the platform default encoding. The
			// encrypted text is encoded because it is placed inside the URL.
			String url = String.format(ServiceUrls.gaemUrl, URLEncoder.encode(AesUtil.encrypt(App.getInstance().getEmpNo())));
			ApiService apiService = new ApiService();
			sectionList = apiService.getActivityEnrollMain(url);
		} catch (Exception e) {
			e.printStackTrace();
			// Null tells handleResult the request failed, and handleResult then shows an OkDialog.
			sectionList = null;
		}
		
		return sectionList;
	}
	
	@Override
	protected SectionList doInBackground(String... params) {
		return requestEntries(params);
	}
	
	protected void handleResult(SectionList result) {
		super.onPostExecute(result);
		activity.refresh_entryactivity_title_list_progressbar.setVisibility(View.GONE);
		if(result != null) {
			String title = result.getTitle();
			if(!TextUtils.isEmpty(title)) {
				// Title "0" shows the subtitle as a toast. "1" installs a new adapter, but only
				// when sections are non-empty. "2" reveals the no-message view with the subtitle.
				// An empty or other title changes nothing except hiding the progress bar.
				if("0".equals(title)) {
					DeviceUtil.showToast(activity, result.getSubtitle());
				} else if("1".equals(title)) {
					if(result.getSections() != null && result.getSections().size() > 0) {
						activity.adapter = new ActivityListAdapter(activity, activity, result.getSections());
						activity.listView.setAdapter(activity.adapter);
					}
				} else if("2".equals(title)) {
					activity.tv_entryactivity_list_show_nomessage.setVisibility(View.VISIBLE);
					activity.tv_entryactivity_list_show_nomessage.setText(result.getSubtitle());
				}
			}
		} else {
			new OkDialog(activity).show();
		}
	}
	
	@SuppressLint("NewApi")
	protected void handleCancelledResult(SectionList result) {
		// onCancelled(Result) gets whatever doInBackground returned, possibly null, and it is
		// handled exactly like a normal completion.
		super.onCancelled(result);
		handleResult(result);
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
	
	@Override
	protected void onCancelled(SectionList result) {
		handleCancelledResult(result);
	}

	@Override
	protected void onPostExecute(SectionList result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.refresh_entryactivity_title_list_progressbar.setVisibility(View.VISIBLE);
	}
}
