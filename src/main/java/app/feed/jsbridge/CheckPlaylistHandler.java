/*
 * Tells the web page, for each episode id it sends, whether the current player reports that item
 * as playing. The answers are collected into a list, wrapped in a JsCheckPlayListResult inside a
 * DataResult, and sent to the page's callback.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsCheckPlayListResult;
import com.kuaishou.athena.common.webview.model.JsEpisodeIdListParam;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.CollectionUtils;
import app.audio.player2.PlayerManager;
import app.log2.SpaceShipLog;
import app.res.JsInvokeHandler;
import app.webview.jsbridge.model.DataResult;

import java.util.ArrayList;
import java.util.List;

public class CheckPlaylistHandler extends JsInvokeHandler<JsEpisodeIdListParam> {
    public CheckPlaylistHandler(JsBridge.JsApi bridgeHandlers, Context context, KwaiWebView webView) {
        super(context, webView);
        this.bridgeHandlers = bridgeHandlers;
    }

    private final JsBridge.JsApi bridgeHandlers;

    @Override
    public void handleResult(JsEpisodeIdListParam jsEpisodeIdListParam) {
        // Holds one Boolean per id in request order, so index i of the reply matches index i of
        // episodeIdList. For ids [a, b] with only b reported playing, the reply is [false, true].
        // A null or empty id list yields an empty list, which is still sent back.
        List<Boolean> res = new ArrayList<>();
        if (!CollectionUtils.isEmpty(jsEpisodeIdListParam.episodeIdList)) {
            for (String itemId : jsEpisodeIdListParam.episodeIdList) {
                SpaceShipLog.d("h5_play_bridge","checking  "+itemId);
                res.add(PlayerManager.currentPlayer.isPlayingItem(itemId));
            }
        }

        DataResult result = new DataResult();
        JsCheckPlayListResult checkPlayListResult = new JsCheckPlayListResult();
        checkPlayListResult.checkResults = res;
        result.data = checkPlayListResult;
        callJsFunction(jsEpisodeIdListParam.mCallback,result);
    }
}
