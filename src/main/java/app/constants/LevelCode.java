/*
 * Three level constants, 0 to 2, grouped under a source-only annotation.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LevelCode {
    int LEVEL_0 = 0;
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
}
