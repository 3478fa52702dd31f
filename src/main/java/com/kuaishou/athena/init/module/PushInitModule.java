package com.kuaishou.athena.init.module;

import android.app.Application;

import app.init.InitTask;
import app.push.open.OpenPushChannel;
import push.core.PushManager;

/**
 * Starts the push manager with the app's push configuration and registers the push channels.
 */
public class PushInitModule extends InitTask {
    @Override
    public void onAppCreated(Application application) {
        PushManager.getInstance().init(new OpenPushChannel());
        if (isMainProcess()) {
            PushManager.getInstance().registerAllChannels();
        }
    }

    @Override
    public boolean requiresPrivacyAgreement() {
        return true;
    }
}
