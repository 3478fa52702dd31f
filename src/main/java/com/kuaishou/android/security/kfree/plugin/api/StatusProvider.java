package com.kuaishou.android.security.kfree.plugin.api;

import com.kuaishou.android.security.kfree.core.PluginEntry;
import com.kuaishou.android.security.kfree.plugin.PluginData;
import com.kuaishou.android.security.ku.KSException;

/**
 * Reads and reports the security plugin's status.
 */
public interface StatusProvider {
    int init(PluginEntry entry, Object... args);

    boolean readStatus(PluginData data, String channel) throws KSException;

    void reportStatus(PluginData data) throws KSException;
}
