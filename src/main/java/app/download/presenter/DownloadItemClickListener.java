/*
 * Toggles one item in the shared selection list on tap, then emits on the shared subject so every
 * subscribed presenter refreshes.
 */
package app.download.presenter;

import android.view.View;

import com.kuaishou.athena.business.download.presenter.DoDownloadPresenter;

/**
 * 数据下载项点击监听器
 *
 */
public class DownloadItemClickListener implements View.OnClickListener {

    public final DoDownloadPresenter presenter;

    public DownloadItemClickListener(DoDownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        //如果忽略状态为true 说明当前不能点击;
        if (presenter.item.ignored) {
            return;
        }
        //如果已在选中列表中，则从列表中移除，否则加入
        if (presenter.list.contains(presenter.item)) {
            presenter.list.remove(presenter.item);
        } else {
            presenter.list.add(presenter.item);
        }
        //订阅者 监听click事件
        presenter.refreshSubject.onNext(true);
    }
}
