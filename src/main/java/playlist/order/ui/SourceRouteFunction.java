/*
 * Chooses where a stored order play entry's list comes from. The page data first takes the entry's
 * source as its source type and the entry's item id as its cursor token. Source 3 then loads the
 * local download list, and every other source requests the page from the network.
 */
package playlist.order.ui;

import com.kuaishou.athena.KwaiApp;

import app.db.migration.entity.OrderPlayInfoEntity;
import app.logging.LogManager;
import app.player.playlist.PlayListPage;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class SourceRouteFunction implements Function<OrderPlayInfoEntity, ObservableSource<PlayListPage>> {
    public final OrderPlayListPageList pageList;

    public SourceRouteFunction(OrderPlayListPageList pageList) {
        this.pageList = pageList;
    }

    @Override
    public ObservableSource<PlayListPage> apply(@NonNull OrderPlayInfoEntity entity) throws Exception {
        // These fields are set before branching, so both loaders read the new source type and
        // cursor from the shared page data.
        OrderPlayListPageList.getPageData(pageList).sourceType = entity.source;
        OrderPlayListPageList.getPageData(pageList).cursorToken = entity.itemId;
        LogManager.log(2, KwaiApp.ME.userId + "   entity.source  " + entity.source, "OrderPlayListPageList");
        if (entity.source == 3) {
            LogManager.log(2, " 生成DOWNLOAD  ", "OrderPlayListPageList");
            return OrderPlayListPageList.loadSourceListOf(pageList);
        } else {
            LogManager.log(2, " 生成 network  ", "OrderPlayListPageList");
            return OrderPlayListPageList.requestOrderPageOf(pageList, entity);
        }
    }
}
