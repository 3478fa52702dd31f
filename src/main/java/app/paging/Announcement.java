package app.paging;

/**
 * Runs on the fetch thread: reads the cached first page (computeKey) and posts it to the main
 * thread; a failed read posts null.
 */
final class Announcement<PAGE> implements Runnable {
    private final PagedDataSource<PAGE, ?> source;

    Announcement(PagedDataSource<PAGE, ?> source) {
        this.source = source;
    }

    @Override
    public void run() {
        PAGE page;
        try {
            page = source.computeKey();
        } catch (Exception e) {
            page = null;
        }
        source.postPageToMain(page);
    }
}
