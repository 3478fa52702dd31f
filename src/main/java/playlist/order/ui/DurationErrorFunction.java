/*
 * Error fallback for the batch lookup of saved play positions. The failure is logged and replaced
 * with an empty list, so the stream continues. DurationMergeFunction then takes its empty branch
 * and returns the page without restored positions.
 */
package playlist.order.ui;

import java.util.Collections;
import java.util.List;

import app.db.migration.entity.ItemCurDurationPair;
import app.logging.LogManager;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class DurationErrorFunction implements Function<Throwable, ObservableSource<List<ItemCurDurationPair>>> {
    public final OrderPlayListPageList pageList;

    public DurationErrorFunction(OrderPlayListPageList pageList) {
        this.pageList = pageList;
    }

    @Override
    public ObservableSource<List<ItemCurDurationPair>> apply(@NonNull Throwable throwable) throws Exception {
        LogManager.log(2, " findBatchDurationEntityByItemid    not found", "OrderPlayListPageList");
        return Observable.just(Collections.emptyList());
    }
}
