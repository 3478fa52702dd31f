package com.kuaishou.android.security.kfree.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kuaishou.android.security.kfree.MainPlugin;
import com.kuaishou.android.security.kfree.PluginHandle;
import com.kuaishou.android.security.ku.KSException;

/**
 * Entry class of a security plugin: told when it is loaded, gives the implementations of its interfaces and the
 * router that runs its numbered commands.
 */
public abstract class PluginEntry {

    /** Runs one numbered command of the plugin's native side; null when it gives no result. */
    public interface Router {
        @Nullable
        Object invoke(int command, Object... args);
    }

    public abstract Router getRouter();

    /** The plugin's implementation of the interface, or null. */
    @Nullable
    public abstract Object getInterface(Class<?> interfaceType);

    /** A plugin loaded after the main plugin. */
    public void onPluginLoaded(Context context, @Nullable MainPlugin mainPlugin, PluginHandle handle, String nativeLib)
            throws KSException {
    }

    /** The main plugin: returns itself as the main plugin. */
    public abstract MainPlugin onPluginLoaded(Context context, @Nullable MainPlugin mainPlugin, PluginHandle handle,
                                              String nativeLib, int flags, String configId, String libDir,
                                              String appId) throws KSException;
}
