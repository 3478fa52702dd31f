/*
 * Counts a relogin each time the send-available state is updated as not initialised. On every
 * availability change it runs an InitTask on the IO scheduler, which syncs only when sending
 * became available.
 */
package app.message.client;

import com.kwai.chat.components.mylogger.MyLog;

import app.chat.session.util.IoScheduler;
import app.chat.session.util.SessionSync;
import app.im.link.client.listener.SendStateListener;

public final class SendAvailableListener extends SendStateListener {
    @Override
    public void onSendAvailableStateUpdated(boolean isInitialised) {
        if (!isInitialised) {
            SessionSync.increaseReloginTimes();
        }
    }

    @Override
    public void onSendAvailableStateChanged(boolean sendAvailable) {
        MyLog.e("MessageSDKClient", "start onSendAvailableStateChanged : " + sendAvailable);
        IoScheduler.INSTANCE.execute(new InitTask(this, sendAvailable));
    }
}
