package com.kuaishou.android.security.kfree.plugin.api;

import com.kuaishou.android.security.kfree.core.PluginEntry;
import com.kuaishou.android.security.kfree.plugin.PluginData;
import com.kuaishou.android.security.ku.KSException;

/**
 * Reads the device info the security plugin collects.
 */
public interface DeviceInfoProvider {
    int init(PluginEntry entry, Object... args);

    boolean readDeviceInfo(PluginData data) throws KSException;
}
