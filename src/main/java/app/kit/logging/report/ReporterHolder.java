package app.kit.logging.report;

/**
 * The product (kpn) and service id the log upload reports are sent under; set once by the log
 * manager's init.
 */
public final class ReporterHolder {
    private static final ReporterHolder INSTANCE = new ReporterHolder();

    private volatile String kpn = "";
    private volatile String sid = "";

    private ReporterHolder() {
    }

    public static ReporterHolder get() {
        return INSTANCE;
    }

    public void configure(String kpn, String sid) {
        this.kpn = kpn == null ? "" : kpn;
        this.sid = sid == null ? "" : sid;
    }

    public String getKpn() {
        return kpn;
    }

    public String getSid() {
        return sid;
    }
}
