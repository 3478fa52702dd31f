package com.kuaishou.android.security.kfree.plugin.api;

import com.kuaishou.android.security.kfree.core.PluginEntry;
import com.kuaishou.android.security.kfree.plugin.PluginData;
import com.kuaishou.android.security.ku.KSException;

/**
 * Reads values stored in the security plugin.
 */
public interface CustomValueProvider {
    int init(PluginEntry entry, Object... args);

    String readCustomValue(PluginData data, String channel) throws KSException;
}
