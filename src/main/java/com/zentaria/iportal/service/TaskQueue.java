/*
 * Submits background tasks one at a time to the service's executor and keeps later ones in a FIFO
 * list. start runs an update check that reads the stored verify record and adds CheckUpdateTask
 * entries when its timestamps are missing or more than a day old. Each added task raises the
 * shared TaskCounter. runNextTask clears the running state, submits the next waiting task and
 * lowers the count. The constructor needs the service's counter and submitter to exist already.
 */
package com.zentaria.iportal.service;

import android.text.TextUtils;

import com.zentaria.iportal.api.AppLog;
import com.zentaria.iportal.api.BitmapLoader;
import com.zentaria.iportal.bean.VerifyDB;
import com.zentaria.iportal.dao.OfflineDbHelper;
import com.zentaria.iportal.dao.PortalLocalDao;
import com.zentaria.iportal.dao.SyncParser;
import com.zentaria.iportal.dao.UserInfoDao;
import com.zentaria.iportal.dao.VerifyDbDao;
import com.zentaria.iportal.api.DateUtil;

import java.util.ArrayList;
import java.util.concurrent.Future;

public class TaskQueue {
	private boolean running = false;

	IportalService service;
	private TaskCounter taskCounter;
	private TaskSubmitter taskSubmitter;
	private ArrayList<Runnable> pendingTasks;
	private Future<?> runningTask;

	private OfflineDbHelper database;
	VerifyDbDao verifyDao;
	VerifyDB verifyRecord;
	String lastCheckTime;
	String lastModifyTime;
	BitmapLoader helper;
	SyncParser recordDao;

	public TaskQueue(IportalService service) {
		this.service = service;
		pendingTasks = new ArrayList<Runnable>();
		taskCounter = service.getTaskCounter();
		taskSubmitter = service.getTaskSubmitter();
		database = new PortalLocalDao(service.getApplicationContext());
		verifyDao = new UserInfoDao();
		helper = new BitmapLoader();
		recordDao = new SyncParser(database);
		verifyRecord = verifyDao.getVerifyDb();

	}

	private void checkUpdate() {
		AppLog.debug(getClass(), "CheckUpdateTask()...");
		// With no stored record, both timestamps get a fixed default, a new record carrying the
		// check time is persisted, and a check is queued.
		if (verifyRecord == null) {
			lastCheckTime = "2015/01/01 00:00:00";
			lastModifyTime = "2015/01/01 00:00:00";
			verifyRecord = new VerifyDB();
			verifyRecord.setLastcheckTime(lastCheckTime);
			verifyDao.setVerifyDb(verifyRecord);
			addTask(new CheckUpdateTask(this));
		} else {
			lastCheckTime = verifyRecord.getLastcheckTime();
			lastModifyTime = verifyRecord.getLastmodifyTime();
			// If a record exists but its check time is empty, the current time formatted as
			// yyyy/MM/dd HH:mm:ss is stored and a check is queued.
			if (TextUtils.isEmpty(lastCheckTime)) {
				lastCheckTime = DateUtil.formatDate(
						System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss");
				verifyRecord.setLastcheckTime(lastCheckTime);
				verifyDao.setVerifyDb(verifyRecord);
				addTask(new CheckUpdateTask(this));
			} else {
				if (new DateUtil().isOneDayPassed(System.currentTimeMillis(),
						lastCheckTime)) {
					addTask(new CheckUpdateTask(this));
				}
			}

		}
		AppLog.debug(getClass(),
				System.currentTimeMillis() + "   ===== " + lastModifyTime);
		// This branch may queue a second CheckUpdateTask in the same call when the modify time is
		// stale. An empty modify time is replaced with the default only in memory and is not
		// persisted.
		if (TextUtils.isEmpty(lastModifyTime)) {
			lastModifyTime = "2015/01/01 00:00:00";
		} else {
			if (new DateUtil().isOneDayPassed(System.currentTimeMillis(),
					lastModifyTime)) {
				AppLog.debug(getClass(), "CheckUpdateTask()1======");
				addTask(new CheckUpdateTask(this));
			}
		}
	}

	public boolean isReady() {
		return true;
	}

	public void start() {
		checkUpdate();
	}

	public void removeTasks(int num) {
		synchronized (pendingTasks) {
			// Removes num tasks from the head only when at least num are waiting, decrementing
			// once per removal. Otherwise nothing changes.
			if (pendingTasks.size() >= num) {
				for (int i = 0; i < num; i++) {
					pendingTasks.remove(0);
					taskCounter.decrement();
				}
			}
		}
	}

	public void addTask(Runnable runnable) {
		AppLog.debug(getClass(), "addTask(runnable)...");
		taskCounter.increment();
		synchronized (pendingTasks) {
			// Submits at once only when nothing is waiting and nothing is marked running;
			// otherwise the task waits its turn. Example: three quick adds give one submitted, two
			// queued and a count of 3.
			if (pendingTasks.isEmpty() && !running) {
				running = true;
				runningTask = taskSubmitter.submitTask(runnable);
				// If we failed to execute a task,
				// we need to undo the increment we
				// did beforehand.
				if (runningTask == null) {
					taskCounter.decrement();
				}
			} else {
				pendingTasks.add(runnable);
			}
		}

		AppLog.debug(getClass(), "addTask(runnable)... done");
	}

	public void runNextTask() {
		AppLog.debug(getClass(), "runTask()...");
		synchronized (pendingTasks) {

			// Resets the running state first, so with an empty list the next addTask submits
			// immediately.
			running = false;
			runningTask = null;

			if (!pendingTasks.isEmpty()) {
				Runnable runnable = pendingTasks.get(0);
				pendingTasks.remove(0);
				running = true;
				runningTask = taskSubmitter.submitTask(runnable);
				// If we failed to execute a task,
				// we need to undo the increment we
				// did beforehand.
				if (runningTask == null) {
					taskCounter.decrement();
				}
			}
		}
		// This decrement is for the task that just finished and balances its increment in addTask.
		// A failed submit above has already been decremented separately.
		taskCounter.decrement();
		AppLog.debug(getClass(), "runTask()...done");
	}
}
