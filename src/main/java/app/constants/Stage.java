/*
 * Source-retained annotation declaring six int constants, 0 through 5, whose uses disappear after
 * compilation.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Stage {

    int STAGE_0 = 0;
    int STAGE_1 = 1;
    int STAGE_2 = 2;
    int STAGE_3 = 3;
    int STAGE_4 = 4;
    int STAGE_5 = 5;
}
