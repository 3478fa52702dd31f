/*
 * String constants naming back-button behaviors on an annotation type that is kept in source only.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BackAction {
    String BACK_OR_CLOSE = "backOrClose";
    String CLOSE = "close";
    String NONE = "none";
}
