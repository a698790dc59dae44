/*
 * Shows the comments for one book and lets the user post a new one. onCreate reads the BOOKID and
 * NFLAG extras, binds the views, then calls initData, which builds a URL from ServiceUrls.gbcUrl
 * with the encrypted book id and page "1" and starts CommentListTask. Tapping the submit text runs
 * submit, which checks the trimmed text and then has initDataSubmit start CommentSubmitTask with a
 * URL from ServiceUrls.pcUrl. Both requests show an OkDialog instead when getNetworkstate returns
 * false, and both need bookId to be set first.
 */
package com.zentaria.iportal.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

public class AtyMyBookComment extends AtyBaseLock implements View.OnClickListener {

	/**
	 * Replaced in onCreate by the BOOKID extra; getStringExtra returns null when the Intent has no
	 * such extra.
	 */
	private String bookId = "";
	private String nflag = "";
	/**
	 * 图书评论
	 */
	EditText et_book_comment_detail;
	/**
	 * 返回键
	 */
	private Button btn_my_book_comment_submit_back;
	/**
	 * 标题与提交按钮
	 */
	private TextView tv_my_book_comment_submit_title, tv_my_book_title_comment_submit;
	
	/**
	 * 图书评论列表
	 */
	ListView book_comment_listView;
	
	TextView tv_no_message;


	/**
	 * Each parameter is AES-encrypted and then URL-encoded, so the encrypted text can sit inside a
	 * query string; the trailing "3" is passed unchanged. Any exception while building the URL or
	 * starting the task is printed and swallowed, so the list just stays unloaded.
	 */
	final void initData() {
		try {
			String url = String.format(
					ServiceUrls.gbcUrl,
					URLEncoder.encode(AesUtil.encrypt(bookId)),
					URLEncoder.encode(AesUtil.encrypt("1")),"3");
			if (getNetworkstate()) {
				new CommentListTask(this).execute(url);
			} else {
				new OkDialog(this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送评论
	 */
	private void initDataSubmit() {
		try {
			// The poster is identified by app.getEmpNo(), and the comment is trimmed before
			// encryption, so the server gets the same text that submit checked.
			String userno = app.getEmpNo();
			String url = String.format(ServiceUrls.pcUrl, URLEncoder.encode(AesUtil
					.encrypt(userno)), URLEncoder.encode(AesUtil.encrypt(bookId)),
					URLEncoder.encode(AesUtil.encrypt(et_book_comment_detail.getText()
							.toString().trim())),"3");
			if (getNetworkstate()) {
				new CommentSubmitTask(this).execute(url);
			} else {
				new OkDialog(this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		et_book_comment_detail = (EditText) findViewById(R.id.et_book_comment_detail);
		tv_my_book_comment_submit_title = (TextView) findViewById(R.id.tv_my_book_comment_submit_title);
		tv_my_book_title_comment_submit = (TextView) findViewById(R.id.tv_my_book_title_comment_submit);
		btn_my_book_comment_submit_back = (Button) findViewById(R.id.btn_my_book_comment_submit_back);
		book_comment_listView = (ListView) findViewById(R.id.book_comment_listView);
		tv_no_message = (TextView) findViewById(R.id.tv_no_message);
		tv_my_book_comment_submit_title.setText("發表評論");
		tv_my_book_title_comment_submit.setOnClickListener(this);
		btn_my_book_comment_submit_back.setOnClickListener(this);
		
	}

	/**
	 * 提交前检查输入内容
	 */
	private void submit() {
		// validate
		if (et_book_comment_detail.getText().toString().trim().equals("")) {
			ToastUtil.showToast(this, "請輸入評論內容", Toast.LENGTH_SHORT);
			return;
		} else if (et_book_comment_detail.getText().toString().trim().length() > 150) {
			ToastUtil.showToast(this, "評論內容不能大於150字", Toast.LENGTH_SHORT);
		} else {
			initDataSubmit();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_my_book_comment_submit_back:
			finish();
			break;
		case R.id.tv_my_book_title_comment_submit:
			submit();
			// The keyboard is hidden after every tap on submit, whether or not the text passed the
			// checks.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(et_book_comment_detail.getWindowToken(), 0);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_book_comment);
		// The extras are read before initView and initData because initData builds its URL from
		// bookId.
		bookId = getIntent().getStringExtra("BOOKID");
		nflag = getIntent().getStringExtra("NFLAG");
		initView();
		initData();// 获取评论列表数据
	}
}
