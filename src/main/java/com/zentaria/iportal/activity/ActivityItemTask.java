/*
 * Loads the selectable activity items on a background thread and puts the first one on
 * AtyWantEnrollActivity's item button. onPreExecute starts a five-second ActivityItemTimer. If
 * that timer runs out it calls cancel(false), so the fetch still finishes but its result arrives
 * through onCancelled instead of onPostExecute. Both paths end in showActivityItems, which stops
 * the timer and shows the items, the server message or a generic error.
 */
package com.zentaria.iportal.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;
import com.zentaria.iportal.bean.OptionGroup;

public class ActivityItemTask extends AsyncTask<String, Object, OptionGroup> {

    final AtyWantEnrollActivity activity;
    ActivityItemTimer timer;

    protected ActivityItemTask(AtyWantEnrollActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        timer = new ActivityItemTimer(this, 5000, 1000);
        timer.start();
    }

    /**
     * Replaces the activity's shared jsonAccount with a fresh ApiService before the request;
     * execute must be given at least one string, read as params[0].
     */
    protected OptionGroup queryActivityItems(String... params) {
        activity.jsonAccount = new ApiService();
        return activity.jsonAccount.getActivityItem(params[0]);
    }

    @Override
    protected OptionGroup doInBackground(String... params) {
        return queryActivityItems(params);
    }

    @Override
    protected void onPostExecute(OptionGroup group) {
        showActivityItems(group);
    }

    @Override
    protected void onCancelled(OptionGroup group) {
        showActivityError(group);
    }

    protected void showActivityItems(OptionGroup group) {
        super.onPostExecute(group);
        timer.cancel();
        if (group != null) {
            // Group name "1" marks success: the options list becomes the activity's item list and
            // its first entry is preselected as both label and id.
            if (group.getGroupName().equals("1")) {
                activity.itemDetails = group.getOptions();
                activity.btn_activity_item.setText(this.activity.itemDetails
                        .get(0).getSecond());
                activity.activity_item_id = this.activity.itemDetails.get(0).getFirst();
            } else {
                ToastUtil.showToast(activity, group.getGroupCode());
            }
        } else {
            ToastUtil.showToast(activity,
                    activity.getResources().getString(R.string.api_ex));
        }
    }

    @SuppressLint("NewApi")
    protected void showActivityError(OptionGroup group) {
        super.onCancelled(group);
        showActivityItems(group);
    }
}
