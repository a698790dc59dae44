/*
 * Fetches the tracking record of a leave form and lays it out on AtyVacateTrack. A five-second
 * VacateTrackTimer starts in onPreExecute. Normal completion goes to showTrack, while a timeout
 * cancel delivers the same result to showTrackCancel. Both handlers stop the timer, hide the
 * progress bar and render the same outcomes. showTrackCancel additionally re-enables the cancel
 * button but does not update the activity's vacateCode.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zentaria.iportal.R;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.bean.ModuleInfo;
import com.zentaria.iportal.bean.SubModule;

import java.util.List;

class VacateTrackTask extends AsyncTask<String, Object, ModuleInfo> {
    final AtyVacateTrack track;
    /**
     * Created in onPreExecute; both result handlers cancel it so it cannot cancel a task that has
     * already delivered its result.
     */
    VacateTrackTimer timer;

    VacateTrackTask(AtyVacateTrack track) {
        this.track = track;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        timer = new VacateTrackTimer(this, 5000, 1000);
        timer.start();
    }

    /**
     * Returns null without contacting the server when params[0] is empty, so the screen ends up
     * showing the generic error text.
     */
    protected ModuleInfo queryTrack(String... params) {
        final String tag = params[0];
        ModuleInfo info = null;
        if (!TextUtils.isEmpty(tag)) {
            ApiService service = new ApiService();
            info = service.getLeaveFormTracking(tag);
        }
        return info;
    }

    @Override
    protected ModuleInfo doInBackground(String... params) {
        return queryTrack(params);
    }

    @Override
    protected void onPostExecute(ModuleInfo info) {
        showTrack(info);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onCancelled(ModuleInfo info) {
        showTrackCancel(info);
    }

    /**
     * IsOk "1" shows the form panels filled from the record, "2" hides them and prints the server
     * message in vacate_show_result, and "3" only toasts the message. With "3" or any other code
     * the panels keep whatever they showed before.
     */
    protected void showTrack(ModuleInfo info) {
        super.onPostExecute(info);
        timer.cancel();
        track.vacate_progressbar.setVisibility(View.GONE);
        if (info != null) {
            if (TextUtils.equals(info.getIsOk(), "1")) {
                track.vacate_show_result.setVisibility(View.GONE);
                track.vacate_form_layout.setVisibility(View.VISIBLE);
                track.vacate_layout_v.setVisibility(View.VISIBLE);
                track.vacate_layout_d.setVisibility(View.VISIBLE);
                track.vacate_code.setText(info.getModuleId());
                // Stores the form code on the activity as well as showing it; showTrackCancel
                // shows the code but does not store it.
                track.vacateCode = info.getModuleId();
                // The status text picks the cancel button's tag and colours. "簽核中" tags it 1,
                // applies the leave_cancel_list colours and recolours the status with
                // leave_cancel_undo. "簽核完成" or "已取消" tag it 2 with the undobtn and submit_text
                // colours. Any other status leaves tag and colours unchanged. getModuleName must
                // be non-null here.
                if (info.getModuleName().equals("簽核中")) {
                    track.vacate_form_cancel.setTag(1);
                    track.vacate_form_cancel.setBackgroundColor(track.getResources().getColor(R.color.leave_cancel_list_btn));
                    track.vacate_form_cancel.setTextColor(track.getResources().getColor(R.color.leave_cancel_list_text));
                    track.vacate_state.setTextColor(track.getResources().getColor(R.color.leave_cancel_undo));
                } else if (info.getModuleName().equals("簽核完成") || info.getModuleName().equals("已取消")) {
                    track.vacate_form_cancel.setBackgroundColor(track.getResources().getColor(R.color.leave_cancel_undobtn));
                    track.vacate_form_cancel.setTextColor(track.getResources().getColor(R.color.leave_cancel_submit_text));
                    track.vacate_form_cancel.setTag(2);
                }
                track.vacate_state.setText(info.getModuleName());
                track.vacate_track_type.setText(info.getModuleCode());
                track.vacate_start_time.setText(info.getModuleIcon());
                track.vacate_end_time.setText(info.getModuleUrl());
                track.vacate_time.setText(info.getModuleType());
                track.vacate_reason.setText(info.getModuleDesc());
                // getSubModules must return a non-null list; entries are passed to addList only
                // when there is at least one, so an empty list leaves the activity's list
                // untouched.
                List<SubModule> list = info.getSubModules();
                if (list.size() != 0) {
                    track.addList(list);
                }
            } else if (TextUtils.equals(info.getIsOk(), "2")) {
                track.vacate_show_result.setVisibility(View.VISIBLE);
                track.vacate_show_result.setText(info.getMsg());
                track.vacate_layout_v.setVisibility(View.GONE);
                track.vacate_layout_d.setVisibility(View.GONE);
                track.vacate_form_layout.setVisibility(View.GONE);
            } else if (TextUtils.equals(info.getIsOk(), "3")) {
                DeviceUtil.showToast(track, info.getMsg());
            }
        } else {
            // A null record, from an empty tag or a failed request, replaces the form panels with
            // the api_ex text in the result area.
            track.vacate_show_result.setVisibility(View.VISIBLE);
            track.vacate_show_result.setText(track.getString(R.string.api_ex));
            track.vacate_layout_v.setVisibility(View.GONE);
            track.vacate_layout_d.setVisibility(View.GONE);
            track.vacate_form_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the timer cancelled the task; the request still completed, so its result is
     * rendered with the same rules as in showTrack.
     */
    protected void showTrackCancel(ModuleInfo info) {
        timer.cancel();
        // Only this path turns the cancel button back on.
        track.vacate_form_cancel.setEnabled(true);
        track.vacate_progressbar.setVisibility(View.GONE);
        if (info != null) {
            if (TextUtils.equals(info.getIsOk(), "1")) {
                track.vacate_show_result.setVisibility(View.GONE);
                track.vacate_form_layout.setVisibility(View.VISIBLE);
                track.vacate_layout_v.setVisibility(View.VISIBLE);
                track.vacate_layout_d.setVisibility(View.VISIBLE);
                track.vacate_code.setText(info.getModuleId());
                if (info.getModuleName().equals("簽核中")) {
                    track.vacate_form_cancel.setTag(1);
                    track.vacate_form_cancel.setBackgroundColor(track.getResources().getColor(R.color.leave_cancel_list_btn));
                    track.vacate_form_cancel.setTextColor(track.getResources().getColor(R.color.leave_cancel_list_text));
                    track.vacate_state.setTextColor(track.getResources().getColor(R.color.leave_cancel_undo));
                } else if (info.getModuleName().equals("簽核完成") || info.getModuleName().equals("已取消")) {
                    track.vacate_form_cancel.setBackgroundColor(track.getResources().getColor(R.color.leave_cancel_undobtn));
                    track.vacate_form_cancel.setTextColor(track.getResources().getColor(R.color.leave_cancel_submit_text));
                    track.vacate_form_cancel.setTag(2);
                }
                track.vacate_state.setText(info.getModuleName());
                track.vacate_track_type.setText(info.getModuleCode());
                track.vacate_start_time.setText(info.getModuleIcon());
                track.vacate_end_time.setText(info.getModuleUrl());
                track.vacate_time.setText(info.getModuleType());
                track.vacate_reason.setText(info.getModuleDesc());
                List<SubModule> list = info.getSubModules();
                if (list.size() != 0) {
                    track.addList(list);
                }
            } else if (TextUtils.equals(info.getIsOk(), "2")) {
                track.vacate_show_result.setVisibility(View.VISIBLE);
                track.vacate_show_result.setText(info.getMsg());
                track.vacate_layout_v.setVisibility(View.GONE);
                track.vacate_layout_d.setVisibility(View.GONE);
                track.vacate_form_layout.setVisibility(View.GONE);
            } else if (TextUtils.equals(info.getIsOk(), "3")) {
                DeviceUtil.showToast(track, info.getMsg());
            }
        } else {
            track.vacate_show_result.setVisibility(View.VISIBLE);
            track.vacate_show_result.setText(track.getString(R.string.api_ex));
            track.vacate_layout_v.setVisibility(View.GONE);
            track.vacate_layout_d.setVisibility(View.GONE);
            track.vacate_form_layout.setVisibility(View.GONE);
        }
    }
}
