/*
 * Threads wait here until another thread opens the gate; open wakes all waiters only when it
 * changes the flag from closed to open, and close just resets it without waking anyone.
 */
package app.async;

public class ConditionVariable {
	public volatile boolean opened;

	public ConditionVariable() {
		opened = false;
	}

	public ConditionVariable(boolean opened) {
		this.opened = opened;
	}

	public void block() {
		synchronized (this) {
			while (!opened) {
				try {
					wait();
				} catch (InterruptedException e) {
				}
			}
		}
	}

	/**
	 * The clock is rechecked after each wake, so early wakeups only shorten the wait; a timeout of
	 * 0 waits without limit and returns true.
	 */
	public boolean block(long timeoutMs) {
		if (timeoutMs != 0) {
			synchronized (this) {
				long now = System.currentTimeMillis();
				long end = now + timeoutMs;
				while (!opened && now < end) {
					long waitTime = end - now;
					try {
						wait(waitTime);
					} catch (InterruptedException e) {
					}
					now = System.currentTimeMillis();
				}
				return opened;
			}
		} else {
			block();
			return true;
		}
	}

	public void open() {
		synchronized (this) {
			boolean old = opened;
			opened = true;
			if (!old) {
				notifyAll();
			}
		}
	}

	public void close() {
		synchronized (this) {
			opened = false;
		}
	}
}
