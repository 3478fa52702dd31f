package app.push.badge;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The app icon's badge: the unread count a push message carries is shown through ShortcutBadger
 * (on launchers that support it), kept, and reported to countReporter. Opening the app clears it.
 */
public final class BadgeUpdater {
    private static final String PREFS = "push_badge";
    private static final String KEY_COUNT = "badge_count";

    /** Told the new count each time it changes. */
    public static volatile BadgeCountListener countReporter;
    /** Told about badgers that fail. */
    public static volatile PushLogger sLogger;

    private BadgeUpdater() {
    }

    /** The count last set. */
    public static int getBadgeCount(Context context) {
        return prefs(context).getInt(KEY_COUNT, 0);
    }

    /**
     * Shows count on the icon (0 removes the badge). The notification is the one the count came
     * with, or null.
     */
    public static void setBadgeCount(Context context, Notification notification, int count) {
        int value = Math.max(0, count);
        prefs(context).edit().putInt(KEY_COUNT, value).apply();
        ShortcutBadger.applyCount(context, value);
        BadgeCountListener reporter = countReporter;
        if (reporter != null) {
            reporter.onBadgeCountChanged(value);
        }
    }

    /** The app came to the foreground: the messages are seen, the badge is cleared. */
    public static void update(Context context) {
        if (getBadgeCount(context) != 0) {
            setBadgeCount(context, null, 0);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
