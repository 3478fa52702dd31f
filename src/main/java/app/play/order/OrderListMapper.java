/*
 * Turns a stored order-play entity into the network request for that order's episode list. It is
 * used as the flatMap step of the detector's loadMore, so the request starts only after the entity
 * lookup emits.
 */
package app.play.order;

import com.kuaishou.athena.KwaiApp;

import app.main.AppPrefs;
import app.audio.order.OrderAudioDataHelper;
import app.db.migration.entity.OrderPlayInfoEntity;
import app.feed.page.EpisodeListResponse;
import app.helper.StringUtils2;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;

public class OrderListMapper implements io.reactivex.functions.Function<OrderPlayInfoEntity,ObservableSource<EpisodeListResponse>> {
    public final int action;
    public final String itemId;
    public final OrderPlayDataBackgroundDetector detector;

    public OrderListMapper(OrderPlayDataBackgroundDetector detector, int action, String itemId) {
        this.detector = detector;
        this.action = action;
        this.itemId = itemId;
    }

    @Override
    public ObservableSource<EpisodeListResponse> apply(@NonNull OrderPlayInfoEntity entity) throws Exception {
        // The action and item id given at construction go unchanged into the request parameters,
        // and the saved pass-back value is sent with them. The API result is passed through
        // StringUtils2.unwrap before it goes back to the flatMap.
        return StringUtils2.unwrap(KwaiApp.getApiService().getOrderList(OrderAudioDataHelper.buildRequestParams(entity, action, itemId), AppPrefs.getCurrentOrderPlayPassBack()));
    }

}
