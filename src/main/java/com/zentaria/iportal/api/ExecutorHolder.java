/*
 * Lazily builds one fixed pool of four threads, named by NamedThreadFactory, and hands it out from
 * getExecutor.
 */
package com.zentaria.iportal.api;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;

public class ExecutorHolder {

	/**
	 * This field is public and not final, so any code can replace it or set it to null.
	 * getExecutor builds a new pool whenever it finds it null.
	 */
	public static Executor executor = null;

	public static Executor getExecutor() {
		if (executor == null)
			executor = Executors.newFixedThreadPool(4, threadFactory);
		return executor;
	}

	static private final ThreadFactory threadFactory = new NamedThreadFactory();

	static private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(8);

}
