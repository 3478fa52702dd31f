/*
 * Immutable pair of a service type name and a provider class name, serialised by Gson under the
 * keys interface and factory.
 */
package app.factory;

import com.google.gson.annotations.SerializedName;

public final class ServiceInfo {
    @SerializedName("interface")
    public final String interfaceName;
    @SerializedName("factory")
    public final String mFactory;

    public ServiceInfo(String interfaceName, String factory) {
        this.interfaceName = interfaceName;
        this.mFactory = factory;
    }
}
