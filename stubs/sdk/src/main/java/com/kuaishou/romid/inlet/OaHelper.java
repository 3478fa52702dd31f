// Stand-in for the romid OAID SDK (com.kuaishou.romid), not served by any registry.
package com.kuaishou.romid.inlet;

import android.content.Context;
import android.os.Build;

import com.kuaishou.romid.providers.KIdSupplier;
import com.kuaishou.romid.providers.ProviderListener;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * Entry of the OAID SDK. No vendor identifier service is reachable on this host, so initSdk
 * reports "not supported" to the callback at once.
 */
public class OaHelper implements ProviderListener {
    private static final OaHelper INSTANCE = new OaHelper();

    public IdCallBack mCallback;
    public KIdSupplier mObj;
    private final CountDownLatch mLatch = new CountDownLatch(1);

    public static OaHelper getSingletonInstance() {
        return INSTANCE;
    }

    /** The device's maker, lower case ("xiaomi", "huawei", ...). */
    public String getCurrentProduct() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ROOT);
    }

    public void initSdk(Context context, boolean async, IdCallBack callback) {
        mCallback = callback;
        OnSupport(false, null);
    }

    @Override
    public void OnSupport(boolean supported, KIdSupplier supplier) {
        IdCallBack callback = mCallback;
        if (callback != null) {
            callback.OnSupport(supported, supplier);
        }
    }

    public void releaseCountDownLatch() {
        mLatch.countDown();
    }
}
