/*
 * Rebinds the activity's player listener whenever an event string equal to
 * H5_PLAYER_REGISTER_EVENT arrives, ignoring all other events, including non-string ones.
 */
package app.feed.jsbridge;

import android.text.TextUtils;

import com.kuaishou.athena.common.webview.WebViewActivity;

import app.audio.player2.PlayerManager;
import app.res.JsPlugin;

public class PlayerRegisterListener implements JsPlugin.EventListener {
    public final WebViewActivity webViewActivity;

    public PlayerRegisterListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onEvent(Object event, Object data) {
        if (event != null && event instanceof String &&  TextUtils.equals(event.toString(), JsBridge.H5_PLAYER_REGISTER_EVENT)) {
            // 注销前一个Player的回调
            if (webViewActivity.getPlayerListener() != null) {
                PlayerManager.currentPlayer.removeListener(webViewActivity.getPlayerListener());
            }
            // 替换Listener
            webViewActivity.setPlayerListener(new WebViewActivity.PlayerListener(webViewActivity.mWebView));

            // 注册新的Listener
            PlayerManager.currentPlayer.addListener(webViewActivity.getPlayerListener());
        }
    }
}
