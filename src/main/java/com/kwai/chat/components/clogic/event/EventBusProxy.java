/*
 * Routes posting, sticky-event, cancel and registration calls to EventBus.getDefault(), dropping
 * null events and null or duplicate subscribers before they reach the bus. installDefaultEventBus
 * throws once a default instance exists, so init only takes effect when it runs before anything
 * else creates the default bus; otherwise the failure is logged as a warning. The fuller init also
 * registers a nested subscriber that logs subscriber exceptions, and two reflective setters write
 * fields of the bus directly, ignoring any failure.
 */
package com.kwai.chat.components.clogic.event;

import com.kwai.chat.components.mylogger.MyLog;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBusException;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;

/**
 * Facade over the default bus instance returned by EventBus.getDefault(); every call here acts on that
 * shared instance, so whichever init runs first decides its configuration.
 */
public class EventBusProxy {
    /**
     * Priority levels ordered from Integer.MIN_VALUE through -100, 0 and 100 up to
     * Integer.MAX_VALUE, with 0 as the normal level; nothing in this class reads them.
     */
    public static final int PRIORITY_MAX = Integer.MAX_VALUE;
    public static final int PRIORITY_HIGH = 100;
    public static final int PRIORITY_NORMAL = 0;
    public static final int PRIORITY_LOW = -100;
    public static final int PRIORITY_MIN = Integer.MIN_VALUE;

    public static void init(SubscriberInfoIndex index, ExecutorService executor, boolean throwHandler) {
        try {
            EventBus.builder()
                    .addIndex(index)
                    .throwSubscriberException(throwHandler)
                    .executorService(executor)
                    .installDefaultEventBus();

            // Inside the try so the exception logger is registered only when installing succeeded;
            // if a default bus already existed, the catch skips it.
            register(new MyEventBusExceptionHandler());
        } catch (EventBusException e) {
            MyLog.w(e.getMessage());
        }
    }

    /**
     * Like the fuller init but keeps the builder defaults for executor and subscriber-exception
     * behaviour and registers no exception logger.
     */
    public static void init(SubscriberInfoIndex index) {
        try {
            EventBus.builder()
                    .addIndex(index)
                    .installDefaultEventBus();
        } catch (EventBusException e) {
            MyLog.w(e.getMessage());
        }
    }

    @Deprecated
    public static void setDefaultEventBus(EventBus eventBus) {
        try {
            // Looks up a class by this name and overwrites its static defaultInstance field; any
            // lookup or access failure is swallowed, leaving the current instance in place.
            Class<?> eventBusClass = Class.forName("s.c.a.e");
            Field defaultInstanceField = eventBusClass.getDeclaredField("defaultInstance");

            if (defaultInstanceField != null) {
                defaultInstanceField.setAccessible(true);
                defaultInstanceField.set(null, eventBus);
            }
        } catch (Exception e) {

        }
    }

    public static void setExecutorService(ExecutorService executorService) {
        try {
            EventBus eventBus = EventBus.getDefault();
            Class<?> eventBusClass = eventBus.getClass();
            // getDeclaredField searches only the runtime class of the default instance, not its
            // superclasses; if the field is absent or inaccessible the exception is swallowed and
            // the executor stays unchanged.
            Field executorServiceField = eventBusClass.getDeclaredField("executorService");

            if (executorServiceField != null) {
                executorServiceField.setAccessible(true);
                executorServiceField.set(eventBus, executorService);
            }
        } catch (Exception e) {

        }
    }

    public static void post(Object event) {
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }

    public static void postSticky(Object event) {
        if (event != null) {
            EventBus.getDefault().postSticky(event);
        }
    }

    public static <T> T getStickyEvent(Class<T> eventType) {
        // getStickyEvent returns null when no sticky event of that type is held.
        return EventBus.getDefault().getStickyEvent(eventType);
    }

    public static void removeSticky(Object event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    public static void cancelEvent(Object event) {
        // Unlike the post and sticky helpers, the event goes to the bus without a null check.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Registers only when isRegistered reports the subscriber absent, so registering twice is a no-op; a
     * registration failure is logged, not thrown.
     */
    public static void register(Object subscriber) {
        if (subscriber != null
                && !EventBus.getDefault()
                .isRegistered(subscriber)) {
            try {
                EventBus.getDefault()
                        .register(subscriber);
            } catch (EventBusException e) {
                MyLog.e(e.getMessage());
            }
        }
    }

    /**
     * Mirrors register: only subscribers for which isRegistered returns true are unregistered, so
     * unregistering twice or with null does nothing.
     */
    public static void unregister(Object subscriber) {
        if (subscriber != null
                && EventBus.getDefault()
                .isRegistered(subscriber)) {
            EventBus.getDefault()
                    .unregister(subscriber);
        }
    }

    static class MyEventBusExceptionHandler {
        public MyEventBusExceptionHandler() {
        }

        /**
         * Receives the SubscriberExceptionEvent the bus posts after a subscriber throws and logs
         * its message behind the EBEH prefix.
         */
        @Subscribe
        public void onEvent(SubscriberExceptionEvent event) {
            MyLog.e("EBEH " + event.throwable.getMessage());
        }
    }
}
