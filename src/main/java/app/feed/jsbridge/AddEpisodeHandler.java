/*
 * Plays one episode sent by the web page: handleResult converts the payload into a PlayInfoEntity,
 * starts it on the current player, and then answers the page's callback with a success result.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsEpisodeParam;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.audio.player.PlayEntityRepository;
import app.audio.player2.PlayerManager;
import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;
import app.res.JsInvokeHandler;

public class AddEpisodeHandler extends JsInvokeHandler<JsEpisodeParam> {
    public AddEpisodeHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsEpisodeParam jsEpisodeParam) {
        SpaceShipLog.d("h5_play_bridge","addMediaToPlaylist   " + jsEpisodeParam);
        PlayInfoEntity itemParam = PlayEntityRepository.createEntityFromJsEpisode(jsEpisodeParam.episode);
        // forceTop comes straight from the page and is passed through unchanged. The success reply
        // is sent once play returns.
        PlayerManager.currentPlayer.play(itemParam,jsEpisodeParam.forceTop);
        callJsFunction(jsEpisodeParam.mCallback,new JsSuccessResult());
    }
}
