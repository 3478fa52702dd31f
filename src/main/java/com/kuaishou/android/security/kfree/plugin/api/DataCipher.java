package com.kuaishou.android.security.kfree.plugin.api;

import com.kuaishou.android.security.kfree.core.PluginEntry;
import com.kuaishou.android.security.kfree.plugin.PluginData;
import com.kuaishou.android.security.ku.KSException;

/**
 * Symmetric encryption of the security plugin; the result replaces the data of the PluginData.
 */
public interface DataCipher {
    int init(PluginEntry entry, Object... args);

    boolean safeDecrypt(PluginData data, String channel, boolean logEnabled) throws KSException;

    boolean safeEncrypt(PluginData data, String channel, boolean logEnabled) throws KSException;

    boolean unsafeEncrypt(PluginData data, String channel, boolean logEnabled) throws KSException;

    boolean unsafeEncryptAlt(PluginData data, String channel, boolean logEnabled) throws KSException;
}
