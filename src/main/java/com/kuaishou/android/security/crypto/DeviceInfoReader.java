/*
 * Fetches device information as a string from the plugin router and stores its bytes in the given
 * PluginData. Only the data type is taken from the input: the payload slot gets an empty String
 * array, and key name and param are null. A null or empty reply returns false. Any exception,
 * including a reply that is not a String, becomes KSException -1.
 */
package com.kuaishou.android.security.crypto;

import com.kuaishou.android.security.kfree.core.PluginEntry;
import com.kuaishou.android.security.kfree.plugin.api.DeviceInfoProvider;
import com.kuaishou.android.security.kfree.plugin.PluginData;
import com.kuaishou.android.security.ku.KSException;
import com.kuaishou.android.security.matrix.Matrix2;

/**
 * Reads device info through the plugin router.
 */
public class DeviceInfoReader implements DeviceInfoProvider {

    public PluginEntry router;

    public DeviceInfoReader(PluginEntry router) {
        this.router = router;
        init(router);
    }

    @Override
    public boolean readDeviceInfo(PluginData pluginData) throws KSException {
        try {
            Object invoke = router.getRouter().invoke(10416, new String[0], pluginData.getType(), null, null, Matrix2.Holder.INSTANCE.getConfig().context(), null, null);
            if (invoke != null) {
                // Converted with the platform default charset. An empty string therefore gives
                // zero bytes and a false result.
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
    public int init(PluginEntry router, Object... objects) {
        this.router = router;
        return 0;
    }
}
