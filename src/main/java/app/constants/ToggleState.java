/*
 * Two toggle constants, 0 and 1, under an annotation kept only in source.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ToggleState {
    int TOGGLE_0 = 0;
    int TOGGLE_1 = 1;
}
