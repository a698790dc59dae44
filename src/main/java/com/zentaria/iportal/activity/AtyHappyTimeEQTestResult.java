/*
 * Shows the EQ test result. It takes the score and topic id passed by AtyHappyTimeEQTest and
 * builds the result URL from the encrypted user id. It runs ResultLoadTask on that URL when the
 * network is up and shows OkDialog otherwise. Its buttons either restart the test or go to
 * AtyHappyTimeMain, finishing this screen in both cases.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.AesUtil;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ServiceUrls;
import com.zentaria.iportal.bean.FormSignSelectResult;
import com.zentaria.iportal.view.OkDialog;

import java.net.URLEncoder;

public class AtyHappyTimeEQTestResult extends AtyBaseLock implements
        View.OnClickListener {
    private Button btn_back, bt_eq_test_again, bt_eq_test_back;
    private TextView title;
    TextView tv_eq_test_question_result, tv_eq_test_question_fraction,
            tv_eq_test_question_result_info, tv_eq_test_result;
    private String url;
    FormSignSelectResult happyTimeTestGetResult;
    ListView result_list_view;
    String allScore;
    private String topicId;
    ApiService jsonAccount;

    private void initView() {
        btn_back = ((Button) findViewById(R.id.btn_back));
        btn_back.setOnClickListener(this);
        bt_eq_test_again = (Button) findViewById(R.id.bt_eq_test_again);
        bt_eq_test_again.setOnClickListener(this);
        bt_eq_test_back = (Button) findViewById(R.id.bt_eq_test_back);
        bt_eq_test_back.setOnClickListener(this);
        title = ((TextView) findViewById(R.id.title));
        result_list_view = (ListView) findViewById(R.id.result_list_view);
        title.setText("EQ测试");
        tv_eq_test_question_result = (TextView) findViewById(R.id.tv_eq_test_question_result);
        tv_eq_test_question_fraction = (TextView) findViewById(R.id.tv_eq_test_question_fraction);
        tv_eq_test_question_result_info = (TextView) findViewById(R.id.tv_eq_test_question_result_info);
        tv_eq_test_result = (TextView) findViewById(R.id.tv_eq_test_result);

        // Both extras are read here, before initData needs them; either is null when the caller
        // did not set it.
        allScore = getIntent().getStringExtra("TOTALSCROE");
        topicId = getIntent().getStringExtra("TOPICID");

    }

    private void initData() {
        ResultLoadTask task = new ResultLoadTask(this);
        try {
            // The id from getSysUserID is encrypted with AesUtil and then URL-encoded before it is
            // placed in the query string.
            String encodeUserid = AesUtil.encrypt(getSysUserID());
            encodeUserid = URLEncoder.encode(encodeUserid);
            // rtrUrl is filled in order with the encoded user id, the fixed "1", topicId, the
            // score string and the fixed "0".
            url = String.format(ServiceUrls.rtrUrl, encodeUserid, "1", topicId, allScore, "0");
        } catch (Exception e) {
            // On an exception only the trace is printed, and url keeps its prior value, null on
            // first use, which is what task.execute then receives.
            e.printStackTrace();
        }
        if (getNetworkstate()) {
            task.execute(url);
        } else {
            new OkDialog(this).show();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;

            case R.id.bt_eq_test_again:
                // Replaces this screen with a new EQ test run, which loads the questions again
                // from the start.
                Intent eq_eain_intent = new Intent(this,
                        AtyHappyTimeEQTest.class);
                this.startActivity(eq_eain_intent);
                this.finish();
                break;

            case R.id.bt_eq_test_back:
                Intent eq_back_intent = new Intent(this,
                        AtyHappyTimeMain.class);
                this.startActivity(eq_back_intent);
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_happy_time_eq_result);

        initView();
        initData();
    }

    @Override
    public void onmygc() {

    }
}
