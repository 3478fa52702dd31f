/*
 * Registers or unregisters an object on the default EventBus only when its registration state
 * differs, so a repeated call does nothing.
 */
package app.util2;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void register(Object target)
    {
        if (!EventBus.getDefault().isRegistered(target)) {
            EventBus.getDefault().register(target);
        }

    }

    public static void unregister(Object target)
    {
        if (EventBus.getDefault().isRegistered(target)) {
            EventBus.getDefault().unregister(target);
        }

    }
}
