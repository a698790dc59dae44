/*
 * Counts queued and running tasks for TaskQueue. Increment and decrement lock on, and update, the
 * counter returned by the service, which need not be this instance.
 */
package com.zentaria.iportal.service;

import com.zentaria.iportal.api.AppLog;

public class TaskCounter {
	final IportalService ownerService;
	final IportalService service;
	public int taskCount;

	public TaskCounter(IportalService owner, IportalService ownerService) {
		// 构造函数
		this.ownerService = owner;
		this.service = ownerService;
		this.taskCount = 0;
	}

	public void increment() {
		// Locking the service's counter object serializes updates made from different threads.
		synchronized (service.getTaskCounter()) {
			service.getTaskCounter().taskCount ++;
			// 增加线程的线程记数
			AppLog.debug(getClass(), "Incremented task count to " + taskCount);
		}
	}

	public void decrement() {
		synchronized (service.getTaskCounter()) {
			// 减少线程的线程记数
			service.getTaskCounter().taskCount --;
			AppLog.debug(getClass(), "Decremented task count to " + taskCount);
		}
	}
}
