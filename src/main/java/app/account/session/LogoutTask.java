/*
 * Callable that runs the local logout sequence and returns true. It clears audio playback, logs
 * the account out and resets unread counts. It then posts LogoutEvent and AccountChangedEvent,
 * wipes the account preferences and resets the stored play-order pass-back, play type and current
 * item.
 */
package app.account.session;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.account.Account;

import app.audio.player.AudioPlayManager;
import app.event.LogoutEvent;
import app.play.order.PlayDataManager;
import app.push.notify.UnreadManager;
import app.main.AppPrefs;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import app.core.main.event.model.AccountChangedEvent;

public final class LogoutTask implements Callable<Boolean> {
    public LogoutTask() {
    }

    @Override
    public Boolean call() throws Exception {
        AudioPlayManager.getInstance().clear();
        KwaiApp.ME.logout();
        UnreadManager.Holder.instance.reset();
        EventBus.getDefault().post(new LogoutEvent());
        EventBus.getDefault().post(new AccountChangedEvent());
        Account.getPreferences().edit().clear().apply();
        AppPrefs.setCurrentOrderPlayPassBack("");
        PlayDataManager.getInstance().switchPlayType(1);
        AppPrefs.setCurrentPlayItemId("");
        return true;
    }
}
