// Stand-in for the romid OAID SDK (com.kuaishou.romid), not served by any registry.
package com.kuaishou.romid.providers;

/**
 * Gets a supplier's outcome once it has asked its vendor service.
 */
public interface ProviderListener {
    void OnSupport(boolean supported, KIdSupplier supplier);
}
