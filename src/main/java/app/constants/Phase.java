/*
 * Source-retained annotation declaring six consecutive int constants, 0 through 5, whose uses
 * vanish after compilation.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Phase {

    int PHASE_0 = 0;
    int PHASE_1 = 1;
    int PHASE_2 = 2;
    int PHASE_3 = 3;
    int PHASE_4 = 4;
    int PHASE_5 = 5;
}
