/*
 * Lets the user sign up for an activity under a theme whose id and name arrive as Intent extras.
 * onCreate binds the views first, then initData builds a category URL and starts an
 * ActivityItemTask. The activity picker shows itemDetails in an ItemListDialog that has a
 * WantEnrollItemListener attached. The submit button runs enroll, which checks the phone and
 * category fields and then starts an EnrollTask with a URL built from them. Several fields have
 * package access, so same-package helper classes such as these tasks and the listener can reach
 * them.
 */
package com.zentaria.iportal.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.bean.TextPair;
import com.zentaria.iportal.view.ItemListDialog;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.List;

public class AtyWantEnrollActivity extends AtyBaseLock implements View.OnClickListener
{
	/**
	 * Read by enroll when it formats the enroll URL; this class never assigns it, so it holds
	 * whatever a same-package class has set.
	 */
	String activity_item_id;//活动分类id
	public ApiService jsonAccount;
	private Button btn_back;
	private TextView title;
	private String categoryUrl;
	public ProgressDialog progressDialog;
	private String et_want_entry_cellphone_srt;// 电话号码
	private String btn_want_entry_categroy_srt;// 活动名称
	private ActivityItemTask categoryTask;
	private String recieve_title_id;// 主题id
	private String recieve_title_name;// 主题名称
	private TextView tv_person_name;// 姓名
	private TextView tv_theme_name;// 主题
	private TextView tv_work_id;// 工号
	Button btn_activity_item;// 活动分类
	private Button btn_submit;
	String enrollUrl;
	EditText et_contacts_tel;
	List<TextPair> itemDetails;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_want_enroll_activity);
		initView();
		initData();
	}

	@Override
	public void onmygc()
	{
	}

	private void initData()
	{
		title.setText("我要報名");
		Intent intent = getIntent();

		recieve_title_id = intent.getStringExtra("activity_title_id");
		recieve_title_name = intent.getStringExtra("activity_title_name");



		tv_theme_name.setText(recieve_title_name);
		
		// The employee number is encrypted and URL-encoded, and the theme id is URL-encoded,
		// before both are formatted into ServiceUrls.gaeiUrl.
		categoryUrl = String.format(ServiceUrls.gaeiUrl, URLEncoder.encode(DeviceUtil.encryptSafe(app.getEmpNo())), URLEncoder.encode(recieve_title_id));
		categoryTask = new ActivityItemTask(this);

		// Without a network no request is sent, and an OkDialog is shown instead.
		if (getNetworkstate() && categoryTask.getStatus() != AsyncTask.Status.RUNNING)
		{
			categoryTask.execute(categoryUrl);
		}
		else
		{
			new OkDialog(this).show();
		}
	}

	private void initView()
	{
		btn_activity_item = (Button) findViewById(R.id.btn_activity_item);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_back = (Button) findViewById(R.id.btn_back);
		title = (TextView) findViewById(R.id.title);
		et_contacts_tel = (EditText) findViewById(R.id.et_contacts_tel);
		tv_work_id = (TextView) findViewById(R.id.tv_work_id);
		tv_person_name = (TextView) findViewById(R.id.tv_person_name);
		tv_theme_name = (TextView) findViewById(R.id.tv_theme_name);
		btn_back.setOnClickListener(this);
		btn_activity_item.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		// The user id and the employee name each fall back to the text "retrieval failed" when
		// missing.
		if (getSysUserID() != null)
		{
			tv_work_id.setText(getSysUserID());
		}
		else
		{
			tv_work_id.setText("获取失败");
		}
		if (getUserInfo().getEmpName() == null)
		{
			tv_person_name.setText("获取失败");
		}
		else
		{
			tv_person_name.setText(getUserInfo().getEmpName());
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_activity_item:
				// itemDetails is passed as it stands, so the dialog shows whatever list has been
				// assigned by the time of the tap.
				showDialog(itemDetails);
				break;
			case R.id.btn_submit:
				if (getNetworkstate())
				{
					enroll();
				}
				else
				{
					ToastUtil.showToast(this, this.getResources().getString(R.string.no_network));
				}
				break;
			default:
				break;
		}
	}

	private void enroll()
	{
		// Both values are trimmed, so input of only spaces counts as empty. The phone check runs
		// first, so when both fields are empty only the phone prompt appears.
		et_want_entry_cellphone_srt = et_contacts_tel.getText().toString().trim();
		btn_want_entry_categroy_srt = btn_activity_item.getText().toString().trim();
		if (TextUtils.isEmpty(et_want_entry_cellphone_srt))
		{
			DeviceUtil.showToast(this, "请填写你的手机号码");
		}
		else if (TextUtils.isEmpty(btn_want_entry_categroy_srt))
		{
			DeviceUtil.showToast(this, "请选择活动内容");
		}
		else
		{
			try {

				// The employee number goes through AesUtil.encrypt and the phone number through
				// DeviceUtil.encryptSafe, and each result is URL-encoded. The theme id and the
				// selected item id are inserted unchanged.
				enrollUrl = String.format(ServiceUrls.iaerUrl, URLEncoder.encode(AesUtil.encrypt(App.getInstance().getEmpNo())), recieve_title_id, activity_item_id, URLEncoder.encode(DeviceUtil.encryptSafe(et_want_entry_cellphone_srt)));
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			EnrollTask enrollTask = new EnrollTask(this);

			// The network is checked again here, and a failed check shows an OkDialog rather than
			// the toast used in onClick.
			if (getNetworkstate())
			{
				enrollTask.execute(enrollUrl);
			}
			else
			{
				new OkDialog(this).show();
			}

		}

	}

	public void showDialog(Object itemDetails)
	{
		List<Object> list = (List<Object>) itemDetails;
		// A new dialog is built on each call and wired to a WantEnrollItemListener that holds this
		// activity.
		ItemListDialog dialog = new ItemListDialog(AtyWantEnrollActivity.this, list);
		dialog.setItemListener(new WantEnrollItemListener(this));
		if (!dialog.isShowing())
		{
			dialog.show();
		}
	}

}
