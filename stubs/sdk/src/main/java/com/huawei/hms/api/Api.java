// Stand-in for the Huawei HMS push SDK (not served by any registry). HMS is not on this host: the
// services report themselves missing and nothing connects.
package com.huawei.hms.api;

/** An HMS API a client can be built for. */
public class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getApiName() {
        return name;
    }
}
