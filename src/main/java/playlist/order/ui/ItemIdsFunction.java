/*
 * Collects the item ids of a loaded page and looks up their saved play positions through
 * PlayEntityRepository.getDurationsByIds, turning the result into an Observable. Its output is the
 * same list type DurationMergeFunction consumes.
 */
package playlist.order.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.audio.player.PlayEntityRepository;
import app.db.migration.entity.ItemCurDurationPair;
import app.db.migration.entity.PlayInfoEntity;
import app.logging.LogManager;
import app.player.playlist.PlayListPage;
import app.CollectionUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class ItemIdsFunction implements Function<PlayListPage, ObservableSource<List<ItemCurDurationPair>>> {
    public final OrderPlayListPageList pageList;

    public ItemIdsFunction(OrderPlayListPageList pageList) {
        this.pageList = pageList;
    }

    @Override
    public ObservableSource<List<ItemCurDurationPair>> apply(@NonNull PlayListPage playListPage) throws Exception {
        String[] strId;
        // A page with no items skips the repository call and emits an empty list, which the merge
        // step treats as nothing to apply.
        if (CollectionUtils.isEmpty(playListPage.items)) {
            return Observable.just(Collections.emptyList());
        }

        List<String> itemIds = new ArrayList<>();
        for (PlayInfoEntity playInfoEntity : playListPage.items) {
            itemIds.add(playInfoEntity.itemId);
        }
        // The array is sized to the id count, so toArray fills this array instead of allocating
        // another.
        strId = new String[itemIds.size()];

        LogManager.log(2, "start findBatchDurationEntityByItemid ", "OrderPlayListPageList");
        return PlayEntityRepository.getDurationsByIds(itemIds.toArray(strId))
                .toObservable();
    }
}
