/*
 * Appends a list of episodes sent by the web page to the current player's playlist, then reports
 * success to the page. Each entry is converted to a PlayInfoEntity and added in list order.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsEpisodeListParam;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.CollectionUtils;
import app.audio.player.PlayEntityRepository;
import app.audio.player2.PlayerManager;
import app.db.migration.entity.PlayInfoEntity;
import app.log2.SpaceShipLog;
import app.res.JsInvokeHandler;

public class AddEpisodesHandler extends JsInvokeHandler<JsEpisodeListParam> {
    public AddEpisodesHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsEpisodeListParam jsEpisodeListParam) {
        SpaceShipLog.d("h5_play_bridge","addMediaToPlaylist   " + jsEpisodeListParam);
        // 添加节目列表
        if (!CollectionUtils.isEmpty(jsEpisodeListParam.episodeList)) {
            for (JsEpisodeListParam.JsEpisodeInfo info : jsEpisodeListParam.episodeList) {
                PlayInfoEntity itemParam = PlayEntityRepository.createEntityFromJsEpisode(info);
                // Items are appended one at a time, so the playlist keeps the page's order: for
                // entries [A, B], A is added before B.
                PlayerManager.currentPlayer.addToPlaylist(itemParam);
            }
        }
        callJsFunction(jsEpisodeListParam.mCallback,new JsSuccessResult());
    }
}
