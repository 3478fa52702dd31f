/*
 * Collects small holder classes: several empty ones that carry nothing but their type, and
 * wrappers that each keep one FeedItem or one AudioMessage in a final field. Wrappers of the same
 * content have identical shape, so only their class distinguishes them.
 */
package i.t.e.k.model;

import app.podcast.model.FeedItem;
import app.message.model.AudioMessage;

public class ItemWrappers {

    public static class BlankNotice {
    }

    public static class BareNotice {
    }

    public static class FeedItemWrapper {
        /**
         * The reference is fixed by the constructor, but the FeedItem it points to can still
         * change.
         */
        public final FeedItem model;

        public FeedItemWrapper(FeedItem model) {
            this.model = model;
        }
    }

    public static class AudioMessageHolder {
        public final AudioMessage item;

        public AudioMessageHolder(AudioMessage item) {
            this.item = item;
        }
    }

    public static class BasicNotice {
    }

    public static class FeedItemHolder {
        public final FeedItem model;

        public FeedItemHolder(FeedItem model) {
            this.model = model;
        }
    }

    public static class SimpleNotice {
    }

    public static class AudioMessageWrapper {
        public final AudioMessage item;

        public AudioMessageWrapper(AudioMessage item) {
            this.item = item;
        }
    }

    public static class QuietNotice {
    }

    public static class PlainNotice {
    }

    /** Posted when an audio message is deleted; a playing audio stops. */
    public static class MessageDeletedEvent {
        /**
         * Fixed at construction; the constructor does not check it for null.
         */
        public final AudioMessage message;

        public MessageDeletedEvent(AudioMessage message) {
            this.message = message;
        }
    }

    /** Posted when the chat page goes away; a playing audio stops. */
    public static class PlaceholderWH {
    }
}
