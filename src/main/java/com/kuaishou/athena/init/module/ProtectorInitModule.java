package com.kuaishou.athena.init.module;

import android.content.Context;

import app.init.InitTask;
import app.protector.Protector;
import app.protector.config.ConfigSource;

import java.io.File;

/**
 * Starts the crash protector in the main process: after repeated crashes at start it clears the
 * cache (normal repair) or, when the user agrees in the crash dialog, the app's stored data too.
 */
public class ProtectorInitModule extends InitTask {
    @Override
    public void onContextAttached(Context context) {
        final Protector protector = Protector.getInstance();
        if (protector.isProtectorProcess(context) || !isMainProcess()) {
            return;
        }
        final Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        protector.init(new ConfigSource() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public Context getContext() {
                return appContext;
            }

            @Override
            public int getNormalLevel() {
                return 0;
            }

            @Override
            public Runnable getNormalAction() {
                return () -> deleteContents(appContext.getCacheDir());
            }

            @Override
            public int getHighLevel() {
                return 0;
            }

            @Override
            public Runnable getHighAction() {
                return () -> {
                    deleteContents(appContext.getCacheDir());
                    deleteContents(appContext.getFilesDir());
                    deleteContents(new File(appContext.getApplicationInfo().dataDir, "shared_prefs"));
                    deleteContents(new File(appContext.getApplicationInfo().dataDir, "databases"));
                };
            }
        });
    }

    static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
