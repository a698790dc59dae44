package com.zentaria.iportal.service;

import android.text.TextUtils;

import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.DateUtil;
import com.zentaria.iportal.api.DeviceUtil;
import com.zentaria.iportal.api.ServiceUrlBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for the offline tables changed since the last update date and writes them to
 * the local database. The request (ServiceUrlBuilder.buildServiceUrl, op USD) carries as json
 * {"UpdateDate":"<last update date, yyyy/MM/dd HH:mm:ss>"} and as signature this device's uuid; the
 * reply is {"UpdateSqliteDataResult":[...]} as SyncParser reads it. After the records are written,
 * the check time (now) and the update date of the reply are saved in VerifyDB. Ends by letting the
 * queue run its next task.
 */
public class CheckUpdateTask implements Runnable {
	final TaskQueue taskQueue;

	public CheckUpdateTask(TaskQueue taskQueue) {
		this.taskQueue = taskQueue;
	}

	@Override
	public void run() {
		try {
			JSONObject json = new JSONObject();
			json.put("UpdateDate", taskQueue.lastModifyTime);
			String url = ServiceUrlBuilder.buildServiceUrl(json.toString(),
					DeviceUtil.getUuid(taskQueue.service).toString());
			String response = taskQueue.helper.requestText(url);
			if (TextUtils.isEmpty(response)) {
				AppLog.debug(getClass(), "no reply to the update check");
				return;
			}
			taskQueue.recordDao.handleResponse(response);
			taskQueue.recordDao.executePending();

			taskQueue.lastCheckTime = DateUtil.formatDate(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss");
			taskQueue.verifyRecord.setLastcheckTime(taskQueue.lastCheckTime);
			if (!TextUtils.isEmpty(taskQueue.recordDao.getLastUpdateTime())) {
				taskQueue.lastModifyTime = taskQueue.recordDao.getLastUpdateTime();
				taskQueue.verifyRecord.setLastmodifyTime(taskQueue.lastModifyTime);
			}
			taskQueue.verifyDao.setVerifyDb(taskQueue.verifyRecord);
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			taskQueue.runNextTask();
		}
	}
}
