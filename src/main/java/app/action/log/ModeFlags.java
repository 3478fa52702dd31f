/*
 * Defines the int constants 0 to 4 under a source-only annotation.
 */
package app.action.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeFlags {
    int mode0 = 0;
    int mode1 = 1;
    int mode2 = 2;
    int mode3 = 3;
    int mode4 = 4;
}
