/*
 * Two string constants, pause and resume, on a source-only annotation type.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlaybackAction {
    String PAUSE = "pause";
    String RESUME = "resume";
}
