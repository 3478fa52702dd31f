package app.paging;

/**
 * On the main thread: shows the cached first page (when there is a valid one), then asks the
 * server for the fresh one.
 */
final class PrimaryPayload<PAGE> implements Runnable {
    private final PagedDataSource<PAGE, ?> source;
    private final PAGE page;

    PrimaryPayload(PagedDataSource<PAGE, ?> source, PAGE page) {
        this.source = source;
        this.page = page;
    }

    @Override
    public void run() {
        if (page != null && source.isValidPage(page)) {
            source.onLoadComplete(page, new LoadCompletion<>(source, page, false, false));
        }
        source.subscribeToSource();
    }
}
