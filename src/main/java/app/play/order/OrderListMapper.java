package app.play.order;

import com.kuaishou.athena.KwaiApp;

import app.main.AppPrefs;
import app.audio.order.OrderAudioDataHelper;
import app.db.migration.entity.OrderPlayInfoEntity;
import app.feed.page.EpisodeListResponse;
import app.support.core.helper.CommonHelper;

import k.a.F;
import k.a.b.e_2;

/**
 * Maps the stored order entity to a network request for the next page; action and itemId are
 * passed through to the request parameters unchanged.
 */
public class OrderListMapper implements io.reactivex.functions.Function<OrderPlayInfoEntity,F<EpisodeListResponse>> {
    public final int action;
    public final String itemId;
    public final OrderPlayDataBackgroundDetector detector;

    public OrderListMapper(OrderPlayDataBackgroundDetector detector, int action, String itemId) {
        this.detector = detector;
        this.action = action;
        this.itemId = itemId;
    }

    @Override
    public F<EpisodeListResponse> apply(@e_2 OrderPlayInfoEntity entity) throws Exception {
        // The same stored value is used both to build parameters and as the second API argument;
        // unwrapResponse turns the wrapped reply into the response stream.
        return CommonHelper.unwrapResponse(KwaiApp.getApiService().getOrderList(OrderAudioDataHelper.buildRequestParams(entity, action, itemId), AppPrefs.getCurrentOrderPlayPassBack()));
    }

}
