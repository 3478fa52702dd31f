package app.util2.dump;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * What the process's threads were doing, for crash reports.
 */
public final class ThreadDumper {
    private ThreadDumper() {
    }

    /** Thread count and the names and states of all live threads. */
    public static String dumpThreadInfo() {
        Map<Thread, StackTraceElement[]> traces = Thread.getAllStackTraces();
        StringBuilder sb = new StringBuilder("threads: ").append(traces.size()).append('\n');
        for (Thread thread : traces.keySet()) {
            sb.append(thread.getName()).append(' ').append(thread.getState()).append('\n');
        }
        return sb.toString();
    }

    /** The stack of every live thread. */
    public static InputStream threadStream() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            sb.append('"').append(thread.getName()).append("\" ").append(thread.getState()).append('\n');
            for (StackTraceElement element : entry.getValue()) {
                sb.append("    at ").append(element).append('\n');
            }
            sb.append('\n');
        }
        return new ByteArrayInputStream(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Number of live threads by state. */
    public static InputStream threadStatsStream() {
        int[] counts = new int[Thread.State.values().length];
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            counts[thread.getState().ordinal()]++;
        }
        StringBuilder sb = new StringBuilder();
        for (Thread.State state : Thread.State.values()) {
            sb.append(state).append(": ").append(counts[state.ordinal()]).append('\n');
        }
        return new ByteArrayInputStream(sb.toString().getBytes(StandardCharsets.UTF_8));
    }
}
