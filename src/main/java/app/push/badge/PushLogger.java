package app.push.badge;

import p.a.a.a_2;

/**
 * Reports badge updates and their failures for the given badger.
 */
public interface PushLogger {
    void onLog(a_2 badger);
    void onLogError(a_2 badger, Throwable error);
}
