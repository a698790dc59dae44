/*
 * Shows the app's About screen: the installed version name, a version-update row, a
 * feature-introduction row that opens a web page, and a greyed-out help row. onCreate binds the
 * views in initView and then fills them in initData, which reads the stored needs-update flag.
 * Tapping the update row starts a VersionCheckTask when the network is up. compareVersion shows
 * its result in the update dialog and rewrites that flag, so the label on the next visit matches.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.bean.VersionInfo;
import com.zentaria.iportal.view.UpdateDialog;

public class AtyAbout extends AtyBaseLock implements OnClickListener {

	UpdateDialog dialog;
	private TextView title;
	private LinearLayout version_update_include, function_introduce_include,
			help_feedback_include;
	
	private TextView tv_version_code,  version_update_tv, function_introduce_tv,
			help_feedback_tv, version_update_content;
	private Button btn_back;
	/**
	 * Compares the installed version code with the server's Android version code. Only a strictly
	 * larger server value counts as an update, so equal codes take the up-to-date branch and clear
	 * the stored flag.
	 */
	final void compareVersion(VersionInfo versionInfo) {
		if (DeviceUtil.getVersionCode(this) < versionInfo
				.getAndroidVersionCode()) {
			dialog.showNewVersion(versionInfo);
			SettingsStore.setAppNeedUpdate(this, true);
		} else {
			dialog.showMessage("已是最新版本,不需要更新");
			SettingsStore.setAppNeedUpdate(this, false);
		}
	}

	private void initData() {
		title.setText("關於愛口袋");
		tv_version_code.setText(DeviceUtil.getVersionName(this));
		version_update_tv.setText("版本更新");
		function_introduce_tv.setText("功能介紹");
		help_feedback_tv.setText("幫助與反饋(客服待確認)");
		help_feedback_tv.setTextColor(getResources().getColor(
				R.color.app_unenable_text));
		// The label comes only from the flag last saved by compareVersion, so it reflects the most
		// recent check and not a live query.
		if (SettingsStore.isAppNeedUpdate(this)) {
			version_update_content.setText("New");
			version_update_content.setTextColor(getResources().getColor(
					R.color.app_unread_circle));
		} else {
			version_update_content.setText("已是最新版已");
		}
	}

	private void initView() {
		title = (TextView) findViewById(R.id.txt_activity_title);
		btn_back=(Button) findViewById(R.id.btn_activity_return);
		tv_version_code = (TextView) findViewById(R.id.tv_version_code);
		version_update_include = (LinearLayout) findViewById(R.id.version_update_include);
		function_introduce_include = (LinearLayout) findViewById(R.id.function_introduce_include);
		help_feedback_include = (LinearLayout) findViewById(R.id.help_feedback_include);
		// All three include rows reuse the same inner id, so each lookup is scoped to its own
		// include layout; a lookup on the whole activity could not tell the rows apart.
		version_update_tv = (TextView) version_update_include
				.findViewById(R.id.txt_item_imageview_right);
		version_update_content = (TextView) version_update_include
				.findViewById(R.id.iv_content);
	
		function_introduce_tv = (TextView) function_introduce_include
				.findViewById(R.id.txt_item_imageview_right);
		help_feedback_tv = (TextView) help_feedback_include
				.findViewById(R.id.txt_item_imageview_right);
		
		version_update_include.setOnClickListener(this);
		function_introduce_include.setOnClickListener(this);
		help_feedback_include.setOnClickListener(this);
		btn_back.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// help_feedback_include has no case here, so tapping it does nothing beyond being
		// registered as a listener.
		switch (v.getId()) {
		
		case R.id.btn_activity_return:
			this.finish();
			break;
			
		case R.id.version_update_include:
			// update
			if(getNetworkstate()){
				new VersionCheckTask(this).execute();
			}else{
				ToastUtil.showToast(this, "請連接網絡", Toast.LENGTH_SHORT);
				
			}
			break;
		case R.id.function_introduce_include:
			if (getNetworkstate()) {
				GridViewItem itemInfo = new GridViewItem();
				// Flag 1 makes AtyActivityDetailShow load the URL as given, without appending the
				// user ID.
				itemInfo.setFlag(1);
				itemInfo.setTitle("功能介紹");
				itemInfo.setViewUrl(ServiceUrls.aboutUrl);
				Intent intent = new Intent(this, AtyWebView.class);
				intent.putExtra("itemInfo", itemInfo);
				startActivity(intent);
			} else {
				// 没有网络
				onNetworkChangeEventHandler(getIntent(), getNetworkstate());
			}
			break;
		
		}
	}

	@Override
	public void onmygc() {

	}

	@Override
	public void onMessageReceiverEventHandler(Intent data) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_about);
		// initView must run before initData, because initData writes into the views it looks up.
		initView();
		initData();
	}

	
}
