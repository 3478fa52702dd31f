/*
 * Subscriber on the shared selection subject that makes the bottom presenter refresh its selection
 * state on each emission, whatever the value.
 */
package app.download.presenter;

import com.kuaishou.athena.business.download.presenter.DoDownloadBottomPresenter;

import io.reactivex.functions.Consumer;

public class BottomSelectionConsumer implements Consumer<Boolean> {

        public final DoDownloadBottomPresenter presenter;

        public BottomSelectionConsumer(DoDownloadBottomPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void accept(Boolean aBoolean) throws Exception {
            DoDownloadBottomPresenter.refreshSelectState(presenter);
        }
}
