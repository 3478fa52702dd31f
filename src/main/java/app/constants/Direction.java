/*
 * Annotation kept only in source, declaring int codes 0, 1 and 2 as implicit public static final
 * constants.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Direction {
    int DIRECTION_0 = 0;
    int DIRECTION_1 = 1;
    int DIRECTION_2 = 2;
}
