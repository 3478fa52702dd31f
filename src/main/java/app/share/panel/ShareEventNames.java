/*
 * Source-only annotation grouping string names for share window and share button events; it is
 * discarded after compilation.
 */
package app.share.panel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareEventNames {
    String DOT_MORE_WINDOW = "Dot_more_window";
    String SHARE_WINDOW = "share_window";
    String MIDDLE_SHARE_BUTTON = "middle_share_button";
    String POST_PLAY = "post_play";
}
