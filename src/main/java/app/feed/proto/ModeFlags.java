/*
 * Source-retained int constants NORMAL through PINNED, numbered 0 to 8, grouped under one
 * annotation type so an int can be marked as holding one of them.
 */
package app.feed.proto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeFlags {
    int NORMAL = 0;
    int CUSTOM = 1;
    int ADVANCED= 2;
    int EXTENDED = 3;
    int LEGACY = 4;
    int PREMIUM= 5;
    int ARCHIVED = 6;
    int DEFERRED = 7;
    int PINNED = 8;
}
