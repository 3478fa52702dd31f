/*
 * Subscriber that makes an item presenter refresh its selection state on every value from the
 * shared subject, ignoring the value.
 */
package app.download.presenter;

import com.kuaishou.athena.business.download.presenter.DoDownloadPresenter;

import io.reactivex.functions.Consumer;

/**
 * 数据下载点击订阅类
 *
 */
public class DownloadSelectionConsumer implements Consumer<Boolean> {

    public final DoDownloadPresenter presenter;

    public DownloadSelectionConsumer(DoDownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        DoDownloadPresenter.refreshSelectState(presenter);
    }
}
