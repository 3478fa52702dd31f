/*
 * Shared RxJava schedulers: the Android main thread, a networking scheduler over a TaskExecutor
 * fixed executor, and a general async scheduler. All three are built once, when the class is
 * initialized.
 */
package app.emotion.thread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.async.TaskExecutor;

/**
 * 调度器
 */
public class Schedulers {

	/**
	 * Android主线程调度器
	 */
	public static final Scheduler MAIN = AndroidSchedulers.mainThread();

	/**
	 * 网络线程
	 */
	public static final Scheduler NETWORKING = io.reactivex.schedulers.Schedulers.from(TaskExecutor.newFixedExecutor
			("retrofit-api-thread", 4));

	public static final Scheduler ASYNC = io.reactivex.schedulers.Schedulers.from(TaskExecutor.newAsyncExecutor());

}
