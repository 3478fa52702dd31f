/*
 * Groups plain holder classes that pair comment data with a feed item, or carry a load result, a
 * reply response or a timestamped text. Each constructor only stores its arguments in public
 * mutable fields and neither copies nor checks them.
 */
package i.t.e.k.model;

import com.kuaishou.athena.model.CommentInfo;

import app.podcast.model.FeedItem;
import app.feed.page.CommentReplyResponse;

public class CommentEvents {

    /**
     * Same shape as CommentEntry below; only the class tells the two apart.
     */
    public static class CommentRecord {
        public CommentInfo comment;
        public FeedItem model;

        public CommentRecord(CommentInfo comment, FeedItem model) {
            this.comment = comment;
            this.model = model;
        }
    }

    public static class CommentEntry {
        public CommentInfo comment;
        public FeedItem model;

        public CommentEntry(CommentInfo comment, FeedItem model) {
            this.comment = comment;
            this.model = model;
        }
    }

    public static class CommentLoadResult {
        /**
         * Not set by the constructor, so it stays null unless assigned directly.
         */
        public Throwable exception;
        public CommentInfo info;
        public String message;

        public CommentLoadResult(String message, CommentInfo info) {
            this.message = message;
            this.info = info;
        }
    }

    public static class CommentErrorHolder {
        public CommentReplyResponse payload;

        public CommentErrorHolder(CommentReplyResponse payload) {
            this.payload = payload;
        }
    }

    public static class TimestampedText {

        /**
         * Stored as given; this class fixes no unit or range for the timestamp.
         */
        public long ts;
        public String text;

        public TimestampedText(long ts, String text) {
            this.ts = ts;
            this.text = text;
        }
    }
}
