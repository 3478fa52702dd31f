/*
 * Takes a Throwable on behalf of the column title presenter, and its empty accept leaves every
 * view as it was and raises nothing further.
 */
package app.column.presenter.helper;

import com.kuaishou.athena.business.column.presenter.ColumnDetailTitlePresenter;

import io.reactivex.functions.Consumer;

public class TitleFailureConsumer implements Consumer<Throwable> {

    public final ColumnDetailTitlePresenter presenter;

    public TitleFailureConsumer(ColumnDetailTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
