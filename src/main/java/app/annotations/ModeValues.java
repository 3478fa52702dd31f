/*
 * Integer constants 1, 2 and 3 grouped under a source-retained annotation type.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeValues {
    int MODE_1 = 1;
    int MODE_2 = 2;
    int MODE_3 = 3;
}
