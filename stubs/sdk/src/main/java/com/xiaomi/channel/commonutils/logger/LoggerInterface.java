// Stand-in for the Xiaomi MiPush SDK (not served by any registry). MiPush is not on this host:
// registration never answers and no messages arrive.
package com.xiaomi.channel.commonutils.logger;

/** A logger the app gives the MiPush SDK for its own log lines. */
public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);

    void setTag(String tag);
}
