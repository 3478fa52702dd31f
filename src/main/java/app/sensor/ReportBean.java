package app.sensor;

/**
 * Timings and flags of one device-id run, reported with the id request: when init began, when the
 * parameters were set, when the request started and how long it took, and whether the stored
 * configuration was reset or a cached id was used.
 */
public class ReportBean {
    public long beginTime;
    public long paramEnd;
    public long startTime;
    public long costTime;
    public boolean cfgReset;
    public boolean cacheFlag = true;
}
