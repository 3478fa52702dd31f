/*
 * Source-retained annotation declaring four int constants, 0 through 3.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Step {

    int STEP_0 = 0;
    int STEP_1 = 1;
    int STEP_2 = 2;
    int STEP_3 = 3;
}
