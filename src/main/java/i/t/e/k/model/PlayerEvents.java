/*
 * Groups event holder classes that carry a FeedItem, a message string or boolean flags, sometimes
 * with a screen Point or a Throwable. Constructors only store their arguments, and every exception
 * field stays null except when the two-argument ModelErrorEvent constructor sets it.
 */
package i.t.e.k.model;

import android.graphics.Point;

import app.podcast.model.FeedItem;

public class PlayerEvents {

    public static class MessageFlagEvent {
        public boolean flag;
        public String message;
        /**
         * Left null by the constructor and set, if at all, by direct assignment.
         */
        public Throwable exception;

        public MessageFlagEvent(String message, boolean flag) {
            this.message = message;
            this.flag = flag;
        }
    }

    public static class StringFlagEvent {
        public String message;
        public boolean flagFirst;
        public boolean flagSecond;

        /**
         * The two-argument form keeps flagSecond false, the same as passing false to the
         * three-argument constructor.
         */
        public StringFlagEvent(String message, boolean flagFirst) {
            this.message = message;
            this.flagFirst = flagFirst;
            this.flagSecond = false;
        }

        public StringFlagEvent(String message, boolean flagFirst, boolean flagSecond) {
            this.message = message;
            this.flagFirst = flagFirst;
            this.flagSecond = flagSecond;
        }
    }

    public static class ModelPointEvent {
        public FeedItem model;
        /**
         * The Point is stored by reference, so later changes to that Point show here.
         */
        public Point mPoint;
        public Throwable exception;

        public ModelPointEvent(FeedItem model, Point point) {
            this.model = model;
            this.mPoint = point;
        }
    }

    public static class ModelHolder {
        public final FeedItem model;

        public ModelHolder(FeedItem model) {
            this.model = model;
        }
    }

    public static class ModelErrorEvent {
        public FeedItem model;
        public Throwable exception;

        /**
         * The one-argument form leaves exception null.
         */
        public ModelErrorEvent(FeedItem model) {
            this.model = model;
        }

        public ModelErrorEvent(FeedItem model, Throwable exception) {
            this.model = model;
            this.exception = exception;
        }
    }

    public static class ModelEvent {
        public FeedItem model;

        public ModelEvent(FeedItem model) {
            this.model = model;
        }
    }
}
