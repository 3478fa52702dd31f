// Stand-in for the romid OAID SDK (com.kuaishou.romid), not served by any registry.
package com.kuaishou.romid.inlet;

import com.kuaishou.romid.providers.KIdSupplier;

/**
 * Gets the result of {@link OaHelper#initSdk}.
 */
public interface IdCallBack {
    void OnSupport(boolean supported, KIdSupplier supplier);
}
