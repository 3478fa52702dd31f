/*
 * Callback through which a listener is handed the new badge count each time that count changes.
 */
package app.push.badge;

public interface BadgeCountListener {

    void onBadgeCountChanged(int count);
}
