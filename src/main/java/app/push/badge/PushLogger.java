/*
 * Callback pair for reporting a badger's activity and the failures tied to it.
 */
package app.push.badge;

import me.leolin.shortcutbadger.Badger;

public interface PushLogger {
    void onLog(Badger badger);
    void onLogError(Badger badger, Throwable error);
}
