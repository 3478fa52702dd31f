/*
 * Value object describing one swipe: an identity number, a swipe type, and optionally the feed
 * item involved.
 */
package app.swipe;

import com.kuaishou.athena.widget.swipe.SwipeType;

import app.podcast.model.FeedItem;

public class SwipeEvent {
    public static final String ARG_FROM_ACTIVITY_IDENTITY = "arg_from_activity_identity";
    public final FeedItem feedItem;
    public final int mIdentity;
    public final SwipeType mType;

    public SwipeEvent(int identity, SwipeType type, FeedItem feedItem) {
        this.mIdentity = identity;
        this.mType = type;
        this.feedItem = feedItem;
    }

    /**
     * Leaves feedItem null for swipes that have no item.
     */
    public SwipeEvent(int identity, SwipeType type) {
        this.mIdentity = identity;
        this.mType = type;
        this.feedItem = null;
    }
}
