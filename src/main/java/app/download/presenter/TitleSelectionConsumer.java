/*
 * Subscriber that makes the title presenter refresh its selection state whenever the shared
 * subject emits, whatever the value.
 */
package app.download.presenter;

import com.kuaishou.athena.business.download.presenter.DoDownloadTitlePresenter;

import io.reactivex.functions.Consumer;

public class TitleSelectionConsumer implements Consumer<Boolean> {

    public final DoDownloadTitlePresenter presenter;

    public TitleSelectionConsumer(DoDownloadTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        DoDownloadTitlePresenter.refreshSelectState(presenter);
    }
}
