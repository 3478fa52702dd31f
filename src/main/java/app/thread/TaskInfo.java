package app.thread;

/**
 * Timing record for one task run.
 */
public class TaskInfo
{

    public TaskInfo(String s, String s1, long l)
    {
        source = s;
        threadName = s1;
        waitTime = l;
        // Start is taken when the record is built, after the description was computed.
        startTimestamp = System.currentTimeMillis();
    }

    public final String source;
    public final long startTimestamp;
    public final String threadName;
    public final long waitTime;
}
