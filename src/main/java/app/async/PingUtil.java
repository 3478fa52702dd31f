/*
 * Runs the system ping binary against a host and reduces its output to an average round-trip time
 * in milliseconds, or -1 on failure. ping starts the process and arms a delayed kill on the main
 * handler as a backstop. It then polls for exit, cancels the backstop, parses stdout and kills the
 * process. fixProcessReferences separately uses reflection to replace the platform's process map
 * with a synchronized wrapper.
 */
package app.async;

import android.os.AsyncTask;
import android.os.SystemClock;

import app.MainHandlerHolder;
import app.reflect.ReflectUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PingUtil {
	public static volatile boolean processFixed;

	/**
	 * Sums the value between " time=" and " ms" on each reply line and divides by the number of
	 * matching lines, so 12.5 and 13.5 give 13. With no matching line the quotient is NaN, which
	 * casts to 0. Any exception gives -1.
	 */
	public static long parseAverageRtt(InputStream is) {
		float avgRtt = 0f;
		int count = 0;
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				int midStart = line.indexOf(" time=");
				if (midStart == -1) {
					continue;
				}
				midStart += " time=".length();
				String midString = line.substring(midStart);
				int midEnd = midString.indexOf(" ms");
				String midStr = midString.substring(0, midEnd);
				++count;
				avgRtt += Float.parseFloat(midStr);
			}
			return (long) (avgRtt / count);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return -1;
	}

	public static int waitForExit(Process process, long timeout, TimeUnit unit) throws InterruptedException {
		final long startTime = System.nanoTime();
		long nanosToWait = unit.toNanos(timeout);
		while (true) {
			try {
				return process.exitValue();
			} catch (IllegalThreadStateException e) {
				if (nanosToWait > 0) {
					// Sleeps in slices of at most 100 ms; the extra millisecond makes a
					// sub-millisecond remainder still sleep. With 250 ms left it sleeps 100.
					long millisToWait = Math.min(TimeUnit.NANOSECONDS.toMillis(nanosToWait) + 1, 100);
					Thread.sleep(millisToWait);
				}
				long nanosElapsed = System.nanoTime() - startTime;
				long nowNanos = unit.toNanos(timeout);
				nanosToWait = nowNanos - nanosElapsed;
				if (nanosToWait <= 0) {
					return -1;
				}
			}
		}
	}

	public static void killProcess(Process process) {
		// A pid of 0 means the text could not be parsed, so only destroy is tried.
		int myid = getPid(process);
		if (myid != 0) {
			try {
				String startMessage = "start kill: " + myid;
				android.os.Process.killProcess(myid);
				String doneMessage = "kill: " + myid;
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			String startMessage = "start destroy: " + myid;
			process.destroy();
			String doneMessage = "destroy: " + myid;
		} catch (Exception e) {
		}
	}

	static class PingTask {
		public volatile boolean mCancelled;
		public final Process process;

		public PingTask(Process process) {
			this.process = process;
		}

		public void cancel() {
			mCancelled = true;
		}

		public void scheduleDestroy(final long delayMs) {
			String message = "destroyDelay: " + delayMs;
			Runnable destroyDelay = () -> {
				String runMessage = "run destroyDelay: " + delayMs + (mCancelled);
				if (mCancelled) return;
				AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
					try {
						killProcess(process);
					} catch (Throwable e) {
					}
				});
			};
			MainHandlerHolder.handler.postDelayed(destroyDelay, delayMs);
		}
	}

	public static long ping(String ping, int count, long timeout) {
		final long t = SystemClock.elapsedRealtime();
		final Runtime runtime = Runtime.getRuntime();
		Process exec;
		long avgRrt;
		try {
			final String TAG = "Ping[" + ping + "]";
			// timeout is in milliseconds and reaches ping as whole seconds: 5000 gives -w 5 and a
			// backstop kill after 6000 ms.
			final long p_t = timeout / 1000;
			exec = runtime.exec(String.format(Locale.US, "/system/bin/ping -i 0.2 -c %d -w %d %s", count, p_t, ping));
			PingTask task = new PingTask(exec);
			task.scheduleDestroy(timeout + 1000);
			int exitValue = waitForExit(exec, timeout, TimeUnit.MILLISECONDS);
			// Cancelling once the wait returns stops the delayed kill from firing afterwards.
			task.cancel();
			if (exitValue != 0) {
				return -1L;
			}
			final InputStream is = exec.getInputStream();
			avgRrt = parseAverageRtt(is);
			String message = TAG + ": CmdRtt=" + avgRrt + "ms, Execute cost: [" + (SystemClock.elapsedRealtime() - t) + "ms]";
		} catch (Exception e) {
			e.printStackTrace();
			return -1L;
		}
		try {
			killProcess(exec);
		} catch (Throwable e) {
		}
		return avgRrt > 0 ? avgRrt : -1L;
	}

	public static void fixProcessReferences() {
		// The class lock and the flag make the swap run at most once. The flag is also set when no
		// manager or HashMap is found, but not when reflection throws.
		synchronized (PingUtil.class) {
			if (!processFixed) {
				try {
					Object processManager = ReflectUtils.callStaticMethod("java.lang.ProcessManager", "getInstance");
					if (processManager != null) {
						Object references = ReflectUtils.getField(processManager, "processReferences");
						if (references instanceof HashMap<?, ?>) {
							Class<?> clazz = Class.forName("java.util.Collections$SynchronizedMap");
							Constructor<?> c = clazz.getDeclaredConstructor(Map.class, Object.class);
							c.setAccessible(true);
							// The map itself is passed as the mutex, so every access locks on the
							// original map.
							Object synchronizedMap = c.newInstance(references, references);
							ReflectUtils.setField(processManager, "processReferences", synchronizedMap);
						}
					}
					processFixed = true;
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reads the number between the first "=" and the first "]" of the process text, so
	 * "Process[pid=1234]" gives 1234; any other shape gives 0.
	 */
	public static int getPid(Process process) {
		String processText = process.toString();
		try {
			return Integer.parseInt(processText.substring(processText.indexOf("=") + 1,
					processText.indexOf("]")));
		} catch (Exception e) {
			return 0;
		}
	}
}
