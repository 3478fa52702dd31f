package com.kuaishou.android.security.kfree.plugin;

import android.content.pm.PackageInfo;

import androidx.annotation.Nullable;

import com.kuaishou.android.security.kfree.PluginHandle;
import com.kuaishou.android.security.kfree.core.PluginEntry;

/**
 * A loaded security plugin: its file, class loader, package info and entry. A built-in plugin has no file, class
 * loader or package info.
 */
public class PluginImpl implements PluginHandle {

    /** Version of a plugin built into the app. */
    public static final String BUILTIN_VERSION = "1.0.0";

    private final String path;
    private final PluginManagerImpl manager;
    private final String name;
    @Nullable
    private final ClassLoader classLoader;
    @Nullable
    private final PackageInfo packageInfo;
    private final PluginEntry pluginEntry;

    public PluginImpl(String path, PluginManagerImpl manager, String name, @Nullable ClassLoader classLoader,
                      @Nullable PackageInfo packageInfo, PluginEntry pluginEntry) {
        this.path = path;
        this.manager = manager;
        this.name = name;
        this.classLoader = classLoader;
        this.packageInfo = packageInfo;
        this.pluginEntry = pluginEntry;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getVersion() {
        return packageInfo == null || packageInfo.versionName == null ? BUILTIN_VERSION : packageInfo.versionName;
    }

    @Override
    public PluginEntry getPluginEntry() {
        return pluginEntry;
    }

    /** A meta-data value of the plugin's manifest, or null. */
    @Nullable
    public String getMetaData(String key) {
        if (packageInfo == null || packageInfo.applicationInfo == null || packageInfo.applicationInfo.metaData == null) {
            return null;
        }
        Object value = packageInfo.applicationInfo.metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
