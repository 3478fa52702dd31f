/*
 * Appends the deleted item's id to the order entity's stored deleted ids, joined with a comma, and
 * saves the new list under the order entity's passback. It emits the result of that save.
 */
package app.download.delete;

import app.audio.order.OrderAudioDataHelper;
import app.db.migration.entity.OrderPlayInfoEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.helper.StringUtils2;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
public class DeleteTaskMapper implements Function<OrderPlayInfoEntity, SingleSource<? extends Integer>> {
    public final NetworkDeleteStrategy strategy;
    public final PlayInfoEntity entity;

    public DeleteTaskMapper(NetworkDeleteStrategy strategy, PlayInfoEntity entity) {
        this.strategy = strategy;
        this.entity = entity;
    }

    @Override
    public SingleSource<? extends Integer> apply(@NonNull OrderPlayInfoEntity orderEntity)
            throws Exception {
        //删除item

        String deletedItemIds = orderEntity.deletedItemIds;
        // Literal "null" text is removed from the stored list before appending; deletedItemIds
        // itself must be non-null or replace throws.
        deletedItemIds = deletedItemIds.replace("null", "");

        StringBuilder itemIds = StringUtils2.builderOf(deletedItemIds);

        String s = StringUtils2.appendTwoStrings(itemIds, entity.itemId, ","
        );
        return OrderAudioDataHelper.updateDeleteItems(orderEntity.passbackParam, s);
    }
}
