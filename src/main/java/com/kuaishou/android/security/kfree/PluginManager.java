package com.kuaishou.android.security.kfree;

import com.kuaishou.android.security.ku.KSException;

/**
 * Loads the security SDK's plugins and finds the plugin that implements an interface.
 */
public interface PluginManager {
    String getMainPluginName();

    PluginHandle getPlugin(String plugin) throws KSException;

    <T> T getInterface(Class<T> interfaceType) throws KSException;

    MainPlugin getMainPlugin();
}
