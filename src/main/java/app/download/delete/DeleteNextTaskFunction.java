/*
 * Combines the result of saving a network deletion with the stored order entity. If the deleted
 * item is the current anchor, it moves the anchor to a neighbouring item of the page and returns
 * 1; otherwise it returns 0. The returned value tells DeleteResultObserver whether it must clear
 * the deleting flag itself.
 */
package app.download.delete;

import app.helper.StringUtils2;
import app.audio.order.OrderAudioDataHelper;
import app.db.migration.entity.OrderPlayInfoEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.player.playlist.PlayListPage;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
public class DeleteNextTaskFunction implements BiFunction<Integer, OrderPlayInfoEntity, Integer> {

    public final PlayListPage result;
    public final PlayInfoEntity entity;
    public final NetworkDeleteStrategy strategy;

    public DeleteNextTaskFunction(NetworkDeleteStrategy strategy, PlayListPage result, PlayInfoEntity entity) {
        this.result = result;
        this.entity = entity;
        this.strategy = strategy;
    }

    @Override
    public @NonNull
    Integer apply(@NonNull Integer integer, @NonNull OrderPlayInfoEntity
            orderPlayInfoEntity) throws Exception {

        // A page with fewer than two items has no neighbour to move to, so the anchor stays; the
        // first argument, the update result, is never read.
        if (result.items.size() < 2) {
            return 0;
        }
        // 找到自己 顺播锚点取出自己
        if (StringUtils2.equals(entity.itemId, orderPlayInfoEntity.itemId)) {
            // The next item is used, or the previous one when deleting the last. For 3 items,
            // deleting index 2 gives nextIndex = 3, then 1.
            int nextIndex = result.items.indexOf(entity) + 1;
            if (nextIndex >= result.items.size()) {
                nextIndex = nextIndex - 2;
            }
            // If entity is missing from items, indexOf gives -1 and nextIndex becomes 0, so the
            // first item becomes the anchor.
            PlayInfoEntity nextEntity = result.items.get(nextIndex);
            // Returning 1 leaves clearing the deleting flag to this update's doFinally, because
            // DeleteResultObserver clears it only for 0.
            OrderAudioDataHelper.updateAnchorItemId(nextEntity.passbackParam, nextEntity.itemId)
                    .doFinally(()-> strategy.deleting.set(false))
                    .subscribe();


            return 1;
        } else {

            return 0;
        }

    }
}
