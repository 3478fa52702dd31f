package com.tencent.stat.event;

/**
 * Kinds of statistics events.
 */
public enum EventType {
    PAGE_VIEW, SESSION_ENV, ERROR, CUSTOM, ADDITION, MONITOR_STAT, MTA_GAME_USER, NETWORK_MONITOR, NETWORK_DETECTOR
}
