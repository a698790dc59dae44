/*
 * Shows one page of a signing list as a header row plus a MyListView table, and lets the user
 * approve or return the ticked rows. onCreate reads the form, key, batch and row ids from the
 * intent and calls getData, which starts FormListLoadTask. initData then renders a
 * FormSignListResult, replacing the held rows and rebuilding the table. The load-more footer and
 * the pull-down refresh change pageNum and flag before reloading. upload takes the checked ids
 * from FormDetailListAdapter and passes them to FormSubmitTask together with batchId and rowId.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.FormSignListResult;
import com.zentaria.iportal.bean.FormSignTableValue;
import com.zentaria.iportal.dao.PortalLocalDao;
import com.zentaria.iportal.view.MyListView;
import com.zentaria.lib.charon.pulltorefreshlistview.OnPullDownRefreshListener;
import com.zentaria.lib.charon.pulltorefreshlistview.PullDownScrollView;
import com.zentaria.lib.charon.pulltorefreshlistview.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

// 表单明细界面
public class AtyFormDetailList extends AtyBaseLock implements
		OnPullDownRefreshListener {
	private TextView title;// 标题
	private TextView tv_prompt;// 签呈内容
	private Button btn_back;// 返回
	private LinearLayout ly_list;// 列表
	ProgressBar pb_refresh;// 读取数据
	LinearLayout ly_show_data;// 数据布局
	TextView tv_show_nomessage;// 无数据提示
	private Button btn_upload, btn_refuse;// 上传
	private EditText et_comment;// 意见
	CheckBox ck_select_all;// 全选
	// 下拉刷新view
	PullDownScrollView mPullDownScrollView;
	// 加载更多
	private LinearLayout in_load_more;
	Button load_more_btn;// 加载更多按钮
	private ProgressBar load_more_pb;// 加载更多进度条
	private TextView load_more_tv;// 加载更多文本
	// 已加载完
	private TextView textview_show_over;
	private ScrollView scroll_view;
	// 共 x页
	private TextView tv_total_page;
	// 共 x条记录
	private TextView tv_total_num;

	// ListView的Adapter
	private FormDetailListAdapter formDetailListAdapter;
	// 转型后的ListView
	private MyListView lv_detail_list;

	/**
	 * formId selects the prompt tips in the local DAO; keyId, batchId and rowId come from the
	 * intent, and batchId is overwritten by every loaded result.
	 */
	String formId;
	// KeyID
	String keyId;
	// 单号
	String batchId;
	// RowID
	String rowId;
	// 操作提交 判断逻辑
	String flag = "";
	// 加载更多

	int pageNum = 1;
	/**
	 * Set from each result; onLoadMore never moves pageNum past it.
	 */
	int totalPage;
	// 下拉刷新
	static final String PULL_DOWN_REFRESH = "refresh";
	// 上拉加载
	static final String ON_LOAD_MORE = "loadMore";
	/**
	 * Shared with FormDetailListAdapter: selectAll writes the selected flag into these beans, and
	 * the adapter redraws its checkboxes from them.
	 */
	private List<FormSignTableValue> formSignTableValues = new ArrayList<FormSignTableValue>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_form_detail_list);
		formId = getIntent().getStringExtra("FORM_ID");
		keyId = getIntent().getStringExtra("KeyID");
		batchId = getIntent().getStringExtra("BatchID");
		rowId = getIntent().getStringExtra("RowID");
		initView();
		// Loads once at creation, unlike the single-form screen, which reloads in onResume.
		getData();
	}

	// 查找控件
	private void initView() {
		title = (TextView) this.findViewById(R.id.tv_title);
		title.setText(getIntent().getStringExtra("title"));
		// 获取控件
		tv_prompt = (TextView) this.findViewById(R.id.tv_prompt);
		tv_total_page = (TextView) this.findViewById(R.id.tv_total_page);
		tv_total_num = (TextView) this.findViewById(R.id.tv_total_num);
		load_more_tv = (TextView) this.findViewById(R.id.loading_message_tv);
		textview_show_over = (TextView) this
				.findViewById(R.id.textview_show_over);
		tv_show_nomessage = (TextView) this
				.findViewById(R.id.tv_show_nomessage);
		btn_back = (Button) this.findViewById(R.id.btn_back);
		btn_upload = (Button) this.findViewById(R.id.btn_upload);
		btn_refuse = (Button) this.findViewById(R.id.btn_refuse);
		load_more_btn = (Button) this.findViewById(R.id.load_more_btn);
		load_more_pb = (ProgressBar) this
				.findViewById(R.id.loading_message_pb);
		pb_refresh = (ProgressBar) this.findViewById(R.id.pb_refresh);
		et_comment = (EditText) this.findViewById(R.id.et_comment);
		ck_select_all = (CheckBox) this.findViewById(R.id.ck_select_all);
		scroll_view = (ScrollView) this.findViewById(R.id.scroll_view);
		ly_show_data = (LinearLayout) this.findViewById(R.id.ly_show_data);
		ly_list = (LinearLayout) findViewById(R.id.ly_list);

		mPullDownScrollView = (PullDownScrollView) findViewById(R.id.mPullView);
		in_load_more = (LinearLayout) findViewById(R.id.in_load_more);

		btn_back.setOnClickListener(this);
		btn_refuse.setOnClickListener(this);
		btn_upload.setOnClickListener(this);
		ck_select_all.setOnClickListener(this);

		// 初始化下拉刷新View
		mPullDownScrollView.setRefreshListener(this);
		mPullDownScrollView.setPullDownElastic(new RefreshHeaderView(this));

	}

	// 点击事件
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:// 返回
			finish();
			break;
		case R.id.btn_upload:// 提交
			upload("1341");
			break;
		case R.id.btn_refuse:// 退回
			refuse("1344");
			break;
		case R.id.ck_select_all:// 全选
			selectAll();
			break;
		case R.id.load_more_btn:// 加载更多
			// Reachable only after showFooterView has registered this activity as the button's
			// listener.
			this.onLoadMore();
			break;
		}
	}

	// 从服务器获取数据
	final void getData() {
		// getData takes no page argument, so pageNum and flag are the only values that change
		// between calls.
		new FormListLoadTask(this).execute("");
	}

	// 为界面(表格)填充数据
	final void initData(FormSignListResult fslr) {
		// 总页数
		totalPage = fslr.getTotalPages();
		tv_total_page.setText("第" + pageNum + "頁" + "  " + "共"
				+ fslr.getTotalPages() + "頁");
		tv_total_num.setText("根據條件共查詢到" + fslr.getTotalRecords() + "條記錄");
		batchId = fslr.getBatchId();
		PortalLocalDao dao = new PortalLocalDao(this);

		List<String> tips = dao.queryFormTips(formId);
		// Needs at least two tips for formId; index 1 is this screen's prompt.
		tv_prompt.setText(tips.get(1));
		// The held rows are replaced, not appended, so each load shows only the rows of that
		// result; select-all and the comment are reset along with them.
		formSignTableValues.clear();
		formSignTableValues.addAll(fslr.getFormSignTableValues());
		ly_list.removeAllViews();
		ck_select_all.setChecked(false);
		et_comment.setText("");

		View table_head = getLayoutInflater().inflate(
				R.layout.table_item_form_detail_list, null);// 包括标题的布局和类容的布局
		LinearLayout ly_title = (LinearLayout) table_head
				.findViewById(R.id.ly_title);// 标题的布局

		int column = fslr.getColumn();// 总列数
		View title;
		List<Integer> widths = new ArrayList<Integer>();// 列宽集合
		// Each title is measured at its natural width, and the widths, indexed like the titles, go
		// to the adapter so rows can line up. A 2-pixel divider follows every title except the
		// last, so 3 columns give title, divider, title, divider, title.
		for (int i = 0; i < column; i++) {
			LayoutParams params;
			List<String> list_title = fslr.getFormSignTableTitle().getTitles();// 标题的集合
			title = getLayoutInflater().inflate(R.layout.item_form_signmersion_title,
					null);

			// 设置列的宽度
			params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, 1.0f);

			View divider_v = new View(this);
			LayoutParams divider_params = new LayoutParams(2,
					LayoutParams.MATCH_PARENT);
			divider_v.setLayoutParams(divider_params);
			divider_v.setBackgroundColor(getResources().getColor(
					R.color.list_divider));

			title.setLayoutParams(params);
			TextView tv_value = (TextView) title.findViewById(R.id.tv_value);
			// 为控件设置上Value
			tv_value.setText(list_title.get(i));// 给标题赋值
			tv_value.setTextColor(getResources().getColor(R.color.black));
			// 计算textview宽度
			title.measure(MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED), 0);
			widths.add(title.getMeasuredWidth());
			ly_title.addView(title);
			if (i != column - 1)
				// 除了最后一个不加
				ly_title.addView(divider_v);
		}

		lv_detail_list = (MyListView) table_head
				.findViewById(R.id.lv_detail_list);
		formDetailListAdapter = new FormDetailListAdapter(this,
				formSignTableValues, fslr.getColumn(), widths);
		lv_detail_list.setAdapter(formDetailListAdapter);

		ly_list.addView(table_head);

		scroll_view.scrollTo(10, 0);

		// The footer appears only when there is more than one page; with a single page it stays
		// hidden.
		if (fslr.getTotalPages() > 1) {
			showFooterView();
		} else {
			in_load_more.setVisibility(View.GONE);// 隐藏加载更多
		}

	}

	// 显示更多布局
	final void showFooterView() {
		in_load_more.setVisibility(View.VISIBLE);
		load_more_btn.setVisibility(View.VISIBLE);
		load_more_btn.setOnClickListener(this);
		load_more_pb.setVisibility(View.GONE);
		load_more_tv.setVisibility(View.GONE);
		textview_show_over.setVisibility(View.GONE);
	}

	// 用来隐藏footerView
	private void hideLoadMoreBtn() {
		load_more_btn.setVisibility(View.GONE);
		load_more_pb.setVisibility(View.VISIBLE);
		load_more_tv.setVisibility(View.VISIBLE);
	}

	// 加载更多
	private void onLoadMore() {
		// Clamps at the last page. With totalPage 3, pageNum goes 1 to 2 to 3 and then stays 3, so
		// further taps reload page 3.
		if (pageNum >= totalPage) {
			pageNum = totalPage;
		} else {
			pageNum++;
		}
		flag = ON_LOAD_MORE;
		// Replaces the button with the progress indicator and text until onLoadMoreFinish hides
		// them.
		hideLoadMoreBtn();
		getData();
	}

	// 加载更多完
	final void onLoadMoreFinish() {
		load_more_btn.setVisibility(View.GONE);
		load_more_pb.setVisibility(View.GONE);
		load_more_tv.setVisibility(View.GONE);
		textview_show_over.setVisibility(View.VISIBLE);
	}

	// 退回
	private void refuse(String refuse) {
		upload(refuse);
	}

	// 全选CheckBox
	private void selectAll() {
		if (ck_select_all.isChecked()) {
			// Selection lives in the beans; restoreChecks then makes the adapter's checkboxes
			// match them.
			for (int i = 0; i < formSignTableValues.size(); i++) {
				formSignTableValues.get(i).setSelected(true);
			}
		} else {
			for (int i = 0; i < formSignTableValues.size(); i++) {
				formSignTableValues.get(i).setSelected(false);
			}
		}
		formDetailListAdapter.restoreChecks();
	}

	// 提交签核信息
	private void upload(String submit) {
		String comment = et_comment.getText().toString();
		// As on the single-form screen, only the "1344" code requires a comment.
		if (TextUtils.isEmpty(comment) && submit.equals("1344")) {
			ToastUtil.showToast(this, "請填寫簽核意見!");
			return;
		}
		// The adapter builds the id string; an empty string means nothing is ticked, so nothing is
		// sent.
		String preIdStr = formDetailListAdapter.getCheckedIds();// 取到选中id拼接字符串
		if (TextUtils.isEmpty(preIdStr)) {
			ToastUtil.showToast(this, "請勾選提交項!");
			return;
		} else {
			// rowId is the value received in the intent, while batchId is the value from the last
			// loaded result.
			new FormSubmitTask(this).execute(batchId, rowId,
					preIdStr, submit, comment);
		}

	}

	@Override
	public void onRefresh(PullDownScrollView view) {
		// Posts the refresh task to a Handler with a 2000 ms delay instead of running it at once.
		new Handler().postDelayed(new PullDownRefreshTask(this), 2000L); // 2秒后刷新
	}

}
