/*
 * Provides two router calls that share the router set by init. readStatus sends the PluginData
 * bytes as a one-element String array under code 10411 and stores the string reply's bytes back
 * into the data. It returns false when the reply is null or empty. reportStatus sends only the
 * data type under code 10415 and ignores any reply. Failures map to KSException -1 when reading
 * and -2 when reporting.
 */
package com.kuaishou.android.security.crypto;

import com.kuaishou.android.security.kfree.core.PluginEntry;
import com.kuaishou.android.security.kfree.plugin.api.StatusProvider;
import com.kuaishou.android.security.kfree.plugin.PluginData;
import com.kuaishou.android.security.ku.KSException;
import com.kuaishou.android.security.matrix.Matrix2;

/**
 * Reads and reports status through the plugin router.
 */
public class StatusReporter implements StatusProvider {

    public PluginEntry router;

    public StatusReporter(PluginEntry router) {
        this.router = router;
        init(router);
    }

    @Override
    public int init(PluginEntry router, Object... objects) {
        this.router = router;
        return 0;
    }

    @Override
    public boolean readStatus(PluginData pluginData, String channel) throws KSException {
        try {
            // The bytes are decoded with the platform default charset before being wrapped. The
            // channel argument is not used.
            Object invoke = router.getRouter().invoke(10411, new String[]{new String(pluginData.getData())}, pluginData.getType(), null, null, Matrix2.Holder.INSTANCE.getConfig().context(), null, null);
            if (invoke != null) {
                byte[] em = ((String) invoke).getBytes();
                if (em.length > 0) {
                    pluginData.setData(em);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            throw new KSException(-1);
        }
    }

    @Override
    public void reportStatus(PluginData pluginData) throws KSException {
        try {
            router.getRouter().invoke(10415, null, pluginData.getType(), null, null, Matrix2.Holder.INSTANCE.getConfig().context(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
            throw new KSException(-2);
        }
    }
}
