/*
 * Source-retained annotation with two int constants, 0 and 1.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Visibility {

    int VISIBILITY_0 = 0;
    int VISIBILITY_1 = 1;
}
