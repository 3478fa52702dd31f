/*
 * In the main process, creates the notification channels at once. Later, when idle, it checks
 * whether ImportRefresher asks for a reset.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;

import app.main.AppPrefs;
import app.push.notify.ImportRefresher;
import app.init.InitTask;
import app.kayak.common.NotificationChannels;

public class NotificationInitModule extends InitTask {

    @Override
    public void onAppCreated(Application application) {
        if (!isMainProcess()) {
            return;
        }
        NotificationChannels.createNotificationChannels(application);

        runWhenIdle(() -> {
            // When a reset is needed, the message-page prompt to open notifications is re-enabled
            // and its show count goes back to 0.
            if (ImportRefresher.needResetNotificationPrompt()) {
                AppPrefs.setShowMessagePageOpenNotification(true);
                AppPrefs.setOpenNotificationDialogShowTimes(0);
            }
        });
    }
}
