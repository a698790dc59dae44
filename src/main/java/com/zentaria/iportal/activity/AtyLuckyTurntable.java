/*
 * Lucky-wheel draw screen. onCreate reads the "KEY" extra, turning null into "", then builds the
 * views. Several views are created in code and sized from the first value of app.getScreenSize():
 * the pointer, its background, the start label and the "already" badge. initData hides the bottom
 * panel and, when online, loads the wheel data with LuckyTurntableLoadTask using gdamUrl. Tapping
 * the pointer disables it, spins it without end, and calls startTurntable, which sends idrUrl,
 * built from the user ID and strDrawID, through LuckyTurntableResultTask. Both requests write the
 * shared url field before they run.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.LuckyTurntableAward;
import com.zentaria.iportal.bean.LuckyTurntableAwardResult;
import com.zentaria.iportal.view.AtyLuckyTurntableView02;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class AtyLuckyTurntable extends AtyBase implements View.OnClickListener {

    // 奖品信息集合
    LuckyTurntableAward luckyTurntableAward;
    // 奖品信息
    LuckyTurntableAwardResult luckyTurntableAwardResult;
    // 轉盤畫布
    FrameLayout rl_id_luckypan;
    LinearLayout ll_id_big_bg;
    ImageView id_lucky_turntable_pointer_bg;
    // Service類
    ApiService jsonAccount;
    // 服務器地址拼接
    private String url;
    AtyLuckyTurntableView02 mLuckyPanView;
    // 轉盤指針
    ImageView id_lucky_turntable_pointer;
    // 轉盤頭部Title
    ImageView id_lucky_turntable_title;
    TextView id_lucky_turntable_resttimes, id_lucky_turntable_rule_content;
    // 開始抽獎
    TextView id_lucky_turntable_start;
    ImageView id_lucky_turntable_already;
    // 進度條
    ProgressBar refresh_turntable_progressbar;
    // 返回鍵
    private Button btn_back;
    // 标题
    private TextView title;
    // 中奖纪录
    private TextView tv_winning_record;
    // asyncTask 轉盤界面相關數據
    private LuckyTurntableLoadTask asyncTaskgetLuckyTurntableInfo;
    // asyncTask 指針指向數據
    private LuckyTurntableResultTask asyncTaskgetLuckyTurntableResultInfo;
    // key
    private String key;

    /**
     * The pointer's layout: half the first screen-size value wide and two-thirds of it tall. For
     * 1080 that gives 540 x 720. It is applied again on each pointer tap.
     */
    private FrameLayout.LayoutParams params;

    // strDrawID
    String strDrawID;

    // luckyTurntableGiftId
    int awardId;

    String[] idNumber;

    ArrayList<HashMap<String, Object>> mData;
    int Strlong;
    DisplayImageOptions options;

    private LinearLayout ll_lucky_show;
    private Button btn_lucky_prize_records;
    private Button btn_lucky_event_details;
    private Button btn_lucky_close;
    DisplayImageOptions option;
    /**
     * 底部
     */
    RelativeLayout rly_lucky_show;

    /**
     * initData 初始化数据
     */
    private void initData() {
        // The bottom panel starts hidden every time initData runs.
        rly_lucky_show.setVisibility(View.GONE);
        asyncTaskgetLuckyTurntableInfo = new LuckyTurntableLoadTask(this);
        try {
            String empNo = AesUtil.encrypt(getSysUserID());
            // The encrypted user ID is URL-encoded, but key is placed into gdamUrl as given.
            String url = String.format(ServiceUrls.gdamUrl,
                    URLEncoder.encode(empNo), key);
            // The local url shadows the field, so this assignment is what the execute below reads.
            // If encryption throws, the field keeps its previous value, which is null on the first
            // run.
            this.url = url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Offline shows OkDialog and starts no task.
        if (getNetworkstate()) {
            asyncTaskgetLuckyTurntableInfo.execute(url);
        } else {
            new OkDialog(AtyLuckyTurntable.this).show();
        }
    }

    /**
     * initView 初始化view控件
     */
    private void initView() {

        ll_id_big_bg = (LinearLayout) findViewById(R.id.ll_id_big_bg);

        btn_lucky_prize_records = (Button) findViewById(R.id.btn_lucky_prize_records);
        btn_lucky_event_details = (Button) findViewById(R.id.btn_lucky_event_details);
        btn_lucky_close = (Button) findViewById(R.id.btn_lucky_close);

        ll_lucky_show = (LinearLayout) findViewById(R.id.ll_lucky_show);
        rly_lucky_show = (RelativeLayout) findViewById(R.id.rly_lucky_show);

        rl_id_luckypan = (FrameLayout) findViewById(R.id.rl_id_luckypan);
        // Width and height both come from the same first screen-size value, so the pointer's shape
        // does not follow the screen's height.
        params = new FrameLayout.LayoutParams(app.getScreenSize()
                .get(0) / 2, app.getScreenSize().get(0) * 2 / 3);
        params.gravity = Gravity.CENTER;
        id_lucky_turntable_pointer = new ImageView(this);
        id_lucky_turntable_pointer.setLayoutParams(params);

        id_lucky_turntable_title = (ImageView) findViewById(R.id.id_lucky_turntable_title);

        id_lucky_turntable_resttimes = (TextView) findViewById(R.id.id_lucky_turntable_resttimes);

        id_lucky_turntable_pointer_bg = new ImageView(this);
        // One LayoutParams object is shared by the pointer background and the "already" badge.
        // Each is a square a quarter of the first screen-size value, for example 270 x 270 for
        // 1080.
        FrameLayout.LayoutParams paramsb = new FrameLayout.LayoutParams(
                app.getScreenSize().get(0) / 4, app
                .getScreenSize().get(0) / 4);
        paramsb.gravity = Gravity.CENTER;
        id_lucky_turntable_pointer_bg.setLayoutParams(paramsb);

        btn_back = (Button) findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.title_tv);
        tv_winning_record = (TextView) findViewById(R.id.tv_winning_record);

        id_lucky_turntable_rule_content = (TextView) findViewById(R.id.ui_lucky_prize_rule_content);

        // The start label is created in code and given centred wrap-content params, but this class
        // does not add it to a parent.
        id_lucky_turntable_start = new TextView(this);
        FrameLayout.LayoutParams startParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        startParams.gravity = Gravity.CENTER;
        id_lucky_turntable_start.setLayoutParams(startParams);
        id_lucky_turntable_start.setText("開始\n抽獎");
        id_lucky_turntable_start.setTextSize(20);
        id_lucky_turntable_start.setTextColor(getResources().getColor(
                R.color.red));
        id_lucky_turntable_start.getPaint().setFakeBoldText(true);

        title.setText("轉盤抽獎");

        id_lucky_turntable_pointer.setOnClickListener(this);
        id_lucky_turntable_pointer.setClickable(true);

        btn_back.setOnClickListener(this);

        tv_winning_record.setOnClickListener(this);

        btn_lucky_prize_records.setOnClickListener(this);

        btn_lucky_event_details.setOnClickListener(this);

        btn_lucky_close.setOnClickListener(this);

        id_lucky_turntable_already = new ImageView(this);
        id_lucky_turntable_already.setLayoutParams(paramsb);
        id_lucky_turntable_already.setImageDrawable(getResources().getDrawable(
                R.drawable.me_turntable_lucky_already));
        // ImageView.setAlpha(int) takes 0 to 255, so 180 leaves the badge partly transparent. It
        // starts hidden.
        id_lucky_turntable_already.setAlpha(180);
        id_lucky_turntable_already.setVisibility(View.GONE);

        refresh_turntable_progressbar = (ProgressBar) findViewById(R.id.refresh_turntable_progressbar);
    }

    // 转动效果
    private void startTurntable() {
        // Works like initData. The encrypted user ID is URL-encoded, strDrawID goes into idrUrl as
        // given, and the request only runs when online.
        asyncTaskgetLuckyTurntableResultInfo = new LuckyTurntableResultTask(
                this);
        try {
            String userID = AesUtil.encrypt(getSysUserID());
            String gdrUrl = String.format(ServiceUrls.idrUrl,
                    URLEncoder.encode(userID), strDrawID);
            this.url = gdrUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getNetworkstate()) {
            asyncTaskgetLuckyTurntableResultInfo.execute(url);
        } else {
            new OkDialog(AtyLuckyTurntable.this).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_lucky_prize_records:
                Intent intent = new Intent(this, AtyPrizeRecords.class);
                startActivity(intent);
                break;

            case R.id.btn_lucky_event_details:
                if (ll_lucky_show.getVisibility() == View.VISIBLE) {
                    ll_lucky_show.setVisibility(View.GONE);
                } else {
                    ll_lucky_show.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.btn_lucky_close:
                ll_lucky_show.setVisibility(View.GONE);
                break;

            case R.id.tv_winning_record:
                Intent intent1 = new Intent(this, AtyPrizeRecords.class);
                startActivity(intent1);
                break;
        }

        // The pointer is created in code with no layout resource ID, so it is matched by its
        // runtime ID outside the switch.
        if (v.getId() == id_lucky_turntable_pointer.getId()) {
            // The pointer stops taking clicks, so further taps do nothing while the draw request
            // runs.
            id_lucky_turntable_pointer.setClickable(false);

            // mLuckyPanView is dereferenced here, so it must be assigned before the first pointer
            // tap or this throws NullPointerException.
            int mWidth = mLuckyPanView.getWidth();

            id_lucky_turntable_pointer.setLayoutParams(params);

            // The pivot is the pointer's centre in pixels. Each turn is 0 to 360 degrees in 400 ms
            // at a constant speed. INFINITE repeats it until the animation is cleared, and
            // fillAfter keeps the last frame.
            RotateAnimation animation = new RotateAnimation(0f, 360f,
                    id_lucky_turntable_pointer.getWidth() / 2,
                    id_lucky_turntable_pointer.getHeight() / 2);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(400);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            animation.setRepeatCount(animation.INFINITE);
            if (animation != null) {
                id_lucky_turntable_pointer.clearAnimation();
                id_lucky_turntable_pointer.startAnimation(animation);
            }
            // The draw request starts after the animation is running, so the pointer spins while
            // the request is in flight.
            startTurntable();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_lucky_turntable);
        // A missing KEY becomes "", so String.format in initData inserts an empty value rather
        // than "null".
        key = getIntent().getStringExtra("KEY");
        if (key == null) {
            key = "";
        }
        initView();
        initData();

    }


}
