/*
 * Submits a runnable to the service's executor and returns its Future, or returns null when the
 * runnable is null or the executor is shut down or terminated. TaskQueue treats null as a failed
 * submit.
 */
package com.zentaria.iportal.service;

import java.util.concurrent.Future;

public class TaskSubmitter {
	final IportalService owner;
	final IportalService service;

	public TaskSubmitter(IportalService owner, IportalService ownerService) {
		this.owner = owner;
		this.service = ownerService;
	}

	public Future submitTask(Runnable runnable) {
		if (!service.getExecutor().isTerminated()
				&& !service.getExecutor().isShutdown() && runnable != null) {
			return service.getExecutor().submit(runnable);
		}
		return null;
	}
}
