/*
 * Shows the disciplinary rules page in a WebView and requests the user's confirmation record.
 * onCreate inflates the layout. initView loads rewardHtmlUrl and fills in the title and the
 * confirmer's name. initData then sends the encrypted user id to grscomUrl through
 * ViolateRecordTask, or shows an OkDialog when offline.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

/**
 * 違紀處理規定確認書
 */
public class AtyViolateRecord extends AtyBase implements
		View.OnClickListener{
	private WebView webView;
	private TextView title;
	private Button btn_back;
	private TextView tv_name;
	TextView tv_time;
	

	@SuppressWarnings("deprecation")
	private void initData() {
			// The task is created before the network check but runs only when online.
			ViolateRecordTask task = new ViolateRecordTask(this);
			try {
				String url = String.format(ServiceUrls.grscomUrl, URLEncoder
						.encode(AesUtil.encrypt(getSysUserID())));
				if (getNetworkstate()) {
					task.execute(url);
				} else {
					OkDialog d = new OkDialog(this);
					d.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	
	}
	private void initView() {
		webView = (WebView) this.findViewById(R.id.wvw);
		webView.loadUrl(ServiceUrls.rewardHtmlUrl);
		title = (TextView) this.findViewById(R.id.title);
		title.setText("違紀處理規定確認書");
		tv_name = (TextView) findViewById(R.id.mtxtUserName);
		// The name label adds a fixed confirmer prefix to the employee name from getUserInfo().
		tv_name.setText("確認人："+getUserInfo().getEmpName());
		tv_time = (TextView) findViewById(R.id.tv_time);
		btn_back = (Button) this.findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_viol_record);
		initView();
		initData();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	public void onmygc() {
	}
}
