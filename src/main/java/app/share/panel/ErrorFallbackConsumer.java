/*
 * Acts as an RxJava error handler: whatever error arrives, it passes the stored URL to the wrapped
 * consumer, so a failed shortening still delivers the original link.
 */
package app.share.panel;

import io.reactivex.functions.Consumer;

public final class ErrorFallbackConsumer implements Consumer {
    private final Consumer delegate;
    private final String url;

    public ErrorFallbackConsumer(Consumer delegate, String url) {
        this.delegate = delegate;
        this.url = url;
    }

    @Override
    public final void accept(Object error) throws Exception {
        Throwable throwable = (Throwable) error;
        this.delegate.accept(this.url);
    }
}
