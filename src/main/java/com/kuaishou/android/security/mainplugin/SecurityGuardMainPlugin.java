package com.kuaishou.android.security.mainplugin;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kuaishou.android.security.crypto.AsymmetricCryptor;
import com.kuaishou.android.security.crypto.CustomValueReader;
import com.kuaishou.android.security.crypto.DataCryptor;
import com.kuaishou.android.security.crypto.DeviceInfoReader;
import com.kuaishou.android.security.crypto.StatusReporter;
import com.kuaishou.android.security.kfree.MainPlugin;
import com.kuaishou.android.security.kfree.PluginHandle;
import com.kuaishou.android.security.kfree.core.PluginEntry;
import com.kuaishou.android.security.kfree.plugin.api.AsymmetricCipher;
import com.kuaishou.android.security.kfree.plugin.api.CustomValueProvider;
import com.kuaishou.android.security.kfree.plugin.api.DataCipher;
import com.kuaishou.android.security.kfree.plugin.api.DeviceInfoProvider;
import com.kuaishou.android.security.kfree.plugin.api.StatusProvider;
import com.kuaishou.android.security.ku.klog.KLog;

/**
 * The built-in main plugin of the security SDK. Its interfaces are the readers and cryptors of
 * com.kuaishou.android.security.crypto; their numbered commands go to the native library, which is not part of
 * this build, so every command gives no result (the callers then fail as on a native error).
 */
public class SecurityGuardMainPlugin extends PluginEntry implements MainPlugin {

    private final Router router = (command, args) -> {
        KLog.debug("command " + command + ": native library not available");
        return null;
    };

    @Override
    public Router getRouter() {
        return router;
    }

    @Nullable
    @Override
    public Object getInterface(Class<?> interfaceType) {
        if (interfaceType == DataCipher.class) {
            return new DataCryptor(this);
        } else if (interfaceType == AsymmetricCipher.class) {
            return new AsymmetricCryptor(this);
        } else if (interfaceType == CustomValueProvider.class) {
            return new CustomValueReader(this);
        } else if (interfaceType == DeviceInfoProvider.class) {
            return new DeviceInfoReader(this);
        } else if (interfaceType == StatusProvider.class) {
            return new StatusReporter(this);
        }
        return null;
    }

    @Override
    public MainPlugin onPluginLoaded(Context context, @Nullable MainPlugin mainPlugin, PluginHandle handle,
                                     String nativeLib, int flags, String configId, String libDir, String appId) {
        KLog.log("main plugin loaded, app " + appId + ", flags " + flags);
        return this;
    }
}
