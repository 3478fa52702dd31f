/*
 * Shared two-argument callback that casts its arguments to a feed item and a share channel and
 * then does nothing; arguments of other types throw ClassCastException.
 */
package app.share.panel;

import app.podcast.model.FeedItem;
import app.share.channel.ShareChannel;

import app.functional.BiCallback;

public final class NoopPairConsumer implements BiCallback {

    public static final NoopPairConsumer INSTANCE = new NoopPairConsumer();

    private NoopPairConsumer() {
    }

    @Override
    public final void accept(Object first, Object second) {
        FeedItem feedItem = (FeedItem) first;
        ShareChannel shareChannel = (ShareChannel) second;
    }
}
