package base.retrofit.dns;

import okhttp3.Dns;

/**
 * The DNS the API clients resolve host names with: the system resolver.
 */
public final class DnsProvider {
    private static final DnsProvider INSTANCE = new DnsProvider();

    private DnsProvider() {
    }

    public static DnsProvider getInstance() {
        return INSTANCE;
    }

    public Dns getDns() {
        return Dns.SYSTEM;
    }
}
