package app.exception.middleware.core.network;

import java.util.Collections;
import java.util.List;

/**
 * The server an SDK service talks to, as its {@link NetworkConfig} gives it: hosts and scheme.
 */
public class ServerSettings {
    public final List<String> hosts;
    public final boolean useHttps;
    public final boolean secure;

    public ServerSettings(List<String> hosts, boolean useHttps, boolean secure) {
        this.hosts = hosts == null ? Collections.<String>emptyList() : Collections.unmodifiableList(hosts);
        this.useHttps = useHttps;
        this.secure = secure;
    }

    public List<String> getHosts() {
        return hosts;
    }

    public boolean isUseHttps() {
        return useHttps;
    }

    public boolean isSecure() {
        return secure;
    }

    /** "https" or "http". */
    public String getScheme() {
        return useHttps ? "https" : "http";
    }
}
