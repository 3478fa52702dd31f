// Stand-in for the romid OAID SDK (com.kuaishou.romid), not served by any registry.
package com.kuaishou.romid.providers;

/**
 * A vendor's source of the advertising identifiers (OAID, UDID, VAID, AAID).
 */
public interface KIdSupplier {
    boolean isSupported();

    String getOAID();

    String getUDID();

    String getVAID();

    String getAAID();

    void releaseService();

    boolean isEnabled();

    void init(ProviderListener listener);

    default boolean isLimited() {
        return false;
    }
}
