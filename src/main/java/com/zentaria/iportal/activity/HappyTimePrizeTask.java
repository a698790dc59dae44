/*
 * Loads the user's prize list off the main thread and shows it in the activity's list view, or a
 * message in its place. onPreExecute hides the list, shows the progress bar and starts a
 * PrizeLoadTimer. doInBackground fetches through ApiService.getUserAward and stores the result on
 * the activity. onPostExecute and onCancelled both hand the result to showPrizes, so a request
 * that outlasts the timer is still shown once the fetch returns.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.SimpleAdapter;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.bean.HappyTimePrizeListResult;
import com.zentaria.iportal.bean.HappyTimePrizeResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 任务请求奖项逻辑
 */
class HappyTimePrizeTask extends AsyncTask<String, Integer, HappyTimePrizeListResult> {

    /**
     * Owning screen; every view and data field this task reads or writes belongs to it.
     */
    final AtyHappyTimePrize activity;
    PrizeLoadTimer timer;

    HappyTimePrizeTask(AtyHappyTimePrize activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.lv_happy_time_prize_list.setVisibility(View.GONE);
        activity.refresh_happy_time_prize_list_progressbar.setVisibility(View.VISIBLE);
        // 5000 ms limit with a tick every 1000 ms. When it runs out the timer calls cancel(false),
        // which does not interrupt doInBackground but sends its result to onCancelled instead of
        // onPostExecute.
        timer = new PrizeLoadTimer(this,5000,1000);
        timer.start();
    }

    @Override
    protected HappyTimePrizeListResult doInBackground(String... params) {
        activity.jsonAccount = new ApiService();
        activity.happyTimePrizeResult = activity.jsonAccount.getUserAward(params[0]);
        return activity.happyTimePrizeResult;
    }

    @Override
    protected void onCancelled(HappyTimePrizeListResult result) {
        // Reached when the timer cancelled the task. The result is whatever doInBackground
        // returned, possibly null, and is shown the same way as a normal completion.
        super.onCancelled(result);
        showPrizes(result);
    }

    @Override
    protected void onPostExecute(HappyTimePrizeListResult dataList) {
        showPrizes(dataList);
    }

    protected void showPrizes(HappyTimePrizeListResult dataList) {
        super.onPostExecute(dataList);
        // Stops the countdown so it cannot cancel a task whose result is already on screen.
        timer.cancel();
        if (dataList != null) {
            if (dataList.getStatus().equals("1")) {
                // Rebuilt from scratch on every status-1 response, so old rows never mix with new
                // ones.
                activity.mData = new ArrayList<HashMap<String, Object>>();
                List < HappyTimePrizeResult > result = dataList.getPrizes();
                if (result != null && result.size() > 0) {
                    SimpleAdapter adapter;
                    for (int i = 0, j = result.size(); i < j; i++) {

                        HashMap<String, Object> map = new HashMap<String, Object>();

                        // Keys must match the from-array below. SimpleAdapter binds by array
                        // position, so "prize_amount", the second key, fills
                        // tv_happy_time_prize_amount, the second id.
                        map.put("prize_type", dataList.getPrizes().get(i).getPrizeType());
                        map.put("prize_amount", dataList.getPrizes().get(i).getPrizeAmount());
                        map.put("prize_time", dataList.getPrizes().get(i).getPrizeTime());
                        map.put("prize_details", dataList.getPrizes().get(i).getPrizeDetails());

                        activity.mData.add(map);
                    }

                    adapter = new SimpleAdapter(activity, activity.mData, R.layout.list_happy_time_box, new String[]{"prize_type", "prize_amount", "prize_time", "prize_details"},
                            new int[]{R.id.tv_happy_time_prize_type, R.id.tv_happy_time_prize_amount, R.id.tv_happy_time_prize_time, R.id.tv_happy_time_prize_details});
                    activity.lv_happy_time_prize_list.setAdapter(adapter);
                    activity.refresh_happy_time_prize_list_progressbar.setVisibility(View.GONE);
                    activity.lv_happy_time_prize_list.setVisibility(View.VISIBLE);
                } else {
                    // Status 1 with no prizes: the server's message replaces the list.
                    activity.refresh_happy_time_prize_list_progressbar.setVisibility(View.GONE);
                    activity.tv_happy_time_prize_list_show_nomessage.setVisibility(View.VISIBLE);
                    activity.tv_happy_time_prize_list_show_nomessage.setText(dataList.getMsg());
                    activity.lv_happy_time_prize_list.setVisibility(View.GONE);
                }
            }else if (dataList.getStatus().equals("2")) {
                // Status 2, and any other status that is not 1, gets the same handling: server
                // message shown, list hidden.
                activity.refresh_happy_time_prize_list_progressbar.setVisibility(View.GONE);
                activity.tv_happy_time_prize_list_show_nomessage.setVisibility(View.VISIBLE);
                activity.tv_happy_time_prize_list_show_nomessage.setText(dataList.getMsg());
                activity.lv_happy_time_prize_list.setVisibility(View.GONE);
            }else{
                activity.refresh_happy_time_prize_list_progressbar.setVisibility(View.GONE);
                activity.lv_happy_time_prize_list.setVisibility(View.GONE);
                activity.tv_happy_time_prize_list_show_nomessage.setText(dataList.getMsg());
                activity.tv_happy_time_prize_list_show_nomessage.setVisibility(View.VISIBLE);
            }
        } else {
            // With no result object there is no server message, so the local check_internat_retry
            // string is shown.
            activity.refresh_happy_time_prize_list_progressbar.setVisibility(View.GONE);
            activity.tv_happy_time_prize_list_show_nomessage.setVisibility(View.VISIBLE);
            activity.tv_happy_time_prize_list_show_nomessage.setText(activity.getString(R.string.check_internat_retry));
            activity.lv_happy_time_prize_list.setVisibility(View.GONE);
        }
    }
}
