package playlist.order.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.order.NonCreateOrderAudioPresenter;
import com.kuaishou.athena.business.play.presenter.DownloadPresenter;
import com.kuaishou.athena.business.play.presenter.PlayListDeletePresenter;
import com.kuaishou.athena.business.play.presenter.PlayListInfoPresenter;

import app.ViewInflater;
import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.db.migration.entity.PlayInfoEntity;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.log3.TaskEvent;
import app.player.playlist.PlayListHost;
import app.tips.LayoutManagerProvider;

import io.reactivex.subjects.PublishSubject;

/**
 * Rows of the order play list (OrderPlayListFragment). A delete asked for by a row goes to
 * removeSubject; the fragment's DeleteItemConsumer applies it to the list source.
 */
public class OrderPlayListAdapter extends PresenterAdapter<PlayInfoEntity> implements PlayListHost {
    public static final int ITEM_TYPE = 1;

    public final PublishSubject<PlayInfoEntity> removeSubject;
    public long playlistId;
    public int sourceType;
    public LayoutManagerProvider pageStatus;

    public OrderPlayListAdapter(PublishSubject<PlayInfoEntity> removeSubject) {
        this.removeSubject = removeSubject;
    }

    /**
     * Takes a removed item out of the player: when it is the item playing, the player moves on to
     * the next one, or stops when it was the last item of the list.
     */
    public static void removeAndPlayNext(PlayInfoEntity item, boolean isLast) {
        if (item == null) {
            return;
        }
        AudioPlayManager manager = AudioPlayManager.getInstance();
        if (manager.isCurrentItem(item.itemId)) {
            if (isLast) {
                manager.stop();
                manager.removeTaskAndNotify(new AudioTask(item));
            } else {
                manager.switchToNext(true);
            }
        } else {
            manager.removeTask(new AudioTask(item));
        }
    }

    public void setPageStatus(LayoutManagerProvider pageStatus) {
        this.pageStatus = pageStatus;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    @Override
    public long getPlaylistId() {
        return playlistId;
    }

    @Override
    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public void deleteItem(PlayInfoEntity item) {
        if (item == null) {
            return;
        }
        if (removeSubject != null && getItemCount() > 0) {
            removeSubject.onNext(item);
        }
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item.itemId);
        bundle.putString("action", "delete");
        TaskEvent.sendTaskWithParams("ITEM_OPERATION", bundle);
    }

    @Override
    public void removeItem(PlayInfoEntity item) {
        removeAndPlayNext(item, getItemCount() == 0);
        if (isEmpty() && pageStatus != null) {
            pageStatus.onEmpty();
        }
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        return ViewInflater.inflate(parent, R.layout.bZg);
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        PlainListPage page = new PlainListPage();
        page.add(new PlayListInfoPresenter());
        page.add(new NonCreateOrderAudioPresenter(sourceType));
        page.add(new DownloadPresenter());
        page.add(new PlayListDeletePresenter());
        return page;
    }
}
