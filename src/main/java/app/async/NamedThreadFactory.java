/*
 * Creates non-daemon, normal-priority threads named prefix-pool-thread. The pool number comes from
 * a counter shared by all factories, and the thread number comes from a counter in each factory,
 * so the second thread of the first "io" factory is io-1-2. Each task is wrapped so the thread
 * sets its Android thread priority to background before the task runs.
 */
package app.async;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
	public static final AtomicInteger poolNumber = new AtomicInteger(1);
	public final ThreadGroup group;
	public final AtomicInteger threadNumber = new AtomicInteger(1);
	public final String namePrefix;

	public NamedThreadFactory(String prefix) {
		SecurityManager s = System.getSecurityManager();
		group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
		namePrefix = prefix + "-" + poolNumber.getAndIncrement() + "-";
	}

	@Override
	public Thread newThread(Runnable r) {
		// A null task becomes a no-op so the thread can still start.
		if (r == null) r = () -> {
		};
		r = new PriorityRunnable(r, Process.THREAD_PRIORITY_BACKGROUND);
		Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
		if (t.isDaemon()) t.setDaemon(false);
		if (t.getPriority() != Thread.NORM_PRIORITY) t.setPriority(Thread.NORM_PRIORITY);
		return t;
	}

	class PriorityRunnable implements Runnable {
		public final Runnable r;
		public final int priority;

		public PriorityRunnable(Runnable r, int priority) {
			this.r = r;
			this.priority = priority;
		}

		@Override
		public void run() {
			Process.setThreadPriority(priority);
			r.run();
		}
	}
}
