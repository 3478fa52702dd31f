/*
 * Shows an activity's queued popups one at a time, in the order they were enqueued, keeping one
 * manager per activity. enqueue wraps the window in a PopupEntry keyed by the window and calls
 * scheduleNext. When nothing is showing, scheduleNext pops the oldest entry, adds a dismiss hook
 * that runs the caller's callback and then schedules again, and shows it. On a non-portrait
 * configuration change the showing non-priority popup is hidden and put back at the head of the
 * queue; returning to portrait resumes the queue.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.res.Configuration;
import android.widget.PopupWindow;

import com.kuaishou.athena.base.BaseActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class PopupManager {

    public PopupManager(Activity activity, PopupMarker mark) {
        this(activity);
    }

    private static class NoopPopupManager extends PopupManager {
        public NoopPopupManager(Activity activity) {
            super(activity);
        }

        @Override
        public void enqueue(PopupWindow popup, Runnable show, PopupWindow.OnDismissListener listener) {

        }

        @Override
        public void dismissPopup(PopupWindow popup) {

        }
    }

    public static WeakHashMap<Activity, PopupManager> managers = new WeakHashMap<>(6);

    public static PopupManager getInstance(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            // A null or finishing activity gets a fresh, uncached manager whose enqueue and
            // dismissPopup do nothing.
            return new NoopPopupManager(activity);
        }

        PopupManager manager = managers.get(activity);
        if (manager == null) {
            manager = new PopupManager(activity);
            managers.put(activity, manager);
        }

        return manager;
    }

    public LinkedHashMap<Object, PopupEntry> queue = new LinkedHashMap<>();
    public PopupEntry current = null;
    private Object currentKey = null;

    public PopupManager(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).addConfigurationListener(this::onConfigurationChanged);
        }
    }

    private void onConfigurationChanged(Configuration newConfig) {
        // move to front
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            scheduleNext();
        } else {
            if (current != null && current.popup.isShowing() && !current.priority) {
                // The queue hook is removed first so this dismissal neither runs the caller's
                // callback nor starts the next popup.
                current.popup.setOnDismissListener(null);
                current.popup.dismiss();

                // Rebuilding the map puts the hidden entry first, since a LinkedHashMap iterates
                // in insertion order and a plain put would append it.
                LinkedHashMap<Object, PopupEntry> backup = new LinkedHashMap<>(queue);
                queue.clear();

                queue.put(currentKey, current);
                queue.putAll(backup);
            }
        }
    }

    private void scheduleNext() {
        if (queue.isEmpty()) {
            current = null;
            return;
        }

        if (current == null || !current.popup.isShowing()) {
            Iterator<Map.Entry<Object, PopupEntry>> iterator = queue.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<Object, PopupEntry> entry = iterator.next();
                // Removed before showing, so a window enqueued again while it is current is queued
                // anew rather than ignored.
                iterator.remove();
                current = entry.getValue();
                currentKey = entry.getKey();

                Popup popup = entry.getValue().popup;
                // An entry already on screen becomes current without the hook, so its dismissal
                // does not advance the queue.
                if (!popup.isShowing()) {
                    Popup.DismissListener listener = entry.getValue().listener;
                    popup.setOnDismissListener(() -> {
                        if (listener != null) {
                            listener.onDismiss();
                        }
                        scheduleNext();
                    });

                    try {
                        popup.show();
                    } catch (Exception ignored) {
                        // A popup that fails to show stays current but is not showing, so this
                        // call moves on to the next entry.
                        scheduleNext();
                    }
                }
            }
        }
    }

    /**
     * @param dismissListener dismiss callback which will run after popup dismissed.
     */
    public void enqueue(PopupWindow popup, Runnable show, PopupWindow.OnDismissListener dismissListener) {
        if (!queue.containsKey(popup)) {
            Popup.DismissListener listener = new PopupFactory.DismissListenerAdapter(dismissListener);
            queue.put(popup, new PopupEntry(new PopupFactory.WindowPopup(popup, win -> show.run()))
                    .setDismissListener(listener)
            );
        }

        scheduleNext();
    }

    public void dismissPopup(PopupWindow popup) {
        if (popup.isShowing()) {
            popup.dismiss();
        }
        queue.remove(popup);
    }
}
