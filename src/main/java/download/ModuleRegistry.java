/*
 * Manages the SDK modules held in IMConfig.connectionListeners. addDefaultModules adds a
 * DownloadManagerImpl and a DefaultLogLoaderImpl when no module of that type is present. The
 * finders return the first module of a type in iteration order, and initModules calls init on each
 * non-null module. addDefaultModules must run before initModules for the defaults to be set up,
 * and logDirPath must be set before it to name the default log directory.
 */
package download;

import android.content.Context;

import app.chat.sync.IMConfig;

import java.util.HashSet;

public class ModuleRegistry {

    public static void initModules(Context context, IMConfig imConfig) {
        if (imConfig == null || imConfig.connectionListeners == null) {
            return;
        }

        // A set created by addDefaultModules is a HashSet, so the order in which modules are set
        // up is not fixed.
        for (Module item : imConfig.connectionListeners) {
            if (item != null) {
                item.init(context);
            }
        }
    }

    public static LogLoader findLogLoader(IMConfig imConfig) {
        if (imConfig == null) {
            return null;
        }
        LogLoader loader = null;
        if (imConfig.connectionListeners == null) {
            return loader;
        }

        for (Module item : imConfig.connectionListeners) {
            if (item instanceof LogLoader) {
                return (LogLoader) item;
            }
        }

        return loader;
    }

    public static DownloadApi findDownloadApi(IMConfig imConfig) {
        if (imConfig == null) {
            return null;
        }
        DownloadApi downloadApi = null;
        if (imConfig.connectionListeners == null) {
            return downloadApi;
        }

        for (Module item : imConfig.connectionListeners) {
            if (item instanceof DownloadApi) {
                return (DownloadApi) item;
            }
        }

        return downloadApi;
    }

    public static void addDefaultModules(IMConfig imConfig) {
        if (imConfig == null) {
            return;
        }

        if (imConfig.connectionListeners == null) {
            imConfig.connectionListeners = new HashSet<>();
            imConfig.connectionListeners.add(new DownloadManagerImpl());
            imConfig.connectionListeners.add(new DefaultLogLoaderImpl().setLogDirName(imConfig.logDirPath));
        } else {
            // Modules the user supplied win: a default is added only when no module of that type
            // exists.
            if (findDownloadApi(imConfig) == null) {
                imConfig.connectionListeners.add(new DownloadManagerImpl());
            }
            if (findLogLoader(imConfig) == null) {
                imConfig.connectionListeners.add(new DefaultLogLoaderImpl().setLogDirName(imConfig.logDirPath));
            }
        }
    }
}
