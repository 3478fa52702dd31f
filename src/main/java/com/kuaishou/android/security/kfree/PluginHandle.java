package com.kuaishou.android.security.kfree;

import com.kuaishou.android.security.kfree.core.PluginEntry;

/**
 * A loaded plugin of the security SDK.
 */
public interface PluginHandle {
    String getPath();

    String getVersion();

    PluginEntry getPluginEntry();
}
