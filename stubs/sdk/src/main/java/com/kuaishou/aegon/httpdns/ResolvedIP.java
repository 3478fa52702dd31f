// Stand-in for com.kuaishou.aegon.httpdns.ResolvedIP of the Aegon network SDK (not served on any
// registry): one address a host name resolved to.
package com.kuaishou.aegon.httpdns;

public class ResolvedIP {
    public final String mHost;
    public final String mIP;
    public final String mResolver;
    public final long mTtl;
    public final long mRtt;

    public ResolvedIP(String host, String ip, String resolver, long ttl, long rtt) {
        this.mHost = host;
        this.mIP = ip;
        this.mResolver = resolver;
        this.mTtl = ttl;
        this.mRtt = rtt;
    }
}
