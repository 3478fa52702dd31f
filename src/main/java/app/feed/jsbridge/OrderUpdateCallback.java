/*
 * Finishes the order request started by GenerateOrderHandler once the database insert completes.
 * On success it makes sure the entity has a passback value, stores it as the current order
 * passback, refreshes play data and replies success. On error it replies with the failure.
 */
package app.feed.jsbridge;

import com.kuaishou.athena.common.webview.model.JsEpisodeOrderParam;
import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.JsSuccessResult;

import app.helper.StringUtils2;
import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;
import app.main.AppPrefs;
import app.play.order.PlayDataManager;
import app.util2.BaseSubscriber;

import io.reactivex.annotations.NonNull;

public class OrderUpdateCallback extends BaseSubscriber<Long> {
    public OrderUpdateCallback(GenerateOrderHandler generateOrderHandler, PlayInfoEntity entity, JsEpisodeOrderParam orderParam) {
        super();
        this.generateOrderHandler = generateOrderHandler;
        this.entity = entity;
        this.orderParam = orderParam;
    }
    private final GenerateOrderHandler generateOrderHandler;
    private final PlayInfoEntity entity;
    private final JsEpisodeOrderParam orderParam;
    @Override
    public void onSuccess(@NonNull Long aLong) {
        // An empty passback is replaced with one built from the item id: itemId "42" gives
        // "recoItemId:42". The entity itself is changed, so code holding it later sees the new
        // value.
        if (StringUtils2.isEmpty(entity.passbackParam)) {
            entity.passbackParam = "recoItemId:" + entity.itemId;
        }
        AppPrefs.setCurrentOrderPlayPassBack(entity.passbackParam);
        SpaceShipLog.d("h5_play_bridge","updateOrderListData  insert  " + entity.passbackParam);
        PlayDataManager.getInstance().fillData();
        generateOrderHandler.callJsFunction(orderParam.mCallback,new JsSuccessResult());
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The insert's error message goes back to the page with code -1.
        generateOrderHandler.callJsFunction(orderParam.mCallback,new JsErrorResult(-1,e.getMessage()));
    }
}
