/*
 * Reports the current player's item to the web page as a PlaybackInfo wrapped in a DataResult.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsActionParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.audio.player.AudioTask;
import app.audio.player2.PlayerManager;
import app.log2.SpaceShipLog;
import app.res.JsInvokeHandler;
import app.webview.jsbridge.model.DataResult;
import app.webview.jsbridge.model.PlaybackInfo;

public class PlayerInfoHandler extends JsInvokeHandler<JsActionParam> {
    public PlayerInfoHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsActionParam jsActionParam) {
        SpaceShipLog.d("h5_play_bridge","getPlayerInfo   ");
        AudioTask audioTask = PlayerManager.currentPlayer.getCurrentItem();
        DataResult result = new DataResult();
        PlaybackInfo playbackInfo = new PlaybackInfo();
        // playbackInfo is attached first and filled afterwards. The result holds a reference to
        // it, so the fields set below are still sent.
        result.data = playbackInfo;
        // Both branches send the same result. currentEpisode is filled with the item id only when
        // a current item and its play info exist; otherwise the page receives a PlaybackInfo with
        // currentEpisode left unset.
        if (audioTask != null && audioTask.playInfo != null) {
            PlaybackInfo.CurrentEpisode currentEpisode = new PlaybackInfo.CurrentEpisode();
            currentEpisode.itemId = audioTask.playInfo.itemId;
            playbackInfo.currentEpisode = currentEpisode;
            callJsFunction(jsActionParam.callback,result);
        } else {
            callJsFunction(jsActionParam.callback,result);
        }
    }
}
