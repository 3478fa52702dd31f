/*
 * After reporting the event, adds to the shared list every callback item that is not ignored and
 * not yet selected, so repeated taps add no duplicates.
 */
package app.download.presenter;

import android.view.View;

import com.kuaishou.athena.business.download.presenter.DoDownloadTitlePresenter;

import app.db.migration.entity.AudioDownloadEntity;
import app.log3.TaskEvent;

/**
 * 点击监听,选中所有可选项并通知选择变化
 *
 */
public class SelectAllClickListener implements View.OnClickListener {

    public final DoDownloadTitlePresenter presenter;

    public SelectAllClickListener(DoDownloadTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        //上报
        TaskEvent.sendTask("SELECT_ALL_BUTTON");

        for (AudioDownloadEntity item : presenter.callback.getItems()) {
            if(!item.ignored){
                if(!presenter.list.contains(item)){
                    presenter.list.add(item);
                }
            }
        }
        // The title presenter is refreshed directly before the subject emits to its subscribers.
        DoDownloadTitlePresenter.refreshSelectState(presenter);
        presenter.refreshSubject.onNext(true);

    }
}
