/*
 * Provides four cipher operations. Each sends the PluginData bytes, type, key name and param to
 * the plugin router with the app context from Matrix2's config, then replaces the bytes with the
 * reply. They differ only in the operation code and two flag arguments: safeEncrypt uses 10400,
 * and the other three use 10406 with mode 0 or 1 and flag true or null. Each returns true only for
 * a non-empty byte array reply. Null or empty leaves the data untouched and returns false, and
 * exceptions become KSException 613. The channel argument is not read by any of them.
 */
package com.kuaishou.android.security.crypto;

import com.kuaishou.android.security.kfree.core.PluginEntry;
import com.kuaishou.android.security.kfree.plugin.api.DataCipher;
import com.kuaishou.android.security.kfree.plugin.PluginData;
import com.kuaishou.android.security.ku.KSException;
import com.kuaishou.android.security.ku.klog.KLog;
import com.kuaishou.android.security.matrix.Matrix2;

/**
 * Encrypts and decrypts plugin data through the plugin router.
 */
public class DataCryptor implements DataCipher {

    /**
     * Set by init and read on every call, so it must be non-null before any cipher method runs.
     */
    public PluginEntry router;

    public DataCryptor(PluginEntry pluginEntry) {
        router = null;
        init(pluginEntry, new Object[0]);
    }

    @Override
    public int init(PluginEntry kGuard, Object[] objArr) {
        router = kGuard;
        return 0;
    }

    @Override
    public boolean safeDecrypt(PluginData pluginData, String channel, boolean logEnabled) throws KSException {
        try {
            // Logs the whole input decoded as a platform-charset string, where the other three
            // methods log only the length.
            KLog.info("safe decrypt got %s", new String(pluginData.getData()));
            // Uses mode 0 with flag true, the only call here that passes true in that slot.
            Object invoke = router.getRouter().invoke(10406, pluginData.getData(), pluginData.getType(), 0, true, Matrix2.Holder.INSTANCE.getConfig().context(), logEnabled, pluginData.getKeyName(), pluginData.getParam());
            if (invoke == null) {
                return false;
            }
            byte[] em = (byte[]) invoke;
            if (em.length != 0) {
                pluginData.setData(em);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new KSException(613);
        }
        return false;
    }

    @Override
    public boolean unsafeEncrypt(PluginData pluginData, String channel, boolean logEnabled) throws KSException {
        try {
            KLog.info("usafe encrypt got %d bytes", pluginData.getData().length);
            // Same code as safeDecrypt but with mode 1 and a null flag.
            Object invoke = router.getRouter().invoke(10406, pluginData.getData(), pluginData.getType(), 1, null, Matrix2.Holder.INSTANCE.getConfig().context(), logEnabled, pluginData.getKeyName(), pluginData.getParam());
            if (invoke == null) {
                return false;
            }
            byte[] em = (byte[]) invoke;
            if (em.length != 0) {
                pluginData.setData(em);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new KSException(613);
        }
        return false;
    }

    @Override
    public boolean unsafeEncryptAlt(PluginData pluginData, String channel, boolean logEnabled) throws KSException {
        try {
            KLog.info("usafe encrypt got %d bytes", pluginData.getData().length);
            // Identical to unsafeEncrypt except for mode 0. That is the mode safeDecrypt also
            // uses, so only the null flag separates this request from a decrypt.
            Object invoke = router.getRouter().invoke(10406, pluginData.getData(), pluginData.getType(), 0, null, Matrix2.Holder.INSTANCE.getConfig().context(), logEnabled, pluginData.getKeyName(), pluginData.getParam());
            if (invoke == null) {
                return false;
            }
            byte[] em = (byte[]) invoke;
            if (em.length != 0) {
                pluginData.setData(em);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new KSException(613);
        }
        return false;
    }

    // encrypt plugin data
    @Override
    public boolean safeEncrypt(PluginData pluginData, String channel, boolean logEnabled) throws KSException {
        try {
            KLog.info("safe encrypt got %d bytes", pluginData.getData().length);

            // The only operation that uses code 10400. Its flag slot is null, as in the two unsafe
            // variants.
            Object invoke = router.getRouter().invoke(
                    10400,
                    pluginData.getData(),
                    pluginData.getType(),
                    0,
                    null,
                    Matrix2.Holder.INSTANCE.getConfig().context(), //context
                    logEnabled,
                    pluginData.getKeyName(),
                    pluginData.getParam()
            );

            if (invoke == null) {
                return false;
            }
            // The cast expects a byte[] reply. Any other type raises ClassCastException, which the
            // catch turns into KSException 613.
            byte[] em = (byte[]) invoke;
            if (em.length != 0) {
                pluginData.setData(em);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new KSException(613);
        }
        return false;
    }
}
