/*
 * Shows one signing form's detail and lets the user approve or return selected parts of it.
 * onResume hides the data layout behind a progress bar and starts FormDetailLoadTask. initData
 * then expects formSignDetail to be filled, and for each content section it rebuilds a collapsible
 * header with a sub-list and a hand-built table whose rows each carry a checkbox. Every checkbox
 * is stored in checkMap under a "section,row" key, and upload reads the same keys to build the id
 * strings it sends through FormSignSubmitTask, so the key scheme in initData and upload must stay
 * in step.
 */
package com.zentaria.iportal.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.FormContentList;
import com.zentaria.iportal.bean.FormSignDetail;
import com.zentaria.iportal.bean.FormSignMain;
import com.zentaria.iportal.bean.FormSignTableTitle;
import com.zentaria.iportal.bean.FormSignTableValue;
import com.zentaria.iportal.dao.PortalLocalDao;
import com.zentaria.iportal.view.MyListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// 表单明细界面
public class AtyFormDetail extends AtyBaseLock {
	TextView title;// 标题
	private TextView tv_prompt;//签呈内容
	private Button btn_back;// 返回
	private LinearLayout ly_list;//列表
	TextView tv_show_nomessage;// 无数据提示
	private Button  btn_upload,btn_refuse;//上传
	private EditText et_comment;//意见
	CheckBox ck_select_all;//全选
	ProgressBar pb_refresh;// 读取数据
	LinearLayout ly_show_data;// 数据布局
	
	/**
	 * Read from the FORM_ID extra and used to look up the prompt tips in the local DAO.
	 */
	String formId;
	/**
	 * Must be set before initData or upload runs, since neither method assigns it.
	 */
	FormSignDetail formSignDetail;
	/**
	 * Checkboxes keyed "section,row", where row 0 is the section's header row and row n is its nth
	 * table value. For example, "1,0" is the header of the second section and "1,2" is that
	 * section's second data row. The map is replaced on every initData call.
	 */
	Map<String,CheckBox> checkMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_form_detail);
		formId = getIntent().getStringExtra("FORM_ID");

		initView();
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
			// The code is passed unchanged to FormSignSubmitTask; upload requires a comment only
			// when the code is "1344".
			upload("1341");
			break;
		case R.id.btn_refuse://退回
			refuse("1344");
			break;
		case R.id.ck_select_all://全选
			selectAll();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so coming back to this screen reloads and
		// rebuilds the whole table.
		pb_refresh.setVisibility(View.VISIBLE);
		ly_show_data.setVisibility(View.GONE);
		// 启动获取数据线程
		new FormDetailLoadTask(this).execute("");
	}

	// 查找控件
	private void initView() {
		title = (TextView) this.findViewById(R.id.tv_title);
		title.setText(getIntent().getStringExtra("title"));
		// 获取控件
		tv_prompt = (TextView) this.findViewById(R.id.tv_prompt);
		tv_show_nomessage = (TextView) this.findViewById(R.id.tv_show_nomessage);
		btn_back = (Button) this.findViewById(R.id.btn_back);
		btn_upload = (Button) this.findViewById(R.id.btn_upload);
		btn_refuse = (Button) this.findViewById(R.id.btn_refuse);
		et_comment = (EditText) this.findViewById(R.id.et_comment);
		ck_select_all = (CheckBox) this.findViewById(R.id.ck_select_all);

		pb_refresh = (ProgressBar) this.findViewById(R.id.pb_refresh);
		ly_show_data = (LinearLayout) this.findViewById(R.id.ly_show_data);
		ly_list = (LinearLayout) findViewById(R.id.ly_list);

		btn_back.setOnClickListener(this);

		btn_upload.setOnClickListener(this);
		btn_refuse.setOnClickListener(this);
		ck_select_all.setOnClickListener(this);
	}

	// 为界面填充数据
	final void initData() {
		// Needs at least one tip for formId: index 0 is this screen's prompt, while
		// AtyFormDetailList reads index 1.
		PortalLocalDao dao = new PortalLocalDao(this);

		List<String> tips = dao.queryFormTips(formId);
		tv_prompt.setText(tips.get(0));

		// Resets the comment, the select-all box and all section views so a reload starts with
		// nothing selected; checkMap is replaced rather than cleared because its old checkboxes
		// are dropped along with the views.
		et_comment.setText("");
		ck_select_all.setChecked(false);
		ly_list.removeAllViews();
		checkMap = new HashMap<String, CheckBox>();

		List<FormSignMain> formSignMains = new ArrayList<FormSignMain>();

		List<FormContentList> formList = formSignDetail.getFormContentList();
		
		for (int j = 0; j < formList.size(); j++) {
			formSignMains = new ArrayList<FormSignMain>();
			// Each section needs at least one FormSignMain: the first one fills the header title
			// and content and is then removed, so the adapter receives only the remaining entries.
			formSignMains = formList.get(j).getFormSignMains();

			View head = getLayoutInflater()
					.inflate(R.layout.item_form_detail, null);
			TextView tv_title = (TextView) head.findViewById(R.id.tv_item_title);
			TextView tv_content = (TextView) head
					.findViewById(R.id.tv_content);
			MyListView lv = (MyListView) head
					.findViewById(R.id.lv_detail);

			ly_list.addView(head);

			tv_title.setText(formSignMains.get(0).getTitle());
			tv_content.setText(formSignMains.get(0).getContent());

			formSignMains.remove(0);
			FormDetailAdapter adapter = new FormDetailAdapter(this,
					this, formSignMains);
			lv.setAdapter(adapter);

			// column counts data columns only; each row gets column + 2 cells, with a checkbox at
			// k = 0 and an operation cell at k = 1 before the values.
			int column = formList.get(j).getColumn();// 总列数

			// dividercolor
			LinearLayout table = new LinearLayout(this);
			table.setOrientation(LinearLayout.VERTICAL);
			LayoutParams tab_params = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);

			table.setDividerDrawable(getResources().getDrawable(R.drawable.shape_form_linear_divider_v));
			table.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
			table.setLayoutParams(tab_params);

			// A 2-pixel horizontal line closes the bottom of the table, and two 2-pixel vertical
			// lines frame its sides inside the FrameLayout; the right one uses the three-argument
			// FrameLayout.LayoutParams, whose last argument is the gravity.
			View divider_h = new View(this);
			LayoutParams divider_params = new LayoutParams(
					LayoutParams.MATCH_PARENT, 2);
			divider_h.setLayoutParams(divider_params);
			divider_h.setBackgroundColor(getResources().getColor(
					R.color.list_divider));

			View divier_l = new View(this);
			LayoutParams divier_l_params = new LayoutParams(2,
					LayoutParams.MATCH_PARENT);
			divier_l.setLayoutParams(divier_l_params);
			divier_l.setBackgroundColor(getResources().getColor(
					R.color.list_divider));

			View divier_r = new View(this);
			FrameLayout.LayoutParams divier_r_params = new FrameLayout.LayoutParams(
					2, FrameLayout.LayoutParams.MATCH_PARENT, 0x5);
			divier_r.setLayoutParams(divier_r_params);
			divier_r.setBackgroundColor(getResources().getColor(
					R.color.list_divider));

			FrameLayout ly = new FrameLayout(this);
			FrameLayout.LayoutParams ly_params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			ly.setLayoutParams(ly_params);
			ly.setPadding(0, 0, 0, 10);
			ly.addView(divier_l);
			ly.addView(table);
			ly.addView(divier_r);

			FormSignTableTitle ttl = formList.get(j).getFormSignTableTitle();
			final List<FormSignTableValue> fstvs = formList.get(j).getFormSignTableValues();

			// Filled only while header row 0 is built: entry 0 is the measured width of the
			// operation label and entry k - 1 that of title column k, so data cells at the same k
			// read widths.get(k - 1). The header must therefore be built before any data row.
			List<Integer> widths = new ArrayList<Integer>();// 列宽集合

			// 根据每个集合的rowCount个数来决定生成多少个LinearLayout
			for (int i = 0; i <=  fstvs.size(); i++) {
				// The loop runs fstvs.size() + 1 times: i = 0 is the header row and each i >= 1
				// maps to fstvs.get(i - 1), so 3 values produce 4 rows.
				LinearLayout group = new LinearLayout(this);
				group.setOrientation(LinearLayout.HORIZONTAL);
				group.setGravity(Gravity.CENTER_VERTICAL);
				LayoutParams p1 = new LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT);
				group.setLayoutParams(p1);
				group.setDividerDrawable(getResources().getDrawable(R.drawable.shape_form_linear_divider_h));
				group.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
				// 如果当前是第一行数据则创建标题控件
				if (i == 0) {
					// 根据列数创建TextView
					for (int k = 0; k <= column + 1; k++) {
						View txt;

						if (k == 0) {
							txt = getLayoutInflater().inflate(
									R.layout.item_form_signmersion, null);
							CheckBox check = (CheckBox) txt
									.findViewById(R.id.ck_select);
							// The header box reacts to clicks, not to checked-state changes, so
							// selectAll's setChecked calls do not trigger it; it receives the
							// section index and the row count.
							check.setOnClickListener(new SelectAllClickListener(
									this, j , fstvs.size()));
							checkMap.put(j + "," + i, check);
						} else if (k == 1) {
							TextView txt_opration = new TextView(this);
							txt_opration.setText("操作");
							txt_opration.setPadding(5, 0, 5, 0);
							txt = txt_opration;
							// Measures the natural, unconstrained width so that data cells in this
							// column can match it.
							txt.measure(MeasureSpec.makeMeasureSpec(0,
									MeasureSpec.UNSPECIFIED), 0);
							widths.add(txt.getMeasuredWidth());
						} else {
							LayoutParams params;
							txt = getLayoutInflater().inflate(
									R.layout.item_form_signmersion_title, null);

							// 设置列的宽度
							params = new LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT, 1.0f);

							txt.setLayoutParams(params);
							TextView textview = (TextView) txt
									.findViewById(R.id.tv_value);
							// 为控件设置上Value
							textview.setText(ttl.getTitles().get(k - 2));
							// 计算textview宽度
							txt.measure(MeasureSpec.makeMeasureSpec(0,
									MeasureSpec.UNSPECIFIED), 0);
							widths.add(txt.getMeasuredWidth());

						}
						group.addView(txt);

						// The header background comes from the table title's colour and is skipped
						// when that colour is empty; it is set again on each cell iteration.
						if (!TextUtils.isEmpty(ttl.getBgColor()))

							group.setBackgroundColor(Color.parseColor(ttl
									.getBgColor()));

					}
				} else {
					// 根据列数创建TextView
					for (int k = 0; k <=  column + 1; k++) {
						View txt;

						if (k == 0) {
							txt = getLayoutInflater().inflate(
									R.layout.item_form_signmersion, null);
							CheckBox check = (CheckBox) txt
									.findViewById(R.id.ck_select);
							// Data rows listen for checked-state changes, so they also react when
							// selectAll calls setChecked on them.
							check.setOnCheckedChangeListener(new CheckGroupListener(
									this, fstvs.get(i - 1)
											.getRowId(), j , fstvs.size()));
							checkMap.put(j + "," + i, check);
						} else if (k == 1) {
							
							ImageView im_open = new ImageView(this);
							im_open.setImageResource(R.drawable.iconfont_display);
							// The icon cell takes the width measured for the operation label,
							// which keeps it aligned with the header.
							im_open.setLayoutParams(new LinearLayout.LayoutParams(widths.get(k-1),LayoutParams.WRAP_CONTENT));
							txt = im_open;
							
						} else {
							LayoutParams params;
							txt = getLayoutInflater().inflate(
									R.layout.item_form_signmersion_title, null);

							// 设置列的宽度
							params = new LayoutParams(
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT, 1.0f);

							txt.setLayoutParams(params);
							// Each value entry is a map: its "Value" key holds the text and its
							// optional "Color" key the text colour. The cell width is forced to
							// the width measured for the matching header column.
							TextView textview = (TextView) txt
									.findViewById(R.id.tv_value);
							// 为控件设置上Value
							textview.setText((CharSequence) fstvs.get(i - 1)
									.getValues().get(k - 2).get("Value"));
							textview.setWidth(widths.get(k - 1));

							if (!TextUtils
									.isEmpty(fstvs.get(i - 1).getValues()
											.get(k - 2).get("Color")))
								textview.setTextColor(Color
										.parseColor(fstvs.get(i - 1)
												.getValues().get(k - 2)
												.get("Color")));
						}
						
						// These are read for every cell, including the checkbox at k = 0, but only
						// the other cells use them: clicking any non-checkbox cell opens the row
						// by its batch, key and row ids.
						final FormSignTableValue fStv = fstvs.get(i - 1);
						final String preId = fStv.getRowId();
						final String batchId = fStv.getBatchId();
						final String keyId = fStv.getKeyId();
						
						if (k != 0) {
							txt.setOnClickListener(new FormDetailOpenListener(
									this, batchId, keyId, preId));
						}

						group.addView(txt);
						if (!TextUtils.isEmpty(fstvs.get(i - 1).getBgColor())) {

							group.setBackgroundColor(Color.parseColor(fstvs
									.get(i - 1).getBgColor()));
						}

					}
				}

				table.addView(group);

			}
			
			// Added after all rows, so the line sits under the last row.
			table.addView(divider_h);

			// The section frame goes directly below the header view added earlier in this
			// iteration; clicking that header toggles both the sub-list and this frame.
			ly_list.addView(ly);

			head.setOnClickListener(new ToggleListClickListener(this, lv, ly));

		}

	}

	// 退回
	private void refuse(String refuse){
		// Returning a form goes through upload like submitting; only the code differs, and that
		// code is what makes a comment mandatory.
		upload(refuse);
	}
	// 全选CheckBox
	private void selectAll() {
		// Ticks or clears every checkbox in checkMap, headers included. Data boxes also notify
		// their CheckGroupListener, but header boxes do not, because setChecked does not fire
		// click listeners.
		if (ck_select_all.isChecked()) {
			Collection<CheckBox> ck_set = checkMap.values();
			Iterator<CheckBox> iter = ck_set.iterator();
			while (iter.hasNext()) {
				iter.next().setChecked(true);
			}
		} else {
			Collection<CheckBox> ck_set = checkMap.values();
			Iterator<CheckBox> iter = ck_set.iterator();
			while (iter.hasNext()) {
				iter.next().setChecked(false);
			}
		}
	}
	
	// 提交签核信息
		private void upload(String submit) {
			String comment = et_comment.getText().toString();
			// An empty comment is accepted when submitting but rejected for the "1344" code.
			if (TextUtils.isEmpty(comment) && submit.equals("1344")) {
				ToastUtil.showToast(this,"請填寫簽核意見!");
				return;
			}
			// 当没有勾选全选的时候,只提交勾选的项
			if (!ck_select_all.isChecked()) {
				// Without select-all, ids are collected section by section. A ticked header adds
				// the title's row id to preIdStr. A ticked data row adds its key id to keyIdStr,
				// and adds its row id to preIdStr only when its section header is unticked. For
				// example, a ticked header with title id T plus ticked rows with keys K1 and K2
				// gives "T," and "K1,K2,". With the header unticked and row ids P1 and P2,
				// preIdStr becomes "P1,P2," instead.
				StringBuffer preIdStr = new StringBuffer();
				StringBuffer keyIdStr = new StringBuffer();
				for (int a = 0; a < formSignDetail.getFormContentList().size(); a++) {
					final List<FormSignTableValue> fsTablevs = formSignDetail
							.getFormContentList().get(a).getFormSignTableValues();
					FormSignTableTitle fstblTitle = formSignDetail
							.getFormContentList().get(a).getFormSignTableTitle();
					// i小于等于行数，因为要遍历标题行
					for (int i = 0; i <= fsTablevs.size(); i++) {
						// 遍历每一行
						CheckBox checkTitle = checkMap.get(a + ","
								+ i);
						// Every key from 0 up to the row count is expected, because initData
						// created one checkbox per header row and per data row.
						if (checkTitle.isChecked()) {
							if (i == 0)
								preIdStr.append(fstblTitle.getRowId() + ",");
							else// 如果此行为子项则将Key拼到keyIdStr中并且不是已经勾选了标题行则把单号拼到preIdStr中
							{
								keyIdStr.append(fsTablevs.get(i - 1).getKeyId()
										+ ",");
								CheckBox headerCheck = checkMap
										.get(a + "," + 0);
								if (!headerCheck.isChecked())
									preIdStr.append(fsTablevs.get(i - 1)
											.getRowId() + ",");
							}

						}
					}
				}
				// Empty only when no header and no data row is ticked, because every ticked row
				// either adds its own row id or belongs to a ticked header that already added one.
				if (TextUtils.isEmpty(preIdStr)) {
					ToastUtil.showToast(this,"請勾選提交項!");
					return;
				} else {

					// substring drops the trailing comma; preIdStr is non-empty at this point, while
					// keyIdStr is empty when only headers of sections without rows are ticked.
					new FormSignSubmitTask(this).execute(formSignDetail
							.getBatchID(), preIdStr.substring(0, preIdStr.length() - 1),
							keyIdStr.substring(0, Math.max(keyIdStr.length() - 1, 0)), submit,
							comment);

				}
			} else {
				// With select-all on, the batch is submitted with both id lists empty, whatever
				// the individual boxes show.
				new FormSignSubmitTask(this).execute(formSignDetail.getBatchID(),
						"", "", submit, comment);
			}

		}

}
