package app.paging;

/**
 * Applies a loaded page: it becomes the current page, its items go into the list
 * (onPageResult), and the observers hear of it; when complete, the request is over.
 */
final class LoadCompletion<PAGE> implements PagedDataSource.Completion {
    private final PagedDataSource<PAGE, ?> source;
    private final PAGE page;
    private final boolean fromServer;
    private final boolean complete;

    LoadCompletion(PagedDataSource<PAGE, ?> source, PAGE page, boolean fromServer, boolean complete) {
        this.source = source;
        this.page = page;
        this.fromServer = fromServer;
        this.complete = complete;
    }

    @Override
    public void onComplete() {
        boolean isInitial = source.isInitialState();
        if (page != null) {
            if (!source.loadingPrevious) {
                source.setHasMore(source.hasMoreAfter(page));
            }
            apply(source, page, fromServer);
            source.setCurrentPage(page);
        }
        if (complete) {
            source.requesting = false;
            source.loading = false;
            source.loadingPrevious = false;
            source.dataSource = null;
        }
        source.notifyLoadingChanged(isInitial, source.hasMore());
    }

    @SuppressWarnings("unchecked")
    private static <P, M> void apply(PagedDataSource<P, M> source, P page, boolean fromServer) {
        source.onPageResult(page, source.getItems(), fromServer);
    }
}
