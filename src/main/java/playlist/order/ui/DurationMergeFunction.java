/*
 * Copies saved play positions onto the page's items. The pairs are indexed by item id in an
 * ArrayMap, and each page item whose id is present gets its curDuration set; items without a pair
 * keep theirs. The items are changed in place, and the same page data object is emitted.
 */
package playlist.order.ui;

import android.util.ArrayMap;

import app.CollectionUtils;
import app.db.migration.entity.ItemCurDurationPair;
import app.db.migration.entity.PlayInfoEntity;
import app.logging.LogManager;
import app.player.playlist.PlayListPage;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class DurationMergeFunction implements Function<List<ItemCurDurationPair>, ObservableSource<PlayListPage>> {
    public final OrderPlayListPageList pageList;

    public DurationMergeFunction(OrderPlayListPageList pageList) {
        this.pageList = pageList;
    }

    @Override
    public ObservableSource<PlayListPage> apply(@NonNull List<ItemCurDurationPair> itemCurDurationPairs) throws Exception {
        // A null or empty list means there is nothing to merge, so the page is emitted unchanged.
        if (CollectionUtils.isEmpty(itemCurDurationPairs)) {
            LogManager.log(2, "after findBatchDurationEntityByItemid  empty", "OrderPlayListPageList");
            return Observable.just(OrderPlayListPageList.getPageData(pageList));
        }
        ArrayMap<String, Long> durationList = new ArrayMap<>();
        for (ItemCurDurationPair durationPair : itemCurDurationPairs) {
            // For duplicate item ids, the later pair overwrites the earlier one.
            durationList.put(durationPair.itemId, durationPair.curDuration);
        }
        List<PlayInfoEntity> playInfoEntities = OrderPlayListPageList.getPageData(pageList).items;
        // Example: pairs (a, 120) and (b, 30) with page items a and c set a.curDuration to 120 and
        // leave c as it was; b matches nothing.
        for (PlayInfoEntity playInfoEntity : playInfoEntities) {
            if (durationList.containsKey(playInfoEntity.itemId)) {
                playInfoEntity.curDuration = durationList.get(playInfoEntity.itemId);
            }
        }
        LogManager.log(2, "after findBatchDurationEntityByItemid", "OrderPlayListPageList");
        return Observable.just(OrderPlayListPageList.getPageData(pageList));
    }
}
