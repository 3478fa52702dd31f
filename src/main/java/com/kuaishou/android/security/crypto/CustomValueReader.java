/*
 * Looks up a string value for a key held as decimal text in the PluginData bytes by asking the
 * plugin router. The key must parse as an int. A non-empty reply is written back into the
 * PluginData as bytes and also returned. A null or empty reply yields an empty string, and
 * failures end in a KSException.
 */
package com.kuaishou.android.security.crypto;

import com.kuaishou.android.security.kfree.core.PluginEntry;
import com.kuaishou.android.security.kfree.plugin.api.CustomValueProvider;
import com.kuaishou.android.security.kfree.plugin.PluginData;
import com.kuaishou.android.security.ku.KSException;
import com.kuaishou.android.security.ku.klog.KLog;
import com.kuaishou.android.security.matrix.Matrix2;

/**
 * Reads a custom value for a numeric key through the plugin router.
 */
public class CustomValueReader implements CustomValueProvider {

    public PluginEntry router;

    public CustomValueReader(PluginEntry pluginEntry) {
        router = null;
        init(pluginEntry, new Object[0]);
    }

    @Override
    public int init(PluginEntry kGuard, Object[] objArr) {
        router = kGuard;
        return 0;
    }

    @Override
    public String readCustomValue(PluginData pluginData, String channel) throws KSException {
        // Stays null unless the router returns a non-empty string, and is then replaced by an
        // empty string before returning.
        String str = null;
        try {
            String originStr = new String(pluginData.getData());
            Object invoke;
            try {
                // This step only validates the key: "42" passes and "4a" throws
                // NumberFormatException. The parsed int is discarded and the original text is what
                // gets sent.
                Integer.parseInt(originStr);
                KLog.info("getCustomValue got %s", new Object[]{originStr});
            } catch (NumberFormatException e2) {
                throw new KSException(802);
            }
            invoke = router.getRouter().invoke(
                    10413, new String[]{new String(pluginData.getData())},
                    pluginData.getType(), 0, null,
                    Matrix2.Holder.INSTANCE.getConfig().context(), null,
                    pluginData.getKeyName(), pluginData.getParam()
            );
            if (invoke != null) {
                String value = (String) invoke;
                if (value.length() != 0) {
                    pluginData.setData(value.getBytes());
                    str = new String(value);
                }
            }
            if (str == null) {
                str = "";
            }
            return str;
        } catch (Exception e) {
            throw new KSException(801);
        }
    }
}
