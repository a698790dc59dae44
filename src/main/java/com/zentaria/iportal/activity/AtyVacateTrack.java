/*
 * Shows the tracking details of the user's leave forms, lets the user page between forms and lets
 * them cancel one. onCreate finds the views and calls initData. initData sends the encrypted
 * employee number, the start-time text and a paging word (strPage) to the tracking URL. The left
 * and right buttons set strPage to "PRE" or "NEXT" and query again. addList rebuilds the step rows
 * from SubModule entries. cancel() opens a CancelReasonDialog with callbacks bound to this
 * activity, and submit(reason) sends vacateCode and the reason to the cancel URL.
 */
package com.zentaria.iportal.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.SubModule;
import com.zentaria.iportal.view.CancelReasonDialog;
import com.zentaria.iportal.view.OkDialog;
import com.zentaria.iportal.view.VacateTrackListItem;

import java.net.URLEncoder;
import java.util.List;

public class AtyVacateTrack extends AtyBaseLock implements
		View.OnClickListener {
	private Button vacate_form_track_left, vacate_form_track_right,
			btn_back;
	Button vacate_form_cancel;
	/**
	 * Empty on the first load, so the first query carries no paging direction.
	 */
	private String strPage = "";
	TextView vacate_show_result, vacate_reason,vacate_code,vacate_time,vacate_state,vacate_track_type,
			vacate_start_time,vacate_end_time;
	ProgressBar vacate_progressbar;
	/**
	 * Sent as the form id in the cancel request.
	 */
	String vacateCode;
	private TextView title;
	LinearLayout vacate_form_layout,vacate_layout_v,vacate_layout_d;
	

	/**
	 * Old rows are removed first, so paging does not stack rows from several forms. An empty list
	 * leaves the layout empty.
	 */
	final void addList(List<SubModule> list) {
		vacate_form_layout.removeAllViews();
		for (SubModule detail : list) {
			VacateTrackListItem vtli = new VacateTrackListItem(this, detail);
			vacate_form_layout.addView(vtli);
		}
	}

	private void cancel() {
		CancelReasonDialog dialog = new CancelReasonDialog(AtyVacateTrack.this);
		dialog.setListeners(new TrackSubmitCallback(this), new TrackResetCallback(this));
		dialog.show();
	}

	/****************************** Initializations. ******************************/
	/**
	 * 初始化數據
	 */
	@SuppressWarnings("deprecation")
	final void initData() {
		// Any earlier result message is hidden before each new query.
		vacate_show_result.setVisibility(View.GONE);
		// 對輸入字符串進行空格去除
		String strSID = vacate_start_time.getText().toString().trim();
		String strHead = "";
		String strTail = "";
		try {
			strHead = app.getEmpNo();
			// When called from onCreate, strSID is whatever text the start-time view holds from
			// the layout at that point.
			strTail = String.format(ServiceUrls.flftUrl, URLEncoder.encode(
					AesUtil.encrypt(strHead)), URLEncoder.encode(
					AesUtil.encrypt(strSID)), URLEncoder.encode(
					AesUtil.encrypt(strPage)));

			if (getNetworkstate()) {
				VacateTrackTask task = new VacateTrackTask(this);
				task.execute(strTail);
			} else {
				// When offline, an OkDialog is shown and the step list, both detail layouts and
				// the progress bar are hidden.
				OkDialog d = new OkDialog(this);
				d.show();
				vacate_form_layout.setVisibility(View.GONE);
				
				vacate_layout_v.setVisibility(View.GONE);
				vacate_layout_d.setVisibility(View.GONE);
				vacate_progressbar.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_back);
		vacate_form_track_left = (Button) findViewById(R.id.vacate_form_track_left);
		vacate_form_track_right = (Button) findViewById(R.id.vacate_form_track_right);
		vacate_form_cancel = (Button) findViewById(R.id.vacate_form_cancel);
		title = (TextView) findViewById(R.id.title);
		title.setText("表單追蹤");
		vacate_code = (TextView) findViewById(R.id.vacate_code);
		vacate_state = (TextView) findViewById(R.id.vacate_state);
		vacate_track_type = (TextView) findViewById(R.id.vacate_track_type);
		vacate_start_time = (TextView) findViewById(R.id.vacate_start_time);
		vacate_end_time = (TextView) findViewById(R.id.vacate_end_time);
		vacate_time = (TextView) findViewById(R.id.vacate_time);
		vacate_reason = (TextView) findViewById(R.id.vacate_reason);
		vacate_form_layout = (LinearLayout)findViewById(R.id.vacate_form_layout);
		vacate_layout_v = (LinearLayout)findViewById(R.id.vacate_layout_v);
		vacate_layout_d = (LinearLayout)findViewById(R.id.vacate_layout_d);
		vacate_show_result = (TextView) findViewById(R.id.vacate_show_result);
		vacate_progressbar = (ProgressBar) findViewById(R.id.vacate_progressbar);

		btn_back.setOnClickListener(this);
		vacate_form_track_left.setOnClickListener(this);
		vacate_form_track_right.setOnClickListener(this);
		vacate_form_cancel.setOnClickListener(this);
		// A tag of Integer 1 allows cancelling. onClick compares the tag against 1, so any other
		// tag value blocks the dialog.
		vacate_form_cancel.setTag(Integer.valueOf(1));
	}

	/**
	 * 提交表單撤銷的原因
	 */
	@SuppressWarnings("deprecation")
	final void submit(String reason) {
		try {
			String strHead = app.getEmpNo();

			// The two literal codes are encrypted like the other values. The argument order must
			// follow the placeholders of vacateCancelUrl.
			String url = String.format(ServiceUrls.vacateCancelUrl, URLEncoder
					.encode(AesUtil.encrypt(vacateCode)), URLEncoder
					.encode(AesUtil.encrypt("1358")), URLEncoder
					.encode(AesUtil.encrypt(strHead)), URLEncoder
					.encode(AesUtil.encrypt(reason)),
					URLEncoder.encode(AesUtil.encrypt("1342"))
			);
			if (getNetworkstate()) {
				VacateCancelTask task = new VacateCancelTask(this);

				task.execute(url);
			} else {
				OkDialog d = new OkDialog(this);
				d.show();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/****************************** Event handlers. ******************************/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			finish();
			break;

		case R.id.vacate_form_track_left:// 左按鈕
			strPage = "PRE";
			initData();
			break;
		case R.id.vacate_form_track_right:// 右按鈕
			strPage = "NEXT";
			initData();
			break;
		case R.id.vacate_form_cancel:
			// equals(1) boxes 1 to an Integer, so only an Integer tag of 1 matches; a Long or
			// String tag would not.
			if (vacate_form_cancel.getTag().equals(1)) {
				cancel();
			}
			break;

		default:
			break;
		}
	}

	/****************************** Lifecycle handlers. ******************************/
	@TargetApi(14)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_vacate_track);
		// initView must run before initData, which reads vacate_start_time and the layouts found
		// here.
		initView();
		initData();
	}
}
