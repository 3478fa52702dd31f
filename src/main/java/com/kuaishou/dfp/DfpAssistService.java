package com.kuaishou.dfp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import app.sensor.AssistStarter;
import app.sensor.Logger2;

/**
 * Runs in the ":DfpAssist" process; each start command lets the process live three more seconds
 * (AssistStarter), then stops the service and ends the process.
 */
public class DfpAssistService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            new AssistStarter(this).start();
        } catch (Throwable e) {
            Logger2.logException(e);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported.
        return null;
    }

    private void shutdownProcess(int code) {
        try {
            stopSelf();
            if (KWEGIDDFP.isDfpAssistPro(this)) {
                Process.killProcess(Process.myPid());
            }
        } catch (Throwable e) {
            Logger2.logException(e);
        }
    }

    public static void shutdownProcessOf(DfpAssistService service, int code) {
        service.shutdownProcess(code);
    }
}
