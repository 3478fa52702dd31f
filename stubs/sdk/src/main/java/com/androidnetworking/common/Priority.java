// Stand-in for com.androidnetworking.common.Priority of Fast-Android-Networking (not served on the
// configured registry).
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
