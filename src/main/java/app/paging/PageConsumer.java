package app.paging;

import io.reactivex.functions.Consumer;

/**
 * Takes a page the server sent into the data source.
 */
final class PageConsumer<PAGE> implements Consumer<PAGE> {
    private final PagedDataSource<PAGE, ?> source;

    PageConsumer(PagedDataSource<PAGE, ?> source) {
        this.source = source;
    }

    @Override
    public void accept(PAGE page) {
        source.requestPage(page, true);
    }
}
