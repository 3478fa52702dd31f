package com.kuaishou.athena.init.module;

import android.app.Application;

import com.kwai.video.smartdns.KSSmartDns;

import app.init.InitTask;

public class KSSmartDnsInitModule extends InitTask {
    @Override
    public void onAppCreated(Application application) {
        // The DNS service starts only when isMainProcess() is true, on the calling thread.
        if (!isMainProcess()) {
            return;
        }
        KSSmartDns.getInstance().startService(application);
    }
}
