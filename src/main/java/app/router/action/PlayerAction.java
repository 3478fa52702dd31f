/*
 * Opens the player screen from the front activity when the current player has an item, and
 * otherwise shows a toast. It starts the screen itself, so the answer is always null.
 */
package app.router.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.play.PlayerActivity;
import com.kuaishou.athena.utils.ToastUtil;

import app.audio.player2.PlayerManager;
import app.functional.ValueCallback2;

public class PlayerAction implements UriAction {

    @Override
    public void handle(Context context, Uri uri, ValueCallback2<Intent> callback) {
        if (PlayerManager.currentPlayer.getCurrentItem() != null) {
            PlayerActivity.start(KwaiApp.getCurrentActivity());
        } else {
            ToastUtil.showToast("需添加节目到播放列表哦");
        }
        callback.accept(null);
    }

}
