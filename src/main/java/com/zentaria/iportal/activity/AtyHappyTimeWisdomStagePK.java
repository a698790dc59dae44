/*
 * Runs a timed quiz match against a stage holder whose name, level, score, head image and time
 * arrive as intent extras. onCreate builds the image options, reads the extras and fills the
 * opponent's side in initView. It then requests the player's own info and the question list.
 * startQuestion displays the question at a given index of questionResult and refills the option
 * list behind the answer adapter. getRingResult stops the chronometer and submits, in one request,
 * the elapsed seconds, the encrypted answer string, the right and total counts and the type id.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.FormSignSection;
import com.zentaria.iportal.bean.FormSignSectionItem;
import com.zentaria.iportal.bean.FormSignSectionResult;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AtyHappyTimeWisdomStagePK extends AtyBaseLock implements
		View.OnClickListener {

	/**
	 * 题目
	 * */
	private FormSignSection question;
	/**
	 * 题目模型
	 * */
	FormSignSectionResult questionResult;
	/**
	 * This is the backing list for the option adapter. Once the adapter exists, the list is
	 * cleared and refilled in place rather than replaced, so the object handed to the adapter
	 * stays the same one.
	 */
	private List<FormSignSectionItem> listHappy = new ArrayList<FormSignSectionItem>();

	ProgressBar wisdom_pk_pro_bar;
	RelativeLayout wisdom_pk_relative_gone;
	ImageView wisdom_pk_img_gone;
	ScrollView wisdom_pk_scroll_gone;

	ImageView wisdom_pk_user_head;
	ImageView wisdom_pk_user_levle;
	TextView wisdom_pk_user_name;
	TextView wisdom_pk_user_score;

	private TextView wisdom_pk_stage_name;
	private ImageView wisdom_pk_stage_head;

	private ImageView wisdom_pk_stage_levle;
	private TextView wisdom_pk_stage_score;

	Chronometer wisdom_pk_chronometer;

	private ImageView wisdom_pk_title_img;
	private TextView wisdom_pk_title_desc;

	TextView wisdom_pk_stage_answer_num_all;
	private TextView wisdom_pk_stage_use_time;
	private TextView wisdom_pk_stage_answer_num;

	private ListView wisdom_pk_listview;

	private AnswerOptionAdapter adapter = null;
	private String typeId;
	private String userName;
	private String level;
	String allScore;
	private String headUrl;
	String time;

	/**
	 * Whole seconds shown on the chronometer at the moment getRingResult ran.
	 */
	int useTime;
	int flag = 0;
	/**
	 * total and totalRight are sent as QUESTIONCOUNT and RIGHTCOUNT in getRingResult. strResult is
	 * encrypted and sent as USERANSWER.
	 */
	int total = 0;
	int totalRight = 0;
	/**
	 * Set from the current question each time startQuestion runs.
	 */
	String topicId = "";
	String strResult = "";

	String userHeadUrl;

	private TextView title;
	private Button btn_back;

	DisplayImageOptions options;

	final void getRingResult() {
		wisdom_pk_chronometer.stop();
		// Elapsed time is the current time minus the chronometer base in milliseconds, truncated
		// to whole seconds. For example, a base 95,400 ms in the past gives 95, which is sent as
		// REWARDSCORE. Stopping first freezes the displayed time at that same moment.
		useTime = (int) ((SystemClock.elapsedRealtime() - wisdom_pk_chronometer
				.getBase()) / 1000);
		try {
			String STYPE = "3";// 闯关类型
			String REWARDSCORE = Integer.toString(useTime);
			String USERID = app.getEmpNo();
			String SESSIONKEY = AesUtil.encrypt(USERID);
			// The answer string is encrypted just like the user id, and both are URL-encoded
			// below. typeId and the counts go into the URL unchanged.
			String USERANSWER = AesUtil.encrypt(strResult);
			String TYPEID = typeId;// 请求闯关类型分类ID
			String RIGHTCOUNT = Integer.toString(totalRight);
			String QUESTIONCOUNT = Integer.toString(total); // 总的题目数字
			// grrUrl is filled with seven values in this order: key, type, elapsed seconds,
			// answer, type id, right count and question count.
			String url = String.format(ServiceUrls.grrUrl,
					URLEncoder.encode(SESSIONKEY), STYPE, REWARDSCORE,
					URLEncoder.encode(USERANSWER), TYPEID, RIGHTCOUNT,
					QUESTIONCOUNT);

			if (getNetworkstate()) {
				new WisdomPkSubmitTask(this).execute(url);
			} else {
				new OkDialog(this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initDataTestQuestions() {
		try {
			String STYPE = "3";
			// An empty QUESTIONNUM is formatted in as an empty string. This request carries no
			// session key, only typeId, "3" and that empty value.
			String QUESTIONNUM = "";

			String url = String.format(ServiceUrls.gtlUrl, typeId, STYPE,
					QUESTIONNUM);
			if (getNetworkstate()) {
				new WisdomPkQuestionTask(this).execute(url);
			} else {
				new OkDialog(this).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initDataUserMessage() {
		// Shown while the player's own info loads. In this method only the offline branch hides
		// it.
		wisdom_pk_pro_bar.setVisibility(View.VISIBLE);
		try {
			String USERID = app.getEmpNo();
			String SESSIONKEY = AesUtil.encrypt(USERID);
			// Uses the same key source and "3" as the home screen's user info request, so both
			// screens ask for the same data.
			String URL = String.format(ServiceUrls.guiUrl,
					URLEncoder.encode(SESSIONKEY), "3");

			if (getNetworkstate()) {
				new WisdomPkUserInfoTask(this).execute(URL);
			} else {
				wisdom_pk_pro_bar.setVisibility(View.GONE);
				new OkDialog(this).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {

		wisdom_pk_chronometer = (Chronometer) findViewById(R.id.wisdom_pk_chronometer);

		wisdom_pk_user_head = (ImageView) findViewById(R.id.wisdom_pk_user_head);
		wisdom_pk_user_levle = (ImageView) findViewById(R.id.wisdom_pk_user_levle);

		wisdom_pk_stage_head = (ImageView) findViewById(R.id.wisdom_pk_stage_head);
		wisdom_pk_stage_levle = (ImageView) findViewById(R.id.wisdom_pk_stage_levle);

		wisdom_pk_title_img = (ImageView) findViewById(R.id.wisdom_pk_title_img);

		title = (TextView) findViewById(R.id.title);
		wisdom_pk_user_name = (TextView) findViewById(R.id.wisdom_pk_user_name);
		wisdom_pk_user_score = (TextView) findViewById(R.id.wisdom_pk_user_score);

		wisdom_pk_stage_name = (TextView) findViewById(R.id.wisdom_pk_stage_name);
		wisdom_pk_stage_score = (TextView) findViewById(R.id.wisdom_pk_stage_score);

		wisdom_pk_title_desc = (TextView) findViewById(R.id.wisdom_pk_title_desc);

		wisdom_pk_stage_answer_num_all = (TextView) findViewById(R.id.wisdom_pk_stage_answer_num_all);
		wisdom_pk_stage_use_time = (TextView) findViewById(R.id.wisdom_pk_stage_use_time);
		wisdom_pk_stage_answer_num = (TextView) findViewById(R.id.wisdom_pk_stage_answer_num);

		btn_back = (Button) findViewById(R.id.btn_back);

		wisdom_pk_pro_bar = (ProgressBar) findViewById(R.id.wisdom_pk_pro_bar);
		wisdom_pk_img_gone = (ImageView) findViewById(R.id.wisdom_pk_img_gone);
		wisdom_pk_scroll_gone = (ScrollView) findViewById(R.id.wisdom_pk_scroll_gone);
		wisdom_pk_relative_gone = (RelativeLayout) findViewById(R.id.wisdom_pk_relative_gone);

		wisdom_pk_listview = (ListView) findViewById(R.id.wisdom_pk_listview);
		title.setText("擂臺");
		// The opponent's fields come from extras read in onCreate, so each one is checked before
		// use. A missing extra leaves the layout's default in place.
		if (userName != null) {
			wisdom_pk_stage_name.setText(userName);
		}
		if (!TextUtils.isEmpty(time)) {
			// TIME holds whole seconds and must parse as an int, because parseInt throws otherwise
			// and nothing here catches it. For example, "125" gives min 2 and sec 5 and is shown
			// as "02:05", while "600" becomes "10:00".
			int temp = Integer.parseInt(time);
			int min = temp / 60;
			int sec = temp % 60;
			String mi = "";
			String se = "";
			// Each part is padded to two digits: 0 becomes "00", 1 to 9 get a leading zero, and 10
			// and above are used as they are.
			if (min<10&&min>0){
				mi = "0"+Integer.toString(min);
			}else if (min == 0){
				mi ="00";
			}else if (min >= 10){
				mi = Integer.toString(min);
			}

			if (sec == 0) {
				se = "00";
			}else if (sec > 0&& sec <10) {
				se = "0"+ Integer.toString(sec);
			}else if (sec >= 10){
				se = Integer.toString(sec);
			}

			String str = mi + ":" + se;
			wisdom_pk_stage_use_time.setText(str);
		}
		if (level != null) {
			// Levels "1" to "14" map in order to p_levle_a through p_levle_n, and "15" maps to
			// p_levle_z. Any other value keeps the image from the layout.
			if (level.equals("1")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_a);
			} else if (level.equals("2")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_b);
			} else if (level.equals("3")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_c);
			} else if (level.equals("4")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_d);
			} else if (level.equals("5")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_e);
			} else if (level.equals("6")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_f);
			} else if (level.equals("7")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_g);
			} else if (level.equals("8")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_h);
			} else if (level.equals("9")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_i);
			} else if (level.equals("10")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_j);
			} else if (level.equals("11")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_k);
			} else if (level.equals("12")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_l);
			} else if (level.equals("13")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_m);
			} else if (level.equals("14")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_n);
			} else if (level.equals("15")) {
				wisdom_pk_stage_levle.setImageResource(R.drawable.p_levle_z);
			}
		}
		if (allScore != null) {
			wisdom_pk_stage_score.setText(allScore);
		}

		if (!TextUtils.isEmpty(headUrl)) {
			// options must already be built at this point, which onCreate does before it calls
			// initView.
			ImageLoader.getInstance().displayImage(headUrl, wisdom_pk_stage_head, options);
		}
		btn_back.setOnClickListener(this);
	}

	final void startQuestion(int index) {
		// index is zero-based while the displayed number is one-based, so index 0 displays "1".
		int num = index + 1;
		String ph = Integer.toString(num);
		wisdom_pk_stage_answer_num.setText(ph);
		// questionResult must already be set and index must fall within its question list,
		// otherwise get throws.
		this.question = questionResult.getQuestions().get(index);
		this.topicId = this.question.getTopicId();
		if (question.getTitleDesc() != null) {
			wisdom_pk_title_desc.setText(question.getTitleDesc());
		}

		// 设置图片
		if (!TextUtils.isEmpty(question.getTitleImgUrl())) {
			wisdom_pk_title_img.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(question.getTitleImgUrl(), wisdom_pk_title_img, options);
		} else {
			wisdom_pk_title_img.setVisibility(View.GONE);
		}
		// 设置选项
		if (adapter == null) {
			// On the first call, this question's options are appended to the still-empty list and
			// an adapter is created over it. If the question has no options, a new empty list is
			// used instead.
			if (question.getOptions() != null) {
				listHappy.addAll(question.getOptions());
			} else {
				listHappy = new ArrayList<FormSignSectionItem>();
			}
			adapter = new AnswerOptionAdapter(this, this, listHappy);
			wisdom_pk_listview.setAdapter(adapter);
		} else {

			// On later calls, the list is refilled with this question's options. When a question
			// has none, the previous options stay in the list and only a refresh is requested.
			if (question.getOptions() != null) {
				listHappy.clear();
				for (FormSignSectionItem item : question.getOptions()) {
					listHappy.add(item);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_atyhappytimewisdomstagepk);

		options = new DisplayImageOptions.Builder().showImageOnLoading(
				getResources().getDrawable(R.drawable.ic_default_loading)).showImageForEmptyUri(
				R.drawable.ic_default_icon).showImageOnFail(R.drawable.ic_default_icon)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();

		// The extras are read before initView, which formats TIME and fills the opponent's side
		// from them.
		Intent i = getIntent();
		typeId = i.getStringExtra("TYPEID");
		this.userName = i.getStringExtra("USERNAME");
		this.level = i.getStringExtra("LEVEL");
		this.allScore = i.getStringExtra("ALLSCORE");
		this.headUrl = i.getStringExtra("HEADURL");
		this.time = i.getStringExtra("TIME");
		initView();
		// The two requests are started one after the other without waiting, and each is run by its
		// own task.
		initDataUserMessage();
		initDataTestQuestions();

	}

}
