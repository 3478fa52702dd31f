/*
 * Implements the asymmetric cipher by calling the plugin router, using the app context from
 * Matrix2's config. exchangeKeyAndEncrypt RSA-encrypts the payload and sends it as Base64 text.
 * encryptWithKey sends the raw payload together with a key held in the ClientRpcPack. Both methods
 * replace the PluginData bytes with the router reply on success and return false on a null or
 * empty reply. Any exception is rethrown as KSException 613. encryptWithKey reads back the key
 * that exchangeKeyAndEncrypt stored in the same pack.
 */
package com.kuaishou.android.security.crypto;

import android.util.Base64;

import com.kuaishou.android.security.adapter.common.ClientRpcPack;
import com.kuaishou.android.security.kfree.core.PluginEntry;
import com.kuaishou.android.security.kfree.plugin.api.AsymmetricCipher;
import com.kuaishou.android.security.kfree.plugin.PluginData;
import com.kuaishou.android.security.ku.KSException;
import com.kuaishou.android.security.ku.RsaUtil;
import com.kuaishou.android.security.ku.klog.KLog;
import com.kuaishou.android.security.matrix.Matrix2;

import java.util.Arrays;

/**
 * Asymmetric encryption of plugin data through the plugin router.
 */
public class AsymmetricCryptor implements AsymmetricCipher {

    /**
     * Assigned only by init and read on every router call.
     */
    public PluginEntry router;

    public AsymmetricCryptor(PluginEntry router) {
        this.router = null;
        init(router);
    }

    /**
     * RSA-encrypts the data and hands it to the router; the result holds a 33-byte private key
     * followed by the encrypted payload.
     */
    @Override
    public boolean exchangeKeyAndEncrypt(PluginData data, boolean paramWrapFlag, ClientRpcPack clientRpcPack) throws KSException {
        try {
            KLog.info("asymmetric encrypt got %s", data.getData().length);
            // Flag 2 is Base64.NO_WRAP, so the text carries no line breaks. An empty encoding ends
            // the call with false before the router is reached.
            String b64encode = Base64.encodeToString(RsaUtil.encrypt(data.getData()), 2);
            if (b64encode.isEmpty()) {
                return false;
            }
            Object invoke = router.getRouter().invoke(10414, b64encode.getBytes(), data.getType(), 1, 0, Matrix2.Holder.INSTANCE.getConfig().context(), paramWrapFlag, data.getKeyName());
            if (invoke != null) {
                byte[] em = (byte[]) invoke;
                if (em.length != 0) {
                    // The reply is split at byte 33. For example, a 100-byte reply gives a 33-byte
                    // key for the pack and a 67-byte payload that replaces the input. A non-empty
                    // reply shorter than 33 bytes makes the second copyOfRange throw, which
                    // surfaces as KSException 613.
                    clientRpcPack.setPrivatekey(Arrays.copyOfRange(em, 0, 33));
                    data.setData(Arrays.copyOfRange(em, 33, em.length));
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            throw new KSException(613);
        }
    }

    @Override
    public boolean encryptWithKey(PluginData data, boolean paramWrapFlag, ClientRpcPack clientRpcPack) throws KSException {
        try {
            KLog.info("asymmetric encrypt got %s", data.getData().length);
            // Unlike the exchange path, the bytes go unencoded with mode 0, and the pack's stored
            // key is passed last. The whole reply becomes the new data.
            Object invoke = router.getRouter().invoke(10414, data.getData(), data.getType(), 0, paramWrapFlag, Matrix2.Holder.INSTANCE.getConfig().context(), 0, data.getKeyName(), clientRpcPack.getPrivatekey());
            if (invoke != null) {
                byte[] em = (byte[]) invoke;
                if (em.length != 0) {
                    data.setData(em);
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            throw new KSException(613);
        }
    }

    @Override
    public int init(PluginEntry entry, Object... objects) {
        this.router = entry;
        return 0;
    }
}
