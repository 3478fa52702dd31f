/*
 * Process-wide completion and error counters with ready-made callbacks: ON_COMPLETE adds one to
 * completeCount, while ON_ERROR and countError add one to errorCount. reset is an instance method
 * but clears both shared counters.
 */
package i.J.j.rx;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

public class Counters {
	public static final AtomicInteger completeCount = new AtomicInteger(0);
	public static final AtomicInteger errorCount = new AtomicInteger(0);
	public static final Action ON_COMPLETE = completeCount::incrementAndGet;
	public static final Consumer<Throwable> ON_ERROR = ErrorCountingConsumer.INSTANCE;

	public static void countError(Throwable e) throws Exception {
		errorCount.incrementAndGet();
	}

	public void reset() {
		completeCount.set(0);
		errorCount.set(0);
	}
}
