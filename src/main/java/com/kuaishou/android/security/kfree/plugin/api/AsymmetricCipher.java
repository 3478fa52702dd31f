package com.kuaishou.android.security.kfree.plugin.api;

import com.kuaishou.android.security.adapter.common.ClientRpcPack;
import com.kuaishou.android.security.kfree.core.PluginEntry;
import com.kuaishou.android.security.kfree.plugin.PluginData;
import com.kuaishou.android.security.ku.KSException;

/**
 * Key exchange and encryption with the exchanged key.
 */
public interface AsymmetricCipher {
    int init(PluginEntry entry, Object... args);

    boolean exchangeKeyAndEncrypt(PluginData data, boolean paramWrapFlag, ClientRpcPack pack) throws KSException;

    boolean encryptWithKey(PluginData data, boolean paramWrapFlag, ClientRpcPack pack) throws KSException;
}
