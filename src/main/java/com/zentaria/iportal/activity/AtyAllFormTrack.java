/*
 * Shows two form-tracking tabs, each backed by its own ListView and loaded from a separate service
 * URL built from the encrypted employee number. onCreate binds the views and opens the left tab.
 * The two tab buttons swap their colours and call initDataLeft or initDataRight, which show their
 * own list and hide the other. A list is fetched by AllFormTrackLoadTask or FormTrackLoadTask only
 * while its cached list is still null, so later switches just toggle visibility; without a network
 * an OkDialog is shown instead.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.FormSignTypeItem;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.List;

/**
 * 表单追踪Activity
 */
@SuppressLint("ResourceAsColor")
public class AtyAllFormTrack extends AtyBaseLock implements OnClickListener {

	/** 当前表单 */
	private Button form_track_left, form_track_right;
	/** 进行中表单 */
	ListView form_home_left_listview, form_home_right_listview;
	/** 显示没有数据的提示 */
	TextView form_visible_or_gone_tx;
	/** 返回按钮 */
	private Button btn_back;
	private TextView title;
	/**
	 * Per-tab caches. Null means the tab has not been loaded yet, and the next switch to it will
	 * fetch from the server.
	 */
	List<FormSignTypeItem> formLeft = null;
	List<FormSignTypeItem> formRight = null;

	/**
	 * 获取所有表单中的当前环节
	 */
	private void initDataLeft() {

		// Visibility is switched before the request, so the left list is already showing if the
		// fetch fails or the device is offline.
		if (formLeft == null) {
			form_home_left_listview.setVisibility(View.VISIBLE);
			form_home_right_listview.setVisibility(View.GONE);
			form_visible_or_gone_tx.setVisibility(View.GONE);
			try {
				String url;
				String empno = app.getEmpNo();
				// The employee number is AES-encrypted and then URL-encoded, since the cipher text
				// may hold characters not legal in a query string. The result fills the
				// placeholder in foftUrl.
				url = String.format(ServiceUrls.foftUrl,
						URLEncoder.encode(AesUtil.encrypt(empno)));
				System.out.println(" initDataLeft  " + url);
				if (getNetworkstate()) {
					new AllFormTrackLoadTask(this).execute(url);

				} else {

					new OkDialog(this).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			form_home_left_listview.setVisibility(View.VISIBLE);
			form_home_right_listview.setVisibility(View.GONE);
			form_visible_or_gone_tx.setVisibility(View.GONE);
		}

	}

	/**
	 * Mirror of initDataLeft for the right tab, using fcftUrl and FormTrackLoadTask and showing
	 * the right list instead of the left.
	 */
	private void initDataRight() {
		if (formRight == null) {
			form_home_left_listview.setVisibility(View.GONE);
			form_home_right_listview.setVisibility(View.VISIBLE);
			form_visible_or_gone_tx.setVisibility(View.GONE);
			try {
				String url;
				String empno = app.getEmpNo();
				url = String.format(ServiceUrls.fcftUrl,
						URLEncoder.encode(AesUtil.encrypt(empno)));
				if (getNetworkstate()) {
					new FormTrackLoadTask(this).execute(url);
				} else {

					new OkDialog(this).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			form_home_left_listview.setVisibility(View.GONE);
			form_home_right_listview.setVisibility(View.VISIBLE);
			form_visible_or_gone_tx.setVisibility(View.GONE);
		}
	}

	private void initView() {
		btn_back = (Button) findViewById(R.id.btn_activity_return);
		form_track_left = (Button) findViewById(R.id.form_track_left);
		form_track_right = (Button) findViewById(R.id.form_track_right);
		title = (TextView) findViewById(R.id.txt_activity_title);
		form_visible_or_gone_tx = (TextView) findViewById(R.id.form_visible_or_gone_tx);
		form_home_left_listview = (ListView) findViewById(R.id.form_home_left_listview);
		form_home_right_listview = (ListView) findViewById(R.id.form_home_right_listview);

		title.setText("表單追蹤");
		btn_back.setOnClickListener(this);
		form_track_left.setOnClickListener(this);
		form_track_right.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Resources resouce = this.getResources();
		switch (v.getId()) {

		case R.id.btn_activity_return:
			this.onBackPressed();
			this.finish();
			break;

		// The selected tab gets white text on the alpha colour and the other tab the reverse, so
		// exactly one button of the pair looks highlighted.
		case R.id.form_track_left:
			form_track_left.setTextColor(resouce.getColor(R.color.white));
			form_track_left.setBackgroundColor(resouce.getColor(R.color.alpha));
			form_track_right.setTextColor(resouce.getColor(R.color.alpha));
			form_track_right.setBackgroundColor(resouce.getColor(R.color.white));
			initDataLeft();
			break;
		case R.id.form_track_right:
			form_track_left.setTextColor(resouce.getColor(R.color.alpha));
			form_track_left.setBackgroundColor(resouce.getColor(R.color.white));
			form_track_right.setTextColor(resouce.getColor(R.color.white));
			form_track_right.setBackgroundColor(resouce.getColor(R.color.alpha));

			initDataRight();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_all_form_track);
		initView();

		// The left tab is the one shown and loaded when the screen opens.
		initDataLeft();

	}
}
