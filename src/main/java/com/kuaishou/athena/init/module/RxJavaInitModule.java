package com.kuaishou.athena.init.module;

import android.content.Context;

import app.init.InitTask;
import app.log2.SpaceShipLog;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Errors that RxJava cannot deliver (the subscriber is gone) are logged instead of ending the
 * process.
 */
public class RxJavaInitModule extends InitTask {
    @Override
    public void onContextAttached(Context context) {
        RxJavaPlugins.setErrorHandler(throwable -> {
            Throwable cause = throwable instanceof UndeliverableException ? throwable.getCause() : throwable;
            SpaceShipLog.e("RxJava", "undeliverable error: " + cause);
        });
    }
}
