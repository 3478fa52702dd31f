/*
 * Assigns the app's working directories to static fields on KwaiApp when the context is attached,
 * creates any that do not exist yet, and copies the root directory into AppGlobals.
 */
package com.kuaishou.athena.init.module;

import android.content.Context;

import com.kuaishou.athena.KwaiApp;

import androidx.annotation.NonNull;

import app.AppGlobals;
import app.init.InitTask;
import app.util2.FileUtil;

import java.io.File;

public class AppDirInitModule extends InitTask {
    public static final String TAG = "AppDirInitModule";

    @Override
    public void onContextAttached(Context context) {
        // Any failure while resolving or creating directories is printed and swallowed so context
        // attachment continues; fields assigned before the failure keep their values.
        try {
            setupDirectories(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void setupDirectories(@NonNull Context context) {
        KwaiApp.PHOTO_DIR = FileUtil.getGDataDir(context);

        // Cache, temp, player cache and icon cache share one cache base, while resources and audio
        // live under the data directory.
        File cacheDir =FileUtil.getAvailableCacheDir(context);
        KwaiApp.CACHE_DIR = new File(cacheDir, ".cache");
        KwaiApp.TMP_DIR = new File(cacheDir, ".files");
        KwaiApp.PLAYER_CACHE_DIR = new File(cacheDir, ".awesome_cache");
        KwaiApp.RESOURCE_DIR = new File(FileUtil.getDataDir(context), ".res");
        KwaiApp.AUDIO_DIR = new File(FileUtil.getDataDir(context), ".audio");
        KwaiApp.ICON_CACHE_DIR = new File(cacheDir, "icon_cache");
        // The mkdirs results are not checked, and PHOTO_DIR is only assigned here, not created.
        if (!KwaiApp.CACHE_DIR.exists()) {
            KwaiApp.CACHE_DIR.mkdirs();
        }
        if (!KwaiApp.TMP_DIR.exists()) {
            KwaiApp.TMP_DIR.mkdirs();
        }
        if (!KwaiApp.PLAYER_CACHE_DIR.exists()) {
            KwaiApp.PLAYER_CACHE_DIR.mkdirs();
        }
        if (!KwaiApp.RESOURCE_DIR.exists()) {
            KwaiApp.RESOURCE_DIR.mkdirs();
        }
        if (!KwaiApp.ICON_CACHE_DIR.exists()) {
            KwaiApp.ICON_CACHE_DIR.mkdirs();
        }
        if (!KwaiApp.AUDIO_DIR.exists()) {
            KwaiApp.AUDIO_DIR.mkdirs();
        }
        // noinspection ConstantConditions
        AppGlobals.sRoot = KwaiApp.ROOT_DIR;
    }
}
