package com.kuaishou.android.security.kfree.core;

import com.kuaishou.android.security.kfree.plugin.PluginManagerImpl;
import com.kuaishou.android.security.ku.SecurityUtils;
import com.kuaishou.android.security.ku.klog.KLog;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Copies one native library of the app's apk into the plugin folder, in the background.
 */
public class ExtractTask implements Runnable {

    private final PluginManagerImpl manager;
    private final File baseDir;
    private final String targetName;

    public ExtractTask(PluginManagerImpl manager, File baseDir, String targetName) {
        this.manager = manager;
        this.baseDir = baseDir;
        this.targetName = targetName;
    }

    @Override
    public void run() {
        if (manager.context == null || baseDir == null) {
            return;
        }
        File target = new File(baseDir, targetName);
        if (target.exists()) {
            return;
        }
        try (ZipFile zip = new ZipFile(manager.context.getApplicationInfo().sourceDir)) {
            for (String abi : PluginManagerImpl.abis) {
                ZipEntry entry = zip.getEntry("lib/" + abi + "/" + targetName);
                if (entry != null) {
                    if (manager.fileLock != null) {
                        manager.fileLock.lock();
                    }
                    try {
                        SecurityUtils.extractEntry(zip, entry, target);
                    } finally {
                        if (manager.fileLock != null) {
                            manager.fileLock.unlock();
                        }
                    }
                    return;
                }
            }
        } catch (IOException e) {
            KLog.log("extract " + targetName + " failed: " + e.getMessage());
        }
    }
}
