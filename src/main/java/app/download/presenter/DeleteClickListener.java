/*
 * Handles a tap on a download row's delete button and logs the item id. When the current play list
 * type is 3, it passes the converted task to OrderPlayListAdapter.removeAndPlayNext. If that item
 * was the last one, the order-play entry is looked up and handled by DeleteResultConsumer on the
 * main thread. In every case a DownloadRemovedEvent with the item id is posted and a deletion
 * toast is shown.
 */
package app.download.presenter;

import android.os.Bundle;
import android.view.View;

import app.emotion.thread.Schedulers;
import app.main.AppPrefs;
import app.audio.order.OrderAudioDataHelper;
import app.play.order.PlayDataManager;
import app.download.event.DownloadEvents;
import app.download.task.DownloadManager;
import playlist.order.ui.OrderPlayListAdapter;
import app.feed.list2.BaseListFragment2;
import app.log3.TaskEvent;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.download.presenter.MyDownloadPresenter;
import com.kuaishou.athena.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class DeleteClickListener implements View.OnClickListener
{
    public final MyDownloadPresenter presenter;

    public DeleteClickListener(MyDownloadPresenter myDownloadPresenter)
    {
        this.presenter = myDownloadPresenter;
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", this.presenter.item.itemId);
        TaskEvent.sendTaskWithParams("DOWNLOADS_DELETE_BUTTON", bundle);
        if (PlayDataManager.getInstance().getCurrentPlayListType() == 3)
        {
            // isLast is true when this item is the only one left in the fragment's list; fragment
            // must be a BaseListFragment2 or the cast throws.
            boolean isLast = ((BaseListFragment2) this.presenter.fragment).getDataSource().getItems().size() == 1;
            OrderPlayListAdapter.removeAndPlayNext(DownloadManager.convertToTask(this.presenter.item), isLast);
            if (isLast)
            {
                OrderAudioDataHelper.findEntity(KwaiApp.ME.userId, AppPrefs.getCurrentOrderPlayPassBack()).observeOn(Schedulers.MAIN).subscribe(new DeleteResultConsumer(this));
            }
        }
        // This is posted after the play-list handling and regardless of the play list type; this
        // listener deletes nothing directly.
        EventBus.getDefault().post(new DownloadEvents.DownloadRemovedEvent(this.presenter.item.itemId));
        ToastUtil.showToast("已删除");
    }
}
