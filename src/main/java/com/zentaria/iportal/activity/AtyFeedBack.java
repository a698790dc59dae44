/*
 * Feedback form with a subject, a body and a radio choice of feedback type. On confirm, feedBack
 * checks the fields in a fixed order and shows a toast for the first problem. When both fields
 * pass, it disables the button and hands the subject, body and type flag to a background submit
 * task. getFeedBackURL builds the post URL from those values, each encrypted and URL-encoded, plus
 * the encrypted device id and a token. The radio-group listener and the handler receive this
 * screen.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrls;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 意見反饋界面
 */
public class AtyFeedBack extends AtyBaseLock implements View.OnClickListener{
	EditText et_problem_theme,et_problem_detail;//主题和内容
	Button btn_confirm;//提交
	
	/**
	 * Type value sent with the feedback; it starts as "1", and the radio-group listener receives
	 * this screen.
	 */
	String flag = "1";
	private RadioGroup feed_radio_group;//单选框
    private RadioButton feed_radio_one;
    private RadioButton feed_radio_two;
    private RadioButton feed_radio_three;
    private RadioButton feed_radio_four;
	private TextView title;
	private Button btn_back;
	Handler handler = new FeedBackHandler(this);
	
	/**
	 * 反馈
	 */
	private void feedBack(){
		
		String problem_theme = et_problem_theme.getText().toString().trim();
		String problem_detail = et_problem_detail.getText().toString().trim();
		// Checks run in order and only the first failure is reported. For example, a 21-character
		// subject with an empty body reports the length, not the missing body. The length is
		// measured after trimming.
		if (TextUtils.isEmpty(problem_theme)) {
			Toast.makeText(AtyFeedBack.this, "請輸入主題", Toast.LENGTH_SHORT).show();
		}else if(problem_theme.length()>20){
			Toast.makeText(AtyFeedBack.this, "主題內容不能超過20個字", Toast.LENGTH_SHORT).show();
		}else if(TextUtils.isEmpty(problem_detail)){
			Toast.makeText(AtyFeedBack.this, "請輸入內容", Toast.LENGTH_SHORT).show();
		}else if (!TextUtils.isEmpty(problem_theme) && !TextUtils.isEmpty(problem_detail)) {
			// Disabled before the task starts so a second tap cannot submit twice; nothing in this
			// class makes the button clickable again.
			btn_confirm.setClickable(false);
			Map<String,String> map = new HashMap<String,String>();
			map.put("theme", problem_theme);
			map.put("detail", problem_detail);
			map.put("flag", flag);
			new FeedBackSubmitTask(this).execute(map);
		}
		
	}

	/**
	 * token is placed into the URL exactly as given. The subject, body, flag and device id are
	 * each encrypted and URL-encoded first.
	 */
	final String getFeedBackURL(String problem_theme,String problem_detail,String flag,String token){
		String postUrl = String.format(ServiceUrls.imUrl,
				URLEncoder.encode(DeviceUtil.encryptSafe(problem_theme)),
				URLEncoder.encode(DeviceUtil.encryptSafe(problem_detail)),
				URLEncoder.encode(DeviceUtil.encryptSafe(flag)),
				URLEncoder.encode(DeviceUtil.getEncryptedDeviceId(AtyFeedBack.this)),token);
		return postUrl;
	}

	/**
	 * initView
	 */
	private void initView() {
		title = (TextView) findViewById(R.id.title);
		title.setText("意見反饋");
		et_problem_theme = (EditText) findViewById(R.id.et_problem_theme);
		et_problem_detail = (EditText) findViewById(R.id.et_problem_detail);
		btn_back = (Button) findViewById(R.id.title_back);
		btn_confirm = (Button) findViewById(R.id.btn_confirm);
		feed_radio_group = (RadioGroup) findViewById(R.id.feed_radio_group);
		feed_radio_one = (RadioButton) findViewById(R.id.feed_radio_one);
		feed_radio_two = (RadioButton) findViewById(R.id.feed_radio_two);
		feed_radio_three = (RadioButton) findViewById(R.id.feed_radio_three);
		feed_radio_four = (RadioButton) findViewById(R.id.feed_radio_four);
		
		btn_back.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
		feed_radio_group.setOnCheckedChangeListener(new FeedBackRadioListener(this));
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		// Unlike the other screens, this one does not call super.onClick, so the base class click
		// handling is skipped.
		switch (v.getId()){
		case R.id.title_back:
			finish();
			break;
		case R.id.btn_confirm:
			feedBack();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_feed_back);
		initView();
	}
	
	@Override
    public void onmygc() {
    }
}
