package app.factory;

import i.o.f.a.c_2;

/**
 * Plain value pair naming a service interface and the provider class serving it.
 */
public final class ServiceInfo {
    @c_2("interface")
    public final String interfaceName;
    @c_2("factory")
    public final String mFactory;

    public ServiceInfo(String interfaceName, String factory) {
        this.interfaceName = interfaceName;
        this.mFactory = factory;
    }
}
