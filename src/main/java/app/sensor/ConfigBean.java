package app.sensor;

/**
 * The anti-spam key configuration sent by the server (keys "antispam_*"): the festival span in which
 * environment reports are reduced, the per-age report counts, the report delay, retries, and how the
 * reduction works.
 */
public class ConfigBean {
    /** Start and end (epoch millis) of the span in which environment reports are reduced. */
    public long spanStart = 1579860000000L;
    public long spanEnd = 1579885200000L;
    public int newCount = 100;
    public int oldLt7d = 1;
    public int old7to30d = 1;
    public int oldGt30d = 1;
    /** Delay of the environment report in milliseconds. */
    public int delay = 10000;
    public int retryMax = 1;
    public int riskOnly = 0;
    /** 1 reports a reduced environment while in the span. */
    public int reduceMode = 0;
    /** Upper bound of the random delay spreading the environment report (0 = none). */
    public long maxRandomDelay = 0;
}
