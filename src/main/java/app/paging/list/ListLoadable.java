package app.paging.list;

import app.datasource.api.PageDataSource;

/**
 * Something whose items come from a paged data source (a list screen, a paged request).
 */
public interface ListLoadable<MODEL> {
    PageDataSource<?, MODEL> getDataSource();
}
