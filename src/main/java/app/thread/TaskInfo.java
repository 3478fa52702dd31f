/*
 * An immutable record of one task: its description, worker thread name, description time in ms,
 * and the wall-clock time this record was created.
 */
package app.thread;

public class TaskInfo
{

    public TaskInfo(String source, String threadName, long waitTime)
    {
        this.source = source;
        this.threadName = threadName;
        this.waitTime = waitTime;
        startTimestamp = System.currentTimeMillis();
    }

    public final String source;
    public final long startTimestamp;
    public final String threadName;
    public final long waitTime;
}
