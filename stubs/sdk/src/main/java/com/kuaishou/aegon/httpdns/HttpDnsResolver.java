// Stand-in for com.kuaishou.aegon.httpdns.HttpDnsResolver of the Aegon network SDK (not served on any
// registry). The maker's HTTP-DNS service is not available; the host is resolved through the
// system resolver instead.
package com.kuaishou.aegon.httpdns;

import android.os.SystemClock;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class HttpDnsResolver {
    private static final long SYSTEM_TTL_MS = 60_000L;

    public static List<ResolvedIP> resolve(String host) {
        List<ResolvedIP> result = new ArrayList<>();
        if (host == null || host.isEmpty()) {
            return result;
        }
        long start = SystemClock.elapsedRealtime();
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            long rtt = SystemClock.elapsedRealtime() - start;
            for (InetAddress address : addresses) {
                result.add(new ResolvedIP(host, address.getHostAddress(), "system", SYSTEM_TTL_MS, rtt));
            }
        } catch (Exception e) {
            // unresolvable: no addresses
        }
        return result;
    }
}
