/*
 * Builds a play-order entry from an episode the web page sends. It turns off looping, switches the
 * play type to the request's source type, and inserts the entry asynchronously. The outcome is
 * handed to OrderUpdateCallback on the main thread, which replies to the page.
 */
package app.feed.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsEpisodeOrderParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.audio.order.OrderAudioDataHelper;
import app.audio.player.AudioPlayManager;
import app.audio.player.PlayEntityRepository;
import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;
import app.play.order.PlayDataManager;
import app.res.JsInvokeHandler;
import app.emotion.thread.Schedulers;

public class GenerateOrderHandler extends JsInvokeHandler<JsEpisodeOrderParam> {
    public GenerateOrderHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    @SuppressLint("RxJavaEmptyErrorConsumer")
    public void handleResult(JsEpisodeOrderParam orderParam) {
        SpaceShipLog.d("h5_play_bridge","generateOrderlistByMedia   " + orderParam);
        AudioPlayManager.getInstance().setLooping(false);
        // Source type 1 is rewritten to 2 on the param itself, so switchPlayType, buildEntity and
        // the callback all see 2. Other values pass through unchanged.
        if (orderParam.sourceType == 1) {
            orderParam.sourceType = 2;
        }
        PlayDataManager.getInstance().switchPlayType(orderParam.sourceType);
        PlayInfoEntity entity = PlayEntityRepository.createEntityFromJsEpisode(orderParam.episode);
        // The insert result is moved to the main thread before OrderUpdateCallback runs.
        OrderAudioDataHelper.insert(OrderAudioDataHelper.buildEntity(entity, orderParam.sourceType))
                .observeOn(Schedulers.MAIN)
                .subscribe(new OrderUpdateCallback(this,entity,orderParam));
    }
}
