package com.kwai.chat.kwailink.debug;

import java.util.HashMap;
import java.util.Map;

/**
 * Bytes sent and received by the link, per command.
 */
public final class TrafficMonitor {

    private static final TrafficMonitor INSTANCE = new TrafficMonitor();

    private final Map<String, Long> mTraffic = new HashMap<>();
    private long mTotal;

    private TrafficMonitor() {
    }

    public static TrafficMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void traffic(String command, int bytes) {
        String key = command == null ? "" : command;
        Long old = mTraffic.get(key);
        mTraffic.put(key, (old == null ? 0L : old) + bytes);
        mTotal += bytes;
    }

    public synchronized long getTraffic(String command) {
        Long value = mTraffic.get(command == null ? "" : command);
        return value == null ? 0L : value;
    }

    public synchronized long getTotal() {
        return mTotal;
    }
}
