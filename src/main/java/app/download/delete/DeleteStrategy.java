/*
 * Shared delete handlers, one per play type. Each exposes a delete with no result, a delete
 * returned as a Single, and a flag telling whether a delete is in progress.
 */
package app.download.delete;

import app.db.migration.entity.PlayInfoEntity;
import app.player.playlist.PlayListPage;
import io.reactivex.Single;
/**
 *  一种播放类型  有独立一套 删除逻辑
 */
public interface DeleteStrategy {


    DeleteStrategy NETWORK = new NetworkDeleteStrategy();
    DeleteStrategy PLAY = new PlayDeleteStrategy();
    DeleteStrategy DOWNLOAD = new DeleteTaskStrategy();

    /**
     *  发送删除事件
     */
    void postDeleteEvent(PlayInfoEntity entity, PlayListPage page);

    /**
     *  删除逻辑
     */
    Single<Integer> deleteItem(PlayInfoEntity entity, boolean skip) ;



    boolean isDeleting();

}
