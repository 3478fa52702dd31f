/*
 * Passes each LogoList it receives, together with its presenter, to the static
 * ColumnDetailTitlePresenter.bindLogos, exactly as TitleSuccessConsumer does.
 */
package app.column.presenter.helper;

import com.kuaishou.athena.business.column.presenter.ColumnDetailTitlePresenter;

import io.reactivex.functions.Consumer;

public class TitleRefreshConsumer implements Consumer<ColumnDetailTitlePresenter.LogoList> {

    public final ColumnDetailTitlePresenter presenter;

    public TitleRefreshConsumer(ColumnDetailTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ColumnDetailTitlePresenter.LogoList titleInfo) throws Exception {
        ColumnDetailTitlePresenter.bindLogos(presenter, titleInfo);
    }
}
