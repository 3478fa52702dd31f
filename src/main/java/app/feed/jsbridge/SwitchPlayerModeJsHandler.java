/*
 * Switches the player between the plain and puzzle modes a page asks for, replying with success or
 * an unsupported-mode error. Afterwards it always fires the player-register event to the bridge
 * listener.
 */
package app.feed.jsbridge;

import android.content.Context;

import com.kuaishou.athena.common.webview.model.JsSwitchPlayerParam;
import com.velbeno.drabelia.webview.JsErrorResult;
import com.velbeno.drabelia.webview.JsSuccessResult;
import com.velbeno.drabelia.webview.KwaiWebView;

import app.audio.player2.PlayerManager;
import app.log2.SpaceShipLog;
import com.kwai.chat.components.utils.StringUtils;
import app.res.JsInvokeHandler;
import app.res.JsPlugin;

public class SwitchPlayerModeJsHandler extends JsInvokeHandler<JsSwitchPlayerParam> {
    public final JsBridge.JsApi api;

    public SwitchPlayerModeJsHandler(JsBridge.JsApi api, Context context, KwaiWebView webView) {
        super(context, webView);
        this.api = api;
    }

    @Override
    public void handleResult(final JsSwitchPlayerParam param) throws Exception {
        SpaceShipLog.d("h5_play_bridge", "switchPlayerMode   " + param);
        if (StringUtils.equals(param.mode, "plain")) {
            PlayerManager.switchPlayer(10011);
            callJsFunction(param.mCallback, new JsSuccessResult());
        } else if (StringUtils.equals(param.mode, "puzzle")) {
            // Only the puzzle path disables and resets the current player before switching; plain
            // mode switches directly.
            PlayerManager.currentPlayer.setEnabled(false);
            PlayerManager.currentPlayer.reset();
            PlayerManager.switchPlayer(10012);
            callJsFunction(param.mCallback, new JsSuccessResult());
        } else {
            // An unknown mode, such as "video", gets error code -1 and leaves the player
            // untouched.
            callJsFunction(param.mCallback, new JsErrorResult(-1L, "switchPlayerMode not support"));
        }

        // This runs after every reply, including the error case, so the listener hears the
        // register event even when no switch happened.
        final JsPlugin.EventListener listener = api.bridge.eventListener;
        if (listener != null) {
            listener.onEvent("H5_PLAYER_REGISTER", null);
        }
    }
}
