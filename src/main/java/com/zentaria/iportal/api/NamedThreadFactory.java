/*
 * Names each new thread "CurThread #n", where n counts up from 1 atomically, so names stay
 * distinct even when threads are created concurrently.
 */
package com.zentaria.iportal.api;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
	private final AtomicInteger threadCount = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, "CurThread #" + threadCount.getAndIncrement());
	}

}
