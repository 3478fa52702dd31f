package app.log4;

/**
 * A log output with its own level mask and on/off switch. Levels are bits: 1 verbose, 2 debug,
 * 4 info, 8 warn, 16 error, 32 assert; a trace level lets through its own bit and every higher one.
 */
public abstract class Tracer {
    private volatile int traceLevel = 1;
    private volatile boolean enabled = true;

    public void setTraceLevel(int traceLevel) {
        this.traceLevel = traceLevel;
    }

    public int getTraceLevel() {
        return traceLevel;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void trace(int level, Thread thread, long time, String tag, String message, String exception) {
        if (!enabled || level < traceLevel) {
            return;
        }
        write(level, thread.getName(), thread.getId(), time, tag, message, exception);
    }

    public abstract void write(int level, String threadName, long tid, long time, String tag, String message,
            String exception);

    /** Writes an already formatted line. */
    public abstract void doTrace(String message);
}
