/*
 * Consumes a Throwable for the column title presenter and does nothing with it, so an error passed
 * here changes no view and is not rethrown.
 */
package app.column.presenter.helper;

import com.kuaishou.athena.business.column.presenter.ColumnDetailTitlePresenter;

import io.reactivex.functions.Consumer;

public class TitleErrorConsumer implements Consumer<Throwable> {

    public final ColumnDetailTitlePresenter presenter;

    public TitleErrorConsumer(ColumnDetailTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
