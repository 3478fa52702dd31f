/*
 * Builds the episode-list request for one subscription from its stored record and returns the
 * wrapped API call. The record's sort field drives both the player's looping and the asc flag.
 * Deleted item ids from the record are sent as a JSON array, and the record's passback parameter
 * goes with the call.
 */
package app.feed.order;

import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.CollectionUtils;
import app.audio.order.OrderAudioDataHelper;
import app.audio.player.AudioPlayManager;
import app.db.migration.entity.OrderPlayInfoEntity;
import app.feed.page.EpisodeListResponse;
import app.helper.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;

/**
 * 联网获取订阅
 */
public class OrderListRequestMapper
        implements Function<OrderPlayInfoEntity, ObservableSource<EpisodeListResponse>> {
    private final NetworkOrderSource owner;

    public OrderListRequestMapper(NetworkOrderSource orderSource) {
        owner = orderSource;
    }

    @Override
    public ObservableSource<EpisodeListResponse> apply(@NonNull OrderPlayInfoEntity orderPlayInfoEntity) throws Exception {

        // A sort of 0 turns looping on and sends asc as true. Any other value, for example 1,
        // turns looping off and sends asc as false.
        AudioPlayManager.getInstance().setLooping(orderPlayInfoEntity.sort == 0);
        final JsonObject params = new JsonObject();
        params.addProperty("itemId", orderPlayInfoEntity.itemId);
        params.addProperty("action", 0);//默认0
        params.addProperty("sortType", orderPlayInfoEntity.sortType);

        params.addProperty("asc", orderPlayInfoEntity.sort == 0);//是否昇序
        JsonArray deletedIdArray = new JsonArray();
        // Starts empty, so a blank deleted-id field, or an exception from removeDeletedId, still
        // sends an empty deletedItemIds array.
        List<String> ids = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(orderPlayInfoEntity.deletedItemIds)) {
                ids = OrderAudioDataHelper.removeDeletedId(orderPlayInfoEntity, String.valueOf(orderPlayInfoEntity.itemId));
            }
        } catch (Exception e) {
        }
        if (!CollectionUtils.isEmpty(ids)) {
            for (String id : ids) {
                deletedIdArray.add(id);
            }
        }
        params.add("deletedItemIds", deletedIdArray);

        // The JSON body and the record's passbackParam are passed separately to getOrderList.
        return StringUtils2.wrap(KwaiApp.getApiService().getOrderList(params, orderPlayInfoEntity.passbackParam));
    }
}
