/*
 * Source-retained annotation with two int constants, 0 and 1.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Mode {

    int MODE_0 = 0;
    int MODE_1 = 1;
}
