package app.paging;

import io.reactivex.functions.Consumer;

/**
 * Hands a failed request to the data source.
 */
final class ErrorConsumer implements Consumer<Throwable> {
    private final PagedDataSource<?, ?> source;

    ErrorConsumer(PagedDataSource<?, ?> source) {
        this.source = source;
    }

    @Override
    public void accept(Throwable error) {
        source.onError(error);
    }
}
