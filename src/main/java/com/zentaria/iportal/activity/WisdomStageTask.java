/*
 * Fetches the stage ranking records and shows them in the activity's list view through a new
 * StageRankAdapter. A WisdomStageTimer started in onPreExecute cancels the task after 5 s, and a
 * reply arriving after that is handled by showCancelledWisdomStage with the same branching.
 * groupId "1" with records sets the adapter, and "1" with no records shows the server error
 * string. "2" or any other code toasts the group name.
 */
package com.zentaria.iportal.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentaria.iportal.R;
import com.zentaria.iportal.adapter.StageRankAdapter;
import com.zentaria.iportal.bean.FormSignRecordGroup;
import com.zentaria.iportal.api.ApiService;
import com.zentaria.iportal.api.ToastUtil;

/**
 * 智赢人阶列表信息
 * 
 */
class WisdomStageTask extends AsyncTask {
	WisdomStageTimer timer;

	final AtyHappyTimeWisdomStageHome activity;

	WisdomStageTask(AtyHappyTimeWisdomStageHome activity) {
		this.activity = activity;
	}

	/**
	 * 请求智赢人阶列表数据
	 * 
	 * @param args
	 * @return FormSignRecordGroup
	 */
	protected FormSignRecordGroup requestWisdomStage(String... args) {
		String url = args[0];
		// An empty URL returns null, which ends in the server error toast.
		if (TextUtils.isEmpty(url)) {
			return null;
		}

		ApiService service = new ApiService();
		FormSignRecordGroup result = service.getRingMain(url);
		return result;
	}

	/**
	 * 显示智赢人阶列表请求结果
	 * 
	 * @param group
	 */
	protected void showWisdomStage(FormSignRecordGroup group) {
		super.onPostExecute(group);
		// Stops the countdown so it cannot cancel a task that already delivered its result.
		this.timer.cancel();
		
		if (group != null) {
			if (TextUtils.equals(group.getGroupId(), "1")) {
				// A null or empty record list counts as a server error even though the status is
				// "1".
				if (group.getRecords() == null
						|| group.getRecords().size() == 0) {
					ToastUtil.showToast(activity,
							this.activity.getString(R.string.server_error), Toast.LENGTH_SHORT);
				} else {
					// Each reply builds a new adapter that replaces any list shown before.
					StageRankAdapter adapter = new StageRankAdapter(
							activity, group.getRecords());
					activity.wisdom_stage_home_listview.setAdapter(adapter);
				}
			} else if (TextUtils.equals(group.getGroupId(), "2")) {
				// 提示报错
				ToastUtil.showToast(activity, group.getGroupName(), Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(activity, group.getGroupName(), Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(activity, this.activity
					.getString(R.string.server_error), Toast.LENGTH_SHORT);
		}
	}

	/**
	 * 显示智赢人阶排名取消请求结果
	 * 
	 * @param result
	 */
	protected void showCancelledWisdomStage(FormSignRecordGroup result) {
		// Same branching as showWisdomStage; the timer is left alone because its finish is what
		// led here.
		if (result != null) {
			if (TextUtils.equals(result.getGroupId(), "1")) {
				if (result.getRecords() == null
						|| result.getRecords().size() == 0) {
					ToastUtil.showToast(activity,
							this.activity.getString(R.string.server_error), Toast.LENGTH_SHORT);
				} else {
					StageRankAdapter adapter = new StageRankAdapter(
							activity, result.getRecords());
					activity.wisdom_stage_home_listview.setAdapter(adapter);
				}
			} else if (TextUtils.equals(result.getGroupId(), "2")) {
				// 提示报错
				ToastUtil.showToast(activity, result.getGroupName(), Toast.LENGTH_SHORT);
			} else {
				ToastUtil.showToast(activity, result.getGroupName(), Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtil.showToast(activity, this.activity
					.getString(R.string.server_error), Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected Object doInBackground(Object... args) {
		return requestWisdomStage((String[]) args);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(Object object) {
		showCancelledWisdomStage((FormSignRecordGroup) object);
	}

	@Override
	protected void onPostExecute(Object object) {
		showWisdomStage((FormSignRecordGroup) object);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 5000 ms limit with a tick every 1000 ms.
		this.timer = new WisdomStageTimer(this, 5000L, 1000L);
		this.timer.start();
	}

}
