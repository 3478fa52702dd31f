package app.podcast.subscribe;

import app.log3.TaskEvent;

/**
 * Reports podcast subscriptions that the server has accepted.
 */
public final class SubscribeTracker {
    public static final String EVENT_SUBSCRIBE_SUCCESS = "SUBSCRIBE_SUCCESS";

    private SubscribeTracker() {
    }

    public static void onSubscribed() {
        TaskEvent.sendTask(EVENT_SUBSCRIBE_SUCCESS);
    }
}
