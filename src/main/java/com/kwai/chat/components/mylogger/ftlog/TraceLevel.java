package com.kwai.chat.components.mylogger.ftlog;

/**
 * Trace level bits; a tracer's level is a mask of them (63 lets all through).
 */
public interface TraceLevel {
    int VERBOSE = 1;
    int DEBUG = 2;
    int INFO = 4;
    int WARN = 8;
    int ERROR = 16;
    int ASSERT = 32;
    int ALL = 63;
}
