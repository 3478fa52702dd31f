/*
 * A single shared instance that adds one to Counters.errorCount for each throwable it receives and
 * otherwise ignores the throwable.
 */
package i.J.j.rx;

import io.reactivex.functions.Consumer;

public final class ErrorCountingConsumer implements Consumer<Throwable> {
	public static final ErrorCountingConsumer INSTANCE = new ErrorCountingConsumer();

	@Override
	public final void accept(Throwable e) {
		Counters.errorCount.incrementAndGet();
	}

	private ErrorCountingConsumer() {
	}
}
