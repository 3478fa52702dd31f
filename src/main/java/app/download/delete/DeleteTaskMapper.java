package app.download.delete;

import app.audio.order.OrderAudioDataHelper;
import app.db.migration.entity.OrderPlayInfoEntity;
import app.db.migration.entity.PlayInfoEntity;
import app.text.StringBuilderUtils;
import k.a.P;
import k.a.b.e_2;
import k.a.f.o_2;

public class DeleteTaskMapper implements o_2<OrderPlayInfoEntity, P<? extends Integer>> {
    public final NetworkDeleteStrategy strategy;
    public final PlayInfoEntity entity;

    public DeleteTaskMapper(NetworkDeleteStrategy strategy, PlayInfoEntity entity) {
        this.strategy = strategy;
        this.entity = entity;
    }

    /**
     * Appends the item id to the order's deleted-id list and saves it.
     */
    @Override
    public P<? extends Integer> apply(@e_2 OrderPlayInfoEntity orderEntity)
            throws Exception {
        //删除item

        String deletedItemIds = orderEntity.deletedItemIds;
        // Removes any literal "null" text from the stored list before appending.
        deletedItemIds = deletedItemIds.replace("null", "");

        StringBuilder itemIds = StringBuilderUtils.create(deletedItemIds);

        String s = StringBuilderUtils.appendToString(itemIds, entity.itemId, ","
        );
        return OrderAudioDataHelper.updateDeleteItems(orderEntity.passbackParam, s);
    }
}
