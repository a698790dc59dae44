/*
 * Collects a leave request and sends it to the server after a password check. The user picks a
 * start date, start time, end date and end time through picker dialogs and types a reason.
 * Whenever all four date and time fields hold text, the range is sent to a days-off query.
 * submit() checks the fields and opens SalaryPwdLoginActivity for a result, and a result code of 1
 * leads to initSubmit, which builds the encrypted submit URL. The leave categories come from the
 * "type" bundle extra read in onCreate and go into both requests. submitProxyData sends each
 * listed agent as a separate request and then empties the list.
 */
package com.zentaria.iportal.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.Address;
import com.zentaria.iportal.salary.SalaryPwdLoginActivity;
import com.zentaria.iportal.view.DateWheelDialog;
import com.zentaria.iportal.view.TimePickerDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AtyVacateSubmit extends AtyBaseLock implements
		View.OnClickListener {

	// 請假類別bigType,smlType
	private String bigType,smlType;
	private Button btn_back;
	Button vacate_submit_btn;
	TextView vacate_hint;
	EditText vacate_edittext_reason;
	ListView vacate_from_listview;
	private LinearLayout vacate_form_add_ly;
	/**
	 * Fields 1 to 4 hold, in order, start date, start time, end date and end time. Their text
	 * feeds both the days-off query and the final submission.
	 */
	TextView vacate_form_textView1, vacate_form_textView2,
			vacate_form_textView3, vacate_form_textView4,
			vacate_form_textView5, vacate_form_textView6,
			vacate_form_textView7, vacate_form_textView8;
	private TextView title,submit_account,submit_name;
	String proxyNo, proxyContent;

	Calendar newCalendar = Calendar.getInstance();
	/**
	 * Agents added for this request. Any entry turns the agent flag in the submit URL to "Y", and
	 * submitProxyData sends one request per entry before clearing the list.
	 */
	List<Address> userList = new ArrayList<Address>();
	ProxyUserAdapter noAdapter = null;

	private String url;
	/**
	 * Request code passed to startActivityForResult in submit() and matched again in
	 * onActivityResult.
	 */
	private final static int RESULT_AVS = 1;
	/**
	 * Book id handed to initSubmit when the password screen returns; within this class it stays
	 * "0".
	 */
	private String writeBookId = "0";

	/**
	 * setData calls this after each of the four fields changes. The query therefore first runs
	 * when the last empty field is filled, and runs again on every later change.
	 */
	private void getSysDaysOff() {
		// 開始與結束的日期、時間都已選擇時才向服務端查詢
		if (!TextUtils.isEmpty(vacate_form_textView1.getText().toString())
				&& !TextUtils.isEmpty(vacate_form_textView2.getText()
						.toString())
				&& !TextUtils.isEmpty(vacate_form_textView3.getText()
						.toString())
				&& !TextUtils.isEmpty(vacate_form_textView4.getText()
						.toString()))
			initDate();
	}

	/**
	 * 以所選的起止時間向服務端查詢
	 */
	private void initDate() {

		// Date and time texts are joined with a space and given a seconds part. A time text of
		// "08:30" after date text D becomes "D 08:30:00".
		String beginTimeString = vacate_form_textView1.getText().toString()
				+ " " + vacate_form_textView2.getText().toString()+":00";
		String		endTimeString = vacate_form_textView3.getText().toString()
				+ " " + vacate_form_textView4.getText().toString()+":00";
		String username = this.getSysUserID();
		try {
			// Each value is encrypted with AesUtil and then URL-encoded, so the ciphertext can
			// travel as a query value. The argument order must match the placeholders in
			// vacateDaysOffUrl.
			url = String.format(ServiceUrls.vacateDaysOffUrl,
					URLEncoder.encode(AesUtil.encrypt(username)),
					URLEncoder.encode(AesUtil.encrypt(bigType)),
					URLEncoder.encode(AesUtil.encrypt(smlType)),
					URLEncoder.encode(AesUtil.encrypt(beginTimeString)),
					URLEncoder.encode(AesUtil.encrypt(endTimeString)));
			// When offline no request is made; the hint line becomes visible with the no-network
			// text instead.
			if (getNetworkstate()) {
				new VacateFormTask(this).execute(url);
			} else {

				vacate_hint.setVisibility(View.VISIBLE);
				vacate_hint.setText(R.string.vacate_no_network);

			}
		} catch (Exception e) {
			// Encryption or formatting errors are only printed; nothing is shown on screen.
			e.printStackTrace();
		}

	}

	/**
	 * 提交請假單
	 */
	private void initSubmit(String submitBookId) {
		// The button is disabled before the request is built. Once the request is sent, nothing in
		// this class enables it again, so a second tap cannot send the form twice.
		vacate_submit_btn.setClickable(false);
		String s_user_name = getSysUserID();
		try {
			// Unlike the days-off query, date and time go as separate trimmed fields here. The
			// agent flag is "N" only when userList is empty.
			url = String.format(ServiceUrls.vacateSubmitUrl,
					URLEncoder.encode(AesUtil.encrypt(s_user_name)),
					URLEncoder.encode(AesUtil.encrypt(bigType)),
					URLEncoder.encode(AesUtil.encrypt(smlType)),
					// 開始時間
					URLEncoder.encode(AesUtil.encrypt(vacate_form_textView1.getText().toString().trim())),

					URLEncoder.encode(AesUtil.encrypt(vacate_form_textView2.getText().toString().trim())),
					//結束時間
					URLEncoder.encode(AesUtil.encrypt(vacate_form_textView3.getText().toString().trim())),
					URLEncoder.encode(AesUtil.encrypt(vacate_form_textView4.getText().toString().trim())),

					userList.size() == 0 ? "N" : "Y",
					URLEncoder
							.encode(AesUtil.encrypt(vacate_edittext_reason.getText().toString().trim())),
					submitBookId);
			if (getNetworkstate()) {
				new ProxySubmitTask(this).execute(url);
			} else {

				vacate_hint.setVisibility(View.VISIBLE);
				vacate_hint.setText(R.string.vacate_no_network);
				// The button is enabled again on this path because no request was sent, so the
				// user can retry once the network returns.
				vacate_submit_btn.setClickable(true);

			}
		} catch (Exception e) {
			e.printStackTrace();
			// The button is also re-enabled if building the URL throws, since nothing was sent.
			vacate_submit_btn.setClickable(true);
		}
	}

	/**
	 * 提交代理人信息
	 */
	private void initSubmitProxy(String submitBookId,
			String agent_employee_number, String agent_name) {
		// Called once per agent from submitProxyData. When offline this request is skipped and no
		// hint is shown.
		String s_user_name = getSysUserID();
		try {
			url = String.format(ServiceUrls.ildUrl,
					URLEncoder.encode(AesUtil.encrypt(s_user_name)),
					URLEncoder.encode(AesUtil.encrypt(submitBookId)),
					URLEncoder.encode(AesUtil.encrypt(agent_employee_number)),
					URLEncoder.encode(AesUtil.encrypt(agent_name))

			);
			if (getNetworkstate()) {
				new VacateSubmitTask(this).execute(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 初始化控件
	 */
	private void initView() {
		vacate_hint = (TextView) findViewById(R.id.vacate_hint);
		submit_account = (TextView) findViewById(R.id.vacate_submit_account);
		submit_name = (TextView) findViewById(R.id.vacate_submit_name);
		vacate_from_listview = (ListView) findViewById(R.id.vacate_from_listview);
		vacate_form_add_ly = (LinearLayout) findViewById(R.id.vacate_form_add_ly);
		vacate_form_textView1  = (TextView) findViewById(R.id.vacate_form_textView1);
		vacate_form_textView2  = (TextView) findViewById(R.id.vacate_form_textView2);
		vacate_form_textView3  = (TextView) findViewById(R.id.vacate_form_textView3);
		vacate_form_textView4  = (TextView) findViewById(R.id.vacate_form_textView4);
		vacate_form_textView5 = (TextView) findViewById(R.id.vacate_form_textView5);
		vacate_form_textView6  = (TextView) findViewById(R.id.vacate_form_textView6);
		vacate_form_textView7  = (TextView) findViewById(R.id.vacate_form_textView7);
		vacate_form_textView8  = (TextView) findViewById(R.id.vacate_form_textView8);
		
		vacate_edittext_reason = (EditText) findViewById(R.id.vacate_edittext_reason);
		vacate_edittext_reason = (EditText) findViewById(R.id.vacate_edittext_reason);
		btn_back = (Button) findViewById(R.id.btn_back);
		vacate_submit_btn = (Button) findViewById(R.id.vacate_submit_btn);
		title =(TextView) findViewById(R.id.title);
		title.setText("請假單");
				
		// The account and name labels fall back to a fixed failure text when the user id or
		// employee name is null.
		if (getSysUserID() != null)
			submit_account.setText(getSysUserID());
		else
			submit_account.setText("獲取失敗");
		if (getUserInfo().getEmpName() != null)
			submit_name.setText(getUserInfo().getEmpName());
		else
			submit_name.setText("獲取失敗");

		// Only the back button, the four date and time fields and the submit button go through
		// onClick. The add-agent layout has its own listener below.
		btn_back.setOnClickListener(this);
		vacate_form_textView1.setOnClickListener(this);
		vacate_form_textView2.setOnClickListener(this);
		vacate_form_textView3.setOnClickListener(this);
		vacate_form_textView4.setOnClickListener(this);
		
		vacate_submit_btn.setOnClickListener(this);
		vacate_form_add_ly.setOnClickListener(new VacateSubmitClickListener(this));

	}

	@TargetApi(14)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_vacate_submit);

		// The launching intent must carry a "type" bundle holding bigType and smlType. initView
		// runs after setContentView because its view lookups need the inflated layout.
		Bundle typeBundle = this.getIntent().getBundleExtra("type");
		bigType = typeBundle.getString("bigType");
		smlType= typeBundle.getString("smlType");
		initView();
	}

	/**
	 * The field id is given to the date listener so that the picked value can be routed back to
	 * that field by id.
	 */
	private void selectDate(int id) {
		DateWheelDialog dateDialog = new DateWheelDialog(AtyVacateSubmit.this);
		dateDialog.setOnDateSetListener(new BirthdayDateSetListener(
				AtyVacateSubmit.this, id));
		dateDialog.show();
	}

	/**
	 * The same id is given to both the time dialog and its listener, matching the ids that setData
	 * switches on.
	 */
	private void selectTime(int id) {
		TimePickerDialog timeDialog = new TimePickerDialog(AtyVacateSubmit.this, id);
		timeDialog.setOnTimeSetListener(new TimeSetListener(AtyVacateSubmit.this, id));
		timeDialog.show();

	}

	/**
	 * Writes a picked value into the field with the given id and re-checks whether the days-off
	 * query can run. Ids other than the four form fields are ignored.
	 */
	final void setData(int id,String value) {
		switch (id) {
		case R.id.vacate_form_textView1:
			vacate_form_textView1.setText(value);
			getSysDaysOff();
			break;
		case R.id.vacate_form_textView2:
			vacate_form_textView2.setText(value);
			getSysDaysOff();
			break;		
		case R.id.vacate_form_textView3:
			vacate_form_textView3.setText(value);
			getSysDaysOff();
			break;	
		case R.id.vacate_form_textView4:
			vacate_form_textView4.setText(value);
			getSysDaysOff();
			break;	
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// The date fields (1 and 3) open the date wheel, and the time fields (2 and 4) open the
		// time picker.
		switch (view.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.vacate_form_textView1:
			selectDate(R.id.vacate_form_textView1);
			break;
		case R.id.vacate_form_textView2:
			selectTime(R.id.vacate_form_textView2);
			break;
		case R.id.vacate_form_textView3:
			selectDate(R.id.vacate_form_textView3);
			break;
		case R.id.vacate_form_textView4:
			selectTime(R.id.vacate_form_textView4);
			break;
		case R.id.vacate_submit_btn:
			submit();
			break;
		
		default:
			break;
		}
	}

	/**
	 * Checks start date, start time, end date, end time and then the reason, in that order. Only
	 * the first empty one is reported by toast. The reason is trimmed, so text made only of spaces
	 * counts as empty.
	 */
	private void submit() {
		TextView st = this.vacate_form_textView1;
		TextView et = this.vacate_form_textView3;
		TextView sd = this.vacate_form_textView2;
		TextView ed =this.vacate_form_textView4;
		
		if(TextUtils.isEmpty(st.getText())) {
			DeviceUtil.showToast(this, "開始日期不能為空!");
		}
		else if(TextUtils.isEmpty(sd.getText())) {
			DeviceUtil.showToast(this, "開始時間不能為空!");
		}
		else if(TextUtils.isEmpty(et.getText())) {
			DeviceUtil.showToast(this, "結束日期不能為空!");
		}
		else if(TextUtils.isEmpty(ed.getText())) {
			DeviceUtil.showToast(this, "結束時間不能為空!");
		}
		else if(TextUtils.isEmpty(vacate_edittext_reason.getText().toString().trim())) {
			DeviceUtil.showToast(this, "請假原因不能為空!");
		}
		else {
			// Nothing is sent from here. The password screen is opened with FLAG set, and
			// submission waits for its result in onActivityResult.
			Intent intent = new Intent();
			intent.setClass(this, SalaryPwdLoginActivity.class);
			intent.putExtra("FLAG", "AtyVacateSubmit");
			this.startActivityForResult(intent, RESULT_AVS);
			
		}
		
	}

	/**
	 * 逐一提交代理人信息，完成後清空代理人列表
	 */
	final void submitProxyData(String submitBookId) {
		// The list is cleared and the adapter refreshed right after the requests are started, not
		// after they finish. The street value is passed as the agent employee number and the
		// zip-code value as the agent name.
		if (userList.size() != 0) {
			int userCount = userList.size();
			for (int i = 0; i < userCount; i++) {
				initSubmitProxy(submitBookId, userList.get(i).getStreet(),
						userList.get(i).getZipCode());
			}
			userList.clear();
			noAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 記錄代理帳號 proxyNo 與代理姓名 proxyName
	 */
	private void setProxyInfo(String proxyNo, String proxyName) {
		this.proxyNo = proxyNo;
		proxyContent = proxyName;
	}

	final void cancelChecked() {
	}

	/*
	 * 获取成功登陆锁屏处理的返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request RESULT_AVS with result code 1 submits the form. Activity.RESULT_OK is -1
		// and RESULT_CANCELED is 0, so the password screen must return 1 explicitly; any other
		// code does nothing.
		switch (requestCode) {
		case RESULT_AVS:
			switch (resultCode) {
			case 1:
				initSubmit(writeBookId);
				break;

			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onmygc() {
	}
}
