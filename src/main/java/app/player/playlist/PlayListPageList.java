package app.player.playlist;

import app.audio.player.AudioPlayManager;
import app.audio.player.AudioTask;
import app.db.migration.entity.PlayInfoEntity;
import app.kayak.pager.PagedRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The play queue (source type 1) as one page: the tasks of AudioPlayManager.playQueue in queue
 * order, so list rows and queue entries share their index.
 */
public class PlayListPageList extends PagedRequest<PlayListPage, PlayInfoEntity> {
    public static final int SOURCE_QUEUE = 1;

    public final PlayListPage page;

    public PlayListPageList(PlayListPage page) {
        this.page = page;
    }

    @Override
    public Observable<PlayListPage> createDataSource() {
        return Observable.fromCallable(() -> {
            List<PlayInfoEntity> items = new ArrayList<>();
            AudioPlayManager manager = AudioPlayManager.getInstance();
            synchronized (manager.playQueue) {
                for (AudioTask task : manager.playQueue) {
                    if (task != null && task.playInfo != null) {
                        items.add(task.playInfo);
                    }
                }
            }
            AudioTask current = manager.getCurrentItem();
            page.sourceType = SOURCE_QUEUE;
            page.items = items;
            page.playingItemId = current == null || current.playInfo == null ? null : current.playInfo.itemId;
            page.hasMore = false;
            page.hasPrevious = false;
            return page;
        });
    }

    @Override
    public void onReset() {
    }
}
