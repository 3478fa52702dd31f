package app.emotion.thread;

import k.a.I;

import app.common.thread.TaskExecutor;

/**
 * 调度器
 */
public class Schedulers {

	/**
	 * Android主线程调度器
	 */
	public static final I MAIN = k.a.a.b.b_2.UPa();

	/**
	 * 网络线程
	 */
	public static final I NETWORKING = k.a.n.b_2.g(TaskExecutor.newFixedExecutor
			("retrofit-api-thread", 4));

	/**
	 * Async work uses TaskExecutor.newAsyncExecutor. Networking is limited to four fixed threads.
	 */
	public static final I ASYNC = k.a.n.b_2.g(TaskExecutor.newAsyncExecutor());

}
