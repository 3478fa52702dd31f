/*
 * Hands each received LogoList and the held presenter to ColumnDetailTitlePresenter.bindLogos; its
 * accept body matches that of TitleRefreshConsumer.
 */
package app.column.presenter.helper;

import com.kuaishou.athena.business.column.presenter.ColumnDetailTitlePresenter;

import io.reactivex.functions.Consumer;

public class TitleSuccessConsumer implements Consumer<ColumnDetailTitlePresenter.LogoList> {

    public final ColumnDetailTitlePresenter presenter;

    public TitleSuccessConsumer(ColumnDetailTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ColumnDetailTitlePresenter.LogoList titleInfo) throws Exception {
        ColumnDetailTitlePresenter.bindLogos(presenter, titleInfo);
    }
}
