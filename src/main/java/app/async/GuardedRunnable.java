/*
 * Runs doWork from run, printing any Throwable instead of letting it escape.
 */
package app.async;

@Deprecated
public abstract class GuardedRunnable implements Runnable {
	@Override
	public final void run() {
		try {
			doWork();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public abstract void doWork();
}
