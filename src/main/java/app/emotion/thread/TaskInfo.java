/*
 * Timing record for one pool task; startTimestamp is taken at construction, so duration is
 * measured from when the TaskInfo is created.
 */
package app.emotion.thread;

public class TaskInfo{
    public final String source;
    public final String threadName;
    public final long findSourceCost;
    public final long startTimestamp;

    public TaskInfo(String source, String threadName, long findSourceCost) {
        this.source = source;
        this.threadName = threadName;
        this.findSourceCost = findSourceCost;
        this.startTimestamp = System.currentTimeMillis();
    }
}
