/*
 * Sets up the Aegon network stack and the AwesomeCache video cache on a background thread in the
 * main process. Aegon gets the inline QUIC config string and a working folder. AwesomeCache gets a
 * native-library loader before its own init runs.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.kuaishou.aegon.Aegon;
import com.kwai.video.cache.AwesomeCacheInitConfig;

import app.init.InitTask;
import app.log2.SpaceShipLog;

import java.io.File;

public class HodorInitModule extends InitTask {
    private static final String TAG = "HodorInitModule";
    /**
     * QUIC settings passed verbatim to Aegon.initialize as its config string.
     */
    private static final String config =
            "{\n" +
            "    \"enable_quic\": true,\n" +
            "    \"quic_hints\": [\n" +
            "        [\"203.0.113.10\", 80, 8443],\n" +
            "    ],\n" +
            "    \"quic_prefer_plaintext\": true,\n" +
            "}\n";

    private void initAegon(Context context) {
        // The working folder is the app's external cache dir joined with "Aegon", e.g.
        // "<externalCache>/Aegon".
        Aegon.initialize(context, config,  context.getExternalCacheDir().getAbsolutePath() + File.separator
                +"Aegon", null);
        Aegon.setDebug(false);
        SpaceShipLog.d(TAG, "Aegon.initialize " );
    }

    @Override
    public void onAppCreated(Application application) {
        // Both inits run off the calling thread, and only when isMainProcess() is true.
        if (isMainProcess()) {
            runInBackground(new Runnable() {
                @Override
                public void run() {
                    // Aegon is started first, then AwesomeCache, one after the other on the same
                    // background thread.
                    initAegon(application.getApplicationContext());
                    initAwesomeCache(application.getApplicationContext());
                }
            });
        }
    }

    public void initAwesomeCache(Context context) {
        try {
            // The loader is installed before init, so it is already in place when init runs.
            AwesomeCacheInitConfig.sAwesomeCacheSoLoader = libName -> ReLinker.loadLibrary(
                    context, libName, null, null);

            AwesomeCacheInitConfig.init(context, null);
        } catch (Exception e) {
            SpaceShipLog.d("HodorInitModule", e.getMessage());
        }
    }
}
