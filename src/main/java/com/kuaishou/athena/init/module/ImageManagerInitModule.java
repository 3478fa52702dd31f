/*
 * Initializes the image pipeline on a background thread at app creation. Other threads call
 * awaitInit to block until it is ready, using the isInit flag and a condition variable that is
 * opened once.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.os.ConditionVariable;

import app.image.loader.ImagePipelineInitializer;
import app.init.InitTask;

public class ImageManagerInitModule extends InitTask {
    public static boolean isInit;
    public static ConditionVariable initSignal = new ConditionVariable();

    public static void awaitInit(){
        // Returns at once after init; otherwise waits until the background work opens the signal.
        if (isInit) return;
        initSignal.block();
    }

    @Override
    public void onAppCreated(Application application) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                ImagePipelineInitializer.initialize(application);
                isInit = true;
                initSignal.open();
            }
        });
    }
}
